/*
 * A FontException4 carrying only a message, with no inner exception.
 */
package com.belvovio.signature.internal.font2;

class FontException5 extends FontException4 {
    public FontException5(String message) {
        super(message);
    }
}
