// Stand-in for the Android-only constructor SqlNormalizedCacheFactory(Context, String) of Apollo's
// apollo-normalized-cache-sqlite (the Android artifact is an AAR for a real phone; the build uses
// the JVM one). The JVM artifact's class of the same name is final, so this is a top-level
// function of that name: it hands on to the JVM factory with a jdbc:sqlite: path in the app's
// database folder. Like Android's own SQLite connections, a connection waits for a lock held by
// another thread (busy_timeout) instead of failing at once with SQLITE_BUSY.
package com.apollographql.apollo3.cache.normalized.sql

import android.content.Context
import java.util.Properties

fun SqlNormalizedCacheFactory(context: Context, name: String): SqlNormalizedCacheFactory {
    val file = context.getDatabasePath(name)
    file.parentFile?.mkdirs()
    val properties = Properties().apply { setProperty("busy_timeout", "2500") }
    return SqlNormalizedCacheFactory("jdbc:sqlite:" + file.absolutePath, properties)
}
