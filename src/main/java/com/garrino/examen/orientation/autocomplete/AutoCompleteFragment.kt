/*
 * Shows a search screen where the user types a query and picks a suggestion for one of four lead
 * intent types, which come from the fragment arguments. Text changes, the keyboard action and the
 * clear button all go through a length check that asks the view model for results. The view
 * model's request status then drives the loader, the error snackbar, the result list and the empty
 * state. Picking a suggestion hands it to the hosting LeadFunnelActivity and pops the back stack.
 */
package com.garrino.examen.orientation.autocomplete

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.FragmentAutoCompleteBinding
import com.garrino.examen.domain.orientation.model.AutoCompleteItem
import com.garrino.examen.domain.orientation.model.LeadIntentType
import com.garrino.examen.orientation.LeadFunnelActivity
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.hideKeyboard
import com.garrino.examen.utils.isDarkMode
import com.garrino.examen.utils.showKeyboard

class AutoCompleteFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so late callbacks must reach views through
     * null-safe calls.
     */
    private var binding: FragmentAutoCompleteBinding? = null
    /**
     * Read lazily from the arguments, so a fragment not built with newInstance fails on first
     * access.
     */
    private val intentType: LeadIntentType by lazy {
        requireArguments().getSerializable(KEY_INTENT_TYPE) as LeadIntentType
    }

    /**
     * Scoped to this fragment, so it is kept across configuration changes along with its last
     * request.
     */
    private val viewModel: AutoCompleteViewModel by viewModels {
        AutoCompleteViewModel.Factory(app)
    }

    /**
     * Built on first use and kept as a fragment field, so it outlives view recreation; each row
     * click goes to onItemClick.
     */
    private val adapter: AutoCompleteAdapter by lazy {
        AutoCompleteAdapter(requireContext()) {
            onItemClick(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentAutoCompleteBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.apply {
            // The non-null assertion holds because binding was assigned just above.
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            if (this.isDarkMode()) {
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
            } else {
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_black)
            }
        }

        // Exhaustive over the four intent types, so adding a type forces a hint to be chosen here.
        binding?.searchEditText?.hint = when (intentType) {
            LeadIntentType.DIPLOMA -> getString(R.string.auto_complete_diploma_hint)
            LeadIntentType.SECTOR -> getString(R.string.auto_complete_sector_hint)
            LeadIntentType.SCHOOL -> getString(R.string.auto_complete_school_hint)
            LeadIntentType.JOB -> getString(R.string.auto_complete_job_hint)
        }

        binding?.searchEditText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    binding?.clearSearch?.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                    autoCompleteIfEnoughCharacters()
                }
            }
        )

        // Returning true consumes every editor action, so the default IME behaviour never runs.
        binding?.searchEditText?.setOnEditorActionListener { _, _, _ ->
            autoCompleteIfEnoughCharacters()
            binding?.searchEditText?.let { hideKeyboard(it) }
            true
        }

        binding?.clearSearch?.setOnClickListener {
            // Setting null text fires afterTextChanged, which hides this button and, for SCHOOL,
            // starts an empty-query search.
            binding?.searchEditText?.setText(null)
            adapter.setData(emptyList())
        }

        binding?.resultRecyclerView?.adapter = adapter

        binding?.searchEditText?.requestFocus()
        // Posted so the keyboard opens after the field is attached; the view may be gone by then,
        // hence the binding check.
        binding?.searchEditText?.post {
            if (binding != null)
                binding?.searchEditText?.let { showKeyboard(it) }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so no status reaches a destroyed binding.
        viewModel.autoCompleteRequestStatus.observe(viewLifecycleOwner) { requestStatus ->
            when (requestStatus) {
                is ErrorStatus -> {
                    hideLoading()
                    // A status without a message string just stops the loader and shows nothing.
                    val errorMessage = requestStatus.message.content as String?
                    if (errorMessage != null) {
                        activity?.let {
                            displaySnackbarMessage(it, errorMessage)
                        }
                    }
                }
                is LoadingStatus -> {
                    showLoading()
                }
                is SuccessStatus -> {
                    hideLoading()
                    renderSuggestions(requestStatus.result)
                }
            }
        }

        // Only on first creation; after recreation the retained view model already holds the
        // initial school list.
        if (savedInstanceState == null && intentType == LeadIntentType.SCHOOL) {
            viewModel.getAutocompleteResults(intentType, "")
        }
    }

    // Schools are also searched with an empty query; otherwise at least 5 characters are needed
    private fun autoCompleteIfEnoughCharacters() {
        val text = binding?.searchEditText?.text
        if (intentType == LeadIntentType.SCHOOL && text.isNullOrEmpty()) {
            // For SCHOOL an empty field loads the full list instead of clearing it.
            viewModel.getAutocompleteResults(intentType, text.toString())
        } else if (text.isNullOrEmpty() || text.length < 5) {
            // For example, "abcd" (4 characters) empties the list with no request, while "abcde"
            // reaches the request below.
            adapter.setData(emptyList())
        } else {
            viewModel.getAutocompleteResults(intentType, text.toString())
        }
    }

    private fun showLoading() {
        binding?.loader?.visibility = View.VISIBLE
        // Only renderSuggestions shows the empty state again, and only for an empty result.
        binding?.emptyState?.visibility = View.GONE
    }

    private fun hideLoading() {
        binding?.loader?.visibility = View.GONE
    }

    private fun renderSuggestions(suggestionList: List<AutoCompleteItem>) {
        adapter.setData(suggestionList)
        // A non-empty result leaves the empty state hidden, as showLoading set it.
        if (suggestionList.isEmpty()) binding?.emptyState?.visibility = View.VISIBLE
    }

    private fun onItemClick(autoCompleteItem: AutoCompleteItem) {
        (activity as? LeadFunnelActivity)?.onAutoCompleteItemSelected(autoCompleteItem)
        // The screen is popped even when the host is not a LeadFunnelActivity and the item went
        // nowhere.
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onDestroyView() {
        // Cleared before super so nothing keeps the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = AutoCompleteFragment::class.java.simpleName
        private const val KEY_INTENT_TYPE = "INTENT_TYPE"

        /**
         * Stores the intent type in the arguments, so it survives fragment recreation.
         */
        fun newInstance(intentType: LeadIntentType): AutoCompleteFragment {
            val fragment = AutoCompleteFragment()
            val args = Bundle().apply {
                putSerializable(KEY_INTENT_TYPE, intentType)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
