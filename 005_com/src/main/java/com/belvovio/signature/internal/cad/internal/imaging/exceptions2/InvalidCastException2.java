/*
 * Cast-failure exception extending ClassCastException, so existing catch blocks for that type also
 * catch it.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class InvalidCastException2 extends ClassCastException {
    public InvalidCastException2() {
	    super("Specified cast is not valid.");
    }

    public InvalidCastException2(String message) {
	    super(message);
    }
}
