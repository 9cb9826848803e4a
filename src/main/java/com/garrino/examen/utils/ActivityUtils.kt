/*
 * Gives an Activity typed access to its BApplication and a long Snackbar shown on its content
 * root. The JvmName-tagged functions expose the same calls to Java callers under distinct names.
 */
package com.garrino.examen.utils

import android.app.Activity
import android.view.View
import com.garrino.examen.BApplication
import com.google.android.material.snackbar.Snackbar

val Activity.app get() = application as BApplication
@JvmName("activityGetApp") fun Activity.getApp() = app
@JvmName("getAppOf") fun getApp(activity: Activity) = activity.app

fun Activity.displaySnackbarMessage(message: String) {
    Snackbar.make(findViewById<View>(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
}

@JvmName("displaySnackbarMessageOn")
fun displaySnackbarMessage(anchorView: Activity, message: String) = anchorView.displaySnackbarMessage(message)
