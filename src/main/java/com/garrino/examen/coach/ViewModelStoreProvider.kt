/*
 * Function type with no parameters that returns a ViewModelStore when called.
 */
package com.garrino.examen.coach

import androidx.lifecycle.ViewModelStore

typealias ViewModelStoreProvider = () -> ViewModelStore
