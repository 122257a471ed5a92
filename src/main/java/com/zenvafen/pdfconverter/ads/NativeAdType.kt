/*
 * Size presets that select AdsHelperImpl's built-in native ad renderer.
 */
package com.zenvafen.pdfconverter.ads

enum class NativeAdType {
    SMALL, MEDIUM, BANNER
}
