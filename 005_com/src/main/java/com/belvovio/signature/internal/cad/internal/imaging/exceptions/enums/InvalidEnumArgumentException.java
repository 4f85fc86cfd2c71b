/*
 * Signals an enum argument outside its allowed values; since neither constructor passes a
 * parameter name, the inherited message never gains a parameter line.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions.enums;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;

public class InvalidEnumArgumentException extends ArgumentException2 {
    public InvalidEnumArgumentException() {
        super("Exception of type System.ComponentModel.InvalidEnumArgumentException was thrown.");
    }

    public InvalidEnumArgumentException(String message) {
        super(message);
    }
}
