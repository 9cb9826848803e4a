/*
 * Shows the exercise categories for the current exam type and opens a category's exercise list on
 * tap. onCreateView inflates the binding, makes its toolbar the activity's action bar and attaches
 * the adapter. onViewCreated observes the view model's request status: it shows the loader while
 * loading, shows a snackbar on error, and passes the list to the adapter on success. The binding
 * exists only between onCreateView and onDestroyView, so the helpers reach it through safe calls.
 */
package com.garrino.examen.exercises

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.FragmentExerciseCategoryListBinding
import com.garrino.examen.domain.trainingpaper.model.ExerciseCategory
import com.garrino.examen.utils.displayFragmentAdd
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp

class ExerciseCategoryListFragment : BaseFragment() {

    /**
     * Cleared in onDestroyView so the fragment does not keep a destroyed view tree; the toolbar
     * setup uses !! only because it runs right after inflation.
     */
    private var binding: FragmentExerciseCategoryListBinding? = null

    /**
     * The factory supplies the constructor arguments, and the delegate returns the same instance
     * after a configuration change, so the last request status survives rotation.
     */
    private val viewModel by viewModels<ExerciseCategoryListViewModel> {
        ExerciseCategoryListViewModel.Factory(getApp())
    }

    /**
     * Lazy because requireContext() fails before attachment; the first access is in onCreateView,
     * and the adapter then outlives each view it is bound to.
     */
    private val adapter by lazy { ExerciseCategoryAdapter(requireContext(), ::onCategoryClick) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentExerciseCategoryListBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(binding!!.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding?.recyclerView?.adapter = adapter

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so no status arrives once the binding is null; on
        // resubscription LiveData replays the last status, which redraws the list after rotation.
        viewModel.exerciseCategoryListRequestStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is ErrorStatus -> {
                    hideLoading()
                    // An error without message content only hides the loader.
                    status.message.content?.let {
                        activity?.let { activity -> displaySnackbarMessage(activity, it) }
                    }
                }
                is LoadingStatus -> showLoading()
                is SuccessStatus -> {
                    hideLoading()
                    renderCategoryList(status.result)
                }
            }
        }

        // Load on first creation, or retry after a failed request
        if (savedInstanceState == null
            || viewModel.exerciseCategoryListRequestStatus.value is ErrorStatus) {
            // After rotation, a kept loading or success status is replayed by the observer, so
            // only a failed request is sent again.
            viewModel.getExerciseCategoryList()
        }
    }

    private fun showLoading() {
        binding?.loader?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.loader?.visibility = View.GONE
    }

    private fun renderCategoryList(categoryList: List<ExerciseCategory>) {
        adapter.setData(categoryList)
    }

    private fun onCategoryClick(exerciseCategory: ExerciseCategory) {
        val tag = ExerciseListFragment.TAG
        // An instance already registered under the tag is passed on unchanged, with the id and
        // name it was first created with.
        var fragment = requireActivity().supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment =
                ExerciseListFragment.newInstance(exerciseCategory.id, exerciseCategory.name)
        }
        displayFragmentAdd(requireActivity(), tag, fragment)
    }

    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = ExerciseCategoryListFragment::class.java.simpleName

        fun newInstance() = ExerciseCategoryListFragment()
    }

}
