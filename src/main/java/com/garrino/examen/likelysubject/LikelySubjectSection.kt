/*
 * One list section: a subject level and its subjects' names.
 */
package com.garrino.examen.likelysubject

data class LikelySubjectSection(
    val level: Int,
    val subjectNameList: List<String>
)
