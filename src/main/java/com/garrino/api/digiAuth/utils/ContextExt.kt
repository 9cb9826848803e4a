/*
 * Two stateless Context extensions wrap system services. The first asks the accessibility manager
 * whether any enabled service has both the window-content and key-event-filter capabilities. The
 * second asks the input method manager to show the soft keyboard for a view, and does nothing when
 * the service or the view is null.
 */
package com.garrino.api.digiAuth.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager

/**
 * Indicate whether spatial focus navigation is enabled on this device.
 */
internal fun Context.isFocusNavigationEnabled(): Boolean {
    val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // Services able to both read window content and filter key events
    val requiredCapabilities = AccessibilityServiceInfo.CAPABILITY_CAN_RETRIEVE_WINDOW_CONTENT or
            AccessibilityServiceInfo.CAPABILITY_CAN_REQUEST_FILTER_KEY_EVENTS

    // FEEDBACK_ALL_MASK lists enabled services of every feedback type, and the mask test needs
    // both bits set, so a service with only one of the two capabilities does not count.
    return accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
            .any { (it.capabilities and requiredCapabilities) == requiredCapabilities }
}

internal fun Context.showKeyboard(viewToFocus: View?) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (imm != null && viewToFocus != null){
        imm.showSoftInput(viewToFocus,0)
    }
}
