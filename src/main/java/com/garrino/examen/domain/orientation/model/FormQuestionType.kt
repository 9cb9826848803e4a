/*
 * Closed set of question kinds: single choice, or multiple choice with min and max.
 */
package com.garrino.examen.domain.orientation.model

sealed class FormQuestionType {
    object SingleChoice : FormQuestionType()
    class MultiChoice(val min: Int, val max: Int) : FormQuestionType()
}
