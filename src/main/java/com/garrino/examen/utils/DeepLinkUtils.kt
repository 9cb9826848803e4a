package com.garrino.examen.utils

import android.net.Uri
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.quiz.model.GeneratedQuizConfig

// region Dynamic Links
fun getTopicDeepLink(topicId: String): String {
    return "app://$SCHEME/$DP_REVISE/$topicId"
}

private const val PREMIUM_DYNAMIC_LINK_BAC = "https://www.super-bac.com/premium"
private const val PREMIUM_DYNAMIC_LINK_BREVET = "https://www.brevetdescolleges.fr/premium"
/**
 * A null receiver never matches. Because getExamType returns BAC, only the BAC premium link can
 * match.
 */
fun String?.isPremiumDynamicLink(): Boolean {
    return (getExamType() == ExamType.BAC && this == PREMIUM_DYNAMIC_LINK_BAC)
            || (getExamType() == ExamType.BREVET && this == PREMIUM_DYNAMIC_LINK_BREVET)
}

// quiz battle
const val QUIZ_BATTLE_DYNAMIC_LINK = "https://quiz_battle/"
const val QUIZ_BATTLE_PREMIUM_DYNAMIC_LINK = "https://quiz_battle_premium/"

fun getQuizBattleDynamicLink(quizId: String, isPremiumQuiz: Boolean): String =
    if (isPremiumQuiz) {
        "$QUIZ_BATTLE_PREMIUM_DYNAMIC_LINK$quizId"
    } else "$QUIZ_BATTLE_DYNAMIC_LINK$quizId"

// sudden death battle
const val SUDDEN_DEATH_BATTLE_DYNAMIC_LINK = "https://sudden_death_battle"
/**
 * For example, 10 exercises and ids a and b append "?exCount=10&catIdList=a,b".
 */
fun getSuddenDeathBattleDynamicLink(exerciseCount: Int, categoryIdList: List<String>): String =
    "$SUDDEN_DEATH_BATTLE_DYNAMIC_LINK?exCount=$exerciseCount&catIdList=${categoryIdList.joinToString(",")}"

fun getSuddenDeathConfig(link: Uri): GeneratedQuizConfig? {
    // A missing or non-numeric exCount becomes 0, which makes the config null below.
    val exerciseCount = link.getQueryParameter("exCount")?.toIntOrNull() ?: 0
    val categoryIdList = link.getQueryParameter("catIdList")?.split(",") ?: listOf()
    // Both parts must be present: exCount=10&catIdList=a,b gives GeneratedQuizConfig(10, [a, b]),
    // while exCount=0 or a missing catIdList gives null.
    return if (exerciseCount > 0 &&
            categoryIdList.isNotEmpty()) {
        GeneratedQuizConfig(exerciseCount, categoryIdList)
    } else null
}
//endregion


// region Deep Link
const val DP_ORIENTATION = "orientation"
const val DP_REVISE = "revision"
const val DP_TRAINING = "entrainement"
const val DP_PROFILE = "profil"
const val DP_PROFILE_CONTACT = "contact"
const val DP_PROFILE_FAQ = "faq"
const val DP_PROFILE_INFO = "infos"
const val DP_PROFILE_PREMIUM = "premium"
const val DP_KIT = "kit"
const val DP_KIT_GRADE_SIMULATOR = "simulateur"
const val DP_KIT_PAST_PAPER = "annales"
const val DP_KIT_DATES = "dates"
const val DP_KIT_LIKELY_SUBJECT = "pronostics"
const val DP_KIT_VIDEOS = "videos"
const val DP_COACH = "coach"
const val DP_TRAINING_FLASHCARDS = "flashcards"
const val DP_TRAINING_SUDDEN_DEATH = "mort_subite"
const val DP_TRAINING_SUPER_QUIZ = "super_quiz"

fun getRevisionDeepLink(): String {
    return "app://$SCHEME/$DP_REVISE"
}
//endregion
