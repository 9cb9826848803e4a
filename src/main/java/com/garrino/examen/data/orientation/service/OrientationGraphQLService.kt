/*
 * Fetches orientation data from a GraphQL backend (diploma, job, school, school-type and sector
 * suggestions, school lists) and sends two mutations, one recording a lead and one replacing a
 * user id. Every call builds a fresh Apollo client over a fresh OkHttp client with 20-second
 * timeouts. Queries and sendLead run inside runAndConvertException, while replaceUserId runs
 * inside callWithTokenHandling to get a token. Queries use a NetworkFirst fetch policy, and
 * mutations ask Apollo not to store their results. GraphQL errors become ApiException.
 */
package com.garrino.examen.data.orientation.service

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.doNotStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.okHttpClient
import com.garrino.api.auth.AuthManager
import com.garrino.examen.data.R
import com.garrino.examen.data.exception.ApiException
import com.garrino.examen.data.exception.TokenException
import com.garrino.examen.data.user.AuthHeaderProvider
import com.garrino.examen.data.utils.getErrorMessage
import com.garrino.examen.data.utils.runAndConvertException
import com.norvanor.AutoCompleteDiplomaQuery
import com.norvanor.AutoCompleteDiplomaRegroupmentQuery
import com.norvanor.AutoCompleteJobQuery
import com.norvanor.AutoCompleteSchoolNameQuery
import com.norvanor.AutoCompleteSchoolTypeQuery
import com.norvanor.AutoCompleteSectorQuery
import com.norvanor.GetSchoolListQuery
import com.norvanor.GetSchoolTypeListQuery
import com.norvanor.ReplaceUserIdMutation
import com.norvanor.SendLeadMutation
import com.norvanor.type.AddUserInput
import com.norvanor.type.GetSchoolInputs
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The context is used only to read the not-authenticated error string, and authManager only
 * supplies and refreshes tokens for replaceUserId.
 */
