/*
 * The failure type passed to onError; it carries only a message.
 */
package com.sellevex.converters.exception

class ConverterException(message: String) : Exception(message)
