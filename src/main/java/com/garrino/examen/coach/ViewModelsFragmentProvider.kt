/*
 * Function type with no parameters whose call returns a Fragment instance.
 */
package com.garrino.examen.coach

import androidx.fragment.app.Fragment

typealias ViewModelsFragmentProvider = () -> Fragment
