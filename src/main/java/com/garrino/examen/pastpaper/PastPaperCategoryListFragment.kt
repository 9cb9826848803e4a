/*
 * Screen listing past-paper categories, with loading, error and empty states. onCreateView
 * inflates the layout, sets the toolbar as the action bar and attaches the adapter. onViewCreated
 * then observes the view model's request status and maps loading, error and success to the loader,
 * a snackbar or the adapter. The fetch starts only on first creation. Tapping a category replaces
 * this screen with PastPaperListFragment for that category. The binding is cleared in
 * onDestroyView, so later ?. view accesses do nothing.
 */
package com.garrino.examen.pastpaper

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
import com.garrino.examen.databinding.FragmentPastPaperCategoryListBinding
import com.garrino.examen.domain.trainingpaper.model.PastPaperCategory
import com.garrino.examen.utils.displayFragmentReplace
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp

class PastPaperCategoryListFragment : BaseFragment() {

    companion object {
        val TAG: String = PastPaperCategoryListFragment::class.java.simpleName

        fun newInstance(): PastPaperCategoryListFragment {
            return PastPaperCategoryListFragment()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentPastPaperCategoryListBinding? = null

    /**
     * Scoped to this fragment by viewModels, so it outlives view recreation and configuration
     * changes; the Factory receives the object from getApp().
     */
    private val viewModel: PastPaperCategoryListViewModel by viewModels {
        PastPaperCategoryListViewModel.Factory(getApp())
    }

    /**
     * Lazy because requireContext() throws before the fragment is attached; it is first touched in
     * onCreateView.
     */
    private val adapter: PastPaperCategoryAdapter by lazy {
        PastPaperCategoryAdapter(requireContext(), this::onCategoryClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPastPaperCategoryListBinding.inflate(inflater, container, false)

        // Set the action bar
        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(binding!!.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding?.categoryRecyclerView?.adapter = adapter
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Category list
        viewModel.pastPaperCategoryListRequestStatus.observe(viewLifecycleOwner) { requestStatus ->
            when (requestStatus) {
                is ErrorStatus -> {
                    hideLoading()
                    // A snackbar appears only when the message has content and the fragment still
                    // has an activity; otherwise the error just hides the loader.
                    requestStatus.message.content?.let { message ->
                        activity?.let { displaySnackbarMessage(it, message) }
                    }
                }
                is LoadingStatus -> showLoading()
                is SuccessStatus -> {
                    hideLoading()
                    renderCategoryList(requestStatus.result)
                }
            }
        }

        // Initialize data
        if (savedInstanceState == null) {
            // Skipped after recreation, when the observer instead receives the status the view
            // model already holds.
            viewModel.getPastPaperCategoryList()
        }
    }

    private fun showLoading() {
        // Hides any earlier empty message while a new request runs.
        binding?.emptyListMessage?.visibility = View.GONE
        binding?.loader?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.loader?.visibility = View.GONE
    }

    private fun renderCategoryList(categoryList: List<PastPaperCategory>) {
        adapter.setData(categoryList)
        // A non-empty result does not hide the message itself; that relies on showLoading having
        // hidden it at the start of the request.
        if(categoryList.isEmpty()){
            binding?.emptyListMessage?.visibility = View.VISIBLE
        }
    }

    private fun onCategoryClick(category: PastPaperCategory) {
        // When the fragment is detached, activity is null and the click is ignored.
        activity?.let {
            displayFragmentReplace(
                it,
                PastPaperListFragment.TAG,
                PastPaperListFragment.newInstance(category)
            )
        }
    }

    override fun onDestroyView() {
        // Released before super so the fragment holds no views after its view is gone.
        binding = null
        super.onDestroyView()
    }
}
