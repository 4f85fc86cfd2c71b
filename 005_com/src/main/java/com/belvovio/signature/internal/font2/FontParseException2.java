/*
 * Signals a failed font parse as a FontException4, and can wrap the runtime exception that caused
 * it.
 */
package com.belvovio.signature.internal.font2;

public class FontParseException2 extends FontException4 {
    public FontParseException2() {
    }

    public FontParseException2(String message) {
        super(message);
    }

    public FontParseException2(String message, RuntimeException ex) {
        super(message, ex);
    }
}
