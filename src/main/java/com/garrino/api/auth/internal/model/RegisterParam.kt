package com.garrino.api.auth.internal.model

import com.google.gson.annotations.SerializedName

/**
 * Request body used to register a new user account.
 */
data class RegisterParam(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("generateTemporaryPassword") val generateTemporaryPassword: Boolean = false,
)
