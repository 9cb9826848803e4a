/*
 * Splits the given cards once, at construction, into learned and other lists and shows them as up
 * to two sections. Each section has a title row, and an empty section is left out entirely.
 * getItemCount, getItemViewType and onBindViewHolder share one layout: a title at 0, learned cards
 * at 1 to L, a second title at L + 1, then the other cards, where L is the learned count. Physics
 * decks use atom layouts with a molecule image and other decks use text layouts. Learned rows show
 * a learned indicator and other rows a right or wrong answer icon.
 */
package com.garrino.examen.flashcards.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.R
import com.garrino.examen.databinding.ItemAtomFlashCardBinding
import com.garrino.examen.databinding.ItemFlashCardBinding
import com.garrino.examen.databinding.ItemFlashCardResultTitleBinding
import com.garrino.examen.databinding.ItemOtherAtomFlashCardBinding
import com.garrino.examen.databinding.ItemOtherFlashCardBinding
import com.garrino.examen.domain.flashcards.model.FlashCard
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.garrino.examen.flashcards.quiz.FlashCardModel
import com.garrino.examen.flashcards.quiz.FrenchFlashCardModel
import com.garrino.examen.flashcards.quiz.HistoryFlashCardModel
import com.garrino.examen.flashcards.quiz.PhilosophyFlashCardModel
import com.garrino.examen.flashcards.quiz.PhysicsFlashCardModel
import com.garrino.examen.utils.loadOkulusImage
import com.garrino.examen.utils.setHtml
import com.garrino.examen.utils.toPx

