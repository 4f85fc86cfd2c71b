package com.belvovio.signature.internal.dotnet.System;

/**
 * discard has an empty body, so calling it has no effect on the argument.
 */
public class Discard {
    /**
     * Accepts any object and does nothing with it.
     *
     * @param in_obj Any object.
     */
    public static void discard(Object in_obj) {
    }
}
