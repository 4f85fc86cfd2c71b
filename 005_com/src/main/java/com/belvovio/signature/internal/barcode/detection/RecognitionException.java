/*
 * Recognition-engine exception built on BarCodeException; the no-argument form supplies a generic
 * message.
 */
package com.belvovio.signature.internal.barcode.detection;

public class RecognitionException extends com.belvovio.signature.internal.barcode2.BarCodeException {
    public RecognitionException(String message) {
        super(message);
    }

    public RecognitionException() {
        super("Unknown exception from recognition engine.");
    }

}
