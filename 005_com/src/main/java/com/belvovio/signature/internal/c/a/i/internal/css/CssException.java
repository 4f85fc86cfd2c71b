package com.belvovio.signature.internal.c.a.i.internal.css;

/**
 * Exception class for stylesheets.
 */
public class CssException extends com.belvovio.signature.internal.c.a.i.internal.core.Assignment {
    /**
     * Creates a new instance of the CssException type.
     */
    public CssException(String name) {
        // Carries only the message, which is passed on to Assignment.
        super(name);
    }
}
