/*
 * Declares what a view must offer for the conversion dialog, the list of converted files and
 * per-file actions such as rename, share, preview, convert and cancel.
 */
package com.zenvafen.musicconverter.conversion

import android.net.Uri
import java.io.File

interface MainBehaviourView {

    fun dismissConversionPanelDialog(error: String)
    fun setConversionDialogFile(file: File)
    fun setConversionDialogStatus(status: String)
    fun setConversionDialogInputFormat(selectedInputFormat: String)
    fun setConversionDialogPercentage(percentage: Int)
    fun updateTextConverting(state: String)
    fun addNewListItem(folder: File, showProgress: Boolean)
    fun showPremium()
    fun updateListItemView()
    /**
     * The Uri parameter is nullable, so implementations must handle null.
     */
    fun publishConvertedFile(fileUri: Uri?)
    fun deleteItemFromList()
    fun renameFile()
    fun shareFile()
    fun previewFile()
    fun convertFile()
    fun cancelConversion()
    fun showDialog(selectedOutputFormat: String)
    /**
     * Accepts null, so the current file can be cleared.
     */
    fun setCurrentFile(currentFile: File?)
}
