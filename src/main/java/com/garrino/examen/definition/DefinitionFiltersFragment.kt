/*
 * Hosts the filter picker screen: it receives the available subjects and themes plus the current
 * selection through fragment arguments, shows them through a DefinitionFiltersAdapter under a
 * toolbar, and on the validate action pops itself and hands the selection to DefinitionsFragment.
 * The adapter is built lazily from the arguments the first time onCreateView uses it. A selection
 * saved across recreation replaces the one taken from the arguments.
 */
package com.garrino.examen.definition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentDefinitionFiltersBinding

class DefinitionFiltersFragment : BaseFragment() {
    companion object {
        val TAG = DefinitionFiltersFragment::class.java.simpleName
        private const val KEY_SUBJECT_FILTERS = "SUBJECT_FILTERS"
        private const val KEY_THEME_FILTERS = "THEME_FILTERS"
        private const val KEY_SELECTED_SUBJECTS = "SELECTED_SUBJECTS"
        private const val KEY_SELECTED_THEMES = "SELECTED_THEMES"
        private const val STATE_SELECTED_SUBJECTS = "STATE_SELECTED_SUBJECTS"
        private const val STATE_SELECTED_THEMES = "STATE_SELECTED_THEMES"

        /**
         * All four lists must be supplied, because the adapter reads each key with a non-null
         * assertion.
         */
        fun newInstance(subjectFilters: ArrayList<String>, themeFilters: ArrayList<String>, selectedSubjects: ArrayList<String>, selectedThemes: ArrayList<String>) =
            DefinitionFiltersFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putStringArrayList(KEY_SUBJECT_FILTERS, subjectFilters)
                    bundle.putStringArrayList(KEY_THEME_FILTERS, themeFilters)
                    bundle.putStringArrayList(KEY_SELECTED_SUBJECTS, selectedSubjects)
                    bundle.putStringArrayList(KEY_SELECTED_THEMES, selectedThemes)
                }
            }
    }

    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    private var binding: FragmentDefinitionFiltersBinding? = null

    private val adapter: DefinitionFiltersAdapter by lazy {
        // These are copies, so the adapter's edits to its selection lists leave the argument lists
        // untouched.
        val subjects = requireArguments().getStringArrayList(KEY_SUBJECT_FILTERS)!!.toMutableList()
        val themes = requireArguments().getStringArrayList(KEY_THEME_FILTERS)!!.toMutableList()
        val selectedSubjects = requireArguments().getStringArrayList(KEY_SELECTED_SUBJECTS)!!.toMutableList()
        val selectedThemes = requireArguments().getStringArrayList(KEY_SELECTED_THEMES)!!.toMutableList()
        DefinitionFiltersAdapter(requireContext(), subjects, themes, selectedSubjects, selectedThemes)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDefinitionFiltersBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(binding!!.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding?.definitionFilterRecyclerView?.adapter = adapter

        // Saved state takes priority over the arguments, so ticks made before the fragment was
        // recreated are kept.
        savedInstanceState?.let {
            val selectedSubjects = it.getStringArrayList(STATE_SELECTED_SUBJECTS)!!.toMutableList()
            val selectedThemes = it.getStringArrayList(STATE_SELECTED_THEMES)!!.toMutableList()
            adapter.setSelectedFilters(selectedSubjects, selectedThemes)
        }

        // Without this call, onCreateOptionsMenu is not invoked and the validate item never
        // appears.
        setHasOptionsMenu(true)

        return binding?.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_validate, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_validate -> {
                activity?.apply {
                    // popBackStack is queued rather than run at once, so DefinitionsFragment can
                    // still be found by its tag on the next line; it receives the adapter's own
                    // lists, not copies.
                    supportFragmentManager.popBackStack()
                    val definitionsFragment = supportFragmentManager.findFragmentByTag(DefinitionsFragment.TAG) as? DefinitionsFragment
                    definitionsFragment?.setFilters(adapter.selectedSubjectList, adapter.selectedThemeList)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The lists are copied into ArrayList because the bundle stores string lists only in that
        // form.
        outState.putStringArrayList(STATE_SELECTED_SUBJECTS, ArrayList(adapter.selectedSubjectList))
        outState.putStringArrayList(STATE_SELECTED_THEMES, ArrayList(adapter.selectedThemeList))
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
