/*
 * Maps the domain grade simulator to its UI models. Each level's continuous-assessment, test and
 * option topic lists are mapped in their original order, and each topic keeps its label, icon and
 * coefficient.
 */
@file:JvmName("GradeSimulatorModelKt")

package com.garrino.examen.gradesimulator

import com.garrino.examen.domain.gradesimulator.GradeSimulator
import com.garrino.examen.domain.gradesimulator.Level
import com.garrino.examen.domain.gradesimulator.Topic

fun GradeSimulator.toGradeSimulatorModel(): GradeSimulatorModel =
    GradeSimulatorModel(premiere.toLevelModel(), terminale.toLevelModel())

fun Level.toLevelModel(): LevelModel =
    LevelModel(
        continuousAssessment.map { it.toTopicModel() },
        tests.map { it.toTopicModel() },
        options.map { it.toTopicModel() }
    )

fun Topic.toTopicModel(): TopicModel = TopicModel(label, icon, coefficient)
