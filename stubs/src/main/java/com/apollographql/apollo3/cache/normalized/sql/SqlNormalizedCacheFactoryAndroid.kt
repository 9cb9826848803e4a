// Stand-in for the Android-only constructor SqlNormalizedCacheFactory(Context, String) of Apollo's
// apollo-normalized-cache-sqlite (the Android artifact is an AAR for a real phone; the build uses
// the JVM one). The JVM artifact's class of the same name is final, so this is a top-level
// function of that name: it hands on to the JVM factory with a jdbc:sqlite: database in the app's
// database folder. As Android's driver does (a write transaction begins IMMEDIATE and waits for a
// lock held by another thread), each transaction takes the write lock at its start and a busy
// database is waited for, so two threads writing the cache take turns instead of failing with
// SQLITE_BUSY.
package com.apollographql.apollo3.cache.normalized.sql

import android.content.Context
import com.squareup.sqldelight.sqlite.driver.asJdbcDriver
import org.sqlite.SQLiteConfig
import org.sqlite.SQLiteDataSource

fun SqlNormalizedCacheFactory(context: Context, name: String): SqlNormalizedCacheFactory {
    val file = context.getDatabasePath(name)
    file.parentFile?.mkdirs()
    val config = SQLiteConfig().apply {
        setBusyTimeout(2500)
        setTransactionMode(SQLiteConfig.TransactionMode.IMMEDIATE)
    }
    val dataSource = SQLiteDataSource(config).apply { url = "jdbc:sqlite:" + file.absolutePath }
    // The schema is made once here, as the phone's open helper does under its lock: each client's
    // cache opens the file on its own, and clients made at once would all try to create it.
    return SqlNormalizedCacheFactory(dataSource.asJdbcDriver()).apply { create() }
}
