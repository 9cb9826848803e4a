/*
 * Models an answer that is either not saved or saved with its correctness.
 */
package com.garrino.examen.quiz

sealed class AnswerSavingState {

    object AnswerNotSaved : AnswerSavingState()

    class AnswerSaved(val isAnswerRight: Boolean) : AnswerSavingState()
}
