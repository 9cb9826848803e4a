/*
 * Serves the orientation flow on the IO dispatcher: it autocompletes intents and cities, builds
 * the orientation form, lists schools and sends leads. Every intent suggestion passes through
 * mapAutoCompleteItem, which drops entries that lack an id or a name. Diploma lookups and school
 * searches with text run two GraphQL queries in parallel and join the results. The form combines a
 * locally loaded form with the revision user, while school and lead requests are built by
 * OrientationCompletedFormMapper. Leads with no SSO user are keyed by a UUID kept in shared
 * preferences, and syncUserId later sends that UUID alongside an SSO id.
 */
package com.garrino.examen.data.orientation

import android.content.Context
import com.garrino.api.auth.AuthManager
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.R
import com.garrino.examen.data.exception.ApiException
import com.garrino.examen.data.orientation.service.CityService
import com.garrino.examen.data.orientation.service.OrientationGraphQLService
import com.garrino.examen.data.orientation.service.OrientationUserFormService
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.orientation.OrientationRepository
import com.garrino.examen.domain.orientation.model.AutoCompleteItem
import com.garrino.examen.domain.orientation.model.AutoCompleteItemType
import com.garrino.examen.domain.orientation.model.FormAnswer
import com.garrino.examen.domain.orientation.model.LeadIntentType
import com.garrino.examen.domain.orientation.model.OrientationForm
import com.garrino.examen.domain.orientation.model.OrientationUserInfo
import com.garrino.examen.domain.orientation.model.School
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class OrientationRepositoryImpl(
    private val context: Context,
    private val orientationGraphQLService: OrientationGraphQLService,
    private val revisionGraphQLService: GraphQLService,
    private val authManager: AuthManager
) : OrientationRepository {
    /**
     * Both services are created on first access and not at construction, so a caller that never
     * asks for the form or for cities never builds them.
     */
    private val formService: OrientationUserFormService by lazy { OrientationUserFormService(context) }
    private val cityService: CityService by lazy { CityService(context) }

    override suspend fun autoCompleteIntentTypes(
        intentType: LeadIntentType,
        text: String
    ): List<AutoCompleteItem> = withContext(Dispatchers.IO) {
        // The when is the block's result, so it must cover every LeadIntentType, and adding a
        // constant without a branch fails to compile.
        when (intentType) {
            LeadIntentType.DIPLOMA -> autoCompleteDiplomas(text)
            LeadIntentType.SECTOR -> {
                orientationGraphQLService.autoCompleteSector(text).mapNotNull {
                    mapAutoCompleteItem(it.id, it.name, AutoCompleteItemType.SECTOR)
                }
            }
            LeadIntentType.SCHOOL -> autoCompleteSchools(text)
            LeadIntentType.JOB -> {
                orientationGraphQLService.autoCompleteJob(text).mapNotNull {
                    mapAutoCompleteItem(it.id, it.name, AutoCompleteItemType.JOB)
                }
            }
        }
    }

    override suspend fun autoCompleteCity(text: String, suggestionCount: Int): List<String> =
        withContext(Dispatchers.IO) {
            // Only city names are returned, at most as many as the service yields for
            // suggestionCount.
            cityService.autoCompleteCity(text, suggestionCount).map { it.name }
        }

    override suspend fun getForm(examType: ExamType): OrientationForm =
        withContext(Dispatchers.IO) {
            val formJsonObject = formService.getForm()
            // Any failure while fetching the revision user becomes null, so the form can still be
            // mapped without that user's data.
            val revisionUser = try {
                revisionGraphQLService.getUser(examType.id)
            } catch (e: Throwable) {
                null
            }

            // A null result from the mapper is turned into an ApiException with a localized
            // message rather than an empty form.
            OrientationFormMapper.mapForm(
                examType,
                formJsonObject,
                revisionUser
            ) ?: throw ApiException(context.getString(R.string.error_getting_orientation_form))
        }

    override suspend fun getSchoolList(
        examType: ExamType,
        autoCompleteItem: AutoCompleteItem,
        selectedChoiceQuestionAnswers: HashMap<String, List<FormAnswer>>,
        city: String,
        userInfo: OrientationUserInfo
    ): List<School> = withContext(Dispatchers.IO) {
        // The school query is built from the same inputs that sendLead passes to mapAddUserInput.
        val getSchoolInput = OrientationCompletedFormMapper.mapGetSchoolInput(
            examType,
            autoCompleteItem,
            selectedChoiceQuestionAnswers,
            city,
            userInfo
        )
        // The service's logo field becomes imageUrl, and the other fields are copied under the
        // same names.
        orientationGraphQLService.getSchoolList(getSchoolInput).map {
            School(
                id = it.id,
                name = it.name,
                imageUrl = it.logo,
                description = it.description,
                isPremium = it.isPremium,
                isTarget = it.isTarget
            )
        }
    }

    override suspend fun sendLead(
        examType: ExamType,
        autoCompleteItem: AutoCompleteItem,
        selectedChoiceQuestionAnswers: HashMap<String, List<FormAnswer>>,
        city: String,
        userInfo: OrientationUserInfo,
        schoolIdList: List<String>
    ) = withContext(Dispatchers.IO) {
        // If either packageManager or packageInfo is null, the template prints "null", which gives
        // the source name "android_null".
        val packageInfo = context.packageManager?.getPackageInfo(context.packageName, 0)
        val appSourceVersion = packageInfo?.versionName
        val leadSourceName = "android_$appSourceVersion"
        // The current epoch milliseconds are appended with no separator, so version 3.2 gives
        // orderId "android_3.2" followed directly by the digits.
        val orderId = leadSourceName + System.currentTimeMillis()
        // The token is read only while authManager reports a connection, and a missing token also
        // gives null.
        val ssoId = if (authManager.isConnected) authManager.getToken()?.userSsoId else null
        // Without a signed-in SSO user, a device-local UUID identifies the lead
        val userId = ssoId ?: getOrCreateUuid()
        // This flag tells the server whether userId holds an SSO id or the device UUID.
        val hasSsoId = ssoId != null
        val addUserInput = OrientationCompletedFormMapper.mapAddUserInput(
            examType,
            autoCompleteItem,
            selectedChoiceQuestionAnswers,
            city,
            userInfo,
            userId
        )
        orientationGraphQLService.sendLead(
            leadSourceName,
            orderId,
            hasSsoId,
            schoolIdList,
            addUserInput
        )
    }

    override suspend fun syncUserId(ssoId: String) = withContext(Dispatchers.IO) {
        // With no locally stored UUID there is nothing to replace, so the call returns without
        // contacting the server.
        val deviceUuid = getUuid() ?: return@withContext
        orientationGraphQLService.replaceUserId(ssoId, deviceUuid)
    }

    private suspend fun autoCompleteDiplomas(text: String): List<AutoCompleteItem> =
        withContext(Dispatchers.IO) {
            // Both queries start at once in this scope. awaitAll keeps list order, so regrouped
            // diplomas come before single diplomas, and a failure in either query makes the whole
            // call throw.
            val futureList = listOf(
                async {
                    orientationGraphQLService.autoCompleteDiplomaRegroupment(text).mapNotNull {
                        mapAutoCompleteItem(
                            it.id,
                            it.name,
                            AutoCompleteItemType.DIPLOMA
                        )
                    }
                },
                async {
                    orientationGraphQLService.autoCompleteDiploma(text).mapNotNull {
                        mapAutoCompleteItem(
                            it.id,
                            it.name,
                            AutoCompleteItemType.DIPLOMA
                        )
                    }
                }
            )
            futureList.awaitAll().flatten()
        }

    private suspend fun autoCompleteSchools(text: String): List<AutoCompleteItem> =
        withContext(Dispatchers.IO) {
            // Empty text lists every school type without filtering. Whitespace-only text is not
            // empty and goes to the search branch.
            if (text.isEmpty())
                orientationGraphQLService.getSchoolTypeList().mapNotNull {
                    mapAutoCompleteItem(
                        it.id,
                        it.name,
                        AutoCompleteItemType.SCHOOL_TYPE
                    )
                }
            else {
                // School-type matches come first in the result, followed by school-name matches.
                val futureList = listOf(
                    async {
                        orientationGraphQLService.autoCompleteSchoolType(text).mapNotNull {
                            mapAutoCompleteItem(it.id, it.name, AutoCompleteItemType.SCHOOL_TYPE)
                        }
                    },
                    async {
                        orientationGraphQLService.autoCompleteSchoolName(text).mapNotNull {
                            mapAutoCompleteItem(it.id, it.name, AutoCompleteItemType.SCHOOL_NAME)
                        }
                    }
                )
                futureList.awaitAll().flatten()
            }
        }

    private fun mapAutoCompleteItem(
        id: String?,
        name: String?,
        type: AutoCompleteItemType
    ): AutoCompleteItem? {
        // For example, id "12" with name " " yields null, so the callers' mapNotNull drops the
        // entry.
        return if (id.isNullOrBlank() || name.isNullOrBlank())
            null
        else
            AutoCompleteItem(
                id,
                name,
                type
            )
    }

    /**
     * The first call generates a UUID and stores it, and later calls return the stored value.
     * apply writes to disk asynchronously, but the new value is visible to reads straight away.
     */
    private fun getOrCreateUuid(): String =
        getUuid() ?: UUID.randomUUID().toString().also { setUuid(it) }

    private fun getUuid(): String? =
        context.getSharedPreferences(
            SHARED_PREF,
            Context.MODE_PRIVATE
        ).getString(
            KEY_UUID, null
        )

    private fun setUuid(uuid: String) =
        context.getSharedPreferences(
            SHARED_PREF,
            Context.MODE_PRIVATE
        ).edit().putString(
            KEY_UUID, uuid
        ).apply()

    /**
     * These constants name the preferences file and key that getUuid and setUuid share, so
     * changing them orphans UUIDs that are already stored.
     */
    companion object {
        private const val SHARED_PREF = "ORIENTATION_SHARED_PREF"
        private const val KEY_UUID = "UUID"
    }
}
