/*
 * Sends analytics to Firebase Analytics. The public constants are event and user-property names
 * that callers pass in. The two public logEvent overloads build a parameter Bundle and both go
 * through one private logEvent, which shortens long names before handing them to the
 * FirebaseAnalytics instance for the given context. logProperty sets a user property directly.
 * logPurchaseEvent reports a purchase with a currency, a price and one item named after the
 * billing type. The object holds no mutable state, and every call fetches the instance with
 * getInstance(context).
 */
package com.garrino.examen.data.analytics

import android.content.Context
import android.os.Bundle
import com.garrino.examen.domain.premium.model.BillingInfo
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsEngine {

    private const val TAG = "AnalyticsEngine"

    // EVENTS
    const val EVENT_SECTION_CHOICE = "choix_base"

    const val EVENT_LESSON = "screen_lecon"
    const val EVENT_EXERCISE = "screen_exercice"
    const val EVENT_QUIZ = "screen_quiz"
    const val EVENT_BATTLE = "challenge_friend_quiz"
    const val EVENT_CATEGORY = "screen_categorie"
    const val EVENT_PAST_PAPER = "screen_annales"
    const val EVENT_DEFINITIONS = "screen_definition"
    const val EVENT_ABOUT = "screen_apropos"
    const val EVENT_FLASHCARDS = "jeu_flashcards"
    const val EVENT_FLASHCARDS_COMPLETED = "flashcards_completed"
    const val EVENT_IRREGULAR_VERBS = "jeu_verbes_irreguliers"
    const val EVENT_SUDDEN_DEATH = "jeu_mort_subite"
    const val EVENT_SIMULATE_GRADE = "simulation_note"

    const val EVENT_TUTORIAL_REGISTER_YES = "carrousel_sso_oui"
    const val EVENT_TUTORIAL_REGISTER_NO = "carrousel_sso_non"

    const val EVENT_QUIZ_REGISTER_YES = "modale_quiz_sso_oui"
    const val EVENT_QUIZ_REGISTER_NO = "modale_quiz_sso_non"
    const val EVENT_QUIZ_GO_PREMIUM_YES = "modale_quiz_premium_oui"
    const val EVENT_QUIZ_GO_PREMIUM_NO = "modale_quiz_premium_non"
    const val EVENT_LESSON_GO_PREMIUM_YES = "modale_cours_premium_oui"
    const val EVENT_LESSON_GO_PREMIUM_NO = "modale_cours_premium_non"
    const val EVENT_GO_PREMIUM_FROM_EXPLANATION = "explication_quiz_premium_oui"
    const val EVENT_FLASHCARDS_GO_PREMIUM_YES = "modale_flashcards_premium_oui"
    const val EVENT_FLASHCARDS_GO_PREMIUM_NO = "modale_flashcards_premium_non"
    const val EVENT_FLASHCARDS_LIST_GO_PREMIUM = "tap_premium_flashcards"
    const val EVENT_TAP_FAILED_QUIZ = "tap_quiz_a_recommencer"
    const val EVENT_SUDDEN_DEATH_GO_PREMIUM_YES = "modale_mort_subite_premium_oui"
    const val EVENT_SUDDEN_DEATH_GO_PREMIUM_NO = "modale_mort_subite_premium_non"

    const val EVENT_TAP_PREMIUM = "tap_premium"
    const val EVENT_PROFILE_COMPLETE = "sign_up_form_completed"
    const val EVENT_START_PROFILE_COMPLETION = "sign_up_form_started"

    const val EVENT_TAP_FAILED_EXERCISE_QUIZ = "tap_quiz_questions_ratees"
    const val EVENT_FAILED_EXERCISE_QUIZ_GO_PREMIUM_YES = "quiz_questions_ratees_premium_oui"
    const val EVENT_FAILED_EXERCISE_QUIZ_GO_PREMIUM_NO = "quiz_questions_ratees_premium_non"

    // PROPERTY
    const val PROPERTY_LEVEL = "niveau"
    const val PROPERTY_COURSE = "filiere"
    const val PROPERTY_PREMIUM = "premium"
    const val PROPERTY_PREMIUM_VALUE_YES = "oui"
    const val PROPERTY_PREMIUM_VALUE_NO = "non"
    // Event names of this length or longer are truncated before logging
    private const val maxNameFirebase = 38
    const val PROPERTY_STATUS = "statut"
    const val PROPERTY_SCREEN_WIDTH = "screenWidthPx"
    const val PROPERTY_SCREEN_HEIGHT = "screenHeightPx"

    const val EVENT_TAP_CONTACT_FORM = "tap_contact_form"
    const val EVENT_SEND_LEAD = "Lead"
    const val EVENT_START_LEAD_FUNNEL = "start_mobile"

    // PARENT
    const val EVENT_PARENT_PAYMENT = "contact_parent_paiement"


    /**
     * Passes an empty Bundle, so the event carries no parameters unless its name is long enough
     * for the private overload to add ITEM_NAME.
     */
    fun logEvent(context: Context, event: String) {
        logEvent(context = context, event = event, bundle = Bundle())
    }

    /**
     * The name goes under ITEM_NAME. If the event is 38 characters or longer, the private overload
     * overwrites that key with the full event name, so this name is not sent in that case.
     */
    fun logEvent(context: Context, event: String, name: String) {
        logEvent(context = context, event = event, bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        })
    }

    /**
     * The bundle is changed in place rather than copied. Both public overloads pass a freshly
     * built Bundle, so no caller-held bundle is touched.
     */
    private fun logEvent(context: Context, event: String, bundle: Bundle) {
        var eventName = event
        val param = bundle

        // A 45-character name is sent as its first 38 characters, and all 45 characters are stored
        // under ITEM_NAME. A name of exactly 38 characters keeps its text unchanged but still gets
        // ITEM_NAME set.
        if (eventName.length >= maxNameFirebase) {
            param.putString(FirebaseAnalytics.Param.ITEM_NAME, eventName)
            eventName = eventName.substring(0, maxNameFirebase)
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, param)
    }

    /**
     * A null value is handed to setUserProperty as-is, which in the Firebase API clears the
     * property.
     */
    fun logProperty(context: Context, propertyName: String, propertyValue: String?) {
        FirebaseAnalytics.getInstance(context).setUserProperty(propertyName, propertyValue)
    }

    /**
     * The when is an expression over the enum, so it must cover every BillingInfo.Type. Adding a
     * type without adding its item name here stops the code from compiling.
     */
    fun logPurchaseEvent(context: Context, type: BillingInfo.Type, currencyCode: String, sellingPriceValue: Double) {
        val itemId = when (type) {
            BillingInfo.Type.SOLO_WEEK -> "purchase_solo_hebdo"
            BillingInfo.Type.SOLO_MONTH -> "purchase_solo_mensuel"
            BillingInfo.Type.DIGI_PASS_MONTH -> "purchase_pass_mensuel"
            BillingInfo.Type.DIGI_PASS_YEAR -> "purchase_pass_annuel"
        }
        // The item is a separate Bundle placed in a one-element array under ITEMS, so the purchase
        // carries exactly one product entry.
        val item = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, itemId)
        }
        // The standard PURCHASE event name is logged directly rather than through the private
        // logEvent, so no length check applies. The price is sent unchanged under VALUE beside the
        // given currency code.
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.PURCHASE, Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, currencyCode)
            putDouble(FirebaseAnalytics.Param.VALUE, sellingPriceValue)
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(item))
        })
    }
}
