package org.garrivo.sdk;

/** Where a signed-in user's account comes from. */
public enum UserType {
    UT_GARRIVO
}
