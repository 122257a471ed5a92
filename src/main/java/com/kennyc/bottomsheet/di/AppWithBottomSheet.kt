/*
 * Gives access to the bottom-sheet subcomponent to whoever implements it.
 */
package com.kennyc.bottomsheet.di

interface AppWithBottomSheet {
    fun getBottomSheetSubcomponent(): BottomSheetSubcomponent
}
