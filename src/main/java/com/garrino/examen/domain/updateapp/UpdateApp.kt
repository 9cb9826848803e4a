/*
 * Holds a build version number paired with the text describing that update.
 */
package com.garrino.examen.domain.updateapp

data class UpdateApp(
    val buildVersion: Int,
    val updateText: String
)
