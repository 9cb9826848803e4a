/*
 * Queries the enabled accessibility services to detect focus-based navigation and spoken or
 * braille feedback.
 */
package com.garrino.examen.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * True when any enabled service, of any feedback type, has both the key-event filtering capability
 * and the window-content capability. Each bit is tested by masking and comparing to the flag.
 */
fun Context.isFocusNavigationEnabled() = (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
    .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
    .any { it.capabilities and AccessibilityServiceInfo.CAPABILITY_CAN_REQUEST_FILTER_KEY_EVENTS ==
        AccessibilityServiceInfo.CAPABILITY_CAN_REQUEST_FILTER_KEY_EVENTS &&
        it.capabilities and AccessibilityServiceInfo.CAPABILITY_CAN_RETRIEVE_WINDOW_CONTENT ==
        AccessibilityServiceInfo.CAPABILITY_CAN_RETRIEVE_WINDOW_CONTENT }

/**
 * True when at least one enabled service gives spoken or braille feedback.
 */
fun Context.isSpokenOrBrailleFeedbackEnabled() = (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
    .getEnabledAccessibilityServiceList(
            AccessibilityServiceInfo.FEEDBACK_SPOKEN or AccessibilityServiceInfo.FEEDBACK_BRAILLE)
    .isNotEmpty()
