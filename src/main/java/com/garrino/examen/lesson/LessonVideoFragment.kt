/*
 * Plays one YouTube lesson video in an embedded player and keeps its playback position and
 * fullscreen state across recreation. onSaveInstanceState stores the tracker's current second and
 * the fullscreen flag. onCreateView reads them back before the player's onReady callback uses them
 * to either resume playback or only cue the video. Fullscreen enter and exit events toggle the
 * same flag and hand the fullscreen view to the host LessonActivity. The back button leaves
 * fullscreen first and otherwise finishes the activity.
 */
package com.garrino.examen.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.data.utils.log
import com.garrino.examen.databinding.FragmentLessonVideoBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import java.util.regex.Matcher
import java.util.regex.Pattern

class LessonVideoFragment : BaseFragment() {

    private var binding: FragmentLessonVideoBinding? = null

    /**
     * Resolved on first use, which is inside onReady; it requires the KEY_VIDEO_URL argument to be
     * present.
     */
    private val videoId: String by lazy {
        val videoUrl = arguments?.getString(KEY_VIDEO_URL)
        getIdFromYoutubeVideo(videoUrl!!)
    }

    private var initialPlayerPosition: Float = 0f
    private var isVideoFullScreen: Boolean = false
    /**
     * Added to the player in onReady; its currentSecond is the position saved in
     * onSaveInstanceState.
     */
    private var youTuberPlayerTracker = YouTubePlayerTracker()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLessonVideoBinding.inflate(inflater, container, false)
        // Registering the player view as a lifecycle observer lets it follow the fragment's
        // lifecycle, and onDestroyView releases it explicitly.
        lifecycle.addObserver(binding!!.youtubePlayerView)

        if (savedInstanceState != null) {
            isVideoFullScreen = savedInstanceState.getBoolean(STATE_IS_FULLSCREEN, false)
            initialPlayerPosition = savedInstanceState.getFloat(STATE_YOUTUBE_PLAYER_POSITION, 0f)
        }

        val listener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {

                // A saved position above zero means the video had been playing, so loadVideo
                // resumes it and fullscreen is reapplied. At zero, cueVideo prepares the video
                // without starting playback.
                if (initialPlayerPosition > 0) {
                    youTubePlayer.loadVideo(videoId, initialPlayerPosition)
                    if (isVideoFullScreen) {
                        youTubePlayer.toggleFullscreen()
                    }
                } else {
                    youTubePlayer.cueVideo(videoId, initialPlayerPosition)
                }

                youTubePlayer.addListener(youTuberPlayerTracker)

            }
        }

        // The options turn on the player's own controls and fullscreen button, which trigger the
        // listener below.
        binding?.youtubePlayerView?.initialize(listener, IFramePlayerOptions.Builder().controls(1).fullscreen(1).build())
        binding?.youtubePlayerView?.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                isVideoFullScreen = true
                (activity as LessonActivity).enterVideoFullScreen(fullscreenView)
            }

            override fun onExitFullscreen() {
                isVideoFullScreen = false
                (activity as LessonActivity).exitVideoFullScreen()
            }
        })


        activity?.let {
            // While fullscreen, Back only toggles the player out of fullscreen, which reaches
            // onExitFullscreen and clears the flag. Otherwise it finishes the whole activity.
            it.onBackPressedDispatcher.addCallback {
                if (isVideoFullScreen) {
                    binding?.youtubePlayerView?.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                            youTubePlayer.toggleFullscreen()
                        }
                    })
                } else {
                    activity?.finish()
                }
            }
        }

        return binding?.root
    }

    private fun getIdFromYoutubeVideo(videoUrl: String): String {
        // Accepts youtube.com and youtube-nocookie.com paths (including embed, v/ or a v= query
        // parameter) and youtu.be short links. Group 1 captures the 11 characters of letters,
        // digits, underscore or hyphen that follow.
        val youtubeRegex =
                "(?:youtube(?:-nocookie)?\\.com/(?:[^/\\n\\s]+/\\S+/|(?:v|e(?:mbed)?)/|\\S*?[?&]v=)|youtu\\.be/)([a-zA-Z0-9_-]{11})"

        val matcher: Matcher =
                Pattern.compile(youtubeRegex, Pattern.CASE_INSENSITIVE).matcher(videoUrl)

        // find() takes the first match anywhere in the URL, case-insensitively.
        val videoId = if (matcher.find()) {
            matcher.group(1)
        } else {
            null
        }

        // With no match, or a blank match, this logs the URL and returns an empty string, which is
        // then passed to the player.
        return if (!videoId.isNullOrBlank()) {
            videoId
        } else {
            log(TAG, "Could not get video id for $videoUrl")
            ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(STATE_IS_FULLSCREEN, isVideoFullScreen)
        // The position is saved in seconds, as a float, so a restart resumes from that second.
        outState.putFloat(STATE_YOUTUBE_PLAYER_POSITION, youTuberPlayerTracker.currentSecond)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Releases the player before the binding is dropped, because the view cannot be reached
        // afterwards.
        binding?.youtubePlayerView?.release()
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG = LessonVideoFragment::class.java.simpleName

        private const val STATE_IS_FULLSCREEN = "STATE_IS_FULLSCREEN"
        private const val STATE_YOUTUBE_PLAYER_POSITION = "STATE_YOUTUBE_PLAYER_POSITION"
        private const val KEY_VIDEO_URL = "VIDEO_URL"

        fun newInstance(videoUrl: String): LessonVideoFragment {
            return LessonVideoFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_VIDEO_URL, videoUrl)
                }
            }
        }
    }
}
