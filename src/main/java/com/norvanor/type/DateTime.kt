package com.norvanor.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `DateTime` scalar type represents a date and time.
 */
class DateTime {
  companion object {
    /**
     * Maps the schema's DateTime scalar to kotlin.Any, so values pass through unconverted unless
     * an adapter is registered.
     */
    val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
  }
}
