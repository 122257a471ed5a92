/*
 * Declares an empty class with no members or behaviour.
 */
package com.sellevex.mediacion.core

class `DelegateOption$$ExternalSyntheticBackport0`
