/*
 * Declares a final class with no members that cannot be instantiated.
 */
package com.belvovio.signature.internal.biff.records;

public final class Helpers {

    private Helpers() {

    }
}
