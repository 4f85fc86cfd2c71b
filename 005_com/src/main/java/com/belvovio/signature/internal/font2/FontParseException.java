package com.belvovio.signature.internal.font2;

/**
 * Font parsing exception.
 */
public class FontParseException extends FontException3 {
    /**
     * Initialize new instance of the <see cref="FontParseException"/> class.
     */
    public FontParseException() {
        super();
    }

    /**
     * Initialize new instance of the <see cref="FontParseException"/> class.
     */
    public FontParseException(String message) {
        super(message);
    }

    /**
     * Initialize new instance of the <see cref="FontParseException"/> class.
     */
    public FontParseException(String message, RuntimeException inner) {
        // The cause must be a RuntimeException, so a checked exception has to be wrapped before it
        // is passed here.
        super(message, inner);
    }
}
