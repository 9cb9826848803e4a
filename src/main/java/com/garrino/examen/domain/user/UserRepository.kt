/*
 * Declares the user-session contract that the user interactors delegate to; all members suspend
 * except isConnected and logOut, which callers can invoke outside a coroutine.
 */
package com.garrino.examen.domain.user

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.user.model.Role
import com.garrino.examen.domain.user.model.User

interface UserRepository {
    fun isConnected(): Boolean
    suspend fun getRole(): Role
    suspend fun isPremium(): Boolean
    suspend fun getNbQuizDone(examType: ExamType): Int
    suspend fun getUserSsoId(): String?
    fun logOut()
    suspend fun getUser(): User?
}
