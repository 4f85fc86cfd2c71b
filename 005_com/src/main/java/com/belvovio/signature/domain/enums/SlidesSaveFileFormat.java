package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Represents specific file formats in which document generated/converted if
 * serialization implemented.
 *
 */
@Public
public final class SlidesSaveFileFormat extends EnumBase {
    /**
     * Default is 0, and the codes skip 13, 15 and 16 (Html is 14, Otp 17). They are not
     * contiguous, and a new format must not reuse or shift an existing number.
     */
    public static final int Default = 0;

    /**
     * A PPS file
     */
    public static final int Pps = 1;

    /**
     * A PPT file
     */
    public static final int Ppt = 2;

    /**
     * A PDF file
     */
    public static final int Pdf = 3;

    /**
     * A XPS file
     */
    public static final int Xps = 4;

    /**
     * A PPTX file
     */
    public static final int Pptx = 5;

    /**
     * A PPSX file
     */
    public static final int Ppsx = 6;

    /**
     * A TIFF file
     */
    public static final int Tiff = 7;

    /**
     * An ODP file
     */
    public static final int Odp = 8;

    /**
     * A PPTM file
     */
    public static final int Pptm = 9;

    /**
     * A PPSM file
     */
    public static final int Ppsm = 10;

    /**
     * A POTX file
     */
    public static final int Potx = 11;

    /**
     * A POTM file
     */
    public static final int Potm = 12;

    /**
     * An HTML file
     */
    public static final int Html = 14;

    /**
     * An OTP file
     */
    public static final int Otp = 17;

    private SlidesSaveFileFormat() {
    }
}
