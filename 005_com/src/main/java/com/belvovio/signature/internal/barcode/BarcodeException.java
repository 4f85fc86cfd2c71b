/*
 * Base barcode exception, with or without a message, built on the imaging engine's BaseException.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.imaging.barcode.system.exceptions.BaseException;

public class BarcodeException extends BaseException {
    public BarcodeException() {
        super();
    }

    public BarcodeException(String message) {
        super(message);
    }
}
