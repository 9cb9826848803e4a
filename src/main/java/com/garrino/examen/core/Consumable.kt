package com.garrino.examen.core

// Hands out its content only once; later calls get null.
class Consumable<T>(private val data: T) {

    private var hasBeenConsumed = false

    val content: T?
        @JvmName("takeContent") get() = getContent()

    fun getContent(): T? {
        return if (hasBeenConsumed) {
            null
        } else {
            hasBeenConsumed = true
            data
        }
    }
}
