/*
 * Loads the live videos of the channel whose id is a string resource and passes them to
 * LiveAdapter. The adapter calls back when the user taps the channel, the calendar action or a
 * video. Each time the view is created, the adapter is set to loading, the loader is shown and a
 * coroutine in the view's lifecycle scope fetches the list. The adapter then gets either the data
 * or, through the exception handler, its error state. The binding is cleared in onDestroyView, so
 * every later access uses safe calls.
 */
package com.garrino.examen.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garrino.examen.R
import com.garrino.examen.databinding.FragmentLiveBinding
import com.garrino.examen.domain.live.LiveVideo
import com.garrino.examen.domain.live.interactor.GetLiveVideoList
import com.garrino.examen.utils.app
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Live videos screen: the channel's current live and upcoming ones, each of which can be opened or
 * added to the calendar.
 */
class LiveFragment : Fragment() {

    companion object {
        /**
         * The tag is the simple class name.
         */
        val TAG = LiveFragment::class.java.simpleName

        fun newInstance(): LiveFragment {
            return LiveFragment()
        }
    }

    /**
     * The binding is nullable because the view lives for less time than the fragment. It is null
     * before onCreateView and after onDestroyView.
     */
    private var binding: FragmentLiveBinding? = null

    /**
     * The adapter is created lazily during the first onCreateView, when requireContext succeeds.
     * It is then kept across view recreations.
     */
    private val liveAdapter by lazy {
        LiveAdapter(
            context = requireContext(),
            onGoToChannelClick = { openChannel() },
            onAddToCalendarClick = { addToCalendar(it) },
            onVideoClick = { openVideo(it) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The toolbar becomes the action bar only when the host is an AppCompatActivity; otherwise
        // the toolbar is left alone.
        binding = FragmentLiveBinding.inflate(inflater, container, false).apply {
            (activity as? AppCompatActivity)?.run {
                setSupportActionBar(toolbar)
                supportActionBar?.title = getString(R.string.kit_live)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            liveRecyclerView.adapter = liveAdapter
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is fetched again every time the view is created.
        getLiveVideoList()
    }

    private fun getLiveVideoList() {
        liveAdapter.setLoading()
        binding?.liveLoader?.visibility = View.VISIBLE
        // A failed request shows the adapter's error state instead of the list.
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->
            binding?.liveLoader?.visibility = View.GONE
            liveAdapter.setError()
        }) {
            // Any exception thrown by this call reaches the handler above, so the loader is hidden
            // on both success and failure.
            val videoList = GetLiveVideoList(app.videoRepository).execute(getString(R.string.live_channel_id))
            // The view may be gone when the request returns, which is why safe calls are used
            // here.
            binding?.liveLoader?.visibility = View.GONE
            liveAdapter.setData(videoList)
        }
    }

    private fun openChannel() {
        // The channel URL is built by formatting a string resource with the channel id.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.live_channel_url, getString(R.string.live_channel_id)))))
    }

    private fun openVideo(video: LiveVideo) {
        // The video URL is built from the same kind of resource and the video's videoId.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.live_video_url, video.videoId))))
    }

    /**
     * This opens the calendar app's insert screen with the fields filled in, and the user confirms
     * the event there. The begin time is Date.time, in epoch milliseconds.
     */
    private fun addToCalendar(video: LiveVideo) {
        startActivity(
            Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, video.scheduleStartTime.time)
                .putExtra(CalendarContract.Events.TITLE, video.title)
        )
    }

    /**
     * The binding is released before super so that the destroyed view is not held.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
