/*
 * RuntimeFailureException subtype for arrays with the wrong number of dimensions, inheriting the
 * fixed error code.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class RankException extends RuntimeFailureException {
    public RankException() {
        super("Attempted to operate on an array with the incorrect number of dimensions.");
    }

    public RankException(String message) {
        super(message);
    }

}
