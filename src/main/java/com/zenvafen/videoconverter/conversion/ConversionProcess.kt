/*
 * Runs one file conversion through ConvesionProcessBridge and mirrors its progress on the optional
 * MainBehaviourView. The constructor builds the output file and packs three callbacks (progress,
 * finish, error) into the bridge data, which startConversion hands to the bridge after opening the
 * dialog and recording a use. Each callback posts its UI work to the main dispatcher. The finished
 * and canceled flags, read and written from these posted blocks, keep late progress from
 * overwriting a finished, failed or canceled run. processAdvertisementBeforeStartConversion reads
 * the use count that startConversion records.
 */
package com.zenvafen.videoconverter.conversion

import android.content.Context
import android.net.Uri
import com.sellevex.converters.core.Status
import com.sellevex.converters.utils.file.ConverterFileUtil
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper
import com.zenvafen.musicconverter.conversion.ConvesionProcessBridge
import com.zenvafen.musicconverter.conversion.ConvesionProcessBridgeData
import com.zenvafen.musicconverter.conversion.MainBehaviourView
import com.zenvafen.videoconverter.R
import com.zenvafen.videoconverter.home.AlertDialogApps
import com.zenvafen.videoconverter.util.PrefUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConversionProcess(
    private val activity: Context,
    private val mainBehaviourView: MainBehaviourView?,
    val prefUtil: PrefUtil,
    appConfigServiceRxWrapper: AppConfigServiceRxWrapper,
    currentFile: File,
    downloadPath: String,
    selectedInputFormat: String,
    selectedOutputFormat: String,
    selectedOutputName: String,
    isPremium: Boolean
) {
    /**
     * Created once in init and reused for both start and cancel, so cancel reaches the same bridge
     * that started the work.
     */
    private val conversionBridge: ConvesionProcessBridge
    /**
     * Built once, so every call to startConversion targets the same output file.
     */
    private val data: ConvesionProcessBridgeData
    /**
     * Set by the finish and error callbacks and cleared by startConversion; while true, progress
     * updates are ignored.
     */
    private var finished = false
    /**
     * Set only by setProcessCanceled and never cleared, so after a cancel this instance reports no
     * further progress or result.
     */
    private var canceled = false
    private val isPremium: Boolean

    init {
        conversionBridge = ConvesionProcessBridge(activity, prefUtil, appConfigServiceRxWrapper)
        // The output's parent folder must exist before the engine writes there; a folder that
        // already exists is fine.
        File(downloadPath).mkdirs()
        // The output is downloadPath, a slash and the fixed name, so "/out" with name "a" gives
        // "/out/" plus whatever getFixedFileName returns for "a" and the output format. The error
        // callback drops the exception and shows a fixed message.
        data = ConvesionProcessBridgeData(
            currentFile,
            File(
                downloadPath +
                    "/" + ConverterFileUtil.getFixedFileName(
                    selectedOutputName, selectedOutputFormat
                )
            ),
            selectedInputFormat,
            selectedOutputFormat,
            { percent: Int, status: Status -> convertState(percent, status) },
            { file: File -> controlFinishUi(file) },
            { e: Exception? ->
                onErrorConversion(
                    activity.getString(R.string.conversion_error)
                )
            }
        )
        this.isPremium = isPremium
    }

    fun startConversion() {
        // Cleared so that a run started again after finishing shows its progress.
        finished = false
        startConversionUi()
        prefUtil.addConversionUseCount(activity)
        conversionBridge.startConversion(data)
    }

    private fun startConversionUi() {
        mainBehaviourView?.let {
            mainBehaviourView.showDialog(data.outputFormat)
            mainBehaviourView.setConversionDialogInputFormat(data.inputFormat)
            mainBehaviourView.addNewListItem(data.fileDestination, true)
        }
    }

    /**
     * The flags are checked when the posted block runs, not when the bridge reports, so progress
     * queued before a finish or cancel is dropped. PREPROCESSING shows the uploading text at 0
     * percent, and any other status changes nothing.
     */
    private fun convertState(percent: Int, status: Status): Job = GlobalScope.launch(Dispatchers.Main) {
        if (!canceled && !finished) when (status) {
            Status.PREPROCESSING -> controlUploadingUi(0)
            Status.UPLOADING -> controlUploadingUi(percent)
            Status.CONVERTING -> controlConvertingUi(percent)
            Status.DOWNLOADING -> controlDownloadingUi(percent)
            else -> {
            }
        }
    }


    private fun controlUploadingUi(percentage: Int) {
        controlStatusUi(R.string.uploading, percentage, AlertDialogApps.STATUS_ON_PROGRESS)
    }

    private fun controlConvertingUi(percentage: Int) {
        controlStatusUi(R.string.converting, percentage, AlertDialogApps.STATUS_ON_PROGRESS)
    }

    private fun controlDownloadingUi(percentage: Int) {
        controlStatusUi(R.string.downloading, percentage, AlertDialogApps.STATUS_ON_PROGRESS)
    }

    /**
     * Sets the dialog label from a string resource and the percentage, and does nothing when no
     * view is attached.
     */
    private fun controlStatusUi(text: Int, percentage: Int, statusUi: String?) {
        mainBehaviourView?.let {
            mainBehaviourView.updateTextConverting(activity.resources.getString(text))
            mainBehaviourView.setConversionDialogPercentage(percentage)
        }

    }

    private fun controlFinishUi(file: File): Job = GlobalScope.launch(Dispatchers.Main) {
        // A cancel that came before the engine took the job does not stop it: its file is dropped.
        if (canceled) file.delete() else mainBehaviourView?.let {
            finished = true
            mainBehaviourView.setCurrentFile(file)
            mainBehaviourView.publishConvertedFile(Uri.fromFile(file))
            mainBehaviourView.setConversionDialogStatus(AlertDialogApps.STATUS_FINISHED)
            mainBehaviourView.setConversionDialogFile(file)
            mainBehaviourView.updateListItemView()
        }
    }

    /**
     * For non-premium users only, a use count of 1 or 3 shows the premium offer, while 2 or 4 does
     * not, and every call raises the ads count.
     */
    fun processAdvertisementBeforeStartConversion() {
        if (!isPremium) {
            val conversionUseCount: Int = prefUtil.getConversionUseCount(activity)
            if (conversionUseCount == 1 || conversionUseCount == 3) {
                mainBehaviourView?.showPremium()
            }
            prefUtil.increaseAdsCount()
        }
    }

    fun setProcessCanceled() {
        // Set before the bridge is cancelled, so finish or progress blocks still queued on the
        // main thread see it.
        canceled = true
        conversionBridge.cancelConversion()
        mainBehaviourView?.dismissConversionPanelDialog("")
        mainBehaviourView?.deleteItemFromList()
    }

    /**
     * Errors come from worker threads too, so the UI work is posted to the main dispatcher. An
     * error finishes the run, so progress still queued does not overwrite it.
     */
    private fun onErrorConversion(errorMessage: String): Job = GlobalScope.launch(Dispatchers.Main) {
        finished = true
        mainBehaviourView?.let {
        mainBehaviourView.dismissConversionPanelDialog(errorMessage)
        mainBehaviourView.deleteItemFromList()
        mainBehaviourView.setConversionDialogStatus(AlertDialogApps.STATUS_ERROR)
        mainBehaviourView.updateTextConverting(
            activity.resources.getString(R.string.conversion_error)
        )
        }
    }
}
