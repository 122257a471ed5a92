/*
 * Wraps one or more configuration clients, each built from its own credentials and domain, and
 * downloads the application configuration from the first one that succeeds. The constructor
 * rejects an empty parameter array, and clients are tried in the order the parameters were given.
 */
package com.zenvafen.configurationClient

class AppConfigHelper( parameters: Array<Parameters>, debug:Boolean = false) {

    private val clients: Array<ClientEx>

    init {
        if (parameters.isEmpty())
            throw IllegalArgumentException("Debe pasar al menos unos parámetros de configuración")

        clients = parameters.map { parameter->
            ClientEx(
                client = AppConfigClient(
                    user = parameter.user,
                    password = parameter.password,
                    domain = parameter.domain,
                    debug = debug
                ),
                platform = parameter.platform,
                product = parameter.product,
                variation = parameter.variation
            )
        }.toTypedArray()
    }

    // Tries each client in order; rethrows the last failure if none succeeds
    fun downloadApplicationConfiguration(): String {

        // The init check keeps clients non-empty, so the loop always sets this before the throw
        // below can run when every client fails.
        lateinit var lastException:Exception
        for (clientEx in clients) {
            try {
                return clientEx.client.downloadConfiguration(
                    platform = clientEx.platform,
                    product = clientEx.product,
                    variant = clientEx.variation,
                )
            } catch (e: Exception) {
                lastException=e
            }
        }
        throw lastException

    }

    /**
     * Pairs a client with the platform, product and variation passed to its download call.
     */
    private data class ClientEx(
        val client: AppConfigClient,
        val platform:String,
        val product:String,
        val variation:String
    )

    data class Parameters(
        val domain:String,
        val user:String,
        val password:String,
        val platform:String,
        val product:String,
        val variation:String
    )
}
