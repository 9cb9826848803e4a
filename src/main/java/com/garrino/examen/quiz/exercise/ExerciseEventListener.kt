/*
 * Declares a single callback that takes a Boolean to show or hide a validate button.
 */
package com.garrino.examen.quiz.exercise

interface ExerciseEventListener {
    fun showValidateButton(show: Boolean)
}
