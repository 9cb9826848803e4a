package com.garrino.userlearningdatastorage

import android.app.Application
import com.garrino.examen.start.Host
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb
import com.garrino.userlearningdatastorage.entities.QuizScoreDb
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb
import com.garrino.userlearningdatastorage.entities.UserAnswerDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizProgressStorageTest {

    @Test
    fun finishedQuizIsReadBackWithItsScoreStatusAndAnswers() = runBlocking(Dispatchers.IO) {
        Host.startProcess()
        val dbHelper = UserDatabaseHelper.getInstance(RuntimeEnvironment.getApplication())
        val sectionId = dbHelper.getSectionId("terminale")
        assertEquals(sectionId, dbHelper.getSectionId("terminale"))

        // What QuizRepositoryImpl saves while a quiz is answered and when it ends.
        dbHelper.db.userAnswerDao().insertAnswerList(
            listOf(UserAnswerDb(0, sectionId, "q1", standardQuizId = "quiz1", selectedAnswerId = "a2"))
        )
        dbHelper.db.questionScoreDao().insertScore(QuestionScoreDb(0, sectionId, "q1", null, 1f, standardQuizId = "quiz1"))
        dbHelper.db.questionScoreDao().insertScore(QuestionScoreDb(0, sectionId, "q2", null, 0.5f, standardQuizId = "quiz1"))
        dbHelper.db.standardQuizStatusDao().insertOrUpdateQuizStatus(StandardQuizStatusDb("quiz1", sectionId, ContentStatus.END))
        val totalScore = dbHelper.db.standardQuestionScoreDao().getCurrentScore(sectionId, "quiz1")
        dbHelper.db.quizScoreDao().insertScore(QuizScoreDb(0, sectionId, totalScore, 2f, 2f, standardQuizId = "quiz1"))

        // What the quiz list, the bookmark upload and the coach's failed quizzes read.
        assertEquals(1.5f, dbHelper.db.standardQuizScoreDao().getQuizLastScore(sectionId, "quiz1")!!.score)
        assertEquals(ContentStatus.END, dbHelper.db.standardQuizStatusDao().getQuizStatus(sectionId, "quiz1")!!.status)
        assertEquals(1, dbHelper.db.standardQuizStatusDao().getNbQuizWithStatus(sectionId, listOf("quiz1", "quiz2"), ContentStatus.END))
        assertEquals(listOf("a2"), dbHelper.db.standardQuizUserAnswerDao().getAnswerList(sectionId, "quiz1").map { it.selectedAnswerId })
        assertEquals(listOf("quiz1"), dbHelper.db.quizScoreDao().getScoresToUploadOnBookmark()!!.map { it.standardQuizId })
        assertEquals(listOf("quiz1"), dbHelper.db.standardQuizScoreDao().getLastScoreForEachQuizIfFailed(sectionId).map { it.standardQuizId })
    }
}
