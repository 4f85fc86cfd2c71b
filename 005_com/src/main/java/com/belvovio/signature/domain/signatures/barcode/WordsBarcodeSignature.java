package com.belvovio.signature.domain.signatures.barcode;

import com.belvovio.signature.domain.barcodes.BarcodeType;
import com.belvovio.signature.utils.common.Public;

/**
 * Represents a bar code signature for Words document format.
 */
public class WordsBarcodeSignature extends BarcodeSignature {

    /**
     * Keeps the BarcodeSignature defaults of CODE_128 and ay.Empty text.
     */
    @Public
    public WordsBarcodeSignature() {
    }

    /**
     * @param type {@link BarcodeType}
     * @param text String
     */
    @Public
    public WordsBarcodeSignature(BarcodeType type, String text) {
        // Type and text are stored unchanged, null included.
        super(type, text);
    }
}
