package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Represents specific file formats in which document generated/converted if
 * serialization implemented
 *
 */
@Public
public final class PdfSaveFileFormat extends EnumBase {
    /**
     * Default is 0, and the codes skip 4–6 and 9–10. They are not contiguous, and an existing
     * number must not be shifted.
     */
    public static final int Default = 0;

    /**
     * An PDF file
     */
    public static final int Pdf = 1;

    /**
     * A DOC file
     */
    public static final int Doc = 2;

    /**
     * A XPS file
     */
    public static final int Xps = 3;

    /**
     * A DOCX file
     */
    public static final int DocX = 7;

    /**
     * An SVG file
     */
    public static final int Svg = 8;

    /**
     * EPUB file
     */
    public static final int Epub = 11;

    /**
     * A PPTX file
     */
    public static final int Pptx = 12;

    private PdfSaveFileFormat() {
    }
}
