package com.norvanor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The `DiplomaRegroupment` object represents a grouping of diplomas.
 */
class DiplomaRegroupment {
  companion object {
    /**
     * The name must equal the schema's type name exactly; type-condition matching compares these
     * strings.
     */
    val type: ObjectType = ObjectType.Builder("DiplomaRegroupment").build()
  }
}
