package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.reflection;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.GenericException;

/**
 * The exception that is thrown when binding to a member results in more than one member matching the binding criteria.
 */
public class AmbiguousMatchException extends GenericException {
    /**
     * Supplies a fixed default message when the caller gives none.
     */
    public AmbiguousMatchException() {
        super("Ambiguous match found.");
    }

    public AmbiguousMatchException(String message) {
        super(message);
    }
}
