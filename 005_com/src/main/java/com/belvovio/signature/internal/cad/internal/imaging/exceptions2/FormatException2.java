/*
 * Unchecked exception for input in an invalid format, carrying GenericException's error code.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class FormatException2 extends GenericException {
    public FormatException2() {
	    super("One of the identified items was in an invalid format.");
    }

    public FormatException2(String message) {
	    super(message);
    }
}
