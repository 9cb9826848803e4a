/*
 * Function type with no arguments that supplies CreationExtras each time it is invoked.
 */
package com.garrino.examen.coach

import androidx.lifecycle.viewmodel.CreationExtras

typealias CreationExtrasProvider = () -> CreationExtras
