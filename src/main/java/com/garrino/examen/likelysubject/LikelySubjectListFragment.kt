/*
 * Shows one likely-subject category as a sectioned list. The category passed to newInstance
 * travels in the arguments bundle and is read lazily, and its subjects are grouped by level into
 * sections for the adapter. onCreateView binds the toolbar and recycler view and may show a
 * one-time warning dialog. The binding exists only between onCreateView and onDestroyView.
 */
package com.garrino.examen.likelysubject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentLikelySubjectListBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.domain.likelysubject.LikelySubject
import com.garrino.examen.domain.likelysubject.LikelySubjectCategory
import com.garrino.examen.utils.canDisplayLikelySubject
import com.garrino.examen.utils.setDisplayLikelySubject

class LikelySubjectListFragment : BaseFragment() {

    companion object {

        val TAG: String = LikelySubjectListFragment::class.java.simpleName

        private const val KEY_CATEGORY = "CATEGORY"

        private const val REQUEST_LIKELY_SUBJECT_DIALOG = 2630

        fun newInstance(category: LikelySubjectCategory) = LikelySubjectListFragment().apply {
            arguments = Bundle().apply {
                // The arguments bundle is restored with the fragment, so the category survives
                // recreation.
                putSerializable(KEY_CATEGORY, category)
            }
        }

    }

    /**
     * Nullable so the view hierarchy is not kept after onDestroyView.
     */
    private var binding: FragmentLikelySubjectListBinding? = null

    /**
     * requireArguments throws if the fragment was built without arguments, and the cast fails if
     * the key holds another type.
     */
    private val likelySubjectCategory: LikelySubjectCategory by lazy {
        requireArguments().getSerializable(KEY_CATEGORY) as LikelySubjectCategory
    }

    /**
     * Lazy, so it is first built in onCreateView when requireContext is valid. The fragment then
     * keeps it, so the sections are computed once and reused whenever the view is recreated.
     */
    private val adapter: LikelySubjectAdapter by lazy {
        LikelySubjectAdapter(
            context = requireContext(),
            categoryComment = likelySubjectCategory.comment,
            likelySubjectSectionList = createSectionList()
        )
    }

    /*******************************************************************************************************************
     *
     * Lifecycle
     *
     ******************************************************************************************************************/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentLikelySubjectListBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.apply {

            // Setup app bar
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.apply {
                title = likelySubjectCategory.categoryName
                setDisplayHomeAsUpEnabled(true)
            }
        }

        // Setup recycler view
        binding?.likelySubjectRecyclerView?.adapter = adapter

        context?.apply {

            // The tag check prevents a second dialog when the view is recreated while the child
            // manager still restores the first one.
            if (childFragmentManager.findFragmentByTag(AlertDialogFragment.TAG) == null && canDisplayLikelySubject()) {
                // Clearing the flag before showing means later checks skip the dialog even if this
                // one is never acknowledged.
                setDisplayLikelySubject(false)

                AlertDialogFragment.newInstance(
                    requestCode = REQUEST_LIKELY_SUBJECT_DIALOG,
                    title = getString(R.string.warning_likely_subject_title),
                    message = getString(R.string.warning_likely_subject),
                    positiveButtonText = getString(R.string.ok)
                ).show(childFragmentManager, AlertDialogFragment.TAG)
            }
        }

        return binding?.root
    }

    /*******************************************************************************************************************
     *
     * Functions
     *
     ******************************************************************************************************************/

    private fun createSectionList(): List<LikelySubjectSection> {
        // groupBy keeps levels in order of first appearance and names in input order. For example,
        // (A,1),(B,2),(C,1) give level 1 [A,C] then level 2 [B]. An empty subject list yields no
        // sections.
        return likelySubjectCategory.subjectList.groupBy(
            keySelector = LikelySubject::level,
            valueTransform = LikelySubject::name
        ).toList().map { sectionPair ->
            LikelySubjectSection(
                level = sectionPair.first,
                subjectNameList = sectionPair.second
            )
        }
    }

    /*******************************************************************************************************************
     *
     * Destroy
     *
     ******************************************************************************************************************/

    override fun onDestroyView() {

        // Cleared before super so the destroyed views are not retained.
        binding = null

        super.onDestroyView()
    }

}
