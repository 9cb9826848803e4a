/*
 * Connects the domain quiz layer to three stores: the remote GraphQL service, a media download
 * manager, and the local user-learning database. Quizzes are fetched or generated through GraphQL
 * and mapped into domain models, and their media is downloaded under the quiz id. During play, the
 * current question, the answers and the per-question scores are written to the database, split by
 * whether the quiz is STANDARD or another type. setQuizDone turns the stored question scores into
 * a quiz score, and getQuizResult reads all of this back. Every database row is scoped by a
 * section id derived from the exam type.
 */
package com.garrino.examen.data.quiz

import android.content.Context
import com.apollographql.apollo3.api.Optional
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.QuizQuery
import com.garrino.examen.data.type.CategoryConstraintInput
import com.garrino.examen.data.type.GeneratedQuizCriteriaContraintInput
import com.garrino.examen.data.type.GeneratedQuizCriteriaInput
import com.garrino.examen.data.type.Status
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.bookmark.BookmarkRepository
import com.garrino.examen.domain.quiz.model.Exercise
import com.garrino.examen.domain.quiz.model.GeneratedQuizConfig
import com.garrino.examen.domain.quiz.model.Question
import com.garrino.examen.domain.quiz.model.Quiz
import com.garrino.examen.domain.quiz.model.QuizResult
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.quiz.repository.QuizRepository
import com.garrino.examen.domain.section.SectionRepository
import com.garrino.mediadownload.MediaManager
import com.garrino.mediadownload.model.DownloadMedia
import com.garrino.mediadownload.model.DownloadStatus
import com.garrino.userlearningdatastorage.ContentStatus
import com.garrino.userlearningdatastorage.UserDatabaseHelper
import com.garrino.userlearningdatastorage.entities.CustomQuizStatusDb
import com.garrino.userlearningdatastorage.entities.QuestionScoreDb
import com.garrino.userlearningdatastorage.entities.QuizScoreDb
import com.garrino.userlearningdatastorage.entities.StandardQuizStatusDb
import com.garrino.userlearningdatastorage.entities.UserAnswerDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

