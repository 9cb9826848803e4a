/*
 * Retrofit endpoint that fetches the urgent push notification JSON document.
 */
package com.garrino.examen.data.remotemessage

import retrofit2.http.GET

interface IServiceRemoteMessage {
    @GET("urgent_push_notification.json")
    suspend fun getRemoteMessage(): RemoteMessageWrapperEntity
}
