/*
 * Font loading error that passes an optional message and runtime cause up to FontException2.
 */
package com.belvovio.signature.internal.font2;

public class FontException4 extends FontException2 {

    public FontException4() {
    }

    public FontException4(String message) {
        super(message);
    }

    public FontException4(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
