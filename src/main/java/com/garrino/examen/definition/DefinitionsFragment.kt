/*
 * Shows definitions grouped under letter headers beside a strip of letters, and keeps the two
 * lists in step both ways. The view model's request status drives the screen: it shows a loader,
 * an error snackbar, or a rebuilt list. On a rebuilt list, each letter is followed by its
 * definitions. Scrolling the definitions highlights the letter of the first fully visible row, and
 * tapping a letter jumps the list to that letter. The filter button opens a filters fragment, and
 * setFilters stores the chosen subjects and themes in the view model and applies them to the
 * adapter.
 */
package com.garrino.examen.definition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.FragmentDefinitionsBinding
import com.garrino.examen.domain.definition.Definition
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displayFragmentAdd
import com.garrino.examen.utils.displaySnackbarMessage

class DefinitionsFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no destroyed view;
     * all later uses go through safe calls.
     */
    private var binding: FragmentDefinitionsBinding? = null

    private val viewModel: DefinitionViewModel by viewModels {
        DefinitionViewModel.Factory(app)
    }

    /**
     * Lazy because requireContext throws before the fragment is attached; the first use is in
     * onCreateView.
     */
    private val definitionAdapter by lazy {
        DefinitionAdapter(requireContext())
    }

    private val letterAdapter: LetterAdapter by lazy {
        LetterAdapter(requireContext(), ::onLetterSelected)
    }

    companion object {
        val TAG: String = DefinitionsFragment::class.java.simpleName
        fun newInstance(): DefinitionsFragment {
            return DefinitionsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, so recreating only the view does not log the screen
        // again.
        context?.let {
            AnalyticsEngine.logEvent(it, "screen_definition")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentDefinitionsBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.apply {
            // The binding was assigned just above, so the assertion has a value here.
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding?.definitionRecyclerView?.apply {
            adapter = definitionAdapter
        }

        binding?.letterRecyclerView?.apply {
            adapter = letterAdapter
        }

        binding?.definitionRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerview: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerview, dx, dy)
                // Requires a LinearLayoutManager, since this cast is not a safe cast; the position
                // can be RecyclerView.NO_POSITION (-1) while no row is fully visible.
                val manager = binding?.definitionRecyclerView?.layoutManager as LinearLayoutManager
                val position: Int = manager.findFirstCompletelyVisibleItemPosition()
                val currentLetter = definitionAdapter.getCurrentLetter(position)
                letterAdapter.selectLetter(currentLetter)
            }
        })

        binding?.filterButton?.setOnClickListener {
            displayFilters()
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.definitionsRequestStatus.observe(viewLifecycleOwner) { requestStatus ->
            when(requestStatus ) {
                is LoadingStatus -> {
                    showLoading()
                }
                is ErrorStatus -> {
                    hideLoading()
                    // An error whose message content is null hides the loader but shows nothing.
                    requestStatus.message.content?.let {
                        showError(it)
                    }

                }
                is SuccessStatus -> {
                    hideLoading()
                    renderDefinitionList(requestStatus.result)
                }
            }
        }

        // On recreation the retained view model replays its last status to the observer, so it
        // fetches again only on a first start or after a failed attempt.
        if(savedInstanceState == null || (viewModel.definitionsRequestStatus.value is ErrorStatus)) {
            viewModel.getDefinitionList()
        }
    }

    private fun renderDefinitionList(definitionList: List<Definition>) {
        // The sorted map orders letters by char value and groupBy keeps input order inside each
        // group; letters B, A, B give [A, defA, B, defB1, defB2].
        val groups = definitionList.groupBy {
            it.letter
        }.toMutableMap().toSortedMap()

        // Each letter header is followed by the definitions starting with it
        val fullList = mutableListOf<Any>()
        groups.forEach { map ->
            fullList.add(map.key)
            fullList.addAll(map.value)
        }

        // Passes the stored selections so a rebuilt list keeps the filters already applied.
        definitionAdapter.setData(fullList, viewModel.selectedSubjectFilters, viewModel.selectedThemeFilters)

        binding?.letterRecyclerView?.scrollToPosition(0)
    }

    private fun showLoading() {
        binding?.definitionLoader?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.definitionLoader?.visibility = View.GONE
    }

    private fun showError(message: String) {
        activity?.run {
            displaySnackbarMessage(this, message)
        }
    }

    @Suppress("UNUSED")
    fun onLetterSelected(letter: Char) {
        // Stops any fling first so it does not carry the list past the jump target; offset 0 puts
        // the letter header at the top.
        binding?.definitionRecyclerView?.stopScroll()
        val index = definitionAdapter.getIndexForLetter(letter)
        (binding?.definitionRecyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
    }

    private fun displayFilters() {
        // Reuses a filters fragment already registered under its tag; otherwise it builds one from
        // the full and selected filter lists.
        var filtersFragment = requireActivity().supportFragmentManager.findFragmentByTag(
            DefinitionFiltersFragment.TAG
        )
        if (filtersFragment == null) {
            filtersFragment = DefinitionFiltersFragment.newInstance(
                viewModel.subjectFilters,
                viewModel.themeFilters,
                viewModel.selectedSubjectFilters,
                viewModel.selectedThemeFilters
            )
        }
        requireActivity().displayFragmentAdd(
            DefinitionFiltersFragment.TAG,
            filtersFragment
        )
    }

    /**
     * Saves the selection in the view model before filtering, so a later rebuild or a new filters
     * fragment sees it; both lists then return to the top.
     */
    fun setFilters(selectedSubjectList: List<String>, selectedThemeList: List<String>) {
        viewModel.setSelectedFilters(selectedSubjectList, selectedThemeList)
        definitionAdapter.filter(selectedSubjectList, selectedThemeList)

        binding?.letterRecyclerView?.scrollToPosition(0)
        binding?.definitionRecyclerView?.scrollToPosition(0)

    }

    override fun onDestroyView() {
        // Cleared before super so nothing reaches the view once it is being torn down.
        binding = null
        super.onDestroyView()
    }
}
