package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Defines PDF Text Annotation Border Effect
 *
 */
@Public
public final class PdfTextAnnotationBorderEffect extends EnumBase {
    /**
     * Text annotation border has normal appearance.
     */
    public static final int None = 0;

    /**
     * Text annotation border has are drawn with a cloudy effect applied.
     */
    public static final int Cloudy = 1;

    /**
     * Only constants, never instantiated. None is 0, so an unset int gives a normal border, not a
     * cloudy one.
     */
    private PdfTextAnnotationBorderEffect() {
    }
}
