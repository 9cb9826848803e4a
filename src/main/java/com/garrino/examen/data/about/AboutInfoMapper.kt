/*
 * Turns the nullable about payload into the non-null domain AboutInfo, replacing missing strings
 * and lists with empty ones. map handles the top section and passes each product and partner entry
 * to a helper; a null entry yields null, which mapNotNull drops.
 */
package com.garrino.examen.data.about

import com.garrino.examen.data.about.model.AboutInfoData
import com.garrino.examen.data.about.model.DigiPartnerData
import com.garrino.examen.data.about.model.DigiProductData
import com.garrino.examen.domain.about.model.AboutInfo
import com.garrino.examen.domain.about.model.DigiPartner
import com.garrino.examen.domain.about.model.DigiProduct

internal object AboutInfoMapper {

    /**
     * A null topScreen gives four empty strings, so a payload holding only a partner list still
     * maps without error.
     */
    fun map(aboutInfoData: AboutInfoData) = AboutInfo(
        companyPictureUrl = aboutInfoData.topScreen?.companyPictureUrl.orEmpty(),
        companyLogoUrl = aboutInfoData.topScreen?.companyLogoUrl.orEmpty(),
        companyDescription = aboutInfoData.topScreen?.companyDescription.orEmpty(),
        digiPassDescription = aboutInfoData.topScreen?.digiPassDescription.orEmpty(),
        productList = aboutInfoData.productList?.mapNotNull { mapDigiProduct(it) }.orEmpty(),
        partnerList = aboutInfoData.partnerList?.mapNotNull { mapDigiPartner(it) }.orEmpty()
    )

    // The Android link is preferred; the web link is used when the Android URL is missing or blank.
    private fun mapDigiProduct(digiProductData: DigiProductData?): DigiProduct? =
        digiProductData?.let {
            // Example: a blank android url with a web link set gives the web image and URL; a
            // blank android url with a null web link gives two empty strings.
            DigiProduct(
                productName = it.productName.orEmpty(),
                productIconUrl = it.productLogo.orEmpty(),
                productDescription = it.productDescription.orEmpty(),
                downloadLinkIcon = (if (it.androidLink?.url.isNullOrBlank()) it.webLink else it.androidLink)?.image.orEmpty(),
                downloadLinkUrl = (if (it.androidLink?.url.isNullOrBlank()) it.webLink else it.androidLink)?.url.orEmpty()
            )
        }

    private fun mapDigiPartner(digiPartnerData: DigiPartnerData?): DigiPartner? =
        digiPartnerData?.let {
            DigiPartner(
                partnerName = it.partnerName.orEmpty(),
                partnerDescription = it.partnerDescription.orEmpty()
            )
        }
}
