/*
 * Immutable bundle of company text, image URLs, and product and partner lists passed around
 * together.
 */
package com.garrino.examen.domain.about.model

data class AboutInfo(
        val companyPictureUrl: String,
        val companyLogoUrl: String,
        val companyDescription: String,
        val digiPassDescription: String,
        val productList: List<DigiProduct>,
        val partnerList: List<DigiPartner>
)
