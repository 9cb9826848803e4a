/*
 * Decides what a tap on a quiz leads to: first an access check (premium status, or being connected
 * or allowed in anonymously), then an availability check (online, or the quiz is downloaded), then
 * a branch on the quiz status that either calls the listener at once or shows a dialog. The tapped
 * quiz is kept in quizClicked from the tap until a listener action consumes it. It is saved and
 * restored with instance state, so a dialog answer that arrives after recreation can still find
 * it. Dialog answers come back through onAlertButtonClick and onUserAuthenticated, matched by
 * request code. Repository checks run in the supplied coroutineScope, with handlers that report
 * failures as a Toast.
 */
package com.garrino.examen.quiz

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.data.utils.isOnline
import com.garrino.examen.data.utils.log
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.dialog.ConnectedAccessDialogFragment
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.domain.offline.IsQuizDownloaded
import com.garrino.examen.domain.quiz.model.QuizStatus
import com.garrino.examen.domain.revision.interactor.CanOpenQuizAsAnonymous
import com.garrino.examen.domain.user.interactor.IsConnected
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.utils.examType
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The listener must also be a Fragment or an AppCompatActivity, because its fragment manager hosts
 * every dialog shown here.
 */
class QuizOpeningDelegate(
        private val listener: QuizOpeningListener,
        private val app: BApplication,
        private val coroutineScope: CoroutineScope
) {

    companion object {
        /**
         * Each request code tags one dialog so its answer can be routed back to the right handler.
         */
        private const val REQUEST_ACCESS_STARTED_QUIZ = 976
        private const val REQUEST_ACCESS_FINISHED_QUIZ_TWO_OPTIONS = 589
        private const val REQUEST_ACCESS_FINISHED_QUIZ_ONE_OPTION = 590
        private const val REQUEST_CONNECT_TO_ACCESS_QUIZ = 1476
        private const val REQUEST_OFFLINE = 5278

        private const val STATE_QUIZ_CLICKED = "STATE_QUIZ_CLICKED"
        private val TAG = "QuizOpeningDelegate"
    }

    /**
     * Holds the quiz between the tap and the listener action; it stays null until a tap or a
     * restore sets it.
     */
    private var quizClicked: QuizOpeningModel? = null

    init {
        // Checking at construction makes a wrong host fail at once rather than later, when the
        // first dialog is shown.
        if (listener !is Fragment && listener !is AppCompatActivity) {
            throwInvalidListenerException()
        }
    }

    /**
     * Besides the three navigation actions, the host must implement the dialog callbacks so the
     * dialog answers can reach it.
     */
    interface QuizOpeningListener : ConnectedAccessDialogFragment.OnUserAuthenticatedListener,
                                    AlertDialogFragment.OnAlertButtonClickListener {

        fun startQuiz(quiz: QuizOpeningModel)
        fun continueQuiz(quiz: QuizOpeningModel)
        fun goToQuizResult(quiz: QuizOpeningModel)
    }

    fun onQuizClick(quiz: QuizOpeningModel) {
        // A new tap replaces any quiz still waiting for a dialog answer.
        quizClicked = quiz

        if (quiz.isPremiumAccess) {
            onPremiumQuizClick(quiz)
        } else {
            onFreeQuizClick(quiz)
        }
    }

    fun onUserAuthenticated(requestCode: Int) {
        when (requestCode) {
            // After sign-in, only the availability and status steps run again; the access check is
            // not repeated.
            REQUEST_CONNECT_TO_ACCESS_QUIZ -> accessQuizAfterAuthentication(quizClicked)
        }
    }

    fun onAlertButtonClick(requestCode: Int, buttonType: AlertDialogFragment.ButtonType) {
        // Any other code, including REQUEST_OFFLINE, matches no branch and is ignored.
        when (requestCode) {
            REQUEST_ACCESS_STARTED_QUIZ -> handleDialogQuizStartedResult(buttonType)
            REQUEST_ACCESS_FINISHED_QUIZ_TWO_OPTIONS -> handleDialogQuizFinishedResultTwoOptions(buttonType)
            REQUEST_ACCESS_FINISHED_QUIZ_ONE_OPTION -> handleDialogQuizFinishedResultOneOption(buttonType)
        }
    }

    fun onSaveInstanceState(outState: Bundle): Bundle {
        // Saving the pending quiz lets a dialog answer that arrives after recreation still act on
        // it.
        outState.putSerializable(STATE_QUIZ_CLICKED, quizClicked)
        return outState
    }

    fun onViewStateRestored(savedInstanceState: Bundle?) {
        // If the entry is missing or has another type, the cast gives null, and later dialog
        // answers then do nothing.
        quizClicked = savedInstanceState?.getSerializable(STATE_QUIZ_CLICKED) as? QuizOpeningModel
    }

    private fun accessQuizAfterAuthentication(quiz: QuizOpeningModel?) {
        // With no pending quiz, for example after a restore without state, authentication leads
        // nowhere.
        if (quiz != null) {
            checkOnlineOrDownloaded(quiz)
        }
    }

    private fun onPremiumQuizClick(quiz: QuizOpeningModel) {
        val coroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Network failures map to the network error string and are not logged; any other
                // failure is logged and shows its own message, or the generic one if it has none.
                val message = when (exception) {
                    is UnknownHostException, is SocketTimeoutException -> app.getString(R.string.error_network)
                    else -> {
                        log(TAG, exception)
                        exception.message ?: app.getString(R.string.error_generic)
                    }
                }

                Toast.makeText(app, message, Toast.LENGTH_LONG).show()
            }
        }

        // The premium check runs asynchronously, so the dialog or the quiz opening happens later
        // on this scope.
        coroutineScope.launch(coroutineExceptionHandler) {
            val isPremium = IsUserPremium(app.userRepository).execute()

            if (isPremium) {
                checkOnlineOrDownloaded(quiz)
            } else {
                showPremiumAccessDialog()
            }
        }
    }

    private fun onFreeQuizClick(quiz: QuizOpeningModel) {
        val coroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Unlike the other handlers, this one always shows the exception's own message,
                // even for network failures, which are only skipped from logging.
                if (exception !is UnknownHostException && exception !is SocketTimeoutException) {
                    log(TAG, exception)
                }

                val message = exception.message ?: app.getString(R.string.error_generic)

                Toast.makeText(app, message, Toast.LENGTH_LONG).show()
            }
        }

        coroutineScope.launch(coroutineExceptionHandler) {
            // Both checks run one after the other on every tap, even when the first result alone
            // would decide.
            val canOpenQuizAsAnonymous = CanOpenQuizAsAnonymous(app.userRepository).execute(examType)
            val isConnected = IsConnected(app.userRepository).execute()

            // For example, a user who is not signed in but is allowed anonymous access for this
            // examType proceeds, and only when both are false is the sign-in dialog shown.
            if (isConnected || canOpenQuizAsAnonymous) {
                checkOnlineOrDownloaded(quiz)
            } else {
                showConnectedAccessDialog()
            }
        }
    }

    private fun checkOnlineOrDownloaded(quiz: QuizOpeningModel) {
        // When online, the quiz opens without checking whether it is downloaded; offline, it opens
        // only if it was downloaded.
        if (app.isOnline()) {
            openQuiz(quiz)
        } else {
            val coroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    val message = when (exception) {
                        is UnknownHostException, is SocketTimeoutException -> app.getString(R.string.error_network)
                        else -> {
                            log(TAG, exception)
                            exception.message ?: app.getString(R.string.error_generic)
                        }
                    }

                    Toast.makeText(app, message, Toast.LENGTH_LONG).show()
                }
            }

            coroutineScope.launch(coroutineExceptionHandler) {
                val isQuizDownloaded = IsQuizDownloaded(app.quizRepository).execute(quiz.id)

                if (isQuizDownloaded) {
                    openQuiz(quiz)
                } else {
                    showOfflineDialog()
                }
            }
        }
    }

    private fun openQuiz(quiz: QuizOpeningModel) {
        // READY starts at once, while IN_PROGRESS and DONE ask first; any other status leaves
        // quizClicked set and does nothing.
        when (quiz.status) {
            QuizStatus.READY -> {
                startClickedQuiz()
            }

            QuizStatus.IN_PROGRESS -> {
                showQuizStartedDialog()
            }

            QuizStatus.DONE -> {
                showQuizFinishedDialog(quiz.name, quiz.hasUserAnswers)
            }

            else -> {
                // Do nothing
            }
        }
    }

    private fun showPremiumAccessDialog() {
        val dialog = PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.QUIZ)
        dialog.show(getFragmentManager(), PremiumAccessDialogFragment.TAG)
    }

    private fun showConnectedAccessDialog() {
        val dialog = ConnectedAccessDialogFragment.newInstance(REQUEST_CONNECT_TO_ACCESS_QUIZ, ConnectedAccessDialogFragment.Source.QUIZ)
        dialog.show(getFragmentManager(), ConnectedAccessDialogFragment.TAG)
    }

    private fun showOfflineDialog() {
        val title = app.getString(R.string.quiz_started_offline_title)
        val body = app.getString(R.string.quiz_started_offline)
        val buttonOne = app.getString(R.string.ok)

        // The offline notice has a single acknowledgement button, and its answer is ignored
        // because REQUEST_OFFLINE has no route.
        val dialog = AlertDialogFragment.newInstance(REQUEST_OFFLINE, title, body, buttonOne)
        dialog.show(getFragmentManager(), AlertDialogFragment.TAG)
    }

    private fun startClickedQuiz() {
        // This acts on the stored quizClicked, not on a quiz argument, so it depends on
        // onQuizClick having set it.
        consumeQuizClicked(listener::startQuiz)
    }

    private fun showQuizStartedDialog() {
        val body = app.getString(R.string.quiz_started)
        val buttonOne = app.getString(R.string.continue_quiz)
        val buttonTwo = app.getString(R.string.restart_quiz)

        // Continue is the positive button and restart the negative one, which is the mapping
        // handleDialogQuizStartedResult expects.
        val dialog = AlertDialogFragment.newInstance(REQUEST_ACCESS_STARTED_QUIZ, null, body, buttonOne, buttonTwo)
        dialog.show(getFragmentManager(), AlertDialogFragment.TAG)
    }

    private fun showQuizFinishedDialog(quizTitle: String, hasUserAnswers: Boolean) {
        val dialog: AlertDialogFragment

        // With saved answers the user may view the result or restart; without them, restarting is
        // the only choice.
        if (hasUserAnswers) {
            val buttonOne = app.getString(R.string.finished_quiz)
            val buttonTwo = app.getString(R.string.restart_quiz)

            dialog = AlertDialogFragment.newInstance(REQUEST_ACCESS_FINISHED_QUIZ_TWO_OPTIONS, null, quizTitle, buttonOne, buttonTwo)
        } else {
            val buttonOne = app.getString(R.string.restart_quiz)

            dialog = AlertDialogFragment.newInstance(REQUEST_ACCESS_FINISHED_QUIZ_ONE_OPTION, null, quizTitle, buttonOne)
        }

        dialog.show(getFragmentManager(), AlertDialogFragment.TAG)
    }

    private fun handleDialogQuizStartedResult(buttonType: AlertDialogFragment.ButtonType) {
        when (buttonType) {
            // Restarting an in-progress quiz reuses startQuiz.
            AlertDialogFragment.ButtonType.POSITIVE -> consumeQuizClicked(listener::continueQuiz)
            AlertDialogFragment.ButtonType.NEGATIVE -> consumeQuizClicked(listener::startQuiz)
            else -> {
                // Do nothing
            }
        }
    }

    private fun handleDialogQuizFinishedResultTwoOptions(buttonType: AlertDialogFragment.ButtonType) {
        when (buttonType) {
            // Positive opens the result and negative restarts, matching the button order set in
            // showQuizFinishedDialog.
            AlertDialogFragment.ButtonType.POSITIVE -> consumeQuizClicked(listener::goToQuizResult)
            AlertDialogFragment.ButtonType.NEGATIVE -> consumeQuizClicked(listener::startQuiz)
            else -> {
                // Do nothing
            }
        }
    }

    private fun handleDialogQuizFinishedResultOneOption(buttonType: AlertDialogFragment.ButtonType) {
        when (buttonType) {
            // The single button of this dialog is the restart, so only POSITIVE acts.
            AlertDialogFragment.ButtonType.POSITIVE -> consumeQuizClicked(listener::startQuiz)
            else -> {
                // Do nothing
            }
        }
    }

    private fun consumeQuizClicked(action: (QuizOpeningModel) -> Unit) {
        // The action runs before the field is cleared, so a repeated or late dialog answer finds
        // null and does nothing.
        quizClicked?.let {
            action(it)
            quizClicked = null
        }
    }

    private fun getFragmentManager(): FragmentManager {
        return if (listener is Fragment) {
            // The child fragment manager ties the dialogs to the fragment's lifecycle rather than
            // to its activity's.
            listener.childFragmentManager
        } else if (listener is AppCompatActivity) {
            listener.supportFragmentManager
        } else {
            throwInvalidListenerException()
        }
    }

    /**
     * Returning Nothing lets this call serve as an expression branch in getFragmentManager.
     */
    private fun throwInvalidListenerException(): Nothing {
        throw IllegalStateException("QuizOpeningDelegate listener should be either a Fragment or an AppCompatActivity")
    }
}
