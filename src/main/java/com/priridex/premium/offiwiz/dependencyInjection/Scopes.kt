/*
 * Runtime-retained scope annotation marking PremiumOffiwizComponent and its module's providers.
 */
package com.priridex.premium.offiwiz.dependencyInjection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

interface Scopes {
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PremiumOffiwiz
}
