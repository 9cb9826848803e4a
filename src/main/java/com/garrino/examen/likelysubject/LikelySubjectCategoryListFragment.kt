/*
 * Shows a grid of likely-subject categories, switching between a loader, a message and the list as
 * the view model's request status changes. onCreateView inflates the binding, makes its toolbar
 * the action bar and attaches the adapter. onViewCreated then observes the status and starts a
 * load when needed. Tapping a category adds a fragment that lists that category's subjects. The
 * binding exists only between onCreateView and onDestroyView, so each view access goes through a
 * null-safe call.
 */
package com.garrino.examen.likelysubject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.FragmentLikelySubjectCategoryListBinding
import com.garrino.examen.domain.likelysubject.LikelySubjectCategory
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displayFragmentAdd
import com.garrino.examen.utils.displaySnackbarMessage

class LikelySubjectCategoryListFragment : BaseFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so the fragment keeps no reference to
     * destroyed views.
     */
    private var binding: FragmentLikelySubjectCategoryListBinding? = null

    private val viewModel: LikelySubjectCategoryListViewModel by viewModels {
        LikelySubjectCategoryListViewModel.Factory(app)
    }

    /**
     * Lazy, so requireContext runs on first use in onCreateView while attached; the one adapter
     * instance then lives across view recreations.
     */
    private val adapter: LikelySubjectCategoryAdapter by lazy {
        LikelySubjectCategoryAdapter(requireContext(), ::onCategoryClick)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLikelySubjectCategoryListBinding.inflate(inflater, container, false)
        (activity as? AppCompatActivity)?.apply {
            // Assigned on the line just above, so the non-null assertion holds here.
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding?.categoryRecyclerView?.adapter = adapter

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so status updates stop when the view is destroyed and resume
        // on a new view.
        viewModel.likelySubjectCategoryListRequestStatus.observe(viewLifecycleOwner) { requestStatus ->
            when (requestStatus) {
                is ErrorStatus -> showError(requestStatus.message.content)
                is LoadingStatus -> showLoading()
                is SuccessStatus -> renderCategoryList(requestStatus.result as List<LikelySubjectCategory>)
            }
        }

        // Load on first creation, or retry when the last request failed
        if (savedInstanceState == null || viewModel.likelySubjectCategoryListRequestStatus.value is ErrorStatus) {
            viewModel.getLikelySubjectCategoryList()
        }
    }

    private fun showLoading() {
        binding?.loader?.visibility = View.VISIBLE
        binding?.categoryRecyclerView?.visibility = View.GONE
        binding?.message?.visibility = View.GONE
    }

    private fun showError(message: String?) {
        binding?.loader?.visibility = View.GONE
        binding?.message?.visibility = View.VISIBLE
        // The message view always shows the generic retry text, and any request-specific text is
        // shown only in a snackbar.
        binding?.message?.text = getString(R.string.error_retry)

        message?.run { activity?.let { displaySnackbarMessage(it, this) } }
    }

    private fun renderCategoryList(categoryList: List<LikelySubjectCategory>) {
        binding?.loader?.visibility = View.GONE
        // Empty results show the empty-state text instead of the list.
        if (categoryList.isEmpty()) {
            binding?.message?.text = getString(R.string.empty_likely_subject)
            binding?.message?.visibility = View.VISIBLE
        } else {
            binding?.categoryRecyclerView?.visibility = View.VISIBLE
            // First item spans the full width, as do all items when there are two or fewer
            (binding?.categoryRecyclerView?.layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With 5 categories, position 0 takes both columns and positions 1–4 take one
                    // each, giving rows of 1, 2 and 2 items; with 2 categories each takes a whole
                    // row.
                    return if (position == 0 || categoryList.size <= 2) 2 else 1
                }
            }
            adapter.setData(categoryList)
        }
    }

    internal fun onCategoryClick(category: LikelySubjectCategory) {
        activity?.run {
            displayFragmentAdd(this, LikelySubjectListFragment.TAG, LikelySubjectListFragment.newInstance(category))
        }
    }

    override fun onDestroyView() {
        // Runs before the binding is dropped because the adapter outlives the view and may still
        // have pending media loads.
        adapter.cancelMediaRequests()
        binding = null

        super.onDestroyView()
    }

    companion object {
        val TAG: String = LikelySubjectCategoryListFragment::class.java.simpleName

        fun newInstance(): LikelySubjectCategoryListFragment {
            return LikelySubjectCategoryListFragment()
        }
    }
}
