/*
 * Maps a numeric format index to an ImageFormat from the imaging runtime, with PNG as the
 * fallback.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.core.runtime.imaging.ImageFormat;
import com.belvovio.signature.internal.engine.barcode.core.runtime.util.StringList;

public class ImageFormats {
    private static final StringList supportedFormats = new StringList("png", "jpg", "jpeg", "bmp", "gif", "tiff", "emf", "wmf", "svg");

    /**
     * Indexes 0 to 4 select BMP, GIF, JPEG, PNG and TIFF in that order; any other value, negatives
     * included, keeps the PNG default, so out-of-range input never throws here.
     */
    public static ImageFormat fromIndex(int index) {
        ImageFormat format = ImageFormat.getPng();

        switch (index) {
            case 0:
                format = ImageFormat.getBmp();
                break;
            case 1:
                format = ImageFormat.getGif();
                break;
            case 2:
                format = ImageFormat.getJpeg();
                break;
            case 3:
                format = ImageFormat.getPng();
                break;
            case 4:
                format = ImageFormat.getTiff();
                break;
        }

        return format;
    }
}
