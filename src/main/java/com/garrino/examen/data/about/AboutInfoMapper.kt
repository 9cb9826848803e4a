package com.garrino.examen.data.about

import com.garrino.examen.data.about.model.AboutInfoData
import com.garrino.examen.data.about.model.DigiPartnerData
import com.garrino.examen.data.about.model.DigiProductData
import com.garrino.examen.domain.about.model.AboutInfo
import com.garrino.examen.domain.about.model.DigiPartner
import com.garrino.examen.domain.about.model.DigiProduct

internal object AboutInfoMapper {

    /**
     * Every missing section or field becomes an empty string or empty list, so the result never
     * holds null. Null entries inside the lists are dropped by mapNotNull.
     */
    fun map(aboutInfoData: AboutInfoData) = AboutInfo(
        companyPictureUrl = aboutInfoData.topScreen?.companyPictureUrl.orEmpty(),
        companyLogoUrl = aboutInfoData.topScreen?.companyLogoUrl.orEmpty(),
        companyDescription = aboutInfoData.topScreen?.companyDescription.orEmpty(),
        digiPassDescription = aboutInfoData.topScreen?.digiPassDescription.orEmpty(),
        productsList = aboutInfoData.productList?.mapNotNull { mapDigiProduct(it) }.orEmpty(),
        partnersList = aboutInfoData.partnerList?.mapNotNull { mapDigiPartner(it) }.orEmpty()
    )

    // The Android link is preferred; the web link is used when the Android URL is missing or blank.
    private fun mapDigiProduct(digiProductData: DigiProductData?): DigiProduct? =
        digiProductData?.let {
            // Both link fields use the same Android-then-web choice, so they always come from one
            // link object. If both links are null, both fields are empty.
            DigiProduct(
                name = it.productName.orEmpty(),
                logoUrl = it.productLogo.orEmpty(),
                description = it.productDescription.orEmpty(),
                learnMoreUrl = (if (it.androidLink?.url.isNullOrBlank()) it.webLink else it.androidLink)?.image.orEmpty(),
                learnMoreImageUrl = (if (it.androidLink?.url.isNullOrBlank()) it.webLink else it.androidLink)?.url.orEmpty()
            )
        }

    /**
     * A null entry maps to null so that the caller's mapNotNull drops it.
     */
    private fun mapDigiPartner(digiPartnerData: DigiPartnerData?): DigiPartner? =
        digiPartnerData?.let {
            DigiPartner(
                name = it.partnerName.orEmpty(),
                description = it.partnerDescription.orEmpty()
            )
        }
}
