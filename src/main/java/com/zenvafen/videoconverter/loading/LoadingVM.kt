/*
 * Runs the loading screen's one startup step. initialize waits for the config repository, gives
 * any extra subscription plans it holds to the premium helper, then posts EXTRA_SUBSCRIPTIONS to
 * loadStatus so an observer knows the step is done.
 */
package com.zenvafen.videoconverter.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellevex.premium.PremiumHelper
import com.zenvafen.videoconverter.data.ConfigRepositoryFirebase
import kotlinx.coroutines.launch

class LoadingVM(
    private val premiumHelper: PremiumHelper,
    private val configRepository: ConfigRepositoryFirebase,
) : ViewModel() {

    private val _loadStatus = MutableLiveData<Step>()
    val loadStatus: LiveData<Step> = _loadStatus

    enum class Step {
        EXTRA_SUBSCRIPTIONS,
    }

    fun initialize() {
        viewModelScope.launch {
            configRepository.awaitInit()
            configRepository.extraSubscriptionPlanes?.also {
                premiumHelper.addExtraSubscriptions(it)
            }

            // Posted even when extraSubscriptionPlanes is null, so the step finishes either way.
            _loadStatus.postValue(Step.EXTRA_SUBSCRIPTIONS)
        }
    }

}
