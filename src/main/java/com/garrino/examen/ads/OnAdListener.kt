/*
 * Callback that AdEngine uses to report that its ad flow ended.
 */
package com.garrino.examen.ads

interface OnAdListener {
    fun onCloseAd()
}
