/*
 * Binds one app entry into a recycler item: its description, its logo and a row of per-platform
 * link views rebuilt on every bind. A link with no usable address gets a plain not-available view.
 * Any other link gets a clickable view that passes its address to the openLink callback supplied
 * by the owner.
 */
package com.garrino.examen.premium

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.garrino.examen.databinding.ItemPassPremiumAppBinding
import com.garrino.examen.databinding.ViewPremiumAppLinkBinding
import com.garrino.examen.databinding.ViewPremiumAppLinkNotAvailableBinding
import com.garrino.examen.domain.premium.model.DigiPassApp
import com.garrino.examen.utils.loadImage
import com.google.android.flexbox.FlexboxLayoutManager

class PassPremiumAppViewHolder(
    private val binding: ItemPassPremiumAppBinding,
    val openLink: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        app: DigiPassApp,
        wrapBefore: Boolean
    ) {
        binding.appDesc.text = app.description
        binding.appLogo.contentDescription = app.imageAltText
        binding.appLogo.loadImage(app.imageUrl)

        // Holders are recycled, so the previous app's link views are dropped before the current
        // ones are inflated; without this they would pile up.
        binding.linkContainer.removeAllViews()

        // The wrap flag only takes effect when the item sits in a FlexboxLayoutManager; under any
        // other layout manager it is skipped.
        binding.root.layoutParams.let {
            if (it is FlexboxLayoutManager.LayoutParams) {
                it.isWrapBefore = wrapBefore
            }
        }

        val inflater = LayoutInflater.from(binding.root.context)
        app.linkList.forEach { link ->
            if (link.link.isNullOrBlank()) {
                val linkNotAvailableRoot = ViewPremiumAppLinkNotAvailableBinding.inflate(
                    inflater,
                    binding.linkContainer,
                    true
                )
                linkNotAvailableRoot.root.text = link.platformName
            } else {
                val linkRoot = ViewPremiumAppLinkBinding.inflate(
                    inflater,
                    binding.linkContainer,
                    true
                )
                linkRoot.root.text = link.platformName
                linkRoot.root.setOnClickListener {
                    // This branch runs only when the address was neither null nor blank at the
                    // check above.
                    openLink(link.link!!)
                }
            }
        }
    }
}
