/*
 * Listens to one view's global layout passes and infers whether the soft keyboard is shown from
 * how much of the root view lies below the visible window frame. startWatching attaches the single
 * listener object, and stopWatching detaches it and forgets the view. The last reported state is
 * kept, so the callback hears only about changes.
 */
package com.garrino.api.digiAuth.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells the listener when the soft keyboard appears or goes, read off the visible frame of the
 * watched view: the keyboard counts as shown when it hides more than a quarter of the view.
 */
class KeyboardWatcher(private val listener: OnKeyboardChangeListener) {

    private var watchedView: View? = null
    private var isKeyboardVisible = false

    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        watchedView?.let { view ->
            val visibleFrame = Rect()
            view.getWindowVisibleDisplayFrame(visibleFrame)
            // Example: a 2000 px root whose visible frame ends at 1200 px hides 800 px. That is
            // more than the 500 px quarter, so the keyboard counts as shown.
            val keyboardVisible = view.rootView.height - visibleFrame.bottom > view.rootView.height / 4
            // Only a change is reported, not every layout pass.
            if (keyboardVisible != isKeyboardVisible) {
                isKeyboardVisible = keyboardVisible
                listener.onKeyboardChange(keyboardVisible)
            }
        }
    }

    fun startWatching(view: View) {
        watchedView = view
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    fun stopWatching() {
        watchedView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        watchedView = null
    }

    interface OnKeyboardChangeListener {
        fun onKeyboardChange(isKeyboardVisible: Boolean)
    }
}
