package com.garrino.examen.premium.model

/**
 * Sections of the premium page that can be scrolled to.
 */
enum class PremiumAnchor {
    /**
     * Anchor to the scholar support section
     */
    SCHOLAR_SUPPORT,

    /**
     * Anchor to the languages section
     */
    LANGUAGES,

    /**
     * Anchor to the essentials section
     */
    ESSENTIALS,

    /**
     * Anchor to the orientation section
     */
    ORIENTATION

}
