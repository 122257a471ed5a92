/*
 * Declares the injector that fills a BottomSheet's injected members.
 */
package com.kennyc.bottomsheet.di

import com.kennyc.bottomsheet.BottomSheet

interface BottomSheetSubcomponent {

    fun inject(bottomSheet: BottomSheet)

}
