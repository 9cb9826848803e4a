/*
 * Shows the chapters of one category as a list and opens a chapter's details screen when it is
 * tapped or named by a deeplink. The category id, the optional name and the optional deeplink
 * arrive in the argument bundle that newInstance builds. onCreateView inflates the binding and
 * wires up the toolbar and the adapter. onViewCreated then observes the view model's request
 * status and starts the load, and each status switches the loader, error and list views. The
 * binding is cleared in onDestroyView, so every view access goes through it nullably.
 */
package com.garrino.examen.revision.chapterList

import android.net.Uri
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
import com.garrino.examen.databinding.FragmentChapterListBinding
import com.garrino.examen.domain.revision.model.CategoryListWithParentName
import com.garrino.examen.domain.revision.model.CategoryShort
import com.garrino.examen.revision.chapterDetails.ChapterDetailsActivity
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displaySnackbarMessage

class ChapterListFragment : BaseFragment() {

    private val categoryId: String by lazy {
        // The id is forced non-null, so a fragment created without this argument fails on first
        // access, which happens in onViewCreated.
        requireArguments().getString(KEY_CATEGORY_ID)!!
    }

    private val categoryName: String? by lazy {
        requireArguments().getString(KEY_CATEGORY_NAME)
    }

    /**
     * The view model is scoped to this fragment and outlives view recreation, which is why its
     * last status can be reused after a rotation.
     */
    private val viewModel: ChapterListViewModel by viewModels {
        ChapterListViewModel.Factory(app)
    }

    private val adapter: ChapterAdapter by lazy {
        // The adapter is created once per fragment instance and survives view recreation; it is
        // reattached to each new RecyclerView in onCreateView.
        ChapterAdapter(requireContext(), ::onChapterClick)
    }

    private var binding: FragmentChapterListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChapterListBinding.inflate(inflater, container, false).also {
            (activity as? AppCompatActivity)?.apply {
                setSupportActionBar(it.toolbar)

                // Show the Up button in the action bar.
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                // This title may be null; renderChapterList replaces it with the parent name once
                // the list loads.
                supportActionBar?.title = categoryName
            }

            it.chapterRecyclerView.adapter = adapter
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.categoryListRequestStatus.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorStatus -> {
                    hideLoading()
                    // A null message content only hides the loader, and the views stay as
                    // showLoading left them.
                    it.message.content?.let { message -> showError(message) }
                }
                is LoadingStatus -> {
                    showLoading()
                }
                is SuccessStatus -> {
                    hideLoading()
                    renderChapterList(it.result)
                }
            }
        }

        // On recreation the LiveData replays the stored status, so a new request is made only on
        // first creation or after a failure.
        if (savedInstanceState == null || viewModel.categoryListRequestStatus.value is ErrorStatus) {
            viewModel.getChapterList(categoryId)
        }
    }

    private fun showLoading() {
        binding?.error?.visibility = View.GONE
        binding?.loader?.visibility = View.VISIBLE
        binding?.chapterRecyclerView?.visibility = View.GONE
    }

    private fun hideLoading() {
        binding?.loader?.visibility = View.GONE
    }

    private fun showError(message: String) {
        activity?.let { activity -> displaySnackbarMessage(activity, message) }

        binding?.error?.visibility = View.VISIBLE
        binding?.chapterRecyclerView?.visibility = View.GONE
    }

    private fun renderChapterList(categoryListWithParentName: CategoryListWithParentName) {
        // Set the subject name
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            categoryListWithParentName.parentName

        // An empty result shows the error view instead of an empty list.
        if (categoryListWithParentName.categoryList.isEmpty()) {
            binding?.error?.visibility = View.VISIBLE
            binding?.chapterRecyclerView?.visibility = View.GONE
        } else {
            binding?.error?.visibility = View.GONE
            binding?.chapterRecyclerView?.visibility = View.VISIBLE
            adapter.setData(categoryListWithParentName.categoryList)
        }
        arguments?.getParcelable<Uri>(KEY_DEEPLINK)?.let { deeplink ->
            // Open the chapter whose id is the deeplink's third path segment, if it is in the list
            deeplink.pathSegments?.getOrNull(2)?.let { chapterId ->
                categoryListWithParentName.categoryList.firstOrNull {
                    it.id == chapterId
                }?.let {
                    onChapterClick(it)
                }
            }
        }
        // The deeplink is handled only once
        arguments?.remove(KEY_DEEPLINK)
    }

    /**
     * This is also passed to the adapter as the click callback; while detached, context is null
     * and the click is ignored.
     */
    fun onChapterClick(chapter: CategoryShort) {
        context?.let { context ->
            startActivity(
                ChapterDetailsActivity.buildIntent(
                    context, chapter.id, chapter.name
                )
            )
        }
    }

    override fun onDestroyView() {
        // Pending media requests are cancelled before the binding is released, since the adapter
        // outlives the view.
        adapter.cancelRequestMedia()
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG = ChapterListFragment::class.java.simpleName
        private const val KEY_CATEGORY_ID = "CATEGORY_ID"
        private const val KEY_CATEGORY_NAME = "CATEGORY_NAME"
        private const val KEY_DEEPLINK = "DEEPLINK"

        /**
         * The name and the deeplink may be null; only the category id is required.
         */
        fun newInstance(categoryId: String, categoryName: String?, deepLink: Uri?) =
            ChapterListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CATEGORY_ID, categoryId)
                    putString(KEY_CATEGORY_NAME, categoryName)
                    putParcelable(KEY_DEEPLINK, deepLink)
                }
            }
    }
}
