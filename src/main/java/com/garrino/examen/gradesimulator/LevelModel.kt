/*
 * Serializable grouping of a level's topics into continuous assessment, tests and options.
 */
package com.garrino.examen.gradesimulator

import android.view.View
import java.io.Serializable

data class LevelModel(
    val continuousAssessment: List<TopicModel>,
    val tests: List<TopicModel>,
    val options: List<TopicModel>
) : Serializable {
    /**
     * These view references are skipped by serialization and, being declared in the body, are left
     * out of equals, hashCode and copy.
     */
    @Transient var continuousAssessmentAverageView: View? = null
    @Transient var testsAverageView: View? = null
}
