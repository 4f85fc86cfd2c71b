package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Determines how text signatures are implemented in PDF documents.
 *
 */
@Public
public final class PdfTextSignatureImplementation extends EnumBase {
    /**
     * Text signature is implemented as text stamp.
     */
    public static final int Stamp = 0;

    /**
     * Text signature is converted to image and implemented as image stamp.
     */
    public static final int Image = 1;

    /**
     * Text signature is implemented as annotation.
     */
    public static final int Annotation = 2;

    /**
     * Text signature is implemented as text sticker.
     */
    public static final int Sticker = 3;

    /**
     * Text signature is implemented as a form field containing actual text string.
     */
    public static final int TextToFormField = 4;

    /**
     * Text signature is implemented as watermark.
     */
    public static final int Watermark = 5;

    /**
     * Only constants, never instantiated. Values run 0–5 and Stamp is 0. Watermark is 5 here but 2
     * in CellsTextSignatureImplementation and 1 in ImagesTextSignatureImplementation, so codes
     * cannot be shared across formats.
     */
    private PdfTextSignatureImplementation() {
    }
}
