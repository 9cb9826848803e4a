/*
 * Adapts a list of live videos into a scrolling list with four row kinds: a header with a channel
 * button, an empty or error notice, the current live card and cards for later lives. The caller
 * drives it with setLoading, setData and setError. Those three methods set the isLoading and
 * isError flags and fill videoList. Item counts and view types are derived from that shared state.
 * Row clicks and calendar buttons pass the bound LiveVideo back through the constructor callbacks.
 */
package com.garrino.examen.live

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.R
import com.garrino.examen.databinding.ItemCurrentLiveBinding
import com.garrino.examen.databinding.ItemLiveEmptyStateBinding
import com.garrino.examen.databinding.ItemLiveHeaderBinding
import com.garrino.examen.databinding.ItemNextLiveBinding
import com.garrino.examen.domain.live.LiveVideo
import com.garrino.examen.utils.loadImage
import java.text.SimpleDateFormat
import java.util.Locale

class LiveAdapter(
    private val context: Context,
    private val onGoToChannelClick: () -> Unit,
    private val onAddToCalendarClick: (video: LiveVideo) -> Unit,
    private val onVideoClick: (video: LiveVideo) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemViewType returns these ids and onCreateViewHolder switches on them, so the two must
     * stay in step; any other id throws.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_EMPTY_STATE = 1
        private const val VIEW_TYPE_CURRENT_LIVE = 2
        private const val VIEW_TYPE_NEXT_LIVE = 3
    }

    /**
     * Created on first use from the adapter's context and shared by every row type.
     */
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    private val videoList: ArrayList<LiveVideo> = arrayListOf<LiveVideo>()
    /**
     * Starts true, so until setData or setError runs only the header row is counted.
     */
    private var isError: Boolean = false
    private var isLoading: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(
                ItemLiveHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            VIEW_TYPE_EMPTY_STATE -> EmptyStateViewHolder(
                ItemLiveEmptyStateBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            VIEW_TYPE_CURRENT_LIVE -> CurrentLiveViewHolder(
                ItemCurrentLiveBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            VIEW_TYPE_NEXT_LIVE -> NextLiveViewHolder(
                ItemNextLiveBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> throw IllegalStateException("Unhandled view type")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The position maps onto videoList with a shift of one, because row 0 is the header; the
        // current live is always the first video.
        when (holder) {
            is HeaderViewHolder -> holder.bind()
            is EmptyStateViewHolder -> holder.bind()
            is CurrentLiveViewHolder -> holder.bind(videoList.first())
            is NextLiveViewHolder -> holder.bind(videoList[position - 1])
        }
    }

    /**
     * While loading, only the header counts. An empty list gives 2 (header plus notice), and three
     * videos give 4 (header, current live, two later lives).
     */
    override fun getItemCount(): Int = if (isLoading) 1 else if (videoList.isEmpty()) 2 else 1 + videoList.size

    // Header first, then either the empty state or the current live followed by the next ones
    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            VIEW_TYPE_HEADER
        else if (videoList.isEmpty() || isError)
            VIEW_TYPE_EMPTY_STATE
        else if (position == 1)
            VIEW_TYPE_CURRENT_LIVE
        else
            VIEW_TYPE_NEXT_LIVE
    }

    /**
     * Replaces the whole list and leaves both loading and error states before a full refresh. An
     * empty data list yields the empty-state row.
     */
    fun setData(data: List<LiveVideo>) {
        isLoading = false
        isError = false
        videoList.clear()
        videoList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Only sets the flag; the item count it implies is picked up on the next refresh of the list.
     */
    fun setLoading() {
        isLoading = true
    }

    /**
     * Clearing the videos makes getItemCount return 2, so the header and one error notice are
     * shown.
     */
    fun setError() {
        isLoading = false
        isError = true
        videoList.clear()
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(private val binding: ItemLiveHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.accessChannelButton.setOnClickListener {
                onGoToChannelClick()
            }
        }
    }

    inner class EmptyStateViewHolder(private val binding: ItemLiveEmptyStateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The same layout serves both cases. isError decides which image and text pair is
            // visible, and the other pair is hidden so a recycled view never shows both.
            if (isError) {
                binding.brokenLiveImage.visibility = View.VISIBLE
                binding.brokenLiveText.visibility = View.VISIBLE
                binding.emptyLiveImage.visibility = View.GONE
                binding.emptyLiveText.visibility = View.GONE
            } else {
                binding.brokenLiveImage.visibility = View.GONE
                binding.brokenLiveText.visibility = View.GONE
                binding.emptyLiveImage.visibility = View.VISIBLE
                binding.emptyLiveText.visibility = View.VISIBLE
            }
        }
    }

    inner class CurrentLiveViewHolder(
        private val binding: ItemCurrentLiveBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built once per holder on first bind and reused when the holder is rebound to another
         * video.
         */
        private val dateFormatter by lazy {
            SimpleDateFormat(
                context.getString(R.string.live_date_format),
                Locale.getDefault()
            )
        }

        fun bind(video: LiveVideo) {
            // Relative to the current clock with a minimum resolution of one day, so a start later
            // the same day is described no finer than the day.
            binding.remainingTime.text = DateUtils.getRelativeTimeSpanString(
                video.scheduleStartTime.time,
                System.currentTimeMillis(),
                DateUtils.DAY_IN_MILLIS
            )
            binding.liveDate.text = dateFormatter.format(video.scheduleStartTime)
            binding.liveTitle.text = video.title
            binding.liveThumbnail.loadImage(video.thumbnailUrl)
            binding.calendarButton.setOnClickListener { onAddToCalendarClick(video) }

            binding.root.setOnClickListener { onVideoClick(video) }
        }
    }

    inner class NextLiveViewHolder(
        private val binding: ItemNextLiveBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(video: LiveVideo) {
            binding.nextLiveTitle.text = video.title
            // A new formatter with the same pattern and default locale is created on each bind.
            binding.nextLiveDate.text =
                SimpleDateFormat(
                    context.getString(R.string.live_date_format),
                    Locale.getDefault()
                ).format(video.scheduleStartTime)

            binding.addToCalendarButton.setOnClickListener { onAddToCalendarClick(video) }

            // Tapping anywhere on the card reports this row's video, while the calendar button
            // above reports it separately.
            binding.root.setOnClickListener { onVideoClick(video) }
        }
    }
}
