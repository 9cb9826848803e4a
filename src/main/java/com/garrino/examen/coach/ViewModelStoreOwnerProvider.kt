/*
 * Function type taking no arguments that yields a ViewModelStoreOwner when invoked.
 */
package com.garrino.examen.coach

import androidx.lifecycle.ViewModelStoreOwner

typealias ViewModelStoreOwnerProvider = () -> ViewModelStoreOwner
