package com.sellevex.extensions

/**
 * A null Boolean reads as false.
 */
fun Boolean?.getValue(): Boolean = this ?: false
