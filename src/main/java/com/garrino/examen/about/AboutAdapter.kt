/*
 * Lays out the about screen as one flat list: a header, then one row per product, then a partner
 * title row followed by one row per partner, present only when partners exist. getItemViewType and
 * getItemCount derive this layout from positions, and onBindViewHolder maps a position back to a
 * list index using the same offsets, so the three must change together. Clicks on product download
 * links and on the pass description card go to the constructor callbacks.
 */
package com.garrino.examen.about

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.R
import com.garrino.examen.databinding.ItemAboutHeaderBinding
import com.garrino.examen.databinding.ItemAboutPartnerBinding
import com.garrino.examen.databinding.ItemAboutProductBinding
import com.garrino.examen.domain.about.model.AboutInfo
import com.garrino.examen.domain.about.model.DigiPartner
import com.garrino.examen.domain.about.model.DigiProduct
import com.garrino.examen.utils.isDarkMode
import com.garrino.examen.utils.loadImage
import com.garrino.examen.utils.setHtml

class AboutAdapter(
    aboutInfo: AboutInfo,
    private val onLinkClickListener: (String) -> Unit,
    private val onPassDescriptionClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned once in the init block. No method here calls a notify method, so the list sizes
     * read by getItemCount must not change after construction.
     */
    private val aboutInfo: AboutInfo

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemAboutHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_PRODUCT -> {
                val binding = ItemAboutProductBinding.inflate(inflater, parent, false)
                ProductViewHolder(binding)
            }
            VIEW_TYPE_PARTNER_TITLE -> {
                val view = inflater.inflate(R.layout.item_about_partner_title, parent, false)
                PartnerTitleViewHolder(view)
            }
            VIEW_TYPE_PARTNER -> {
                val binding = ItemAboutPartnerBinding.inflate(inflater, parent, false)
                PartnerViewHolder(binding)
            }
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Products start right after the header, so position 1 maps to productList index 0.
        when (holder) {
            is HeaderViewHolder -> holder.bind(aboutInfo)
            is ProductViewHolder -> holder.bind(aboutInfo.productList[position - 1])
            is PartnerViewHolder -> {
                // Partners start after the header and the title row, so with 3 products position 5
                // maps to partner index 5 - 3 - 2 = 0.
                val partner = aboutInfo.partnerList[position - aboutInfo.productList.size - 2]
                holder.bind(partner)
            }
            is PartnerTitleViewHolder -> { /* Do nothing */ }
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    override fun getItemCount(): Int {
        // Example: 3 products and 2 partners give 3 + 2 + 2 (header and title) = 7 rows. With no
        // partners the title row is dropped and only the header is added, e.g. 3 + 0 + 1 = 4.
        return aboutInfo.productList.size + aboutInfo.partnerList.size +
                if (aboutInfo.partnerList.isNotEmpty()) 2 else 1
    }

    /**
     * Position 0 is the header, positions 1 to productList.size are products, the next position is
     * the title, and the rest are partners. When partnerList is empty, getItemCount ends before
     * the title position, so neither the title nor the partner branch is reached.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_HEADER
            position <= aboutInfo.productList.size -> VIEW_TYPE_PRODUCT
            position == aboutInfo.productList.size + 1 -> VIEW_TYPE_PARTNER_TITLE
            else -> VIEW_TYPE_PARTNER
        }
    }

    inner class HeaderViewHolder(private val binding: ItemAboutHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(aboutInfo: AboutInfo) {
            binding.companyPicture.loadImage(aboutInfo.companyPictureUrl)

            if (itemView.context.isDarkMode()) {
                binding.companyLogo.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.blue_grey))
            }

            binding.companyLogo.loadImage(aboutInfo.companyLogoUrl)

            binding.companyDescription.setHtml(aboutInfo.companyDescription)

            binding.passDescriptionText.setHtml(aboutInfo.digiPassDescription)

            // Hides the products heading when no product rows follow it.
            binding.productTitle.visibility = if (aboutInfo.productList.isEmpty()) View.GONE else View.VISIBLE

            binding.passDescriptionCard.setOnClickListener { onPassDescriptionClick() }
        }
    }

    inner class ProductViewHolder(private val binding: ItemAboutProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: DigiProduct) {
            binding.productLogo.loadImage(product.productIconUrl)
            binding.productLogo.contentDescription = product.productName
            binding.productDescription.setHtml(product.productDescription)
            binding.productDownloadLink.loadImage(product.downloadLinkIcon)
            binding.productDownloadLink.setOnClickListener { onLinkClickListener(product.downloadLinkUrl) }
        }
    }

    /**
     * Inflated from a static layout with no bind method; onBindViewHolder leaves it untouched.
     */
    inner class PartnerTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class PartnerViewHolder(private val binding: ItemAboutPartnerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(partner: DigiPartner) {
            binding.partnerName.text = partner.partnerName
            binding.partnerDescription.setHtml(partner.partnerDescription)
        }
    }

    init {
        this.aboutInfo = aboutInfo
    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value throws there.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_PRODUCT = 1
        private const val VIEW_TYPE_PARTNER_TITLE = 2
        private const val VIEW_TYPE_PARTNER = 3
    }
}
