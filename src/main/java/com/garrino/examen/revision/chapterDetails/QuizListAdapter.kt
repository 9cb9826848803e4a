/*
 * Renders a chapter's quizzes as a list in which String entries become sub-chapter headings and
 * QuizShort entries become quiz rows. Each row shows status text and a progress bar tinted by
 * score tier, plus a lock icon when the quiz is premium and the user isn't. Its download button is
 * driven by events from one shared DownloadMediaListener, keyed by quiz id. A row holder
 * disconnects its previous callback before rebinding, and release disconnects the listener. Taps
 * go out through the three constructor callbacks.
 */
package com.garrino.examen.revision.chapterDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import com.garrino.examen.R
import com.garrino.examen.databinding.ItemQuizBinding
import com.garrino.examen.databinding.ItemSubChapterBinding
import com.garrino.examen.domain.quiz.model.QuizShort
import com.garrino.examen.domain.quiz.model.QuizStatus
import com.garrino.mediadownload.DownloadCallback
import com.garrino.mediadownload.DownloadMediaListener

import java.math.BigDecimal

class QuizListAdapter(
    private val context: Context,
    private var isUserPremium: Boolean,
    private val onQuizClick: (QuizShort) -> Unit,
    private val onQuizDownloadClick: (QuizShort) -> Unit,
    private val onDeleteQuizClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater by lazy { LayoutInflater.from(context) }
    private val list = ArrayList<Any>()
    /**
     * Shared by every quiz row. It is created on the first quiz bind from the application context
     * rather than the screen's context.
     */
    private val downloadMediaListener by lazy { DownloadMediaListener(context.applicationContext, false) }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SUB_CHAPTER_TITLE -> SubChapterTitleViewHolder(
                ItemSubChapterBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            VIEW_TYPE_QUIZ -> QuizViewHolder(ItemQuizBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Unhandled view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SubChapterTitleViewHolder -> holder.bind(list[position] as String)
            is QuizViewHolder -> holder.bind(list[position] as QuizShort)
        }
    }

    override fun getItemCount() = list.size

    /**
     * The view type comes from the element's class, so setData must hold only String and QuizShort
     * items; anything else throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is String -> VIEW_TYPE_SUB_CHAPTER_TITLE
            is QuizShort -> VIEW_TYPE_QUIZ
            else -> throw IllegalStateException("Unhandled view type ${list[position]}")
        }
    }

    /**
     * Replaces the whole list and rebinds every row, which also moves each row's download callback
     * onto its new quiz.
     */
    fun setData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * A full rebind is needed because the lock icon is computed from isUserPremium only inside
     * bind.
     */
    fun updatePremiumStatus(isUserPremium: Boolean) {
        this.isUserPremium = isUserPremium
        notifyDataSetChanged()
    }

    fun release() {
        downloadMediaListener.disconnect()
    }

    inner class QuizViewHolder(internal val binding: ItemQuizBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The quiz id and callback currently connected for this holder. They are kept so reset can
         * disconnect them when the holder is reused for another quiz.
         */
        private var registeredCallbackForQuizId: Pair<String, DownloadCallback>? = null

        fun bind(quiz: QuizShort) {
            // Runs first so a recycled holder stops receiving download events for the quiz it
            // showed before.
            reset()

            binding.quizTitle.text = quiz.name
            binding.quizPremiumIcon.visibility = if (quiz.isPremiumAccess && !isUserPremium) View.VISIBLE else View.GONE

            when (quiz.status) {
                QuizStatus.READY -> {
                    binding.quizDescription.text =
                        context.getString(
                            R.string.nb_questions_format,
                            quiz.questionCount
                        )
                    binding.quizProgress.progressDrawable.colorFilter = null
                    binding.quizProgress.progress = 0
                }
                QuizStatus.IN_PROGRESS -> {
                    binding.quizDescription.text = context.getString(R.string.quiz_in_progress)
                    binding.quizProgress.progressDrawable.colorFilter = null
                    // Progress is scaled by 100 onto the bar and truncated, so 0.425 becomes 42.
                    binding.quizProgress.progress = (quiz.progress * 100).toInt()
                }

                QuizStatus.DONE -> {
                    binding.quizProgress.progress = 100

                    // Score tiers: a score at or above maxScore is high, at or above passingScore
                    // is medium, and a missing score or one below passing is low. With passing 10
                    // and max 20, a score of 15 is medium and 20 is high.
                    if (quiz.lastScore != null && quiz.lastScore!! >= quiz.passingScore) {
                        if (quiz.lastScore!! >= quiz.maxScore) {
                            displayQuiz(quiz, R.color.colorQuizHighScore, R.string.high_score)
                        } else {
                            displayQuiz(quiz, R.color.colorQuizMediumScore, R.string.medium_score)
                        }
                    } else {
                        displayQuiz(quiz, R.color.colorQuizLowScore, R.string.low_score)
                    }
                }
                else -> {}
            }
            // Never display progressbar for downloading, it will be automatically display when clicking on download button
            binding.downloadProgressBar.visibility = View.GONE
            // Each bind restores the download icon, description and click action, since onSuccess
            // from an earlier callback may have swapped them for the delete state.
            binding.downloadQuizButton.setImageResource(R.drawable.ic_download)
            binding.downloadQuizButton.contentDescription = context.getString(R.string.content_description_download_quiz)
            initDownloadListener(quiz.id)

            binding.root.setOnClickListener { onQuizClick(quiz) }
            binding.downloadQuizButton.setOnClickListener { onQuizDownloadClick(quiz) }
        }

        private fun displayQuiz(quiz: QuizShort, @ColorRes progressColorResId: Int, @StringRes descResId: Int) {
            // Scores go through BigDecimal strings so trailing zeros drop and no exponent appears.
            // For example, 15.0 shows as 15, 7.5 stays 7.5, and 100.0 shows as 100 rather than
            // 1E+2. A null score shows as 0.
            val score = BigDecimal(quiz.lastScore?.toString() ?: "0")
            val maxScore = BigDecimal(quiz.maxScore.toString())

            val color = ContextCompat.getColor(context, progressColorResId)
            // SRC_IN tints the bar's drawable with the tier colour. The READY and IN_PROGRESS
            // branches clear this filter again for reused rows.
            binding.quizProgress.progressDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
            binding.quizDescription.text =
                context.getString(
                    descResId,
                    score.stripTrailingZeros().toPlainString(),
                    maxScore.stripTrailingZeros().toPlainString()
                )
        }

        private fun reset() {
            registeredCallbackForQuizId?.let {
                downloadMediaListener.disconnect(it.first, it.second)
                registeredCallbackForQuizId = null
            }
        }

        /**
         * The callback switches this row between the download button and the progress bar. It
         * writes to whatever quiz the holder currently shows, so it has to be disconnected before
         * the holder is rebound.
         */
        private fun initDownloadListener(quizId: String) {
            val callback = object : DownloadCallback {
                override fun onStart() {
                    binding.downloadQuizButton.visibility = View.GONE
                    binding.downloadProgressBar.visibility = View.VISIBLE
                    binding.downloadProgressBar.setProgress(0.0F)
                }

                override fun onProgress(progress: Int) {
                    binding.downloadQuizButton.visibility = View.GONE
                    binding.downloadProgressBar.visibility = View.VISIBLE
                    binding.downloadProgressBar.setProgress(progress.toFloat())
                }

                override fun onSuccess() {
                    binding.downloadQuizButton.visibility = View.VISIBLE
                    binding.downloadProgressBar.visibility = View.GONE
                    binding.downloadQuizButton.setImageResource(R.drawable.ic_download_done)
                    binding.downloadQuizButton.contentDescription =
                        context.getString(R.string.content_desc_quiz_downloaded)
                    // After a finished download the same button deletes the quiz instead, until
                    // the next bind resets it.
                    binding.downloadQuizButton.setOnClickListener { onDeleteQuizClick(quizId) }
                }

                override fun onStop() {
                    binding.downloadQuizButton.visibility = View.VISIBLE
                    binding.downloadProgressBar.visibility = View.GONE
                    binding.downloadQuizButton.setImageResource(R.drawable.ic_download)
                    binding.downloadQuizButton.contentDescription =
                        context.getString(R.string.content_description_download_quiz)
                }
            }
            // Stored so reset can find the pair to disconnect.
            registeredCallbackForQuizId = Pair(quizId, callback)
            downloadMediaListener.connect(quizId, callback)
        }
    }

    inner class SubChapterTitleViewHolder(private val binding: ItemSubChapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            // The item layout's root view is itself the text view that shows the heading.
            binding.root.text = title
        }
    }

    companion object {
        /**
         * The two values only need to differ. getItemViewType and onCreateViewHolder are their
         * only users.
         */
        private const val VIEW_TYPE_SUB_CHAPTER_TITLE = 0
        private const val VIEW_TYPE_QUIZ = 1
    }
}
