/*
 * Barcode exception for parse failures; a message is always required.
 */
package com.belvovio.signature.internal.barcode;

public class BarcodeParseException extends BarcodeException {
    public BarcodeParseException(String message) {
        super(message);
    }
}
