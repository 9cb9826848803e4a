/*
 * Splits the pass content into four fixed sections, fetched whole by GetDigiPassInfo and
 * serializable throughout.
 */
package com.garrino.examen.domain.premium.model

import java.io.Serializable

data class DigiPassInfo (
        open val scholarSupport: DigiPassSection,
        open val languages: DigiPassSection,
        open val essentials: DigiPassSection,
        open val orientation: DigiPassSection,
    ): Serializable
