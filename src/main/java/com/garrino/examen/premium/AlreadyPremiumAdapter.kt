/*
 * Builds the scrolling page shown to a user who already has a subscription, in one of two layouts
 * chosen by whether pass billing info was supplied. With no billing info the list is a card
 * header, a pass header of four section anchors, then each non-empty section as a title row
 * followed by its app rows, and a footer. Otherwise the list has exactly three rows: card header,
 * an upgrade offer summarising all four sections, and the footer. Row kinds are worked out from
 * fixed section title positions computed once, and onScroll uses those same positions to choose
 * which anchor the pass header highlights. Clicks, link opens and scroll requests are all passed
 * out through Listener.
 */
package com.garrino.examen.premium

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.R
import com.garrino.examen.databinding.ItemAlreadyPassPremiumHeaderBinding
import com.garrino.examen.databinding.ItemAlreadyPremiumFooterBinding
import com.garrino.examen.databinding.ItemAlreadyPremiumHeaderBinding
import com.garrino.examen.databinding.ItemAlreadyPremiumSectionTitleBinding
import com.garrino.examen.databinding.ItemAlreadySoloPremiumBinding
import com.garrino.examen.databinding.ItemPassPremiumAppBinding
import com.garrino.examen.domain.premium.model.DigiPassApp
import com.garrino.examen.domain.premium.model.DigiPassInfo
import com.garrino.examen.domain.premium.model.DigiPassSection
import com.garrino.examen.premium.model.BillingInfoModel
import com.garrino.examen.premium.model.PremiumAnchor
import com.garrino.examen.utils.loadImage

