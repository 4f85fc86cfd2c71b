package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Determines how text signatures are implemented in Images documents.
 *
 */
@Public
public final class ImagesTextSignatureImplementation extends EnumBase {
    /**
     * Text signature is converted to image and implemented as image stamp.
     */
    public static final int TextAsImage = 0;

    /**
     * Text signature is implemented as watermark.
     */
    public static final int Watermark = 1;

    /**
     * Only constants. TextAsImage is 0 and Watermark 1 here, while
     * CellsTextSignatureImplementation gives the same names 1 and 2.
     */
    private ImagesTextSignatureImplementation() {
    }
}
