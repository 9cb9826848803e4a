/*
 * Turns the Gson entities into domain objects. The root maps each year to a Level, and each topic
 * list maps item by item to Topic, keeping order.
 */
package com.garrino.examen.data.gradesimulator

import com.garrino.examen.domain.gradesimulator.GradeSimulator
import com.garrino.examen.domain.gradesimulator.Level
import com.garrino.examen.domain.gradesimulator.Topic

fun GradeSimulatorEntity.toGradeSimulator() = GradeSimulator(
    premiere = premiere.toLevel(),
    terminale = terminale.toLevel()
)

/**
 * Premiere's anticipatedTests and Terminale's finalTests both land in Level.tests, so the domain
 * sees one shape for both years.
 */
fun PremiereEntity.toLevel() = Level(
    continuousAssessment = continuousAssessment.map(TopicEntity::toTopic),
    tests = anticipatedTests.map(TopicEntity::toTopic),
    options = optionalSubjects.map(TopicEntity::toTopic)
)

fun TerminaleEntity.toLevel() = Level(
    continuousAssessment = continuousAssessment.map(TopicEntity::toTopic),
    tests = finalTests.map(TopicEntity::toTopic),
    options = optionalSubjects.map(TopicEntity::toTopic)
)

/**
 * Copies the fields unchanged, passing icon through as is, null included.
 */
fun TopicEntity.toTopic() = Topic(
    label = label,
    icon = icon,
    coefficient = coefficient
)
