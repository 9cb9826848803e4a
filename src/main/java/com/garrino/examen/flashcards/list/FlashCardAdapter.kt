/*
 * Feeds a RecyclerView with the flash cards of one subject. Position 0 holds a header: for
 * non-premium users it invites them to go premium, and for premium users it shows learned progress
 * and filter buttons. setData loads the cards and the premium flag, and the header's filter
 * buttons swap listToDisplay and trigger a full rebind. getItemViewType picks each row kind from
 * the position, the premium flag and flashCardType, and onBindViewHolder shifts positions by one
 * to skip the header. Non-premium users see only the first five cards, and every later row uses a
 * placeholder layout.
 */
package com.garrino.examen.flashcards.list

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrino.examen.R
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.ItemAtomFlashCardBinding
import com.garrino.examen.databinding.ItemFlashCardBinding
import com.garrino.examen.databinding.ItemFlashCardGoPremiumHeaderBinding
import com.garrino.examen.databinding.ItemFlashCardPremiumHeaderBinding
import com.garrino.examen.domain.flashcards.model.FlashCard
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.garrino.examen.domain.flashcards.model.FrenchFlashCard
import com.garrino.examen.domain.flashcards.model.HistoryFlashCard
import com.garrino.examen.domain.flashcards.model.PhilosophyFlashCard
import com.garrino.examen.domain.flashcards.model.PhysicsFlashCard
import com.garrino.examen.premium.PremiumActivity
import com.garrino.examen.utils.toPx
import com.garrino.examen.utils.loadOkulusImage
import com.garrino.examen.utils.setHtml

/**
 * flashCardType is fixed for the adapter's life, so either every card row uses the atom layout or
 * none does.
 */
