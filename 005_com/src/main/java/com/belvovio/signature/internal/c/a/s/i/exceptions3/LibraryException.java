/*
 * Base library exception over CoreException, whose three constructors pass an optional message and
 * cause unchanged to the parent.
 */
package com.belvovio.signature.internal.c.a.s.i.exceptions3;

import com.belvovio.signature.internal.c.a.s.i.exceptions2.CoreException;

public class LibraryException extends CoreException {
    public LibraryException() {
    }

    public LibraryException(String message) {
        super(message);
    }

    public LibraryException(String message, Throwable cause) {
        super(message, cause);
    }
}
