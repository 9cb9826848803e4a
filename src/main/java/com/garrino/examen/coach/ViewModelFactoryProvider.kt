/*
 * Function type that returns a ViewModelProvider.Factory each time it is called.
 */
package com.garrino.examen.coach

import androidx.lifecycle.ViewModelProvider

typealias ViewModelFactoryProvider = () -> ViewModelProvider.Factory