class OrientationGraphQLService(
    private val context: Context,
    private val authManager: AuthManager
) {

    /**
     * The query is sent without a token, so no auth header is added.
     */
    suspend fun autoCompleteDiploma(autoCompleteText: String): List<AutoCompleteDiplomaQuery.Diploma> {
        return runAndConvertException {
            val response = getApolloClient()
                .query(AutoCompleteDiplomaQuery(autoCompleteText))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            // The call throws only when errors come with no usable list, so errors plus partial
            // data still succeed. For example, errors with two diplomas return those two diplomas,
            // while errors with an empty or null list throw ApiException.
            if (response.hasErrors() && response.data?.diplomas.isNullOrEmpty()) {
                throw ApiException(response.errors.getErrorMessage())
            }
            // A response with no errors and null data gives an empty list rather than null.
            response.data?.diplomas ?: emptyList()
        }
    }

    /**
     * This follows the same error rule as autoCompleteDiploma, applied to the diplomasRegroupment
     * field.
     */
    suspend fun autoCompleteDiplomaRegroupment(autoCompleteText: String): List<AutoCompleteDiplomaRegroupmentQuery.DiplomasRegroupment> {
        return runAndConvertException {
            val response = getApolloClient()
                .query(AutoCompleteDiplomaRegroupmentQuery(autoCompleteText))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            if (response.hasErrors() && response.data?.diplomasRegroupment.isNullOrEmpty()) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.diplomasRegroupment ?: emptyList()
        }
    }

    /**
     * This follows the same error rule, applied to the professions field.
     */
    suspend fun autoCompleteJob(autoCompleteText: String): List<AutoCompleteJobQuery.Profession> {
        return runAndConvertException {
            val response = getApolloClient()
                .query(AutoCompleteJobQuery(autoCompleteText))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            if (response.hasErrors() && response.data?.professions.isNullOrEmpty()) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.professions ?: emptyList()
        }
    }

    /**
     * Suggestions come from the structures field, and errors only fail the call when that list is
     * null or empty.
     */
    suspend fun autoCompleteSchoolName(autoCompleteText: String): List<AutoCompleteSchoolNameQuery.Structure> {
        return runAndConvertException {
            val response = getApolloClient()
                .query(AutoCompleteSchoolNameQuery(autoCompleteText))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            if (response.hasErrors() && response.data?.structures.isNullOrEmpty()) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.structures ?: emptyList()
        }
    }

    /**
     * Suggestions come from the institutetypes field, with the same partial-data rule.
     */
    suspend fun autoCompleteSchoolType(autoCompleteText: String): List<AutoCompleteSchoolTypeQuery.Institutetype> {
        return runAndConvertException {
            val response = getApolloClient()
                .query(AutoCompleteSchoolTypeQuery(autoCompleteText))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            if (response.hasErrors() && response.data?.institutetypes.isNullOrEmpty()) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.institutetypes ?: emptyList()
        }
    }

    /**
     * Suggestions come from the sectors field, with the same partial-data rule.
     */
    suspend fun autoCompleteSector(autoCompleteText: String): List<AutoCompleteSectorQuery.Sector> {
        return runAndConvertException {
            val response = getApolloClient()
                .query(AutoCompleteSectorQuery(autoCompleteText))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            if (response.hasErrors() && response.data?.sectors.isNullOrEmpty()) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.sectors ?: emptyList()
        }
    }

    /**
     * This takes no search text and asks for every institute type, failing only when errors come
     * with an empty or missing list.
     */
    suspend fun getSchoolTypeList(): List<GetSchoolTypeListQuery.GetAllInstituteType> {
        return runAndConvertException {
            val response = getApolloClient()
                .query(GetSchoolTypeListQuery())
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            if (response.hasErrors() && response.data?.getAllInstituteTypes.isNullOrEmpty()) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.getAllInstituteTypes ?: emptyList()
        }
    }

    /**
     * The whole GetSchoolInputs object is passed to the query unchanged as its single variable.
     */
    suspend fun getSchoolList(schoolInput: GetSchoolInputs): List<GetSchoolListQuery.GetSchool> {
        return runAndConvertException {
            val response = getApolloClient()
                .query(
                    GetSchoolListQuery(
                        schoolInput
                    )
                )
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            if (response.hasErrors() && response.data?.getSchools.isNullOrEmpty()) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.getSchools ?: emptyList()
        }
    }

    /**
     * The lead is sent without a token, so the request carries no auth header whatever
     * isUserConnected says.
     */
    suspend fun sendLead(
        appVersion: String,
        session: String,
        isUserConnected: Boolean,
        schoolIdList: List<String>,
        user: AddUserInput
    ) {
        runAndConvertException {
            val response = getApolloClient()
                .mutation(
                    SendLeadMutation(
                        appVersion,
                        session,
                        isUserConnected,
                        schoolIdList,
                        user
                    )
                )
                .doNotStore(true)
                .execute()
            // Any error fails the mutation, even if data came back, because there is no returned
            // list to fall back on.
            if (response.hasErrors()) {
                throw ApiException(response.errors.getErrorMessage())
            }
        }
    }

    /**
     * This is the only call that needs a token. It is not wrapped in runAndConvertException, so
     * the caller gets exceptions exactly as callWithTokenHandling throws them.
     */
    suspend fun replaceUserId(
        ssoId: String,
        tempUserId: String
    ) {
        // The lambda may run twice, once with the current token and once after a refresh, so its
        // mutation must tolerate being sent again.
        callWithTokenHandling { token ->
            val response = getApolloClient(token)
                .mutation(
                    ReplaceUserIdMutation(
                        ssoId,
                        tempUserId
                    )
                )
                .doNotStore(true)
                .execute()
            if (response.hasErrors()) {
                throw ApiException(response.errors.getErrorMessage())
            }
        }
    }

    /**
     * No client is reused between calls, so each request gets new connection settings and, when a
     * token is given, its own auth interceptor. With the default null token, the client has no
     * auth header.
     */
    private fun getApolloClient(token: String? = null): ApolloClient = ApolloClient.Builder()
        .serverUrl("https://api.graphql-backend.example/graphql")
        .okHttpClient(createClient(token))
        .build()

    /**
     * The connect, read and write timeouts are each set to 20 seconds.
     */
    private fun createClient(token: String?): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .apply {
                // A null or empty token adds no interceptor, so the request goes out without an
                // auth header instead of carrying an empty one.
                if (!token.isNullOrEmpty()) {
                    addInterceptor(AuthHeaderProvider(token))
                }
            }
            .build()

    // Retries the call once with a refreshed token when it failed because of the token.
    private suspend fun <T> callWithTokenHandling(call: suspend (token: String) -> T): T {
        // With no stored token, error throws IllegalStateException with the localized
        // not-authenticated message, and call is never run.
        var tokenResponse = authManager.getToken() ?: error(context.getString(R.string.error_not_authenticated))
        try {
            return call(tokenResponse.accessToken)
        } catch (ex: ApolloNetworkException) {
            // The real failure is read from the cause of the ApolloNetworkException. Other
            // exception types, such as the ApiException thrown inside call, skip this handler
            // entirely.
            val tokenException = ex.cause
            if (tokenException is TokenException) {
                // A null refresh result throws the same not-authenticated error. The retry is
                // outside any try, so a second failure propagates unchanged and no third attempt
                // is made.
                tokenResponse = authManager.refreshToken() ?: error(context.getString(R.string.error_not_authenticated))
                return call(tokenResponse.accessToken)
            }
            // The cause is rethrown directly, so callers see it rather than the Apollo wrapper.
            // The ApolloNetworkException itself is thrown only when it has no cause.
            throw ex.cause ?: ex
        }
    }
}
