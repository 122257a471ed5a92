/*
 * Contract for displaying a loaded native ad of type T.
 */
package com.sellevex.mediacion.core

interface NativeAdRenderer<T> {
    fun renderNativeAd(nativeAd: T)
}