class FlashCardAdapter(private val context: Context, private val flashCardType: FlashCardType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Card rows at positions 1 to 5 are shown to non-premium users. Position 0 is the header,
         * so position 6 onwards is locked.
         */
        private const val FREE_FLASH_CARD_COUNT = 5
        /**
         * These are row kinds returned by getItemViewType and switched on in onCreateViewHolder,
         * and the values only need to be distinct.
         */
        private const val VIEW_TYPE_GO_PREMIUM_HEADER = 0
        private const val VIEW_TYPE_PREMIUM_HEADER = 1
        private const val VIEW_TYPE_FLASH_CARD = 2
        private const val VIEW_TYPE_FLASH_CARD_ATOM = 3
        private const val VIEW_TYPE_FLASH_CARD_HIDDEN = 4
    }

    /**
     * LEARNED and NOT_LEARNED split the cards at FlashCard.LEARNED_THRESHOLD, so together they
     * cover every card exactly once.
     */
    enum class Filter { ALL, LEARNED, NOT_LEARNED }

    /**
     * Stays false until setData runs, so an adapter without data reports zero items.
     */
    private var isPremium = false
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    private val flashCardList = mutableListOf<FlashCard>()
    private var selectedFilter = Filter.ALL
    /**
     * Starts as the same list object as flashCardList, so refilling flashCardList in setData shows
     * through while this reference is held. The LEARNED and NOT_LEARNED filters replace it with a
     * filtered copy.
     */
    private var listToDisplay: List<FlashCard> = flashCardList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_GO_PREMIUM_HEADER -> GoPremiumHeaderViewHolder(ItemFlashCardGoPremiumHeaderBinding.inflate(inflater, parent, false))
            VIEW_TYPE_PREMIUM_HEADER -> PremiumHeaderViewHolder(ItemFlashCardPremiumHeaderBinding.inflate(inflater, parent, false))
            VIEW_TYPE_FLASH_CARD -> FlashCardViewHolder(ItemFlashCardBinding.inflate(inflater, parent, false))
            VIEW_TYPE_FLASH_CARD_ATOM -> AtomFlashCardViewHolder(ItemAtomFlashCardBinding.inflate(inflater, parent, false))
            // The locked row comes from a plain layout with no binding and is never bound, so
            // every locked card shows the same placeholder.
            VIEW_TYPE_FLASH_CARD_HIDDEN -> FlashCardHiddenViewHolder(inflater.inflate(R.layout.item_flash_card_hidden, parent, false))

            else -> throw IllegalStateException("Unhandled view type")
        }
    }

    /**
     * A premium user whose filtered list is empty still gets 1 item, the header, so the filters
     * stay reachable. Otherwise, 7 cards give 8 items.
     */
    override fun getItemCount(): Int {
        // No item if no card, no header displayed
        return if (listToDisplay.isEmpty() && !isPremium) return 0 else listToDisplay.size + 1
    }

    /**
     * Card rows read position - 1 because position 0 is the header. The hidden holder has no
     * branch and receives no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // The cast requires every card in a PHYSICS adapter to be a PhysicsFlashCard, and any
            // other subtype throws ClassCastException.
            holder is AtomFlashCardViewHolder -> holder.bind((listToDisplay[position - 1] as PhysicsFlashCard))
            holder is FlashCardViewHolder -> holder.bind(listToDisplay[position - 1])
            holder is PremiumHeaderViewHolder -> holder.bind()
            holder is GoPremiumHeaderViewHolder -> holder.bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && isPremium -> VIEW_TYPE_PREMIUM_HEADER
            position == 0 && !isPremium -> VIEW_TYPE_GO_PREMIUM_HEADER
            // For a non-premium user, positions 1 to 5 fall through to a card type and position 6
            // gets the hidden type.
            !isPremium && position > FREE_FLASH_CARD_COUNT -> VIEW_TYPE_FLASH_CARD_HIDDEN
            flashCardType == FlashCardType.PHYSICS -> VIEW_TYPE_FLASH_CARD_ATOM
            else -> VIEW_TYPE_FLASH_CARD
        }
    }

    /**
     * Refills the list in place and rebinds everything, including the header, so its counts and
     * progress are recomputed.
     */
    fun setData(model: FlashCardListModel) {
        flashCardList.clear()
        flashCardList.addAll(model.flashCardList)
        isPremium = model.isPremium
        notifyDataSetChanged()
    }

    inner class GoPremiumHeaderViewHolder(private val binding: ItemFlashCardGoPremiumHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.root.setOnClickListener {
                // The event is logged before the premium screen starts.
                AnalyticsEngine.logEvent(context, "tap_premium_flashcards")
                context.startActivity(PremiumActivity.buildIntent(context))
            }
        }
    }

    inner class PremiumHeaderViewHolder(private val binding: ItemFlashCardPremiumHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Update learned flash card count
            val learnedCardCount = flashCardList.count { it.recognitionCount >= FlashCard.LEARNED_THRESHOLD }
            // For example, 3 learned cards out of 10 gives "3/10". Both counts come from the full
            // list, not the filtered one, so the header shows overall progress under any filter.
            val learnedCount = String.format("%d/%d", learnedCardCount, flashCardList.size)
            val learnedCountSpannable = SpannableString(learnedCount)
            // The counter style covers only the leading learned count, such as the "3" in "3/10"
            // or the "12" in "12/40".
            learnedCountSpannable.setSpan(TextAppearanceSpan(context, R.style.FlashCardCounter),
                    0, learnedCardCount.toString().length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.learnedDateCounter.text = learnedCountSpannable

            // Update progress bar
            binding.learnedFlashCardProgressBar.progress = ((100.0f * learnedCardCount) / flashCardList.size).toInt()

            // Selected filter
            binding.filterAll.isSelected = selectedFilter == Filter.ALL
            // Each filter's accessibility description is built from that button's own label text.
            binding.filterAll.contentDescription = context.getString(R.string.content_desc_flashcard_filter, binding.filterAll.text)
            binding.filterLearned.isSelected = selectedFilter == Filter.LEARNED
            binding.filterLearned.contentDescription = context.getString(R.string.content_desc_flashcard_filter, binding.filterLearned.text)
            binding.filterNotLearned.isSelected = selectedFilter == Filter.NOT_LEARNED
            binding.filterNotLearned.contentDescription = context.getString(R.string.content_desc_flashcard_filter, binding.filterNotLearned.text)

            // Attach click listener
            binding.filterAll.setOnClickListener {
                onFilterClick(it, Filter.ALL)
            }
            binding.filterLearned.setOnClickListener {
                onFilterClick(it, Filter.LEARNED)
            }
            binding.filterNotLearned.setOnClickListener {
                onFilterClick(it, Filter.NOT_LEARNED)
            }
        }

        /**
         * Clicking the already selected button does nothing. Otherwise the filter is stored, the
         * list is rebuilt and the whole adapter rebinds, which reruns bind and moves isSelected to
         * the new button.
         */
        private fun onFilterClick(view: View, filter: Filter) {
            if (!view.isSelected) {
                selectedFilter = filter
                listToDisplay = getListToDisplay(filter)
                notifyDataSetChanged()
            }
        }

        private fun getListToDisplay(filter: Filter): List<FlashCard> {
            return when (filter) {
                // ALL returns the backing list itself rather than a copy.
                Filter.ALL -> flashCardList
                Filter.LEARNED -> flashCardList.filter { it.recognitionCount >= FlashCard.LEARNED_THRESHOLD }
                Filter.NOT_LEARNED -> flashCardList.filter { it.recognitionCount < FlashCard.LEARNED_THRESHOLD }
            }
        }
    }

    inner class FlashCardViewHolder(private val binding: ItemFlashCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(flashCard: FlashCard) {
            // Each subject maps its fields to the big, small and optional middle slots. Physics
            // cards are routed to AtomFlashCardViewHolder by getItemViewType, so reaching one here
            // means the view type and card type disagree.
            when(flashCard) {
                is HistoryFlashCard -> fillText(flashCard.date, flashCard.event)
                is PhilosophyFlashCard -> fillText(flashCard.quote, flashCard.author)
                is FrenchFlashCard -> fillText(flashCard.definition, flashCard.example, flashCard.stylisticDevice)
                is PhysicsFlashCard -> throw IllegalStateException("Wrong view holder used")
            }
            // INVISIBLE rather than GONE keeps the indicator's space, so unlearned rows lay out
            // like learned ones.
            binding.flashCardLearnedIndicator.visibility = if (flashCard.recognitionCount >= FlashCard.LEARNED_THRESHOLD) View.VISIBLE else View.INVISIBLE
        }

        private fun fillText(bigText: String?, smallText: String?, middleText: String? = null) {
            binding.flashCardBigText.setHtml(bigText)
            binding.flashCardSmallText.setHtml(smallText)
            binding.flashCardMediumText.setHtml(middleText)
            // Only French cards pass a middle text. For the other subjects it is null, and the
            // middle view is removed from the layout.
            binding.flashCardMediumText.visibility = if (middleText.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    inner class AtomFlashCardViewHolder(private val binding: ItemAtomFlashCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(flashCard: PhysicsFlashCard) {
            binding.moleculeName.text = flashCard.name
            binding.moleculeFormula.setHtml(flashCard.formula)
            binding.moleculeComposition.text = flashCard.composition

            // The width is converted from 48 dp to pixels for the current screen density.
            binding.moleculeImage.loadOkulusImage(flashCard.model, width = 48.toPx)

            binding.flashCardLearnedIndicator.visibility = if (flashCard.recognitionCount >= FlashCard.LEARNED_THRESHOLD) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Holds no fields because locked rows carry no card data.
     */
    inner class FlashCardHiddenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
