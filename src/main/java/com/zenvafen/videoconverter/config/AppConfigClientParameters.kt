/*
 * Defines the two parameter sets the config client tries, both built on the base URL held in
 * CONFIG_URL.
 */
package com.zenvafen.videoconverter.config

import com.zenvafen.configurationClient.AppConfigHelper

/**
 * The config servers the app asks, in this order.
 */
object AppConfigClientParameters {

    /**
     * Base URL of the config servers: the system property "appconfig.url", which the start and
     * the tests set to the local config server. Both servers are that one server here.
     */
    private val CONFIG_URL: String = System.getProperty("appconfig.url", "http://localhost:8089")

    @JvmField
    val S3_PARAMS = AppConfigHelper.Parameters(
        domain = CONFIG_URL,
        user = "videoconverter",
        password = "",
        platform = "android",
        product = "videoconverter",
        variation = "default"
    )

    /**
     * copy() with no arguments keeps every value of S3_PARAMS, so this entry asks the same server
     * with the same user and product.
     */
    @JvmField
    val CUBENODE_PARAMS = S3_PARAMS.copy()
}
