/*
 * Splits one level's topics into three lists: continuous assessment, tests and options.
 */
package com.garrino.examen.domain.gradesimulator

data class Level(
    val continuousAssessment: List<Topic>,
    val tests: List<Topic>,
    val options: List<Topic>
)
