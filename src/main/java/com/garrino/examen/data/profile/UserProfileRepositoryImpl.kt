/*
 * Each call runs its requests on Dispatchers.IO and reads the sso id from the current token on
 * demand, so a missing token fails the call before the user is requested.
 */
package com.garrino.examen.data.profile

import android.content.Context
import com.garrino.api.auth.AuthManager
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.R
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.userprofile.model.UserProfile
import com.garrino.examen.domain.userprofile.repository.UserProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * The signed-in user's profile, read from and written to the learning API under the token's SSO
 * id; the status, scholarship and domain choices come from the situation constraints.
 */
class UserProfileRepositoryImpl(
    private val context: Context,
    private val graphQLService: GraphQLService,
    private val authManager: AuthManager
) : UserProfileRepository {

    /**
     * Loads the whole profile, constraints included, only to test completeness.
     */
    override suspend fun isUserProfileCompleted(examType: ExamType): Boolean =
        getUserProfile(examType).isComplete()

    override suspend fun getUserProfile(examType: ExamType): UserProfile = withContext(Dispatchers.IO) {
        // The user request runs in a child coroutine while the constraints load, so both overlap;
        // await rethrows any failure of the user request.
        val userDef = async { graphQLService.getUser(getUserSsoId()) }
        val constraints = graphQLService.getSituationConstraints()
        UserProfileMapper.mapToUserProfile(
            userDef.await(),
            constraints.statuses.mapNotNull { ScholarshipMapper.mapScholarship(it) },
            DomainMapper.mapDomainList(constraints.domains)
        )
    }

    override suspend fun setUserProfile(examType: ExamType, profile: UserProfile) {
        withContext(Dispatchers.IO) {
            graphQLService.setUser(UserProfileMapper.mapToUserPatchInput(profile))
        }
    }

    override suspend fun getUserFirstName(examType: ExamType): String = withContext(Dispatchers.IO) {
        graphQLService.getUserFirstName(getUserSsoId()).firstName.orEmpty()
    }

    override suspend fun deleteProfile() {
        withContext(Dispatchers.IO) {
            graphQLService.removeUser()
        }
        // Sign-out runs only after removeUser returns; if removal throws, the user stays signed
        // in.
        authManager.logOut()
    }

    /**
     * error throws IllegalStateException with the localized not-authenticated message when there
     * is no token or no sso id.
     */
    private suspend fun getUserSsoId(): String =
        authManager.getToken()?.userSsoId ?: error(context.getString(R.string.error_not_authenticated))
}
