package com.belvovio.signature.internal.c.a.i.internal.tiffvalidators;

/**
 * The Validator interface.
 */
public interface Validator {
    /**
     * Validates the specified Tiff options.
     *
     * @param silent Specifies whether an invalid combination returns false instead of throwing.
     * @return The boolean value indicating if the options are valid.
     */
    boolean validate(boolean silent);
}
