/*
 * Declares one suspending call that returns the AboutInfo model.
 */
package com.garrino.examen.domain.about.repository

import com.garrino.examen.domain.about.model.AboutInfo

interface AboutRepository {
    suspend fun getAboutInfo(): AboutInfo
}
