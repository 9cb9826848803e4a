/*
 * Shows a checklist of TopicModel options in a dialog and reports what the user checked. A caller
 * builds it with newInstance, which stores the full list and the preselected list as Serializable
 * arguments, and then registers a callback with setOnOptionsChosen. onCreateView hands both lists
 * to GradeSimulatorOptionListAdapter, which keeps the checked set itself. Validate passes that set
 * to the callback, then dismisses. A non-empty preselection switches the title and button to their
 * edit wording.
 */
package com.garrino.examen.gradesimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrino.examen.R
import com.garrino.examen.databinding.FragmentGradeSimulatorOptionDialogBinding
import com.garrino.examen.dialog.BaseDialogFragment

class GradeSimulatorOptionDialogFragment : BaseDialogFragment() {

    private var binding: FragmentGradeSimulatorOptionDialogBinding? = null

    private val initiallySelectedOptionList by lazy {
        // requireArguments throws when no arguments were set, and a missing key makes this
        // non-null cast fail, so the fragment must be created through newInstance.
        requireArguments().getSerializable(KEY_SELECTED_OPTIONS) as ArrayList<TopicModel>
    }

    private val optionList by lazy {
        requireArguments().getSerializable(KEY_OPTION_LIST) as ArrayList<TopicModel>
    }

    private val adapter by lazy {
        GradeSimulatorOptionListAdapter(requireContext())
    }

    /**
     * Defaults to a no-op, so validating without a registered callback only dismisses; it lives
     * only in this instance, so a system-recreated fragment starts again with the no-op.
     */
    private var onOptionsChosen: (selectedOptions: List<TopicModel>) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGradeSimulatorOptionDialogBinding.inflate(inflater, container, false)
        if (initiallySelectedOptionList.isNotEmpty()) {
            binding?.title?.text = getString(R.string.edit_options)
            binding?.validateButton?.text = getString(R.string.validate)
        }
        binding?.recyclerView?.adapter = adapter
        adapter.submitList(optionList)
        // Checked state comes from this separate selection, which the adapter matches against the
        // submitted items with equals.
        adapter.setSelectedOptions(initiallySelectedOptionList)
        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
        binding?.validateButton?.setOnClickListener {
            // The callback receives the adapter's own selection list rather than a copy.
            onOptionsChosen.invoke(adapter.getSelectedOptions())
            dismiss()
        }
        return binding?.root
    }

    fun setOnOptionsChosen(onOptionsChosen: (selectedOptions: List<TopicModel>) -> Unit) {
        this.onOptionsChosen = onOptionsChosen
    }

    override fun onDestroyView() {
        // Cleared here so the fragment stops referencing the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    companion object {

        val TAG: String = GradeSimulatorOptionDialogFragment::class.java.simpleName

        private const val KEY_OPTION_LIST = "OPTION_LIST"
        private const val KEY_SELECTED_OPTIONS = "SELECTED_OPTIONS"

        fun newInstance(optionList: ArrayList<TopicModel>, selectedOptions: ArrayList<TopicModel>): GradeSimulatorOptionDialogFragment {
            val fragment = GradeSimulatorOptionDialogFragment()
            fragment.arguments = Bundle().also {
                it.putSerializable(KEY_OPTION_LIST, optionList)
                it.putSerializable(KEY_SELECTED_OPTIONS, selectedOptions)
            }
            return fragment
        }
    }
}
