/*
 * Sends named app events to the Facebook SDK's AppEventsLogger, creating a new logger from the
 * given context on every call. Each method does nothing when the context is null. The purchase and
 * trial methods build their parameter Bundle before that null check, so the Bundle is built even
 * when nothing is logged.
 */
package com.garrino.examen.analytics

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger

object FacebookAnalyticsEngine {
    fun logSession(context: Context?) {
        context?.let {
            val logger = AppEventsLogger.newLogger(it)
            logger.logEvent("Session")
        }
    }

    fun logQuizEvent(context: Context?) {
        context?.let {
            val logger = AppEventsLogger.newLogger(it)
            logger.logEvent("Quiz")
        }
    }

    fun logLessonEvent(context: Context?) {
        context?.let {
            val logger = AppEventsLogger.newLogger(it)
            logger.logEvent("Cours")
        }
    }

    fun logInAppPurchase(context: Context?, productId: String, price: Double) {
        val params = Bundle()
        params.putString("productId", productId)
        params.putDouble("price", price)
        context?.let {
            val logger = AppEventsLogger.newLogger(it)
            logger.logEvent("InAppPurchase", params)
        }
    }

    fun logStartTrialEvent(context: Context?, orderId: String, currency: String, price: Double) {
        val params = Bundle()
        params.putString("fb_order_id", orderId)
        params.putString("fb_currency", currency)
        context?.let {
            val logger = AppEventsLogger.newLogger(it)
            // The price goes in as the event's value to sum, separate from the Bundle, which
            // carries only the order id and the currency.
            logger.logEvent("StartTrial", price, params)
        }
    }
}
