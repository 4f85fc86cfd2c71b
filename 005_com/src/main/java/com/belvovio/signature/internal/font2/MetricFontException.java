package com.belvovio.signature.internal.font2;

/**
 * Thrown by MetricFont for any glyph or glyph table request.
 */
public class MetricFontException extends FontException6 {
    /**
     * Initializes a new instance of the MetricFontException class.
     */
    public MetricFontException() {
    }

    /**
     * Initializes a new instance of the MetricFontException class.
     */
    public MetricFontException(String message) {
        super(message);
    }
}
