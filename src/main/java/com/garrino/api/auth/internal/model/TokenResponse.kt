/*
 * Holds access and refresh tokens parsed by Gson from JSON, each with its lifetime in seconds.
 */
package com.garrino.api.auth.internal.model

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val accessTokenDurationSeconds: Int,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("refresh_expires_in") val refreshTokenDurationSeconds: Int,
)