class FlashCardResultAdapter(private val context: Context,
                             private val flashCardType: FlashCardType,
                             flashCardList: ArrayList<FlashCardModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Learned cards keep their input order and are fixed after init, so every position calculation
     * below can rely on this list's size.
     */
    private val learnedFlashCardList = arrayListOf<FlashCardModel>()
    /**
     * Cards below the threshold, in input order, shown after the learned section.
     */
    private val otherFlashCardList = arrayListOf<FlashCardModel>()

    init {
        // A card recognized at least twice counts as learned
        flashCardList.forEach {
            // Each card goes into exactly one of the two lists, so their sizes add up to the input
            // size.
            if (it.recognitionCount >= FlashCard.LEARNED_THRESHOLD) {
                learnedFlashCardList.add(it)
            } else {
                otherFlashCardList.add(it)
            }
        }
    }

    /**
     * Lazy, so the inflater is built on the first view-holder creation and then reused for every
     * row.
     */
    private val inflater by lazy { LayoutInflater.from(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder class chosen here later decides, in onBindViewHolder, which list a position
        // indexes.
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                TitleViewHolder(ItemFlashCardResultTitleBinding.inflate(inflater, parent, false))
            }
            VIEW_TYPE_LEARNED_FLASH_CARD -> {
                LearnedFlashCardViewHolder(ItemFlashCardBinding.inflate(inflater, parent, false))
            }
            VIEW_TYPE_LEARNED_ATOM_FLASH_CARD -> {
                LearnedAtomFlashCardViewHolder(ItemAtomFlashCardBinding.inflate(inflater, parent, false))
            }
            VIEW_TYPE_OTHER_FLASH_CARD -> {
                OtherFlashCardViewHolder(ItemOtherFlashCardBinding.inflate(inflater, parent, false))
            }
            VIEW_TYPE_OTHER_ATOM_FLASH_CARD -> {
                OtherAtomFlashCardViewHolder(ItemOtherAtomFlashCardBinding.inflate(inflater, parent, false))
            }
            else -> throw IllegalStateException("Unhandled view type")
        }
    }

    /**
     * Each non-empty section adds its cards plus one title row. For example, 2 learned and 3 other
     * cards give 3 + 4 = 7 rows, while an empty section adds nothing, not even a title.
     */
    override fun getItemCount(): Int {
        var count = 0
        if (learnedFlashCardList.isNotEmpty()) {
            count += (learnedFlashCardList.size + 1)
        }
        if (otherFlashCardList.isNotEmpty()) {
            count += (otherFlashCardList.size + 1)
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // Titles sit at 0 and, when learned cards exist, at learned size + 1, so 2 learned cards
        // put the titles at 0 and 3. With no learned cards, position 0 is the title of the other
        // section.
        return if (position == 0 || (!learnedFlashCardList.isEmpty() && position == learnedFlashCardList.size + 1)) {
            VIEW_TYPE_TITLE
        } else if (position < learnedFlashCardList.size + 1) {
            // Physics decks get the atom layouts in both sections, and every other type uses the
            // text layouts.
            if (flashCardType == FlashCardType.PHYSICS) {
                VIEW_TYPE_LEARNED_ATOM_FLASH_CARD
            } else {
                VIEW_TYPE_LEARNED_FLASH_CARD
            }
        } else if (flashCardType == FlashCardType.PHYSICS) {
            VIEW_TYPE_OTHER_ATOM_FLASH_CARD
        } else {
            VIEW_TYPE_OTHER_FLASH_CARD
        }
    }

    /**
     * The list index math here must mirror getItemViewType, because the holder class alone picks
     * which list is read.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                holder.bind()
            }
            is LearnedFlashCardViewHolder -> {
                // Learned cards start after the first title, hence the minus one.
                holder.bind(learnedFlashCardList[position - 1])
            }
            is LearnedAtomFlashCardViewHolder -> {
                // This cast holds only if every card in a physics adapter is a
                // PhysicsFlashCardModel, because this holder is created only for the physics type.
                holder.bind(learnedFlashCardList[position - 1] as PhysicsFlashCardModel)
            }
            is OtherAtomFlashCardViewHolder -> {
                // The offset skips the learned section and its title. With 2 learned cards the
                // offset is 3, so position 4 maps to index 4 - 3 - 1 = 0. With no learned cards
                // the offset is 0 and position 1 maps to index 0.
                val offset = if (learnedFlashCardList.isNotEmpty()) learnedFlashCardList.size + 1 else 0
                holder.bind(otherFlashCardList[position - (offset) - 1] as PhysicsFlashCardModel)
            }
            is OtherFlashCardViewHolder -> {
                // Same offset and index rule as the physics branch, for non-physics decks.
                val offset = if (learnedFlashCardList.isNotEmpty()) learnedFlashCardList.size + 1 else 0
                holder.bind(otherFlashCardList[position - (offset) - 1])
            }
        }
    }

    companion object {
        /**
         * The values only need to be distinct, since onCreateViewHolder throws on any type it does
         * not map.
         */
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_LEARNED_FLASH_CARD = 1
        private const val VIEW_TYPE_LEARNED_ATOM_FLASH_CARD = 2
        private const val VIEW_TYPE_OTHER_FLASH_CARD = 3
        private const val VIEW_TYPE_OTHER_ATOM_FLASH_CARD = 4
    }

    inner class TitleViewHolder(private val binding: ItemFlashCardResultTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The position tells the two titles apart: position 0 is the learned title only when
            // learned cards exist; otherwise the single title belongs to the other section.
            if (adapterPosition == 0 && learnedFlashCardList.isNotEmpty()) {
                binding.root.text = context.getString(R.string.flash_card_result_learned_cards_title)
            } else {
                binding.root.text = context.getString(R.string.flash_card_result_other_cards_title)
            }
        }
    }

    inner class LearnedFlashCardViewHolder(private val binding: ItemFlashCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(flashCard: FlashCardModel) {
            // This holder never hides the learned indicator, so every learned row shows it.
            binding.flashCardLearnedIndicator.visibility = View.VISIBLE
            // Each subject fills big, small and optional middle text differently. History puts the
            // date big and the event small, while physics puts the formula in the small text and
            // the composition in the middle.
            when (flashCard) {
                is HistoryFlashCardModel -> {
                    fillText(flashCard.date, flashCard.event)
                }
                is PhilosophyFlashCardModel -> {
                    fillText(flashCard.quote, flashCard.author)
                }
                is FrenchFlashCardModel -> {
                    fillText(flashCard.definition, flashCard.example, flashCard.stylisticDevice)
                }
                is PhysicsFlashCardModel -> {
                    fillText(flashCard.name, flashCard.formula, flashCard.composition)
                }
            }

        }

        /**
         * The middle row is hidden when its text is null or blank, so history and philosophy
         * cards, which pass none, show two lines.
         */
        private fun fillText(bigText: String, smallText: String, middleText: String? = null) {
            binding.flashCardBigText.setHtml(bigText)
            binding.flashCardSmallText.setHtml(smallText)
            binding.flashCardMediumText.setHtml(middleText)
            binding.flashCardMediumText.visibility = if (!middleText.isNullOrBlank()) View.VISIBLE else View.GONE
        }
    }

    inner class LearnedAtomFlashCardViewHolder(private val binding: ItemAtomFlashCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills the atom layout with name, formula, composition and an image loaded from model at
         * a width of 48 passed through toPx.
         */
        fun bind(flashCard: PhysicsFlashCardModel) {
            binding.flashCardLearnedIndicator.visibility = View.VISIBLE
            binding.moleculeName.text = flashCard.name
            binding.moleculeFormula.setHtml(flashCard.formula)
            binding.moleculeComposition.text = flashCard.composition
            binding.moleculeImage.loadOkulusImage(flashCard.model, width = 48.toPx)
        }
    }

    inner class OtherFlashCardViewHolder(private val binding: ItemOtherFlashCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(flashCard: FlashCardModel) {
            // Only a value of exactly true shows the right-answer icon; any other value shows the
            // wrong-answer icon, and each icon gets a matching content description.
            if (flashCard.correctlyAnswered == true) {
                binding.flashCardAnswer.setImageResource(R.drawable.ic_flashcard_right_answer)
                binding.flashCardAnswer.contentDescription = context.getString(R.string.content_desc_right_answer)
            } else {
                binding.flashCardAnswer.setImageResource(R.drawable.ic_flashcard_wrong_answer)
                binding.flashCardAnswer.contentDescription = context.getString(R.string.content_desc_wrong_answer)
            }
            // Uses the same subject-to-text mapping as the learned holder, but with no learned
            // indicator.
            when (flashCard) {
                is HistoryFlashCardModel -> {
                    fillText(flashCard.date, flashCard.event)
                }
                is PhilosophyFlashCardModel -> {
                    fillText(flashCard.quote, flashCard.author)
                }
                is FrenchFlashCardModel -> {
                    fillText(flashCard.definition, flashCard.example, flashCard.stylisticDevice)
                }
                is PhysicsFlashCardModel -> {
                    fillText(flashCard.name, flashCard.formula, flashCard.composition)
                }
            }

        }

        /**
         * Each holder has its own fillText because the two bindings are different generated
         * classes, so a change to one should be made in both.
         */
        private fun fillText(bigText: String, smallText: String, middleText: String? = null) {
            binding.flashCardBigText.setHtml(bigText)
            binding.flashCardSmallText.setHtml(smallText)
            binding.flashCardMediumText.setHtml(middleText)
            binding.flashCardMediumText.visibility = if (!middleText.isNullOrBlank()) View.VISIBLE else View.GONE
        }
    }

    inner class OtherAtomFlashCardViewHolder(private val binding: ItemOtherAtomFlashCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Combines the answer icon of the other holders with the learned physics holder's atom
         * layout, without the learned indicator.
         */
        fun bind(flashCard: PhysicsFlashCardModel) {
            if (flashCard.correctlyAnswered == true) {
                binding.flashCardAnswer.setImageResource(R.drawable.ic_flashcard_right_answer)
                binding.flashCardAnswer.contentDescription = context.getString(R.string.content_desc_right_answer)
            } else {
                binding.flashCardAnswer.setImageResource(R.drawable.ic_flashcard_wrong_answer)
                binding.flashCardAnswer.contentDescription = context.getString(R.string.content_desc_wrong_answer)
            }

            binding.moleculeName.text = flashCard.name
            binding.moleculeFormula.setHtml(flashCard.formula)
            binding.moleculeComposition.text = flashCard.composition
            binding.moleculeImage.loadOkulusImage(flashCard.model, width = 48.toPx)
        }
    }
}
