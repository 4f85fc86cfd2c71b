/*
 * Argument exception for null values with a fixed default message; the two-string constructor
 * takes the name first and swaps the order when calling ArgumentException2.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class ArgumentNullException2 extends ArgumentException2 {
    public ArgumentNullException2() {
	    super("Value cannot be null.");
    }

    public ArgumentNullException2(String paramName) {
	    super("Value cannot be null.", paramName);
    }

    public ArgumentNullException2(String paramName, String message) {
	    super(message, paramName);
    }

}
