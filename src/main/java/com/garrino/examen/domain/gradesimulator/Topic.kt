/*
 * One graded subject with a display label, an optional icon that may be null, and a float
 * coefficient.
 */
package com.garrino.examen.domain.gradesimulator

data class Topic(val label: String, val icon: String?, val coefficient: Float)
