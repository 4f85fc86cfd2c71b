package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Represents specific file formats in which document generated/converted if
 * serialization implemented
 *
 */
@Public
public final class CellsSaveFileFormat extends EnumBase {
    /**
     * Default is 0 and the other codes skip 2–4, 11–12, 15, 17–19 and 23–29. The values cannot
     * serve as array indices, and renumbering one changes what a stored int means.
     */
    public static final int Default = 0;

    /**
     * e Comma Separator Values file format.
     */
    public static final int CSV = 1;

    /**
     * An Excel 97 to 2003 file
     */
    public static final int Excel97To2003 = 5;

    /**
     * An Excel XLSX (zip + xml) file
     */
    public static final int Xlsx = 6;

    /**
     * An Excel XLSM (zip + xml) file
     */
    public static final int Xlsm = 7;

    /**
     * An Excel XLTX (zip + xml) file
     */
    public static final int Xltx = 8;

    /**
     * An Excel XLTM (zip + xml) file
     */
    public static final int Xltm = 9;

    /**
     * An Excel XLAM (zip + xml) file
     */
    public static final int Xlam = 10;

    /**
     * Portable document format
     */
    public static final int Pdf = 13;

    /**
     * ODS file
     */
    public static final int ODS = 14;

    /**
     * An Excel XLSB (zip) file
     */
    public static final int Xlsb = 16;

    /**
     * XPS file
     */
    public static final int XPS = 20;

    /**
     * TIFF file
     */
    public static final int TIFF = 21;

    /**
     * SVG file
     */
    public static final int SVG = 22;

    /**
     * Data Interchange Format(DIF)
     */
    public static final int Dif = 30;

    /**
     * Holds only static int constants; the private constructor keeps it from being instantiated.
     */
    private CellsSaveFileFormat() {
    }
}
