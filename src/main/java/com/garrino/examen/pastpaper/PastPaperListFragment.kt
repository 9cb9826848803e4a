/*
 * Shows the past papers of one category, passed in the fragment arguments, as a list, and opens
 * the one the user picks. When the view is created, a coroutine looks up the user's premium status
 * and then sets the list adapter, whose callbacks handle paper clicks and the premium dialog. A
 * document paper opens its cached PDF, or asks the view model to fetch it. The view model's
 * documentFileRequestStatus then drives a wait dialog, opening the file or showing a snackbar. A
 * lesson paper starts a lesson activity instead.
 */
package com.garrino.examen.pastpaper

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.data.utils.log
import com.garrino.examen.databinding.FragmentPastPaperListBinding
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.dialog.WaitDialogFragment
import com.garrino.examen.domain.trainingpaper.model.DocumentPastPaper
import com.garrino.examen.domain.trainingpaper.model.LessonPastPaper
import com.garrino.examen.domain.trainingpaper.model.PastPaper
import com.garrino.examen.domain.trainingpaper.model.PastPaperCategory
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.lesson.LessonActivity
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.formatForAnalytics
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PastPaperListFragment : BaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView. Asynchronous callbacks reach it
     * with safe calls, so when it is null their assignment is skipped.
     */
    private var binding: FragmentPastPaperListBinding? = null

    /**
     * Read on first use from the arguments set by newInstance. It throws if the arguments are
     * missing or do not hold a PastPaperCategory.
     */
    private val category: PastPaperCategory by lazy {
        requireArguments().getSerializable(PARAM_CATEGORY) as PastPaperCategory
    }

    private val viewModel: PastPaperListViewModel by viewModels {
        PastPaperListViewModel.Factory(app)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPastPaperListBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.apply {
            // binding was assigned just above, so the non-null assertion holds at this point.
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.title = category.name
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // On failure, the list is still shown, as for a non-premium user
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            log(TAG, throwable)

            binding?.recycler?.adapter =
                    PastPaperAdapter(context = requireContext(),
                                     pastPaperList = category.pastPaperList,
                                     isUserPremium = false,
                                     { onPaperClick(it) },
                                     { displayPremiumAccessDialog() })
        }

        // This runs in the fragment's lifecycleScope, not the view's, so it can finish after
        // onDestroyView. That is why the adapter is set through binding?.
        lifecycleScope.launch(coroutineExceptionHandler) {
            val isPremium = IsUserPremium(app.userRepository).execute()

            binding?.recycler?.adapter =
                    PastPaperAdapter(context = requireContext(),
                                     pastPaperList = category.pastPaperList,
                                     isUserPremium = isPremium,
                                     { onPaperClick(it) },
                                     { displayPremiumAccessDialog() })
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to viewLifecycleOwner, so it is removed with the view and re-added
        // when a new view is created.
        viewModel.documentFileRequestStatus.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingStatus -> {
                    showLoading()
                }
                is SuccessStatus -> {
                    hideLoading()

                    // The success content is a file path string. A file opens only when that
                    // content is non-null.
                    it.result.content?.also {
                        openFile(File(it))
                    }
                }
                is ErrorStatus -> {
                    hideLoading()

                    it.message.content?.also {
                        activity?.displaySnackbarMessage(it)
                    }
                }
            }
        }
    }

    private fun onPaperClick(pastPaper: PastPaper) {
        if (pastPaper is DocumentPastPaper) {
            context?.also {
                // The event label is the formatted name, "_" and the id. For a null name, string
                // concatenation gives for example "null_42" for id "42".
                AnalyticsEngine.logEvent(it, "screen_annales", pastPaper.name?.formatForAnalytics() + "_" + pastPaper.okulusId)
            }
            displayDocument(pastPaper.okulusId)
        } else if (pastPaper is LessonPastPaper) {
            context?.also {
                startActivity(LessonActivity.buildIntentPastPaper(it, pastPaper.lesson))
            }
        }
    }

    private fun displayDocument(okulusId: String) {
        // The cache path is the external cache directory, a separator, the id and ".pdf", so id
        // "abc" gives ".../abc.pdf". A hit opens it at once. A miss goes through the view model,
        // and the status observer opens the file once it arrives.
        val localFile = File(context?.externalCacheDir.toString() + File.separator + okulusId + ".pdf")

        if (localFile.exists()) {
            openFile(localFile)
        } else {
            viewModel.getDocumentFile(okulusId)
        }
    }

    private fun openFile(file: File) {
        context?.also {
            // The authority string must match a FileProvider declared in the manifest, otherwise
            // getUriForFile throws.
            val fileUri = FileProvider.getUriForFile(it, "com.kreactive.garrino.bac.provider", file)
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")

            val viewingFileIntent = Intent(Intent.ACTION_VIEW)
            viewingFileIntent.setDataAndType(fileUri, mimeType)
            // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer app read the content URI.
            // Without it, the viewer cannot open the file.
            viewingFileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_GRANT_READ_URI_PERMISSION

            startActivity(Intent.createChooser(viewingFileIntent, "Open File"))
        }
    }

    private fun showLoading() {
        val text = getString(R.string.loading)
        // hideLoading looks up the dialog by this same tag, so the two strings must stay equal.
        WaitDialogFragment.newInstance(text).show(childFragmentManager, "WaitDialogFragment")
    }

    private fun hideLoading() {
        val waitDialog = childFragmentManager.findFragmentByTag("WaitDialogFragment")
        // The dialog is dismissed only while the fragment is visible. Otherwise it stays in the
        // child fragment manager.
        if (waitDialog is DialogFragment && isVisible) {
            waitDialog.dismiss()
        }
    }

    private fun displayPremiumAccessDialog() {
        val premiumDialog = PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.OTHER)
        premiumDialog.show(childFragmentManager, PremiumAccessDialogFragment.TAG)
    }

    override fun onDestroyView() {
        // Clearing the binding releases the view hierarchy. Late coroutine or observer callbacks
        // then see null.
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String = PastPaperListFragment::class.java.simpleName

        private const val PARAM_CATEGORY = "CATEGORY"

        /**
         * This is the way to create the fragment: the category lazy property reads the argument
         * stored here.
         */
        @JvmStatic
        fun newInstance(category: PastPaperCategory): PastPaperListFragment {
            val arguments = Bundle()

            arguments.putSerializable(PARAM_CATEGORY, category)

            val fragment = PastPaperListFragment()
            fragment.arguments = arguments

            return fragment
        }
    }
}
