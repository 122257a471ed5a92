/*
 * Creates LoadingVM for a ViewModelProvider, passing on the premium helper and config repository
 * that are injected into this factory.
 */
package com.zenvafen.videoconverter.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sellevex.premium.PremiumHelper
import com.zenvafen.videoconverter.data.ConfigRepositoryFirebase
import javax.inject.Inject

class LoadingVMFactory @Inject constructor(
    private val premiumHelper: PremiumHelper,
    private val configRepository: ConfigRepositoryFirebase,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // Only an exact class match is accepted, so the unchecked cast runs only for LoadingVM
            // and every other class reaches the exception.
            modelClass == LoadingVM::class.java -> LoadingVM(premiumHelper, configRepository) as T
            else -> throw UnsupportedOperationException("El ViewModel '$modelClass' no está soportado por esta fábrica")
        }
}
