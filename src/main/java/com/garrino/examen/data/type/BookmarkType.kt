/*
 * Maps a bookmark type string to one of seven constants, with UNKNOWN__ for any other string. The
 * list in type, the constants and knownValues have to name the same seven values.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Type de marque-page.
 */
enum class BookmarkType(
  val rawValue: String,
) {
  standard("standard"),
  mock_exam("mock_exam"),
  feuvert_mort_subite("feuvert_mort_subite"),
  mort_subite("mort_subite"),
  placement_test("placement_test"),
  progression_test("progression_test"),
  super_quiz("super_quiz"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      "BookmarkType",
      listOf("standard", "mock_exam", "feuvert_mort_subite", "mort_subite", "placement_test", "progression_test", "super_quiz"),
    )

    /**
     * Compares the input with each rawValue in declaration order, so "mock_exam" gives mock_exam,
     * while "mock-exam" has no exact match and gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): BookmarkType {
      BookmarkType.values().forEach {
          if (it.rawValue == rawValue) {
          return it
        }
      }
      return UNKNOWN__
    }

    /**
     * Leaves out UNKNOWN__, so callers get only the seven named types.
     */
    fun knownValues(): Array<BookmarkType> = arrayOf (
      standard,
      mock_exam,
      feuvert_mort_subite,
      mort_subite,
      placement_test,
      progression_test,
      super_quiz,
    )
  }
}
