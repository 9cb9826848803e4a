/*
 * Tracks in canTransitionFragment whether subclasses may switch fragments. The flag is true after
 * creation, a new intent or resume, and false once the activity is paused.
 */
package com.garrino.examen.core

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    protected var canTransitionFragment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canTransitionFragment = true
    }

    override fun onNewIntent(intent: Intent) {
        // Set before super so the flag is already true while the superclass handles the new
        // intent.
        canTransitionFragment = true
        super.onNewIntent(intent)
    }

    override fun onResume() {
        canTransitionFragment = true
        super.onResume()
    }

    override fun onPause() {
        canTransitionFragment = false
        super.onPause()
    }
}
