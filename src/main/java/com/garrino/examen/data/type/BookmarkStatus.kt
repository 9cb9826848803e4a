/*
 * Maps a bookmark status string to not_started, in_progress or done. Any other string maps to
 * UNKNOWN__, so a new status value does not cause a failure.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Statut d'un marque-page.
 */
enum class BookmarkStatus(
  val rawValue: String,
) {
  not_started("not_started"),
  in_progress("in_progress"),
  done("done"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      "BookmarkStatus",
      listOf("not_started", "in_progress", "done"),
    )

    /**
     * Exact, case-sensitive scan: "done" gives done, "Done" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): BookmarkStatus {
      BookmarkStatus.values().forEach {
          if (it.rawValue == rawValue) {
          return it
        }
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<BookmarkStatus> = arrayOf (
      not_started,
      in_progress,
      done,
    )
  }
}
