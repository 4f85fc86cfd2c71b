/*
 * Chooses a PixelAccessor implementation for a bitmap by switching on the integer pixel-format
 * code that PixelDataInfo reports. Each accessor is built from the same image and pixel data, so
 * the factory holds no state and every successful call returns a new accessor. Callers must pass a
 * format that is one of the listed codes, because any other code ends in an exception.
 */
package com.belvovio.signature.internal.c.a.cad.internal.objectfactory;

import com.belvovio.signature.internal.components.vendor.cad.internal.bitmap.PixelDataInfo;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.PixelAccessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.Argb1555Accessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.GrayScale16Accessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.Rgb555Accessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.Rgb565Accessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.Indexed1Accessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.Rgb24Accessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.Cmyk32Accessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.Rgb48Accessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.Indexed4Accessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.Argb64Accessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.PArgb64Accessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.Indexed8Accessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.ByteRgb32Accessor;
import com.belvovio.signature.internal.components.vendor.cad.internal.pixelaccess.IntRgb32Accessor;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentException2;
import com.belvovio.signature.internal.components.vendor.cad.internal.drawing.BitmapImage;

public class EntityFactory {
    public EntityFactory() {
    }

    /**
     * Within this method the image is inspected only in the shared three-code branch. Every other
     * branch just hands both arguments to the chosen accessor's constructor, so calling it twice
     * gives two distinct accessor objects.
     */
    public PixelAccessor create(BitmapImage image, PixelDataInfo pixelData) {
        switch(pixelData.getPixelFormat()) {
            case 8207:
                return new Cmyk32Accessor(image, pixelData);
            case 135173:
                return new Rgb555Accessor(image, pixelData);
            case 135174:
                return new Rgb565Accessor(image, pixelData);
            case 137224:
                return new Rgb24Accessor(image, pixelData);
            // Three format codes fall through to one branch. That branch picks the accessor from
            // the raster's data-buffer type rather than from the code, so any buffer type other
            // than zero gets IntRgb32Accessor.
            case 139273:
            case 925707:
            case 2498570:
                // byte-backed rasters get their own accessor
                return image.getImage().getRaster().getDataBuffer().getDataType() == 0 ? new ByteRgb32Accessor(image, pixelData) : new IntRgb32Accessor(image, pixelData);
            case 196865:
                return new Indexed1Accessor(image, pixelData);
            case 197634:
                return new Indexed4Accessor(image, pixelData);
            case 198659:
                return new Indexed8Accessor(image, pixelData);
            case 397319:
                return new Argb1555Accessor(image, pixelData);
            case 1052676:
                return new GrayScale16Accessor(image, pixelData);
            case 1060876:
                return new Rgb48Accessor(image, pixelData);
            case 1851406:
                return new PArgb64Accessor(image, pixelData);
            case 3424269:
                return new Argb64Accessor(image, pixelData);
            // Unlisted codes, zero among them, raise ArgumentException2 instead of returning null,
            // so a caller never receives a null accessor.
            default:
                throw new ArgumentException2("Parameter is not valid");
        }
    }
}
