/*
 * Format exception for URI errors; UriParser.checkScheme uses it to report a scheme mismatch.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

public class UriFormatException extends FormatException2 {
    public UriFormatException() {
    }

    public UriFormatException(String message) {
        super(message);
    }
}
