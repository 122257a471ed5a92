/*
 * Gson fills data from the JSON; it stays null when absent.
 */
package com.sellevex.converters.cloud.api.dto

/**
 * The API wraps every answer in a "data" object.
 */
class DataResponse<T> {
    var data: T? = null
}
