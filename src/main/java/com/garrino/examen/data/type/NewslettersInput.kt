/*
 * Input object of three nullable flags, where a flag left as Optional.Absent is omitted, which is
 * not the same as sending an explicit null.
 */
package com.garrino.examen.data.type

import com.apollographql.apollo3.api.Optional

data class NewslettersInput(
    val garriNo: Optional<Boolean?> = Optional.Absent,
    val partners: Optional<Boolean?> = Optional.Absent,
    val feuvert: Optional<Boolean?> = Optional.Absent,
)
