/*
 * Shows the quizzes of one chapter as a flat list of section titles and quizzes, and routes list
 * actions to a view model, dialogs and a quiz-opening delegate. Chapter details and the premium
 * flag come from the fragment arguments in onCreate, and the two public update methods can replace
 * them later and push the change into the adapter. Download and deletion results arrive as
 * observed request statuses. Deletion takes two steps: the quiz id waits on the view model until
 * the confirmation dialog answers. Opening a quiz goes through the delegate, which calls back into
 * startQuiz, continueQuiz or goToQuizResult, and whose state is saved and restored together with
 * the fragment's.
 */
package com.garrino.examen.revision.chapterDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.FragmentQuizListBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.domain.quiz.model.QuizShort
import com.garrino.examen.domain.revision.model.ChapterDetails
import com.garrino.examen.quiz.QuizActivity
import com.garrino.examen.quiz.QuizOpeningDelegate
import com.garrino.examen.quiz.QuizOpeningModel
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displaySnackbarMessage

class QuizListFragment : BaseFragment(), QuizOpeningDelegate.QuizOpeningListener {

    private val viewModel: QuizListViewModel by viewModels { QuizListViewModel.Factory(app) }

    private val quizOpeningDelegate: QuizOpeningDelegate by lazy {
        QuizOpeningDelegate(this, app, lifecycleScope)
    }

    /**
     * Created lazily on first use in onCreateView, so arguments and context must exist by then. It
     * reads the premium flag from the arguments only once; later changes reach it only through
     * updatePremiumStatus.
     */
    private val adapter: QuizListAdapter by lazy {
        QuizListAdapter(
            requireContext(),
            requireArguments().getBoolean(KEY_IS_USER_PREMIUM, false),
            ::onQuizClick,
            ::onQuizDownloadClick,
            ::onDeleteQuizClick
        )
    }

    private lateinit var chapterDetails: ChapterDetails
    private var binding: FragmentQuizListBinding? = null
    /**
     * Gates downloads in onQuizDownloadClick; onCreate sets it from the arguments and
     * updatePremiumStatus overwrites it.
     */
    private var isUserPremium: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails if the arguments carry no ChapterDetails, so the fragment must be built
        // through newInstance.
        chapterDetails = requireArguments().getSerializable(KEY_CHAPTER_DETAILS) as ChapterDetails
        isUserPremium = requireArguments().getBoolean(KEY_IS_USER_PREMIUM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuizListBinding.inflate(inflater, container, false)
        binding?.quizListRecyclerView?.adapter = adapter
        // The adapter is a fragment field that outlives the view, so the data is set again each
        // time a view is created.
        adapter.setData(createDataList())
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading and success are ignored here; only an error with content from getContent is
        // shown as a snackbar.
        viewModel.startQuizDownloadRequestStatus.observe(viewLifecycleOwner, { status ->
            when (status) {
                is LoadingStatus -> { /* No-op */
                }
                is SuccessStatus -> { /* No-op */ }
                is ErrorStatus -> status.message.getContent()?.let {
                    activity?.displaySnackbarMessage(it)
                }
            }
        })

        // On success the current items are re-bound with notifyDataSetChanged; the list is not
        // rebuilt from chapterDetails.
        viewModel.deleteQuizRequestStatus.observe(viewLifecycleOwner, { status ->
            when (status) {
                is LoadingStatus -> { /* No-op */
                }
                is SuccessStatus -> adapter.notifyDataSetChanged()
                is ErrorStatus -> status.message.getContent()?.let {
                    activity?.displaySnackbarMessage(it)
                }
            }
        })
    }

    fun updatePremiumStatus(isUserPremium: Boolean) {
        this.isUserPremium = isUserPremium
        adapter.updatePremiumStatus(isUserPremium)
    }

    fun updateChapterDetails(chapterDetails: ChapterDetails) {
        this.chapterDetails = chapterDetails
        adapter.setData(createDataList())
    }

    /**
     * Titles are Strings and quizzes are QuizShort, mixed in one list of Any. Each sub-chapter
     * without quizzes is skipped. Example: sub-chapter A with two quizzes, B with none, and a
     * chapter with one quiz of its own give ["A", a1, a2, chapter name, c1].
     */
    private fun createDataList(): List<Any> {
        val data = mutableListOf<Any>()

        chapterDetails.subChapterList.forEach {
            if (it.quizList.isNotEmpty()) {
                data.add(it.name)
                data.addAll(it.quizList)
            }
        }

        // The chapter's own title is added only when sub-chapter entries come before its quizzes.
        // Otherwise those quizzes appear with no header.
        if (data.isNotEmpty() && chapterDetails.quizList.isNotEmpty()) {
            data.add(chapterDetails.name)
        }

        data.addAll(chapterDetails.quizList)

        return data
    }

