package com.garrino.examen.domain.lesson.model

/**
 * Progress moves READY, then IN_PROGRESS, then DONE; the existing French comments define each
 * state.
 */
enum class LessonStatus {
    READY, //Cours pas encore débuté (pas encore ouvert)
    IN_PROGRESS, //Cours commencé (ouvert) mais pas fini
    DONE //Cours complètement fini
}
