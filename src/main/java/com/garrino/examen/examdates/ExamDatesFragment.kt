/*
 * Shows the exam dates for the current exam type, loaded through ExamDatesViewModel. onCreateView
 * inflates the binding, installs the toolbar as the host's action bar and attaches the adapter.
 * onViewCreated then observes the request status and may start a load. A loading status shows a
 * progress view, an error hides it and shows a snackbar, and a success hides it and passes the
 * list to the adapter. The binding exists only between onCreateView and onDestroyView, so every
 * view access goes through it nullably.
 */
package com.garrino.examen.examdates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garrino.examen.R
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.FragmentExamDatesBinding
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getExamType

/**
 * Exam dates screen
 */
class ExamDatesFragment : Fragment() {

    companion object {
        val TAG = ExamDatesFragment::class.java.simpleName

        fun newInstance(): ExamDatesFragment {
            return ExamDatesFragment()
        }
    }

    private var binding: FragmentExamDatesBinding? = null

    private val viewModel: ExamDatesViewModel by viewModels { ExamDatesViewModel.Factory(app) }

    /**
     * Built on first use with the fragment's context and kept across view recreations, so it must
     * only be touched while the fragment is attached.
     */
    private val examDatesListAdapter by lazy {
        ExamDatesListAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExamDatesBinding.inflate(inflater, container, false).apply {
            // Toolbar setup is skipped entirely when the host is not an AppCompatActivity.
            val mActivity = (activity as? AppCompatActivity)
            mActivity?.run {
                setSupportActionBar(toolbar)
                supportActionBar?.title = getString(R.string.kit_bac_title_calendar_exam)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            // Disable change animations so updated items don't flash
            (recycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            recycler.adapter = examDatesListAdapter
            recycler.setHasFixedSize(true)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so the observer is removed with the view and added again,
        // without duplicates, when the view is recreated.
        viewModel.examDatesRequestStatus.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingStatus -> showLoading()
                is ErrorStatus -> {
                    hideLoading()
                    it.message.content?.let { error -> showError(error) }
                }
                is SuccessStatus -> {
                    hideLoading()
                    @Suppress("UNCHECKED_CAST")
                    renderExamDatesList(it.result as List<ExamDatesModel>)
                }
            }
        }

        // A fresh start always loads; after recreation the retained view model's last status is
        // delivered again, so a new request is made only if that status was an error.
        if (savedInstanceState == null ||
            viewModel.examDatesRequestStatus.value is ErrorStatus
        ) {
            viewModel.getExamDatesList(getExamType())
        }
    }

    private fun renderExamDatesList(examDatesList: List<ExamDatesModel>) {
        examDatesListAdapter.setDataList(examDatesList)
    }

    private fun showError(message: String) {
        activity?.let {
            displaySnackbarMessage(it, message)
        }
    }

    private fun showLoading() {
        binding?.loading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.loading?.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Drops the reference to the destroyed view hierarchy, since the fragment can outlive its
        // view.
        binding = null
        super.onDestroyView()
    }
}
