/*
 * Shows the FAQ screen: it inflates the view binding, sets its toolbar as the activity's action
 * bar and attaches a FaqAdapter to the recycler view. It observes the view model's request status
 * to show or hide the loader, show a snackbar on error, or pass the question and category lists to
 * the adapter. A fetch starts on first creation, or after restore only when the stored status is
 * an error.
 */
package com.garrino.examen.faq

import android.os.Bundle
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
import com.garrino.examen.databinding.FragmentFaqBinding
import com.garrino.examen.domain.faq.FaqData
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp

class FaqFragment : BaseFragment() {

    companion object {
        const val TAG = "FaqFragment"

        @JvmStatic
        fun newInstance(): FaqFragment {
            return FaqFragment()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the helpers use safe calls and do
     * nothing once the view is gone.
     */
    private var binding: FragmentFaqBinding? = null

    /**
     * The view model is scoped to this fragment, so it and its last status survive configuration
     * changes; the Factory supplies its constructor arguments.
     */
    private val viewModel: FaqViewModel by viewModels {
        FaqViewModel.Factory(getApp())
    }

    /**
     * Lazy because requireContext throws before attachment; first access happens in onCreateView,
     * when the fragment is attached.
     */
    private val adapter: FaqAdapter by lazy {
        FaqAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFaqBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.let {
            // The binding was assigned just above, so the non-null assertion holds here.
            it.setSupportActionBar(binding!!.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.title = it.getString(R.string.setting_faq_title)
        }

        // This stops the collapsing layout drawing its own title, so only the action bar title set
        // above is shown.
        binding?.collapsingToolbar?.isTitleEnabled = false

        binding?.faqRecyclerView?.adapter = adapter

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer is removed with the view; on re-observe
        // LiveData delivers the last status again, which re-renders a restored success without a
        // new request.
        viewModel.faqRequestStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is LoadingStatus -> showLoading()
                is ErrorStatus -> {
                    hideLoading()
                    // With null message content only the loader is hidden and no snackbar appears.
                    status.message.content?.let { message ->
                        showError(message)
                    }
                }
                is SuccessStatus -> {
                    hideLoading()
                    renderFaqData(status.result)
                }
            }
        }
        // Load on first creation, or retry after a restored error state
        if (savedInstanceState == null || viewModel.faqRequestStatus.value is ErrorStatus) {
            viewModel.getFaqData()
        }
    }

    private fun showLoading() {
        binding?.faqLoader?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.faqLoader?.visibility = View.GONE
    }

    private fun showError(message: String) {
        // When detached there is no activity and the message is dropped.
        activity?.let {
            displaySnackbarMessage(it, message)
        }
    }

    private fun renderFaqData(faqData: FaqData) {
        adapter.setData(faqData.faqQuestionList, faqData.faqCategoryList)
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so the binding is cleared to avoid holding the destroyed
        // view hierarchy.
        binding = null
        super.onDestroyView()
    }
}
