/*
 * Two constants, ACTIVE and NEXT, with no fields or methods.
 */
package com.garrino.asset.manager.internal.model;

public enum State {
    ACTIVE,
    NEXT
}
