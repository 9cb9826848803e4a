/*
 * Names one likely subject with an integer level, as a Java-serializable value.
 */
package com.garrino.examen.domain.likelysubject

import java.io.Serializable

data class LikelySubject(val name: String, val level: Int): Serializable {
}
