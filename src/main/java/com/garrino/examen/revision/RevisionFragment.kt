/*
 * Shows the revision home screen: a grid of topics with an optional news card, a loader and one of
 * several banners, all driven by the view model's request status. onCreateView builds the binding,
 * attaches the adapter and filter button, and picks a banner from stored flags and a premium
 * check. onViewCreated observes the status, and each success goes through renderRevision into the
 * adapter. The topic list is requested again on every onStart and on return from the filter
 * screen. A deep link passed in the arguments opens its topic after the first successful load and
 * is then removed.
 */
package com.garrino.examen.revision

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.data.utils.log
import com.garrino.examen.databinding.FragmentRevisionBinding
import com.garrino.examen.domain.news.News
import com.garrino.examen.domain.revision.model.CategoryShort
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.news.NewsActivity
import com.garrino.examen.premium.PremiumActivity
import com.garrino.examen.revision.chapterDetails.ChapterDetailsActivity
import com.garrino.examen.revision.chapterList.ChapterListFragment
import com.garrino.examen.revision.filter.TopicFilterActivity
import com.garrino.examen.revisionsession.RevisionSessionActivity
import com.garrino.examen.utils.RevealCircleAnimatorHelper
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.displayFragmentReplace
import com.garrino.examen.utils.formatForAnalytics
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.setEducationBannerClicked
import com.garrino.examen.utils.wasEducationBannerClicked
import com.garrino.examen.utils.wasRevisionSessionScreenDisplayed
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class RevisionFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels, so it survives view destruction and rebuild for as
     * long as the fragment lives.
     */
    private val viewModel: RevisionViewModel by viewModels { RevisionViewModel.Factory(getApp()) }

    /**
     * Non-null only between onCreateView and onDestroyView; every later access uses safe calls
     * because callbacks and coroutines may finish after the view is gone.
     */
    private var binding: FragmentRevisionBinding? = null

    //region Adapter Delegates

    private val adapter by lazy {
        // Created lazily on first use in onCreateView, where requireContext is valid, then kept
        // for the fragment's life, so the same adapter is re-attached whenever the view is
        // rebuilt.
        RevisionAdapter(requireContext(), ::onTopicClick, ::onPremiumClick, ::onNewsClick)
    }

    //endregion

    private val filterRequest =
        registerForActivityResult(object : ActivityResultContract<Unit, Unit>() {
            override fun createIntent(context: Context, input: Unit): Intent {
                return TopicFilterActivity.buildIntent(context)
            }

            // The filter screen takes no input and its result is ignored; parseResult only serves
            // as the return hook, reloading topics whatever the result code so the grid reflects
            // any filter change.
            override fun parseResult(resultCode: Int, intent: Intent?) {
                viewModel.getTopicList()
            }
        }) { /* Do nothing here. */ }

    //region Fragment Lifecycle Methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRevisionBinding.inflate(inflater, container, false)
        //setup animation
        RevealCircleAnimatorHelper.create(this).start(binding!!.root)

        binding?.revisionRecyclerView?.adapter = adapter
        binding?.topicFilterFab?.setOnClickListener {
            filterRequest.launch(Unit)
        }

        val appContext = requireContext()

        //education banner
        if (!appContext.wasEducationBannerClicked()) {
            // If the premium check throws, the handler logs it and falls back to the non-premium
            // banner.
            lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
                log(TAG, throwable)
                binding?.educationBannerNotPremium?.isVisible = true
            }) {
                // Runs in the fragment's lifecycleScope, so it can complete after onDestroyView;
                // the binding safe calls then do nothing.
                val isPremium = IsUserPremium(getApp().userRepository).execute()

                if (isPremium) {
                    context?.let {
                        // The three leading spaces reserve room before the title; the span below
                        // replaces the first character only, e.g. index 0 to 1 of "   Title",
                        // leaving two spaces between icon and text.
                        val content = SpannableString("   ${getString(R.string.education_banner_premium_title)}")
                        val icon = ContextCompat.getDrawable(it, R.drawable.ic_education_banner_premium_icon)
                        val spaceLength = 1
                        icon?.apply {
                            // ImageSpan draws the drawable within its bounds, which default to
                            // empty, so the icon is given its intrinsic size.
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        }
                        val image = ImageSpan(icon!!, ImageSpan.ALIGN_BASELINE)
                        content.setSpan(image, 0, spaceLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        binding?.educationBannerPremiumTitle?.text = content
                    }
                    binding?.educationBannerPremium?.isVisible = true
                } else {
                    binding?.educationBannerNotPremium?.isVisible = true
                }
            }
        } else {
            // Once the education banner has been clicked, the revision session banner appears
            // instead, but only until the session screen has been displayed.
            if (!requireContext().wasRevisionSessionScreenDisplayed()) {
                binding?.revisionSessionBanner?.isVisible = true
            }
        }

        binding?.revisionSessionBanner?.setOnClickListener {
            context?.let {
                startActivity(RevisionSessionActivity.buildIntent(it))
            }
        }

        binding?.educationBannerPremium?.setOnClickListener { onEducationBannerClick() }
        binding?.educationBannerNotPremium?.setOnClickListener { onEducationBannerClick() }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer in onDestroyView, so it never
        // touches a cleared binding.
        viewModel.revisionModelRequestStatus.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorStatus -> {
                    hideLoading()

                    // Display error message
                    it.message.content?.let {
                        activity?.displaySnackbarMessage(it)
                    }
                }
                is LoadingStatus -> showLoading()
                is SuccessStatus -> {
                    hideLoading()

                    val revisionModel = it.result
                    renderRevision(revisionModel)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including return from topic, news or premium screens, so the list
        // and premium state are refreshed each time.
        viewModel.getTopicList()
    }

    private fun renderRevision(revisionModel: RevisionModel) {
        (binding?.revisionRecyclerView?.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Position 0 spans 2 only when news exists, because only then is it the news card;
                // e.g. with news, positions 0, 1, 2 get 2, 1, 1, and without news every position
                // gets 1.
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0 && revisionModel.news != null) {
                        2
                    } else {
                        1
                    }
                }
            }
        }

        adapter.setData(revisionModel.topicList, revisionModel.news, revisionModel.isUserPremium)

        // Open topic specified by deeplink
        val deepLink = arguments?.getParcelable<Uri>(KEY_DEEPLINK)
        // The second path segment is taken as the topic id and compared with topic.id; a link with
        // fewer segments or an id missing from the list opens nothing. The argument is removed
        // afterwards, so later reloads from onStart do not reopen it.
        deepLink?.pathSegments?.getOrNull(1)?.let {
            revisionModel.topicList.firstOrNull { topic ->
                topic.id == it
            }?.apply {
                openTopic(this, deepLink)
            }
        }
        // Clean arguments
        arguments?.remove(KEY_DEEPLINK)
    }

    override fun onDestroyView() {
        // Pending media requests are cancelled before the binding is dropped, so no load completes
        // into views that are being destroyed.
        adapter.cancelMediaRequests()
        binding = null
        super.onDestroyView()
    }

    //endregion

    //region View Interactions

    private fun showLoading() {
        binding?.revisionLoader?.isVisible = true
    }

    private fun hideLoading() {
        binding?.revisionLoader?.isVisible = false
    }

    private fun onTopicClick(categoryShort: CategoryShort) {
        // The event name joins the formatted topic name and its id with an underscore, so topics
        // sharing a name stay distinct.
        context?.let { AnalyticsEngine.logEvent(it, "screen_categorie", "${categoryShort.name.formatForAnalytics()}_${ categoryShort.id }") }
        openTopic(categoryShort, null)
    }

    private fun openTopic(categoryShort: CategoryShort, deepLink: Uri?) {
        // Topics with subcategories open the chapter list inside this activity and pass the deep
        // link on; all others start the details activity directly, and the link is not passed.
        if (categoryShort.subCategoryCount > 0) {
            activity?.displayFragmentReplace(
                    ChapterListFragment.TAG,
                    ChapterListFragment.newInstance(categoryShort.id, categoryShort.name, deepLink)
            )
        } else {
            context?.let {
                startActivity(
                        ChapterDetailsActivity.buildIntent(
                                it,
                                categoryShort.id,
                                categoryShort.name
                        )
                )
            }
        }
    }

    private fun onPremiumClick() {
        context?.let {
            startActivity(PremiumActivity.buildIntent(it))
        }
    }

    private fun onNewsClick(news: News) {
        context?.let {
            startActivity(NewsActivity.buildIntent(it, news))
        }
    }

    private fun onEducationBannerClick() {
        // Opens the external store page through ACTION_VIEW, then records the click so later views
        // skip the education banner and may show the revision session banner.
        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garrino.education.community")))
        context?.setEducationBannerClicked()
    }

    //endregion

    companion object {
        const val TAG = "RevisionFragment"
        private const val KEY_DEEPLINK = "DEEPLINK"
        @JvmStatic
        fun newInstance(sourceView: View, deepLink: Uri?): RevisionFragment {
            val fragment = RevisionFragment()

            val args = Bundle()
            //values for circle animation
            RevealCircleAnimatorHelper.addValues(args, sourceView)

            // A null link is stored as well; getParcelable then returns null and renderRevision
            // opens nothing.
            args.putParcelable(KEY_DEEPLINK, deepLink)

            fragment.arguments = args
            return fragment
        }
    }
}
