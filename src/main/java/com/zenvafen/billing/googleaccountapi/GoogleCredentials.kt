package com.zenvafen.billing.googleaccountapi

/**
 * The OAuth client and refresh token that Google's sign-in service exchanges for an access token
 * to Google Play's server.
 */
class GoogleCredentials(
    val clientId: String,
    val clientSecret: String,
    val refreshToken: String,
)
