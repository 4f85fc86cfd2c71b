/*
 * A FontException4 that can be built empty or with a message and a RuntimeException passed on as
 * its inner exception.
 */
package com.belvovio.signature.internal.font2;

public class FontParseException3 extends FontException4 {
    public FontParseException3() {
    }

    public FontParseException3(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
