/*
 * Fetches the remote message document over HTTP and picks the entry for the requested exam type.
 * It returns that entry only if it is enabled, has a title or text, and has a version above the
 * last one returned. That last version is stored in private shared preferences, so each version is
 * handed out at most once while the preference is kept.
 */
package com.garrino.examen.data.remotemessage

import android.content.Context
import android.content.SharedPreferences
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.remoteMessage.RemoteMessage
import com.garrino.examen.domain.remoteMessage.RemoteMessageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RemoteMessageRepositoryImpl(private val context: Context) : RemoteMessageRepository {

    companion object {
        private const val PREFERENCES = "PREFERENCES_REMOTE_MESSAGE"
        private const val LAST_REMOTE_MESSAGE_DISPLAYED = "LAST_REMOTE_MESSAGE_DISPLAYED"
        private const val BASE_URL = "https://storage.example/mobile/messages/"
    }

    /**
     * Lazy, so the preferences are opened on first use rather than at construction.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }

    private val service: IServiceRemoteMessage by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .build()
            )
            .build()
            .create(IServiceRemoteMessage::class.java)
    }

    /**
     * The network call and the preference reads and writes run on the IO dispatcher, and any
     * exception from the service call reaches the caller.
     */
    override suspend fun getRemoteMessage(examType: ExamType): RemoteMessage? = withContext(Dispatchers.IO) {
        val response = service.getRemoteMessage()
        response.run {
            val remoteMessage = when(examType) {
                ExamType.BREVET -> brevetRemoteMessage
                ExamType.BAC -> bacRemoteMessage
            }
            when {
                // Example: with version 3 stored (or -1 if none was saved), a version-3 entry
                // gives null. A version-4 entry with only a title gives RemoteMessage(title, "").
                // Disabled entries and entries whose title and text are both blank also give null.
                remoteMessage == null -> null
                (lastRemoteMessageVersionDisplayed >= remoteMessage.version || !remoteMessage.shouldDisplayMessage
                        || (remoteMessage.message.isNullOrBlank() && remoteMessage.title.isNullOrBlank())) -> null
                else -> {
                    // The version is saved before returning, so it counts as shown even if the
                    // caller never displays it.
                    setLastRemoteMessageDisplayed(remoteMessage.version)
                    RemoteMessage(remoteMessage.title, remoteMessage.message.orEmpty())
                }
            }
        }
    }

    private fun setLastRemoteMessageDisplayed(messageVersion: Int) {
        sharedPreferences.edit()
            .putInt(LAST_REMOTE_MESSAGE_DISPLAYED, messageVersion)
            .apply()
    }

    private val lastRemoteMessageVersionDisplayed: Int get() = sharedPreferences.getInt(LAST_REMOTE_MESSAGE_DISPLAYED, -1)

}
