/*
 * Runs the blocking config download on an RxJava IO thread and saves it through the manager,
 * reporting completion or any thrown error to the caller's observer.
 */
package com.zenvafen.musicconverter.config

import com.zenvafen.helper.config.AppConfigManager
import com.zenvafen.helper.config.AppConfigService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

class AppConfigServiceRxWrapper(
    private val appConfigService: AppConfigService,
    private val appConfigManager: AppConfigManager
) {

    /**
     * Downloads the config on an IO thread unless the manager already holds one; the observer
     * hears the end on the main thread.
     */
    fun downloadConfigIfNeeded(observer: DisposableCompletableObserver) {
        Completable.fromAction {
            // The check runs on the IO thread as well; with a config already held, the Completable
            // completes with no download, and any exception reaches onError.
            if (!appConfigManager.isAppConfigReady())
                appConfigManager.saveAppConfig(appConfigService.downloadAppConfig())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