    internal fun onQuizClick(quiz: QuizShort) {
        quizOpeningDelegate.onQuizClick(QuizOpeningModel.fromQuizShort(quiz))
    }

    /**
     * Users who are not premium get the premium-access dialog instead of a download.
     */
    internal fun onQuizDownloadClick(quiz: QuizShort) {
        if (isUserPremium) {
            viewModel.startQuizDownload(
                quiz.id,
                getString(R.string.notification_download_channel_id),
                resources.displayMetrics.widthPixels,
                resources.getDimensionPixelSize(R.dimen.image_question)
            )
        } else {
            PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.OTHER)
                .show(childFragmentManager, PremiumAccessDialogFragment.TAG)
        }

    }

    internal fun onDeleteQuizClick(quizId: String) {
        // deleteQuiz takes no id, so the id must be stored here before the dialog opens;
        // cancelling clears it again.
        viewModel.quizToDeleteId = quizId
        AlertDialogFragment.newInstance(
            REQUEST_CONFIRM_QUIZ_DELETION,
            getString(R.string.confirm_quiz_deletion_title),
            getString(R.string.confirm_quiz_deletion_message),
            getString(R.string.delete),
            getString(R.string.cancel)
        ).show(childFragmentManager, AlertDialogFragment.TAG)
    }

    override fun onAlertButtonClick(requestCode: Int, buttonType: AlertDialogFragment.ButtonType) {
        // Any other request code belongs to a dialog opened by the delegate and is forwarded to
        // it.
        if (requestCode == REQUEST_CONFIRM_QUIZ_DELETION) {
            when (buttonType) {
                AlertDialogFragment.ButtonType.POSITIVE ->
                    viewModel.deleteQuiz(
                        resources.displayMetrics.widthPixels,
                        resources.getDimensionPixelSize(R.dimen.image_question)
                    )
                else -> viewModel.quizToDeleteId = null
            }

        } else {
            quizOpeningDelegate.onAlertButtonClick(requestCode, buttonType)
        }
    }

    override fun startQuiz(quiz: QuizOpeningModel) {
        // Nothing starts if the fragment is no longer attached to a context.
        context?.let {
            startActivity(QuizActivity.buildIntentStandardQuiz(it, quiz.id, chapterDetails.id))
        }
    }

    override fun continueQuiz(quiz: QuizOpeningModel) {
        context?.let {
            startActivity(
                QuizActivity.buildIntentStandardQuiz(
                    it,
                    quiz.id,
                    chapterDetails.id,
                    quiz.currentExerciseId
                )
            )
        }
    }

    override fun goToQuizResult(quiz: QuizOpeningModel) {
        context?.let {
            startActivity(
                QuizActivity.buildIntentStandardQuizResult(
                    it,
                    quiz.id,
                    chapterDetails.id
                )
            )
        }
    }

    override fun onUserAuthenticated(requestCode: Int, keycloakToken: KeycloakToken) {
        // Only the request code is passed on to the delegate.
        quizOpeningDelegate.onUserAuthenticated(requestCode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The delegate writes its state into outState and returns the bundle, which is then handed
        // to super.
        super.onSaveInstanceState(quizOpeningDelegate.onSaveInstanceState(outState))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        quizOpeningDelegate.onViewStateRestored(savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared because the views are destroyed while the fragment instance may stay alive.
        binding = null
        super.onDestroyView()
    }


    companion object {
        val TAG: String = QuizListFragment::class.java.simpleName

        private const val KEY_CHAPTER_DETAILS = "CHAPTER_DETAILS"
        private const val KEY_IS_USER_PREMIUM = "IS_USER_PREMIUM"

        /**
         * Keeps the deletion dialog's answers apart from those of the delegate's dialogs in
         * onAlertButtonClick.
         */
        private const val REQUEST_CONFIRM_QUIZ_DELETION = 3425

        /**
         * Builds the only argument bundle that onCreate and the adapter read.
         */
        fun newInstance(
            chapterDetails: ChapterDetails,
            isUserPremium: Boolean
        ): QuizListFragment {
            val fragment = QuizListFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(KEY_CHAPTER_DETAILS, chapterDetails)
                putBoolean(KEY_IS_USER_PREMIUM, isUserPremium)
            }
            return fragment
        }
    }
}
