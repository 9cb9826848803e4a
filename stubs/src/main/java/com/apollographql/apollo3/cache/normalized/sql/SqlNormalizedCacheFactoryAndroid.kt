// Stand-in for the Android-only constructor SqlNormalizedCacheFactory(Context, String) of Apollo's
// apollo-normalized-cache-sqlite (the Android artifact is an AAR for a real phone; the build uses
// the JVM one). The JVM artifact's class of the same name is final, so this is a top-level
// function of that name: it hands on to the JVM factory with a jdbc:sqlite: path in the app's
// database folder.
package com.apollographql.apollo3.cache.normalized.sql

import android.content.Context

fun SqlNormalizedCacheFactory(context: Context, name: String): SqlNormalizedCacheFactory {
    val file = context.getDatabasePath(name)
    file.parentFile?.mkdirs()
    // The schema is made once here, as the phone's open helper does under its lock: each client's
    // cache opens the file on its own, and clients made at once would all try to create it.
    return SqlNormalizedCacheFactory("jdbc:sqlite:" + file.absolutePath).apply { create() }
}
