/*
 * Describes the sign-in server's token, registration and password-reset endpoints for Retrofit;
 * all lie under realms/examen and are resolved against AUTH_BASE_URL by AuthManager. The two token
 * calls are form-encoded and decoded into a TokenResponse, so an error status throws
 * HttpException. register and resetPassword return a raw Response, so their callers check the
 * status themselves.
 */
package com.garrino.api.auth.internal

import com.garrino.api.auth.internal.model.RegisterParam
import com.garrino.api.auth.internal.model.TokenResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The Keycloak-style endpoints of the sign-in server, relative to its base URL.
 */
internal interface AuthService {

    @FormUrlEncoded
    @POST("realms/examen/protocol/openid-connect/token")
    suspend fun getToken(
        @Field("client_id") clientId: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password"
    ): TokenResponse

    /**
     * Same endpoint as getToken; only the refresh_token field and the grant_type default differ.
     */
    @FormUrlEncoded
    @POST("realms/examen/protocol/openid-connect/token")
    suspend fun refreshToken(
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): TokenResponse

    @POST("realms/examen/users")
    suspend fun register(@Body param: RegisterParam): retrofit2.Response<Unit>

    @POST("realms/examen/users/reset-password")
    suspend fun resetPassword(@Body param: Map<String, String>): retrofit2.Response<Unit>
}
