/*
 * Persists one RevisionSessionConfig as a JSON string under a single key in a private
 * SharedPreferences file, with Gson converting in both directions. Both the read and the write run
 * on the IO dispatcher. A read returns null when nothing has been stored or when the stored text
 * cannot be parsed.
 */
package com.garrino.examen.data.revisionsession

import android.content.Context
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.revisionsession.RevisionSessionConfig
import com.garrino.examen.domain.revisionsession.RevisionSessionRepository
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class RevisionSessionRepositoryImpl(private val context: Context) : RevisionSessionRepository {

    override suspend fun getRevisionSessionConfig(): RevisionSessionConfig? = withContext(Dispatchers.IO) {
        val sharedPreferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        // A missing key yields null before Gson is involved; a malformed value is logged and also
        // turned into null, so callers cannot tell the two cases apart.
        return@withContext sharedPreferences.getString(KEY_SESSION, null)?.let {
            try {
                Gson().fromJson(it, RevisionSessionConfig::class.java)
            } catch (error: JsonSyntaxException) {
                log(TAG, "Error parsing revision session config", error)
                null
            }
        }
    }

    override suspend fun setRevisionSessionConfig(session: RevisionSessionConfig) {
        // NonCancellable lets the save go through even if the calling coroutine is cancelled.
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // following read already sees the new JSON.
        withContext(Dispatchers.IO + NonCancellable) {
            context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit()
                .putString(KEY_SESSION, Gson().toJson(session))
                .apply()
        }
    }

    companion object {
        private const val TAG = "RevisionSessionRepositoryImpl"
        private const val PREF = "REVISION_SESSION_PREF"
        private const val KEY_SESSION = "SESSION"
    }
}
