/*
 * Exposes the signed-in user's identity, role and premium status from AuthManager tokens, and
 * counts finished quizzes from the local learning database. Calls that read tokens or the database
 * switch to Dispatchers.IO. Both the role and the premium flag come from RoleMapper.mapRole. The
 * database helper is opened only on the first quiz count.
 */
package com.garrino.examen.data.user

import android.content.Context
import com.garrino.api.auth.AuthManager
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.R
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.section.SectionRepository
import com.garrino.examen.domain.user.UserRepository
import com.garrino.examen.domain.user.model.Role
import com.garrino.examen.domain.user.model.User
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.UserDatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG: String = "UserRepositoryImpl"

class UserRepositoryImpl(
    private val context: Context,
    private val sectionRepository: SectionRepository,
    private val authManager: AuthManager,
    private val graphQLService: GraphQLService
) : UserRepository {

    /**
     * Created on first access, which happens inside getNbQuizDone's IO block.
     */
    private val dbHelper by lazy { UserDatabaseHelper.getInstance(context) }

    override suspend fun getUser(): User {
        return withContext(Dispatchers.IO) {
            // Being disconnected and having no token raise the same not-authenticated message, so
            // callers cannot tell the two apart.
            if (!isConnected()) throw Exception(context.getString(R.string.error_not_authenticated))

            val tkn = authManager.getToken() ?: throw Exception(context.getString(R.string.error_not_authenticated))
            User(tkn.email, RoleMapper.mapRole(tkn).isPremium())
        }
    }

    override suspend fun isPremium(): Boolean {
        return withContext(Dispatchers.IO) {
            var ret = false
            try {
                ret = RoleMapper.mapRole(authManager.getToken()).isPremium()
                // Reached only if mapping succeeds, so the analytics property is left unchanged on
                // failure.
                premiumEvent(ret)
            } catch (e: Throwable) {
                // Any Throwable is logged and swallowed, so the result stays false.
                log(TAG, e)
            }
            ret
        }
    }

    override suspend fun getRole(): Role {
        return withContext(Dispatchers.IO) {
            if (!isConnected()) return@withContext Role.NONE
            try {
                // Unlike the other calls, this refreshes the token first. Only Exception is
                // caught, so other Throwables still propagate.
                RoleMapper.mapRole(authManager.refreshToken())
            } catch (e: Exception) {
                Role.NONE
            }
        }
    }

    override fun isConnected(): Boolean {
        return authManager.isConnected
    }

    override fun logOut() {
        authManager.logOut()
    }

    override suspend fun getNbQuizDone(examType: ExamType): Int {
        return withContext(Dispatchers.IO) {
            // The section id is looked up by the exam type's database name, then the quizzes in
            // that section with END status are counted.
            val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))
            dbHelper.db.standardQuizStatusDao()
                .getNbQuizWithStatus(sectionId, ContentStatus.END)
        }
    }

    override suspend fun getUserSsoId(): String? {
        return withContext(Dispatchers.IO) {
            // Null when no token is held.
            authManager.getToken()?.userSsoId
        }
    }

    private fun premiumEvent(premium: Boolean) {
        AnalyticsEngine.logProperty(context, "premium", if (premium) "oui" else "non")
    }

}
