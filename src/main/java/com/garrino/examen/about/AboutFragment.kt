/*
 * Shows the about screen by logging a screen event, inflating a layout whose toolbar becomes the
 * activity's action bar, and observing the view model's request status. Each status either toggles
 * a loader, shows an error snackbar or fills a recycler view with an adapter built from the loaded
 * info. The adapter's link and pass callbacks come back here to open a URL or the premium screen.
 * The binding lives only between onCreateView and onDestroyView, so later accesses use null-safe
 * calls.
 */
package com.garrino.examen.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.FragmentAboutBinding
import com.garrino.examen.domain.about.model.AboutInfo
import com.garrino.examen.premium.PremiumActivity
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displaySnackbarMessage

class AboutFragment : Fragment() {

    /**
     * Assigned in onCreateView and cleared in onDestroyView; it is null outside that window.
     */
    private var binding: FragmentAboutBinding? = null

    /**
     * Created by the factory on first access and kept by the ViewModel store across configuration
     * changes.
     */
    private val viewModel: AboutViewModel by viewModels {
        AboutViewModel.Factory(app)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            AnalyticsEngine.logEvent(it, "screen_apropos")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        (activity as? AppCompatActivity)?.let {
            // The non-null assertion holds because binding was assigned just above.
            it.setSupportActionBar(binding!!.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.aboutInfoRequestStatus.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingStatus -> showLoading()
                is ErrorStatus -> {
                    // Only a String message content is shown; any other content hides the loader
                    // without a snackbar.
                    hideLoading()
                    (it.message.content as? String)?.let { error ->
                        activity?.displaySnackbarMessage(error)
                    }
                }
                is SuccessStatus -> {
                    hideLoading()
                    // The cast expects a success from this view model to carry an AboutInfo; any
                    // other result type throws ClassCastException.
                    renderAboutInfo(it.result as AboutInfo)
                }
            }
        }

        // Fetch only when the view model holds no status yet or the last attempt failed; after a
        // configuration change the retained view model already holds a status, and LiveData
        // replays it to the new observer.
        if (viewModel.aboutInfoRequestStatus.value == null || viewModel.aboutInfoRequestStatus.value is ErrorStatus) {
            viewModel.getAboutInfo()
        }
    }

    private fun renderAboutInfo(aboutInfo: AboutInfo) {
        with(binding?.aboutRecyclerView) {
            this?.adapter = AboutAdapter(
                    aboutInfo = aboutInfo,
                    onLinkClickListener = this@AboutFragment::onLinkClick,
                    onPassDescriptionClick = this@AboutFragment::onPassDescriptionClick
            )
        }
    }

    private fun onLinkClick(link: String) {
        // Blank links are ignored; any other string is parsed and passed to whichever activity
        // handles ACTION_VIEW for it.
        if (link.isNotBlank()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).also {
                startActivity(it)
            }
        }
    }

    private fun onPassDescriptionClick() {
        startActivity(PremiumActivity.buildIntent(requireContext()))
    }

    private fun showLoading() {
        binding?.aboutLoader?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.aboutLoader?.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Dropping the reference lets the view hierarchy be released while the fragment instance
        // itself may outlive its view.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "AboutFragment"
        @JvmStatic
        fun newInstance() = AboutFragment()
    }
}
