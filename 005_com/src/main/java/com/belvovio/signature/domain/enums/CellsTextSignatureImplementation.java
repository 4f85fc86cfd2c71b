package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Determines how text signatures are implemented in Cell documents.
 *
 */
@Public
public final class CellsTextSignatureImplementation extends EnumBase {
    /**
     * Text signature is implemented as text stamp.
     */
    public static final int TextStamp = 0;

    /**
     * Text signature is converted to image and implemented as image stamp.
     */
    public static final int TextAsImage = 1;

    /**
     * Text signature is implemented as watermark.
     */
    public static final int Watermark = 2;

    /**
     * Only constants, never instantiated. TextAsImage is 1 and Watermark 2 here, unlike
     * ImagesTextSignatureImplementation.
     */
    private CellsTextSignatureImplementation() {
    }
}