class AlreadyPremiumAdapter(
    private val context: Context,
    private val digiPassInfo: DigiPassInfo,
    private val passBillingInfoIfSolo: BillingInfoModel?,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * A null billing object selects the pass layout; any non-null object selects the three-row
     * layout, and every pass-only position below then stays at -1.
     */
    private val isPassPremium = passBillingInfoIfSolo == null
    
    // Adapter positions of the pass section titles, -1 when not displayed
    val scholarSupportTitlePosition by lazy {
        if (isPassPremium && digiPassInfo.scholarSupport.appList.isNotEmpty()) 2 else -1
    }
    /**
     * Starts from the scholar support title and skips that section's title plus its apps. With 3
     * apps that gives 2 + 4 = 6.
     */
    val languageTitlePosition by lazy {
        if (isPassPremium && digiPassInfo.languages.appList.isNotEmpty()) {
            scholarSupportTitlePosition + if (digiPassInfo.scholarSupport.appList.isEmpty()) 0 else digiPassInfo.scholarSupport.appList.size + 1
        }
        else -1
    }
    /**
     * Adds the row counts of the two sections before it, so with 3 and 2 apps this is 2 + 4 + 3 =
     * 9.
     */
    val essentialsTitlePosition by lazy {
        if (isPassPremium && digiPassInfo.essentials.appList.isNotEmpty()) {
            scholarSupportTitlePosition + (if (digiPassInfo.scholarSupport.appList.isEmpty()) 0 else digiPassInfo.scholarSupport.appList.size + 1) + (if (digiPassInfo.languages.appList.isEmpty()) 0 else digiPassInfo.languages.appList.size + 1)
        }
        else -1
    }
    /**
     * Adds the row counts of the three sections before it, so with 3, 2 and 4 apps this is 2 + 4 +
     * 3 + 5 = 14.
     */
    val orientationTitlePosition by lazy {
        if (isPassPremium && digiPassInfo.essentials.appList.isNotEmpty()) {
            scholarSupportTitlePosition + (if (digiPassInfo.scholarSupport.appList.isEmpty()) 0 else digiPassInfo.scholarSupport.appList.size + 1) + (if (digiPassInfo.languages.appList.isEmpty()) 0 else digiPassInfo.languages.appList.size + 1) + (if (digiPassInfo.essentials.appList.isEmpty()) 0 else digiPassInfo.essentials.appList.size + 1)
        }
        else -1
    }
    /**
     * Holds the section currently highlighted in the pass header. It is changed only by onScroll
     * and read when row 1 is bound.
     */
    private var anchor: PremiumAnchor? = null
    
    private val inflater by lazy { LayoutInflater.from(context) }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CARD_HEADER -> CardHeaderViewHolder(ItemAlreadyPremiumHeaderBinding.inflate(inflater, parent, false))
            VIEW_TYPE_SOLO_PREMIUM -> SoloPremiumViewHolder(ItemAlreadySoloPremiumBinding.inflate(inflater, parent, false))
            VIEW_TYPE_PASS_PREMIUM_HEADER -> PassPremiumHeaderViewHolder(ItemAlreadyPassPremiumHeaderBinding.inflate(inflater, parent, false))
            // App rows receive a callback, so a link tapped inside a row reaches the host through
            // listener.openLink.
            VIEW_TYPE_PASS_PREMIUM_APP -> PassPremiumAppViewHolder(ItemPassPremiumAppBinding.inflate(inflater, parent, false)) { link -> listener.openLink(link) }
            VIEW_TYPE_PASS_PREMIUM_SECTION_TITLE -> PassPremiumSectionTitleViewHolder(ItemAlreadyPremiumSectionTitleBinding.inflate(inflater, parent, false))
            VIEW_TYPE_FOOTER -> FooterViewHolder(ItemAlreadyPremiumFooterBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Unhandled view type $viewType")
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardHeaderViewHolder -> holder.bind()
            is PassPremiumHeaderViewHolder -> holder.bind()
            is PassPremiumSectionTitleViewHolder -> holder.bind(getSectionForPosition(position))
            is PassPremiumAppViewHolder -> holder.bind(getAppForPosition(position), getAppPositionInAppList(position) % 3 == 0)
            is SoloPremiumViewHolder -> holder.bind()
            is FooterViewHolder -> holder.bind()
        }
    }
    
    override fun getItemCount(): Int {
        return if (isPassPremium) {
            // Three fixed rows (card header, pass header, footer) plus, for each section, its app
            // count plus one title row. In the example above this is 3 + 4 + 3 + 5 + 2 = 17.
            3 + getPassSectionItemCount(digiPassInfo.scholarSupport) + getPassSectionItemCount(digiPassInfo.languages) + getPassSectionItemCount(digiPassInfo.essentials) + getPassSectionItemCount(digiPassInfo.orientation)
        } else {
            3
        }
    }
    
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_CARD_HEADER
            position == 1 && isPassPremium -> VIEW_TYPE_PASS_PREMIUM_HEADER
            position == 1 && !isPassPremium -> VIEW_TYPE_SOLO_PREMIUM
            // The fixed rows are tested before the title positions, so in the three-row layout
            // position 2 is always the footer and never reaches the title check.
            position == itemCount -1 -> VIEW_TYPE_FOOTER
            else -> when (position) {
                // Any other row that matches no title position is treated as an app row.
                scholarSupportTitlePosition, languageTitlePosition, essentialsTitlePosition, orientationTitlePosition -> VIEW_TYPE_PASS_PREMIUM_SECTION_TITLE
                else -> VIEW_TYPE_PASS_PREMIUM_APP
            }
        }
    }
    
    /**
     * Picks the anchor from the last visible row compared with the title positions in order. With
     * the example positions, row 7 is past 2 and 6 but below 9, so the result is LANGUAGES. Row 1
     * is refreshed only when the anchor actually changes, so the header is not rebound on every
     * scroll event. In the three-row layout the anchor is never set and this returns null.
     */
    fun onScroll(lastVisibleItemPosition: Int): PremiumAnchor? {
        if (isPassPremium) {
            if (lastVisibleItemPosition < scholarSupportTitlePosition) {
                if (anchor != null) {
                    anchor = null
                    notifyItemChanged(1)
                }
            }
            else if (lastVisibleItemPosition < languageTitlePosition) {
                if (anchor != PremiumAnchor.SCHOLAR_SUPPORT) {
                    anchor = PremiumAnchor.SCHOLAR_SUPPORT
                    notifyItemChanged(1)
                }
            }
            else if (lastVisibleItemPosition < essentialsTitlePosition) {
                if (anchor != PremiumAnchor.LANGUAGES) {
                    anchor = PremiumAnchor.LANGUAGES
                    notifyItemChanged(1)
                }
            }
            else if (lastVisibleItemPosition < orientationTitlePosition) {
                if (anchor != PremiumAnchor.ESSENTIALS) {
                    anchor = PremiumAnchor.ESSENTIALS
                    notifyItemChanged(1)
                }
            }
            else {
                if (anchor != PremiumAnchor.ORIENTATION) {
                    anchor = PremiumAnchor.ORIENTATION
                    notifyItemChanged(1)
                }
            }
        }
        return anchor
    }
    
    /**
     * An empty section adds no rows at all, not even its title.
     */
    private fun getPassSectionItemCount(passSection: DigiPassSection): Int {
        return if (passSection.appList.isEmpty()) 0 else passSection.appList.size + 1
    }
    
    /**
     * Called only for title rows. Each section runs up to the next section's title position.
     */
    private fun getSectionForPosition(position: Int): DigiPassSection {
        return when {
            position < languageTitlePosition -> digiPassInfo.scholarSupport
            position < essentialsTitlePosition -> digiPassInfo.languages
            position < orientationTitlePosition -> digiPassInfo.essentials
            else -> digiPassInfo.orientation
        }
    }
    
    /**
     * The index in the list is the row position minus the section title position minus one. For
     * example, row 8 gives 8 - 6 - 1 = 1, the second language app.
     */
    private fun getAppForPosition(position: Int): DigiPassApp {
        return when {
            position < languageTitlePosition -> digiPassInfo.scholarSupport.appList[position - scholarSupportTitlePosition - 1]
            position < essentialsTitlePosition -> digiPassInfo.languages.appList[position - languageTitlePosition - 1]
            position < orientationTitlePosition -> digiPassInfo.essentials.appList[position - essentialsTitlePosition - 1]
            else -> digiPassInfo.orientation.appList[position - orientationTitlePosition - 1]
        }
    }
    
    /**
     * Returns -1 for any row that is not an app row. Otherwise it returns the same zero-based
     * index that getAppForPosition uses, so row 10 gives 10 - 9 - 1 = 0.
     */
    private fun getAppPositionInAppList(position: Int): Int {
        return when {
            getItemViewType(position) != VIEW_TYPE_PASS_PREMIUM_APP -> -1
            else -> position - when {
                position < languageTitlePosition -> scholarSupportTitlePosition
                position < essentialsTitlePosition -> languageTitlePosition
                position < orientationTitlePosition -> essentialsTitlePosition
                else -> orientationTitlePosition
            } - 1
        }
    }
    
    inner class CardHeaderViewHolder(private val binding: ItemAlreadyPremiumHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Both texts are picked by layout, so the same card header row serves pass and
            // non-pass subscribers.
            binding.currentSubscription.text = context.getString(if (isPassPremium) R.string.pass_subscription else R.string.solo_subscription_recap)
            binding.accessBulletPoint.text = context.getString(if (isPassPremium) R.string.pass_access_bullet else R.string.premium_solo_title)
        }
    }
    
    inner class PassPremiumHeaderViewHolder(private val binding: ItemAlreadyPassPremiumHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Each anchor's selected state mirrors the current anchor. A click selects the tapped
            // view right away and asks the host to scroll to that section's title. The shown
            // selection is then recomputed the next time onScroll changes the anchor and rebinds
            // row 1.
            binding.scholarSupportAnchor.isSelected = anchor == PremiumAnchor.SCHOLAR_SUPPORT
            binding.scholarSupportAnchor.setOnClickListener {
                it.isSelected = true
                listener.scrollTo(scholarSupportTitlePosition)
            }
            binding.languageAnchor.isSelected = anchor == PremiumAnchor.LANGUAGES
            binding.languageAnchor.setOnClickListener {
                it.isSelected = true
                listener.scrollTo(languageTitlePosition)
            }
            binding.essentialsAnchor.isSelected = anchor == PremiumAnchor.ESSENTIALS
            binding.essentialsAnchor.setOnClickListener {
                it.isSelected = true
                listener.scrollTo(essentialsTitlePosition)
            }
            binding.orientationAnchor.isSelected = anchor == PremiumAnchor.ORIENTATION
            binding.orientationAnchor.setOnClickListener {
                it.isSelected = true
                listener.scrollTo(orientationTitlePosition)
            }
        }
    }
    
    inner class PassPremiumSectionTitleViewHolder(private val binding: ItemAlreadyPremiumSectionTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(section: DigiPassSection) {
            binding.title.text = section.title
            binding.subtitle.text = section.subtitle
        }
    }
    
    inner class SoloPremiumViewHolder(private val binding: ItemAlreadySoloPremiumBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The smaller-period price is shown only when both its price and period are non-blank.
            // Otherwise the nominal price and period are used, and the text and accessibility
            // description always use the same period.
            val smallerPeriodPrice = passBillingInfoIfSolo?.smallerPeriodPrice
            val smallerPeriod = passBillingInfoIfSolo?.smallerPeriod
            if (smallerPeriodPrice.isNullOrBlank() || smallerPeriod.isNullOrBlank()) {
                binding.upgradePrice.text = passBillingInfoIfSolo?.nominalPeriodPrice
                binding.upgradePeriod.text = context.getString(R.string.by_period, passBillingInfoIfSolo?.nominalPeriod)
                binding.upgradePeriod.contentDescription = context.getString(R.string.content_desc_by_period, passBillingInfoIfSolo?.nominalPeriod)
            }
            else {
                binding.upgradePrice.text = passBillingInfoIfSolo?.smallerPeriodPrice
                binding.upgradePeriod.text = context.getString(R.string.by_period, passBillingInfoIfSolo?.smallerPeriod)
                binding.upgradePeriod.contentDescription = context.getString(R.string.content_desc_by_period, passBillingInfoIfSolo?.smallerPeriod)
            }
            binding.upgradeButton.setOnClickListener { listener.onUpgradeClick() }
            
            // All four sections are summarised here with image, title and subtitle, whether or not
            // their app lists are empty.
            binding.scholarSupportImage.loadImage(digiPassInfo.scholarSupport.image)
            binding.scholarSupportTitle.text = digiPassInfo.scholarSupport.title
            binding.scholarSupportSubtitle.text = digiPassInfo.scholarSupport.subtitle
            
            binding.languageImage.loadImage(digiPassInfo.languages.image)
            binding.languageTitle.text = digiPassInfo.languages.title
            binding.languageSubtitle.text = digiPassInfo.languages.subtitle
            
            binding.essentialsImage.loadImage(digiPassInfo.essentials.image)
            binding.essentialsTitle.text = digiPassInfo.essentials.title
            binding.essentialsSubtitle.text = digiPassInfo.essentials.subtitle
            
            binding.orientationImage.loadImage(digiPassInfo.orientation.image)
            binding.orientationTitle.text = digiPassInfo.orientation.title
            binding.orientationSubtitle.text = digiPassInfo.orientation.subtitle
        }
    }
    
    inner class FooterViewHolder(private val binding: ItemAlreadyPremiumFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The footer wires the unsubscribe, CGU and CGV taps straight to the listener and
            // holds no state of its own.
            binding.unsubscribe.setOnClickListener { listener.onUnsubscribeClick() }
            binding.cgu.setOnClickListener { listener.onCguClick() }
            binding.cgv.setOnClickListener { listener.onCgvClick() }
        }
    }
    
    /**
     * Implemented by the host. scrollTo receives adapter positions taken from the title position
     * fields.
     */
    interface Listener {
        fun scrollTo(adapterPosition: Int)
        fun onUpgradeClick()
        fun openLink(link: String)
        fun onCguClick()
        fun onCgvClick()
        fun onUnsubscribeClick()
    }
    
    companion object {
        private const val VIEW_TYPE_CARD_HEADER = 0
        private const val VIEW_TYPE_PASS_PREMIUM_HEADER = 1
        private const val VIEW_TYPE_PASS_PREMIUM_SECTION_TITLE = 2
        /**
         * The only view type that is not private, so code outside the adapter can compare against
         * the app row type.
         */
        const val VIEW_TYPE_PASS_PREMIUM_APP = 3
        private const val VIEW_TYPE_SOLO_PREMIUM = 4
        private const val VIEW_TYPE_FOOTER = 5
    }
}
