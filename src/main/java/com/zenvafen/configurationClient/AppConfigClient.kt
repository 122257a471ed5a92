/*
 * Downloads one JSON configuration as a string over HTTP with basic authentication.
 */
package com.zenvafen.configurationClient

import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.IOException

/**
 * Client of one config server: GET <domain>/<platform>/<product>/<variant>.json with the account's
 * basic authentication.
 */
class AppConfigClient(
    private val user: String,
    private val password: String,
    private val domain: String,
    private val debug: Boolean
) {

    private val client = OkHttpClient()

    fun downloadConfiguration(platform: String, product: String, variant: String): String {
        // For example, platform android, product p and variant v give <domain>/android/p/v.json.
        val url = "$domain/$platform/$product/$variant.json"
        if (debug) Timber.d("Config download: %s", url)
        val request = Request.Builder()
            .url(url)
            .header("Authorization", Credentials.basic(user, password))
            .build()
        // execute blocks until the answer arrives, so callers must be off the main thread. use
        // closes the response, and a non-2xx status throws IOException.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Config server answered ${response.code} for $url")
            return response.body!!.string()
        }
    }
}
