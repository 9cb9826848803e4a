/*
 * Gives a three-step progress value. READY, PROGRESS and END have ordinals 0, 1 and 2, which are
 * the integers written to status columns.
 */
package com.garrino.userlearningdatastorage

/**
 * Progress of a lesson or a quiz. It is stored by ordinal (see [Converters]) and callers compare
 * values, so the order READY < PROGRESS < END must stay.
 */
enum class ContentStatus {
    READY,
    PROGRESS,
    END
}
