/*
 * Turns a product string into one of twelve enum constants, with UNKNOWN__ for any other string;
 * the names in type, the constants and knownValues must match for lookups to stay consistent.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.EnumType

enum class BookmarkProduct(
  val rawValue: String,
) {
  codedelaroute("codedelaroute"),
  feuvert("feuvert"),
  superbac("superbac"),
  superbrevet("superbrevet"),
  rfformation("rfformation"),
  actuacac("actuacac"),
  projetvoltaire("projetvoltaire"),
  fle("fle"),
  toeic("toeic"),
  orthographe("orthographe"),
  mosaseries("mosaseries"),
  concours("concours"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      "BookmarkProduct",
      listOf("codedelaroute", "feuvert", "superbac", "superbrevet", "rfformation", "actuacac", "projetvoltaire", "fle", "toeic", "orthographe", "mosaseries", "concours"),
    )

    /**
     * Does an exact, case-sensitive match over every constant: safeValueOf("toeic") gives toeic,
     * but "TOEIC" falls through the loop to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): BookmarkProduct {
      BookmarkProduct.values().forEach {
          if (it.rawValue == rawValue) {
          return it
        }
      }
      return UNKNOWN__
    }

    /**
     * Unlike values(), this list leaves out UNKNOWN__, so callers get only the named products.
     */
    fun knownValues(): Array<BookmarkProduct> = arrayOf (
      codedelaroute,
      feuvert,
      superbac,
      superbrevet,
      rfformation,
      actuacac,
      projetvoltaire,
      fle,
      toeic,
      orthographe,
      mosaseries,
      concours,
    )
  }
}
