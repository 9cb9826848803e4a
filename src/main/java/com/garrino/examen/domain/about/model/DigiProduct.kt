/*
 * Describes one product by its name, description, icon URL and download link details.
 */
package com.garrino.examen.domain.about.model

data class DigiProduct(
        val productName: String,
        val productIconUrl: String,
        val productDescription: String,
        val downloadLinkIcon: String,
        val downloadLinkUrl: String
)
