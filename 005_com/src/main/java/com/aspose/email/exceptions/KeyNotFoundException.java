/*
 * Signals a missing dictionary key, always with the same fixed message.
 */
package com.aspose.email.exceptions;

public class KeyNotFoundException extends SystemException {
    public KeyNotFoundException() {
        super("The given key was not present in the dictionary.");
    }
}
