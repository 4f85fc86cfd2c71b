package com.belvovio.signature.internal.barcode2;

import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.Numbers.BaseException;

/**
 * Represents a barcode exception.
 */
public class BarCodeException extends BaseException {

    /**
     * {@code BarCodeException} class instance constructor.
     *
     * @param message The exception message.
     */
    public BarCodeException(String message) {
        // Carries only a message; no cause is attached.
        super(message);
    }

}
