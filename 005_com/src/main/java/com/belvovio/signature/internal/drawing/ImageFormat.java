/*
 * Image format flags registered on a Long base. Every value except Undefined (0) is a distinct
 * power of two, so formats can be combined by OR and tested by AND. For example, Png | Jpeg gives
 * 24, and 24 & 16 is non-zero.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.environment.TypeMarker;
import com.belvovio.signature.internal.runtime.system.EnumBase;

/**
 * Specifies the image format.
 */
@TypeMarker
public final class ImageFormat extends EnumBase {

    static {
        register(new FlagEnumInfo(ImageFormat.class, Long.class) {
                {
                    addConstant("Undefined", 0L);
                    addConstant("Custom", 1L);
                    addConstant("Bmp", 2L);
                    addConstant("Gif", 4L);
                    addConstant("Jpeg", 8L);
                    addConstant("Png", 16L);
                    addConstant("Tiff", 32L);
                    addConstant("Psd", 64L);
                    addConstant("Jpeg2000", 512L);
                    addConstant("Djvu", 1024L);
                    addConstant("Webp", 2048L);
                    addConstant("Emf", 4096L);
                    addConstant("Dicom", 8192L);
                    addConstant("Svg", 16384L);
                    addConstant("Wmf", 32768L);
                    addConstant("Dng", 65536L);
                    addConstant("Odg", 131072L);
                    addConstant("Eps", 262144L);
                }
            });
    }

    /**
     * Private so the type only carries registered constants.
     */
    private ImageFormat() {
    }
}