class QuizRepositoryImpl(
	private val context: Context,
	private val graphQLService: GraphQLService,
	private val sectionRepository: SectionRepository,
	private val bookmarkRepository: BookmarkRepository
) : QuizRepository {
	
	/**
	 * Both helpers are lazy, so the database singleton and the media manager are only built on
	 * first use, inside the IO context of whichever method touches them.
	 */
	private val dbHelper by lazy { UserDatabaseHelper.getInstance(context) }
	private val mediaManager by lazy { MediaManager(context) }
	
	/**
	 * A null response from the service becomes an IllegalStateException, so callers always get a
	 * mapped quiz or a failure, never null.
	 */
	override suspend fun getQuiz(quizId: String): Quiz = withContext(Dispatchers.IO) {
		graphQLService.getQuiz(quizId)
			?.let { QuizMapper.mapStandardQuiz(quiz = it) }
			?: throw IllegalStateException("Cannot find quiz $quizId")
	}
	
	override suspend fun downloadQuiz(
		quizId: String,
		notificationChannelId: String,
		questionImageWidthInPx: Int,
		questionImageHeightInPx: Int
	) {
		withContext(Dispatchers.IO) {
			// If the quiz cannot be fetched, nothing is downloaded and no error is raised. The
			// download is keyed by quizId, the same key later used by isQuizDownloaded and
			// deleteQuizMedia.
			graphQLService.getQuiz(quizId)
				?.let { quiz ->
					mediaManager.startMediaListDownload(
						mediaToDownload = getQuizMediaList(quiz, questionImageWidthInPx, questionImageHeightInPx),
						downloadId = quizId,
						notificationTitle = quiz.title,
						notificationChannelId = notificationChannelId,
						showLogs = false
					)
				}
		}
	}
	
	/**
	 * NonCancellable lets the migration run to the end even if the caller is cancelled. The flag
	 * is written only after every item is processed, so a throw part-way leaves it unset and the
	 * whole migration runs again on the next call.
	 */
	override suspend fun migrateDownloadedQuizToNormalizedCache(
		notificationChannelId: String,
		questionImageWidthInPx: Int,
		questionImageHeightInPx: Int
	) = withContext(Dispatchers.IO + NonCancellable) {
		val prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
		if (prefs.getBoolean(KEY_CACHE_MIGRATED, false)) {
			return@withContext
		}
		// These ids are download ids, which downloadQuiz sets to quiz ids, so each one can be
		// passed straight to getQuiz.
		val allDownloadedIds = mediaManager.getAllDownloadedItemsId()
		
		allDownloadedIds.forEach { downloadedItemId ->
			graphQLService.getQuiz(downloadedItemId)
				?.parentCategories
				?.forEach { parentCategory ->
					parentCategory ?: return@forEach
					
					// collect() with no action drains the flow and discards each value. Only the
					// fetch itself matters here.
					parentCategory._id
						?.let { chapterId ->
							graphQLService.getChapterDetails(chapterId)
								.collect()
						}
					
					// The category list id is the id of the parent category's own parent, so both
					// the chapter level and the list level are fetched.
					val categoryListId = parentCategory.parent
						?._id
						
					categoryListId?.let { listId ->
						graphQLService.getCategoryList(listId)
							.collect()
					}
				}
		}
		
		// apply() persists the flag asynchronously.
		prefs.edit()
			.putBoolean(KEY_CACHE_MIGRATED, true)
			.apply()
	}
	
	override suspend fun isQuizDownloaded(quizId: String): Boolean = withContext(Dispatchers.IO) {
		// Only SUCCESS counts as downloaded. Any other download status returns false.
		val result = mediaManager.getDownloadStatus(quizId) == DownloadStatus.SUCCESS
		return@withContext result
	}
	
	override suspend fun deleteQuizMedia(
		quizId: String,
		questionImageWidthInPx: Int,
		questionImageHeightInPx: Int
	) {
		withContext(Dispatchers.IO) {
			mediaManager.deleteDownloadedMediaByDownloadId(downloadId = quizId)
		}
	}
	
	override suspend fun deleteAllMedia() {
		withContext(Dispatchers.IO) {
			mediaManager.deleteAllDownloadedMedia()
		}
	}
	
	override suspend fun getMediaFolderSize(): String = withContext(Dispatchers.IO) {
		mediaManager.getHumanReadableMediaFolderSize()
	}
	
	override suspend fun generateQuiz(
		quizType: QuizType,
		generatedQuizConfig: GeneratedQuizConfig
	): Quiz = withContext(Dispatchers.IO) {
		// Split number of exercises equally based on categories
		var remainingExerciseCount = generatedQuizConfig.exerciseCount
		// The count is split across categories, and the last category takes whatever is left.
		// Example: 10 exercises over 3 categories gives 10/3=3.33, truncated to 3, then 3, and the
		// last gets 10-6=4, for a total of 10. With 2 exercises over 3 categories the shares are
		// 0, 0, 2. An empty category list yields no constraints.
		val categoryConstraints = generatedQuizConfig.categoryIdList.mapIndexed { index: Int, categoryId: String ->
			val constraintCount = when (index) {
				generatedQuizConfig.categoryIdList.size - 1 -> remainingExerciseCount
				else -> (generatedQuizConfig.exerciseCount.toFloat() / generatedQuizConfig.categoryIdList.size).toInt().also { remainingExerciseCount -= it }
			}
			return@mapIndexed CategoryConstraintInput(
				categories = Optional.presentIfNotNull(listOf(categoryId)),
				count = Optional.presentIfNotNull(constraintCount)
			)
		}
		
		// Only SUDDEN_DEATH and SUPER_QUIZ have a title. Any other type throws before any request
		// is made.
		val title = when (quizType) {
			QuizType.SUDDEN_DEATH -> context.getString(com.garrino.examen.data.R.string.sudden_death_quiz_title)
			QuizType.SUPER_QUIZ -> context.getString(com.garrino.examen.data.R.string.super_quiz_title)
			else -> throw IllegalStateException("Unhandled generated quiz title")
		}
		val constraints = GeneratedQuizCriteriaContraintInput(
			categories = Optional.presentIfNotNull(categoryConstraints)
		)
		// successScore equals the exercise count and startScore is 0, so passing requires the full
		// count.
		val generatedQuizCriteria = GeneratedQuizCriteriaInput(
			size = generatedQuizConfig.exerciseCount,
			title = Optional.presentIfNotNull(title),
			startScore = 0,
			successScore = generatedQuizConfig.exerciseCount,
			constraints = Optional.presentIfNotNull(constraints)
		)
		
		// A null result throws, and the message carries the type, the category ids and the count.
		val superQuizQuery = graphQLService.getSuperQuiz(generatedQuizCriteria)
		superQuizQuery?.let { GeneratedQuizMapper.mapQuiz(it, quizType, generatedQuizConfig) }
			?: throw IllegalStateException("Cannot generate quiz ${quizType.name} for categories ${generatedQuizConfig.categoryIdList.joinToString(",")} (exercise count ${generatedQuizConfig.exerciseCount})")
	}
	
	override suspend fun setCurrentExerciseId(
		examType: ExamType,
		quizType: QuizType,
		quizId: String,
		currentQuestionId: String
	) = withContext(Dispatchers.IO) {
		// The section id comes from the exam type's section database name. Every read and write
		// below filters on it, so progress stays separate per exam type.
		val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))
		// Standard quizzes go through insertOrUpdateQuizStatus, while other types use
		// insertQuizStatus. Both mark the quiz as PROGRESS at the given question.
		if (quizType == QuizType.STANDARD) {
			dbHelper.db.standardQuizStatusDao().insertOrUpdateQuizStatus(
				StandardQuizStatusDb(
					standardQuizId = quizId,
					sectionId = sectionId,
					status = ContentStatus.PROGRESS,
					currentQuestionId = currentQuestionId
				)
			)
		} else {
			dbHelper.db.customQuizStatusDao().insertQuizStatus(
				CustomQuizStatusDb(
					customQuizId = quizId,
					sectionId = sectionId,
					status = ContentStatus.PROGRESS,
					currentQuestionId = currentQuestionId
				)
			)
		}
	}
	
	override suspend fun saveAnswerList(
		examType: ExamType,
		quizType: QuizType,
		questionId: String,
		exerciseId: String,
		quizId: String,
		answerIdList: List<String>,
		userScore: Int
	) = withContext(Dispatchers.IO) {
		val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))
		// One UserAnswerDb row is built per selected answer id, linked to either standardQuizId or
		// customQuizId depending on the quiz type. An empty list inserts no answers, but a score
		// is still saved below.
		val answerDbList = answerIdList.map { answerId: String ->
			if (quizType == QuizType.STANDARD) {
				UserAnswerDb(
					generatedId = 0,
					sectionId = sectionId,
					subQuestionId = questionId,
					standardQuizId = quizId,
					selectedAnswerId = answerId
				)
			} else {
				UserAnswerDb(
					generatedId = 0,
					sectionId = sectionId,
					subQuestionId = questionId,
					customQuizId = quizId,
					selectedAnswerId = answerId
				)
			}
		}
		dbHelper.db.userAnswerDao().insertAnswerList(answerDbList)
		// Exactly one score row is stored per call, whatever the number of answers. getQuizResult
		// later sums these rows per exercise.
		if (quizType == QuizType.STANDARD) {
			dbHelper.db.questionScoreDao().insertScore(
				QuestionScoreDb(
					generatedId = 0,
					sectionId = sectionId,
					questionId = questionId,
					exerciseId = exerciseId,
					score = userScore.toFloat(),
					standardQuizId = quizId
				)
			)
		} else {
			dbHelper.db.questionScoreDao().insertScore(
				QuestionScoreDb(
					generatedId = 0,
					sectionId = sectionId,
					questionId = questionId,
					exerciseId = exerciseId,
					score = userScore.toFloat(),
					customQuizId = quizId
				)
			)
		}
	}
	
	override suspend fun saveAnswerList(
		examType: ExamType,
		quizType: QuizType,
		questionId: String,
		exerciseId: String,
		quizId: String,
		answerMap: Map<String, String>,
		userScore: Int
	) = withContext(Dispatchers.IO) {
		val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))
		// This overload handles free-text answers: each map key is stored as the placeholder and
		// each value as the typed text, with no selectedAnswerId.
		val answerDbList = answerMap.map { answer ->
			val answerStructureId = answer.key
			val answerValue = answer.value
			if (quizType == QuizType.STANDARD) {
				UserAnswerDb(
					generatedId = 0,
					sectionId = sectionId,
					subQuestionId = questionId,
					standardQuizId = quizId,
					placeholder = answerStructureId,
					text = answerValue
				)
			} else {
				UserAnswerDb(
					generatedId = 0,
					sectionId = sectionId,
					subQuestionId = questionId,
					customQuizId = quizId,
					placeholder = answerStructureId,
					text = answerValue
				)
			}
		}
		dbHelper.db.userAnswerDao().insertAnswerList(answerDbList)
		if (quizType == QuizType.STANDARD) {
			dbHelper.db.questionScoreDao().insertScore(
				QuestionScoreDb(
					generatedId = 0,
					sectionId = sectionId,
					questionId = questionId,
					exerciseId = exerciseId,
					score = userScore.toFloat(),
					standardQuizId = quizId
				)
			)
		} else {
			dbHelper.db.questionScoreDao().insertScore(
				QuestionScoreDb(
					generatedId = 0,
					sectionId = sectionId,
					questionId = questionId,
					exerciseId = exerciseId,
					score = userScore.toFloat(),
					customQuizId = quizId
				)
			)
		}
	}
	
	override suspend fun setQuizDone(
		examType: ExamType,
		quizType: QuizType,
		quizId: String,
		maxScore: Int,
		successScore: Int
	) {
		withContext(Dispatchers.IO) {
			val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))
			// The status is set to END before the score is read. The quiz score is taken from the
			// stored per-question scores, while maxScore and successScore come from the caller.
			if (quizType == QuizType.STANDARD) {
				dbHelper.db.standardQuizStatusDao().insertOrUpdateQuizStatus(
					StandardQuizStatusDb(
						standardQuizId = quizId,
						sectionId = sectionId,
						status = ContentStatus.END
					)
				)
				val totalScore = dbHelper.db.standardQuestionScoreDao().getCurrentScore(sectionId = sectionId, standardQuizId = quizId)
				dbHelper.db.quizScoreDao().insertScore(
					QuizScoreDb(
						generatedId = 0,
						sectionId = sectionId,
						score = totalScore,
						maxScore = maxScore.toFloat(),
						successScore = successScore.toFloat(),
						standardQuizId = quizId
					)
				)
			} else {
				dbHelper.db.customQuizStatusDao().insertQuizStatus(
					CustomQuizStatusDb(
						customQuizId = quizId,
						sectionId = sectionId,
						status = ContentStatus.END
					)
				)
				val totalScore = dbHelper.db.customQuestionScoreDao().getCurrentScore(sectionId = sectionId, customQuizId = quizId)
				dbHelper.db.quizScoreDao().insertScore(
					QuizScoreDb(
						generatedId = 0,
						sectionId = sectionId,
						score = totalScore,
						maxScore = maxScore.toFloat(),
						successScore = successScore.toFloat(),
						customQuizId = quizId
					)
				)
			}
			// The bookmark upload runs only after the status and score for either quiz type have
			// been written.
			bookmarkRepository.uploadLessonsAndQuizzesOnBookmark(examType)
		}
	}
	
	override suspend fun deleteCurrentState(
		examType: ExamType,
		quizType: QuizType,
		quizId: String
	) {
		withContext(Dispatchers.IO) {
			val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))
			// Only answers and per-question scores are removed. Status rows and saved quiz scores
			// are left untouched, so getQuizResult can still read the last quiz score.
			if (quizType == QuizType.STANDARD) {
				dbHelper.db.standardQuizUserAnswerDao().deleteUserAnswers(sectionId = sectionId, standardQuizId = quizId)
				dbHelper.db.standardQuestionScoreDao().deleteScores(sectionId = sectionId, standardQuizId = quizId)
			} else {
				dbHelper.db.customQuizUserAnswerDao().deleteUserAnswers(sectionId = sectionId, customQuizId = quizId)
				dbHelper.db.customQuestionScoreDao().deleteScores(sectionId = sectionId, customQuizId = quizId)
			}
		}
	}
	
	override suspend fun getQuizResult(
		examType: ExamType,
		quiz: Quiz,
		categoryId: String?
	): QuizResult =
		withContext(Dispatchers.IO) {
			val sectionId = dbHelper.getSectionId(sectionRepository.getSectionDbName(examType))
			// The quiz-level score is the last saved quiz score, or 0 when none exists yet.
			val score = (
				if (quiz.type == QuizType.STANDARD) {
					dbHelper.db.standardQuizScoreDao().getQuizLastScore(sectionId = sectionId, standardQuizId = quiz.id)
				} else {
					dbHelper.db.customQuizScoreDao().getQuizLastScore(sectionId = sectionId, customQuizId = quiz.id)
				}
				)?.score ?: 0f
			// Answers are grouped by subQuestionId so that AnswerMapper can find each question's
			// answers by id.
			val userAnswers = (
				if (quiz.type == QuizType.STANDARD) {
					dbHelper.db.standardQuizUserAnswerDao().getAnswerList(sectionId = sectionId, standardQuizId = quiz.id)
				} else {
					dbHelper.db.customQuizUserAnswerDao().getAnswerList(sectionId = sectionId, customQuizId = quiz.id)
				}
				).groupBy { userAnswerDb: UserAnswerDb -> userAnswerDb.subQuestionId }
			val wrongQuestionIndexes = mutableListOf<Int>()
			val exercises = mutableListOf<Exercise>()
			for ((index, exercise) in quiz.exerciseList.withIndex()) {
				val questionList = exercise.questionList.map { question ->
					Question(
						id = question.id,
						type = question.type,
						text = question.text,
						answerList = AnswerMapper.mapResultAnswerList(question, userAnswers),
						maxScore = question.maxScore
					)
				}
				// An exercise score is the sum of its stored question scores, with a missing row
				// counting as 0. It is summed as Double, then converted to Float.
				val exerciseScore = exercise.questionList
					.sumOf { question ->
						(
							if (quiz.type == QuizType.STANDARD) {
								dbHelper.db.standardQuestionScoreDao().getScore(sectionId = sectionId, standardQuizId = quiz.id, questionId = question.id)
							} else {
								dbHelper.db.customQuestionScoreDao().getScore(sectionId = sectionId, customQuizId = quiz.id, questionId = question.id)
							}
							)?.score?.toDouble()
							?: 0.0
					}
					.toFloat()
				// The list holds exercise indexes, not question indexes. Example: questions with
				// max scores 1 and 2 that stored 1 and 1 give 2 < 3, so this exercise index is
				// added.
				if (exerciseScore < exercise.questionList.sumOf { question -> question.maxScore }) {
					wrongQuestionIndexes.add(index)
				}
				exercises.add(
					Exercise(
						id = exercise.id,
						text = exercise.text,
						imageId = exercise.imageId,
						imageUrl = exercise.imageUrl,
						questionList = questionList,
						explanation = exercise.explanation,
						maxScore = exercise.maxScore,
						hasLatex = exercise.hasLatex,
						userScore = exerciseScore
					)
				)
				
				// In sudden death the loop stops at the first exercise that scores 0. That
				// exercise is still included, because it was added just above, but all later
				// exercises are left out of the result.
				if (quiz.type == QuizType.SUDDEN_DEATH
					&& exerciseScore == 0f
				) {
					break
				}
			}
			
			// A next quiz is looked up only when a categoryId is given, using the first value
			// emitted by the chapter details flow.
			val nextPublishedStandardQuiz = if (categoryId != null) {
				graphQLService.getChapterDetails(chapterId = categoryId)
					.first()
					?.let { chapter ->
						
						val quizzes = chapter.quizzes ?: return@let null
						// If the current quiz is not in the chapter, indexOfFirst returns -1, the
						// sublist starts at 0, and the whole chapter is searched.
						val indexOfCurrentQuiz = quizzes.indexOfFirst { quizStruct -> quizStruct?._id == quiz.id }
						val quizzesAfterCurrentQuiz = quizzes.subList(indexOfCurrentQuiz + 1, quizzes.size)
						
						// Only the first PUBLISHED quiz after the current one is considered. If
						// there is none, or the chapter has no quizzes, nextQuiz is null.
						val nextPublishedStandardQuizStruct = quizzesAfterCurrentQuiz.firstOrNull { it?.status == Status.PUBLISHED } ?: return@let null
						// The next quiz's status, whether it has answers, and its last score are
						// read from the same section, so its summary reflects this exam type's
						// progress.
						val quizStatus = dbHelper.db.standardQuizStatusDao().getQuizStatus(sectionId = sectionId, standardQuizId = nextPublishedStandardQuizStruct._id)
						val hasUserAnswers = dbHelper.db.standardQuizUserAnswerDao().getAnswerList(sectionId = sectionId, standardQuizId = nextPublishedStandardQuizStruct._id).isNotEmpty()
						val nextQuizLastScore = dbHelper.db.standardQuizScoreDao().getQuizLastScore(sectionId = sectionId, standardQuizId = nextPublishedStandardQuizStruct._id)?.score
						QuizShortMapper.mapToQuizShort(
							quiz = nextPublishedStandardQuizStruct,
							categoryId = chapter._id,
							quizStatus = quizStatus,
							userScore = nextQuizLastScore,
							hasUserAnswers = hasUserAnswers
						)
					}
			} else {
				null
			}
			
			// userScore is the saved quiz-level score, while each exercise carries the score
			// summed from its question rows.
			QuizResult(
				quizId = quiz.id,
				quizType = quiz.type,
				quizTitle = quiz.name,
				maxScore = quiz.maximalScore,
				userScore = score,
				successScore = quiz.successScore,
				exerciseList = exercises,
				wrongExerciseIndexList = wrongQuestionIndexes,
				isPremiumAccess = quiz.isPremiumAccess,
				generatedQuizConfig = quiz.generatedQuizConfig,
				nextQuiz = nextPublishedStandardQuiz,
				isAfnic = quiz.isAfnic
			)
		}
	
	/**
	 * These name the preferences file and the flag that stop the cache migration from running more
	 * than once.
	 */
	companion object {
		private const val PREF = "CACHE_MIGRATION_PREF"
		private const val KEY_CACHE_MIGRATED = "CACHE_MIGRATED"
	}
	
	/**
	 * Collects media from the assets of each exercise and of each question, skipping null
	 * exercises, questions and assets.
	 */
	private fun getQuizMediaList(
		quiz: QuizQuery.Quiz,
		questionImageWidthInPx: Int,
		questionImageHeightInPx: Int
	): List<DownloadMedia> {
		
		val medias = mutableListOf<DownloadMedia>()
		quiz.exerciseListData?.forEach { exerciseData ->
			exerciseData?.okulusAssets
				?.filterNotNull()
				?.forEach { asset ->
					if (asset.mime.orEmpty()
							.startsWith("image/")
					) {
						// An image asset gets an extra entry carrying the requested question size,
						// in addition to the unsized entry added for every asset. Both entries
						// share the asset id as downloadId.
						medias.add(
							DownloadMedia(
								downloadId = asset._id,
								downloadUrl = asset.s3swhUrl,
								imageWidth = questionImageWidthInPx,
								imageHeight = questionImageHeightInPx
							)
						)
					}
					// Every asset, image or not, gets an entry with no size.
					medias.add(
						DownloadMedia(
							downloadId = asset._id,
							downloadUrl = asset.s3swhUrl
						)
					)
				}
			exerciseData?.questionsData
				?.forEach { questionData ->
					questionData?.okulusAssets
						?.filterNotNull()
						?.forEach { asset ->
							if (asset.mime.orEmpty()
									.startsWith("image/")
							) {
								medias.add(
									DownloadMedia(
										downloadId = asset._id,
										downloadUrl = asset.s3swhUrl,
										imageWidth = questionImageWidthInPx,
										imageHeight = questionImageHeightInPx
									)
								)
							}
							medias.add(
								DownloadMedia(
									downloadId = asset._id,
									downloadUrl = asset.s3swhUrl
								)
							)
						}
				}
		}
		// Image assets appear twice in this list, non-image assets once, and the order follows
		// exercises first, then their questions.
		return medias
	}
}
