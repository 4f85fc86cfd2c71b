/*
 * Exception subtype of BaseCssException, built empty or from a message and runtime cause.
 */
package com.belvovio.signature.internal.chart.layout;

public class CssException extends BaseCssException {
    public CssException() {
    }

    public CssException(String message, RuntimeException e) {
        super(message, e);
    }
}
