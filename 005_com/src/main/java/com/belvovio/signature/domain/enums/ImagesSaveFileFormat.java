package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Represents specific file formats in which document generated/converted if
 * serialization implemented
 *
 */
@Public
public final class ImagesSaveFileFormat extends EnumBase {
    public static final int Default = 0;

    /**
     * A BMP file
     */
    public static final int Bmp = 1;

    /**
     * A GIF file
     */
    public static final int Gif = 2;

    /**
     * A JPEG file
     */
    public static final int Jpg = 3;

    /**
     * A PNG file
     */
    public static final int Png = 4;

    /**
     * An Adobe Photoshop file
     */
    public static final int Psd = 5;

    /**
     * A SVG file
     */
    public static final int Svg = 6;

    /**
     * A TIFF file
     */
    public static final int Tiff = 7;

    /**
     * A Webp file
     */
    public static final int Webp = 8;

    private ImagesSaveFileFormat() {
    }

    /**
     * Returns string array of file formats extensions.
     *
     * @return extensions list
     */
    public static String[] extensions() {
        // Entry i is the name of the constant whose value is i, e.g. index 3 is "Jpg", so a new
        // constant needs its name at the matching index. A new array is built on each call.
        return new String[]{"Default", "Bmp", "Gif", "Jpg", "Png", "Psd", "Svg", "Tiff", "Webp"};
    }
}
