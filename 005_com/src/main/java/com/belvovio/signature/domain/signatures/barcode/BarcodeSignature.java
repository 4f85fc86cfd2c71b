/*
 * Holds the barcode type and the text shared by the per-format barcode signatures. Both can be set
 * at any time. The no-argument constructor fills them with CODE_128 and ay.Empty.
 */
package com.belvovio.signature.domain.signatures.barcode;

import com.belvovio.signature.domain.barcodes.BarcodeType;
import com.belvovio.signature.domain.barcodes.BarcodeTypes;
import com.belvovio.signature.domain.signatures.BaseSignature;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.utils.common.Public;

/**
 * Bar code sign data
 */
public abstract class BarcodeSignature extends BaseSignature {

    private BarcodeType encodeType;

    @Public
    public BarcodeType getEncodeType() {
        return encodeType;
    }

    @Public
    public void setEncodeType(BarcodeType encodeType) {
        this.encodeType = encodeType;
    }

    private String text;

    @Public
    public String getText() {
        return text;
    }

    @Public
    public void setText(String text) {
        this.text = text;
    }

    @Public
    public BarcodeSignature() {
        setEncodeType(BarcodeTypes.CODE_128);
        setText(ay.Empty);
    }

    /**
     * Ctor
     *
     * @param encodeType {@link BarcodeType}
     * @param text String
     */
    @Public
    public BarcodeSignature(BarcodeType encodeType, String text) {
        setEncodeType(encodeType);
        setText(text);
    }
}
