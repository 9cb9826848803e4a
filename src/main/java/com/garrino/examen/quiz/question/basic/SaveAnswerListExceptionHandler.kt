/*
 * Handles exceptions thrown while answers are saved: unknown-host and socket-timeout errors are
 * dropped, and any other exception is logged under the view model's tag. As a coroutine context
 * element, it is passed straight to launch.
 */
package com.garrino.examen.quiz.question.basic

import com.garrino.examen.data.utils.log

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class SaveAnswerListExceptionHandler :
		AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

	override fun handleException(context: CoroutineContext, exception: Throwable) {
		// Network failures are expected and are not logged.
		if (exception !is UnknownHostException && exception !is SocketTimeoutException) {
			log(QuestionBasicSelectableAnswerViewModel.TAG, exception)
		}
	}
}
