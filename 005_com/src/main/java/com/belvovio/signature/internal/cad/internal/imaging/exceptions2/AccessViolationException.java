/*
 * Unchecked exception with a fixed message about protected memory access; it inherits
 * GenericException's error code.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class AccessViolationException extends GenericException {
    public AccessViolationException() {
	    super("Attempted to read or write protected memory. This is often an indication that other memory is corrupt.");
    }
}
