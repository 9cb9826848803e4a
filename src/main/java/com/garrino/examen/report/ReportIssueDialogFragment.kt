/*
 * Shows a dialog for reporting a problem with a lesson or with one exercise of a quiz. The
 * companion factories store the ids in the arguments. The fragment then observes two request
 * statuses on ReportViewModel. First it loads the list of reasons and shows the form with a reason
 * spinner. When the user taps send, the form is validated and then reportLesson or reportExercise
 * is called, chosen by whether an exercise id was given. The report body is built from the app
 * version, section name, user comment and device details. Both requests toggle the progress bar,
 * and when the send finishes the dialog is dismissed and a snackbar is shown on the host activity.
 */
package com.garrino.examen.report

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.garrino.examen.R
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.utils.log
import com.garrino.examen.databinding.FragmentDialogReportIssueBinding
import com.garrino.examen.dialog.BaseDialogFragment
import com.garrino.examen.domain.report.ReportContentReason
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.getExamType
import com.garrino.examen.utils.hideKeyboard

class ReportIssueDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through safe calls.
     */
    private var binding: FragmentDialogReportIssueBinding? = null

    /**
     * Both factories put the content id and name, so a fragment built without them throws on the
     * first access.
     */
    private val contentId: String by lazy { requireArguments().getString(KEY_CONTENT_ID)!! }
    private val contentName: String by lazy { requireArguments().getString(KEY_CONTENT_NAME)!! }
    private val exerciseId: String? by lazy { requireArguments().getString(KEY_EXERCISE_ID) }
    /**
     * Stored zero-based and turned one-based for the report body, so a stored 0 becomes 1; it is
     * null for lessons because newInstanceLesson never puts this key.
     */
    private val questionPosition: Int? by lazy {
        if (requireArguments().containsKey(KEY_EXERCISE_POSITION)) requireArguments().getInt(KEY_EXERCISE_POSITION) + 1
        else null
    }

    /**
     * The view model is scoped to this fragment and outlives configuration changes, which is why
     * onViewCreated checks the earlier status before fetching again.
     */
    private val viewModel: ReportViewModel by viewModels { ReportViewModel.Factory(getApp()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogReportIssueBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getReportReasonListRequestStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is LoadingStatus -> showLoading()
                is SuccessStatus -> {
                    hideLoading()
                    displayForm(status.result)
                }

                is ErrorStatus -> {
                    hideLoading()
                    // When the error carries no message text, only the progress bar is hidden and
                    // the dialog stays open without a snackbar.
                    status.message.content?.let { showError(it) }
                }
            }
        }
        viewModel.reportContentRequestStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is LoadingStatus -> showLoading()
                is SuccessStatus -> {
                    hideLoading()
                    onReportSent()
                }

                is ErrorStatus -> {
                    hideLoading()
                    onFailSendingReport()
                }
            }
        }

        // After a restore, LiveData hands the observers its latest status again, so an already
        // loaded list is reused; only a fresh start or an earlier failure triggers a new fetch.
        if (savedInstanceState == null
            || viewModel.getReportReasonListRequestStatus.value is ErrorStatus
        ) viewModel.getReportReasonList()
    }

    /**
     * The buttons get their listeners only once the reasons have arrived, so a send cannot happen
     * before the spinner has an adapter.
     */
    private fun displayForm(reasonList: List<ReportContentReason>) {
        binding?.formScrollView?.isVisible = true
        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
        binding?.sendIssueButton?.setOnClickListener {
            if (validateForm()) reportContent()
        }
        initSpinner(reasonList)
    }

    private fun showError(message: String) {
        activity?.let { displaySnackbarMessage(it, message) }
        dismiss()
    }

    private fun showLoading() {
        binding?.reportProgressBar?.isVisible = true
    }

    private fun hideLoading() {
        binding?.reportProgressBar?.isVisible = false
    }

    /**
     * Two sentinel items are appended after the real reasons. With three reasons, indexes 0 to 2
     * are real, 3 is the placeholder and 4 is the error item.
     */
    private fun initSpinner(reportReasonList: List<ReportContentReason>) {
        val itemArray = reportReasonList.toMutableList().apply {
            add(
                ReportContentReason(
                    id = REASON_PLACEHOLDER_ID,
                    name = getString(R.string.report_reason_placeholder)
                )
            )
            add(
                ReportContentReason(
                    id = REASON_ERROR_ID,
                    name = getString(R.string.report_issue_no_reason)
                )
            )
        }
        binding?.reportIssueReason?.adapter = createReasonSpinnerAdapter(itemArray)
        // Index reportReasonList.size is the placeholder, so the spinner starts with no real
        // reason chosen.
        binding?.reportIssueReason?.setSelection(reportReasonList.size)
    }


    private fun createReasonSpinnerAdapter(itemList: List<ReportContentReason>) =
        object : ArrayAdapter<ReportContentReason>(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            itemList
        ) {

            // Theme colors are resolved on first use and read from TypedValue.data as color
            // values.
            private val colorText: Int by lazy {
                TypedValue().also {
                    context.theme.resolveAttribute(R.attr.colorText, it, true)
                }.data
            }
            private val colorSecondaryText: Int by lazy {
                TypedValue().also {
                    context.theme.resolveAttribute(R.attr.colorTextSecondary, it, true)
                }.data
            }
            private val cardBackgroundColor: Int by lazy {
                TypedValue().also {
                    context.theme.resolveAttribute(
                        R.attr.colorCardBackground,
                        it,
                        true
                    )
                }.data
            }

            // The collapsed spinner view and the dropdown rows get the same styling through
            // fillTextView.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                return fillTextView(position, super.getView(position, convertView, parent) as TextView)
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return fillTextView(position, super.getDropDownView(position, convertView, parent) as TextView)
            }

            // The placeholder and error items are kept out of the dropdown list
            override fun getCount(): Int {
                return itemList.size - 2
            }

            // The background is set on every call because convertView may be a recycled row; the
            // text color marks the placeholder as secondary and the error item in red.
            private fun fillTextView(position: Int, textView: TextView): TextView = textView.apply {
                this.setBackgroundColor(cardBackgroundColor)
                getItem(position)?.let { reason ->
                    text = reason.name
                    when (reason.id) {
                        REASON_PLACEHOLDER_ID -> setTextColor(colorSecondaryText)
                        REASON_ERROR_ID -> setTextColor(
                            ContextCompat.getColor(context, android.R.color.holo_red_light)
                        )

                        else -> setTextColor(colorText)
                    }
                }
            }
        }

    /**
     * The safe cast yields null when there is no binding or no selection.
     */
    private fun getSelectedReportReason() = binding?.reportIssueReason?.selectedItem as? ReportContentReason

    private fun validateForm(): Boolean {
        // The text is trimmed before the blank check, so a comment of only spaces counts as empty.
        val comment = binding?.reportIssueComment?.editText?.text?.trim().toString()
        val spinnerItem = getSelectedReportReason()
        return when {
            // A null selection, the placeholder or the error item all mean the user has not picked
            // a reason yet.
            spinnerItem == null || spinnerItem.id == REASON_PLACEHOLDER_ID || spinnerItem.id == REASON_ERROR_ID -> {
                // Selects the error item placed after the visible items
                binding?.reportIssueReason?.apply {
                    // count is the adapter's getCount, which leaves out the two sentinels; with
                    // three reasons count is 3 and index 4 is the red error item.
                    setSelection(count + 1)
                }
                false
            }

            // The reason with id "other" needs a comment, and the error is shown on the comment
            // input.
            spinnerItem.id == "other" && comment.isBlank() -> {
                binding?.reportIssueComment?.error = getString(R.string.report_issue_no_comment)
                false
            }

            else -> true
        }
    }

    /**
     * The keyboard is hidden first, then the send path is chosen: lessons have no exercise id,
     * while quizzes always get one from newInstanceQuiz.
     */
    private fun reportContent() {
        view?.hideKeyboard()
        binding?.let {
            // The hard cast relies on validateForm having already rejected a null selection.
            val reason = it.reportIssueReason.selectedItem as ReportContentReason
            val reasonId = reason.id
            if (exerciseId == null) viewModel.reportLesson(
                reasonId,
                contentId,
                contentName,
                buildCommentLesson()
            )
            else viewModel.reportExercise(
                reasonId,
                contentId,
                contentName,
                exerciseId!!,
                buildCommentQuiz()
            )
        }
    }

    /**
     * The argument order must match the placeholders in report_issue_lesson_body; the section name
     * may be null when no section matches the exam type.
     */
    private fun buildCommentLesson() =
        getString(
            R.string.report_issue_lesson_body,
            getTagAppVersion(),
            getApp().sectionRepository.getSection(getExamType())?.name,
            binding?.reportIssueComment?.editText?.text.toString(),
            Build.MANUFACTURER,
            Build.MODEL,
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT
        )

    /**
     * Same as the lesson body plus the one-based question position, in the order
     * report_issue_quiz_body expects.
     */
    private fun buildCommentQuiz() =
            getString(
                R.string.report_issue_quiz_body,
                getTagAppVersion(),
                getApp().sectionRepository.getSection(getExamType())?.name,
                questionPosition,
                binding?.reportIssueComment?.editText?.text.toString(),
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE,
                Build.VERSION.SDK_INT
            )

    /**
     * Returns the installed versionName, null when the fragment has no context, or a fixed marker
     * after logging when the package lookup fails.
     */
    private fun getTagAppVersion(): String? =
        try {
            context?.packageManager
                ?.getPackageInfo(requireContext().applicationContext.packageName, 0)
                ?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            log(TAG, e)
            "UNKNOWN_VERSION"
        }

    /**
     * The snackbar goes to the host activity because this dialog is being closed.
     */
    private fun onReportSent() {
        dismiss()
        activity?.let { displaySnackbarMessage(it, getString(R.string.report_issue_success)) }
    }

    private fun onFailSendingReport() {
        dismiss()
        activity?.let { displaySnackbarMessage(it, getString(R.string.report_issue_error)) }
    }

    /**
     * Hides the keyboard in case the dialog closes while the comment field still has focus.
     */
    override fun onDetach() {
        view?.hideKeyboard()
        super.onDetach()
    }

    /**
     * Dropping the binding keeps the destroyed view tree from being held by the fragment.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String = ReportIssueDialogFragment::class.java.simpleName

        private const val KEY_CONTENT_ID = "CONTENT_ID"
        private const val KEY_CONTENT_NAME = "CONTENT_NAME"
        private const val KEY_EXERCISE_ID = "EXERCISE_ID"
        private const val KEY_EXERCISE_POSITION = "EXERCISE_POSITION"

        /**
         * Sentinel ids for the two extra spinner items, checked in fillTextView and validateForm
         * to tell them apart from real reasons.
         */
        private const val REASON_PLACEHOLDER_ID = "placeholder_spinner_id"
        private const val REASON_ERROR_ID = "error_spinner_id"

        /**
         * Putting an exercise id here sends the report down the reportExercise path;
         * exercisePosition is zero-based.
         */
        @JvmStatic
        fun newInstanceQuiz(
            quizId: String,
            quizName: String,
            exerciseId: String,
            exercisePosition: Int
        ) = ReportIssueDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_CONTENT_ID, quizId)
                putString(KEY_CONTENT_NAME, quizName)
                putString(KEY_EXERCISE_ID, exerciseId)
                putInt(KEY_EXERCISE_POSITION, exercisePosition)
            }
        }

        /**
         * Leaves out the exercise keys, so exerciseId and questionPosition stay null and
         * reportLesson is used.
         */
        @JvmStatic
        fun newInstanceLesson(lessonId: String, lessonName: String) =
            ReportIssueDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONTENT_ID, lessonId)
                    putString(KEY_CONTENT_NAME, lessonName)
                }
            }
    }
}
