package com.belvovio.signature.domain.signatures.barcode;

import com.belvovio.signature.domain.barcodes.BarcodeType;
import com.belvovio.signature.utils.common.Public;

/**
 * Represents a bar code signature for PDF document format.
 */
public class PdfBarcodeSignature extends BarcodeSignature {

    /**
     * Keeps the BarcodeSignature defaults of CODE_128 and ay.Empty text.
     */
    @Public
    public PdfBarcodeSignature() {
    }

    /**
     * @param type {@link BarcodeType}
     * @param text String
     */
    @Public
    public PdfBarcodeSignature(BarcodeType type, String text) {
        // Type and text are stored unchanged, null included.
        super(type, text);
    }
}
