/*
 * Turns a section string into one of 35 enum constants covering licence categories, school years,
 * language levels, languages and learner profiles, with UNKNOWN__ for anything else. Each rawValue
 * is spelled exactly like its constant name. A new section has to be added in three places: as a
 * constant, in the name list of type, and in knownValues.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

enum class BookmarkSection(
  val rawValue: String,
) {
  AUTO("AUTO"),
  MOTO("MOTO"),
  CYCLO("CYCLO"),
  TPR("TPR"),
  SECONDE_GENERALE("SECONDE_GENERALE"),
  PREMIERE_GENERALE("PREMIERE_GENERALE"),
  TERMINALE_GENERALE("TERMINALE_GENERALE"),
  TERMINALE_ST2S("TERMINALE_ST2S"),
  PREMIERE_ST2S("PREMIERE_ST2S"),
  TERMINALE_STI2D("TERMINALE_STI2D"),
  PREMIERE_STI2D("PREMIERE_STI2D"),
  TERMINALE_STL("TERMINALE_STL"),
  PREMIERE_STL("PREMIERE_STL"),
  TERMINALE_STMG("TERMINALE_STMG"),
  PREMIERE_STMG("PREMIERE_STMG"),
  BAC_PRO("BAC_PRO"),
  SIXIEME("SIXIEME"),
  CINQUIEME("CINQUIEME"),
  QUATRIEME("QUATRIEME"),
  TROISIEME("TROISIEME"),
  A1("A1"),
  A2("A2"),
  B1("B1"),
  B2("B2"),
  ANGLAIS("ANGLAIS"),
  FRANCAIS("FRANCAIS"),
  ESPAGNOL("ESPAGNOL"),
  ALLEMAND("ALLEMAND"),
  ITALIEN("ITALIEN"),
  PORTUGAIS("PORTUGAIS"),
  MIDDLE_SCHOOL("MIDDLE_SCHOOL"),
  HIGH_SCHOOL("HIGH_SCHOOL"),
  STUDENT("STUDENT"),
  PROFESSIONAL("PROFESSIONAL"),
  JOB_SEEKER("JOB_SEEKER"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  /**
   * UNKNOWN__ must keep its rawValue, since safeValueOf matches it like any other constant.
   */
  ;

  companion object {
    /**
     * Describes the enum to the Apollo runtime by its schema name and its 35 known strings, with
     * UNKNOWN__ left out.
     */
    val type: EnumType = EnumType(
      "BookmarkSection",
      listOf("AUTO", "MOTO", "CYCLO", "TPR", "SECONDE_GENERALE", "PREMIERE_GENERALE", "TERMINALE_GENERALE", "TERMINALE_ST2S", "PREMIERE_ST2S", "TERMINALE_STI2D", "PREMIERE_STI2D", "TERMINALE_STL", "PREMIERE_STL", "TERMINALE_STMG", "PREMIERE_STMG", "BAC_PRO", "SIXIEME", "CINQUIEME", "QUATRIEME", "TROISIEME", "A1", "A2", "B1", "B2", "ANGLAIS", "FRANCAIS", "ESPAGNOL", "ALLEMAND", "ITALIEN", "PORTUGAIS", "MIDDLE_SCHOOL", "HIGH_SCHOOL", "STUDENT", "PROFESSIONAL", "JOB_SEEKER"),
    )

    /**
     * Walks values() in declaration order and returns the first constant whose rawValue equals the
     * input. The match is exact, so "B1" gives B1 while "b1" gives UNKNOWN__. It never throws and
     * never returns null.
     */
    fun safeValueOf(rawValue: String): BookmarkSection {
      BookmarkSection.values().forEach {
          if (it.rawValue == rawValue) {
          return it
        }
      }
      return UNKNOWN__
    }

    /**
     * Same 35 constants as type's list, without UNKNOWN__, so callers can offer only real
     * sections.
     */
    fun knownValues(): Array<BookmarkSection> = arrayOf (
      AUTO,
      MOTO,
      CYCLO,
      TPR,
      SECONDE_GENERALE,
      PREMIERE_GENERALE,
      TERMINALE_GENERALE,
      TERMINALE_ST2S,
      PREMIERE_ST2S,
      TERMINALE_STI2D,
      PREMIERE_STI2D,
      TERMINALE_STL,
      PREMIERE_STL,
      TERMINALE_STMG,
      PREMIERE_STMG,
      BAC_PRO,
      SIXIEME,
      CINQUIEME,
      QUATRIEME,
      TROISIEME,
      A1,
      A2,
      B1,
      B2,
      ANGLAIS,
      FRANCAIS,
      ESPAGNOL,
      ALLEMAND,
      ITALIEN,
      PORTUGAIS,
      MIDDLE_SCHOOL,
      HIGH_SCHOOL,
      STUDENT,
      PROFESSIONAL,
      JOB_SEEKER,
    )
  }
}
