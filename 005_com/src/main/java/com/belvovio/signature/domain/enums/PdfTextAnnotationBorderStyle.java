package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Defines PDF Text Annotation Border Style
 *
 */
@Public
public final class PdfTextAnnotationBorderStyle extends EnumBase {
    /**
     * Text annotation border is drawn as a solid rectangle surrounding the annotation.
     */
    public static final int Solid = 0;

    /**
     * Text annotation border is drawn as a dashed rectangle surrounding the annotation.
     */
    public static final int Dashed = 1;

    /**
     * Border is beveled along all four edges of the annotation, its perimeter.
     */
    public static final int Beveled = 2;

    /**
     * Border is inset along all four edges of the annotation, its perimeter.
     */
    public static final int Inset = 3;

    /**
     * Text annotation border is drawn as a single line along the bottom of the annotation rectangle.
     */
    public static final int Underline = 4;


    /**
     * Only constants, never instantiated. Solid is 0, so an unset int draws a solid rectangle. The
     * values run 0–4 without gaps, and Underline is the only style drawn along one edge.
     */
    private PdfTextAnnotationBorderStyle() {
    }
}
