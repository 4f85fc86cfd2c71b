/*
 * Works out a JPEG's resolution from its decoded header and attaches it as BufferedImage
 * properties, along with a pixel-format hint for CMYK or YCCK data. The DPI methods read the EXIF
 * values first and fall back to the JFIF density header. withResolution merges their results with
 * the source image's own properties.
 */
package com.aspose.tasks.private_.imagereader;

import com.aspose.tasks.private_.drawing.ImageCropper;
import com.aspose.tasks.private_.jpeg.JfifHeader;
import com.aspose.tasks.private_.jpeg.JpegImage;
import com.aspose.tasks.private_.metadata.TrackWriter;

import java.awt.image.BufferedImage;
import java.util.Hashtable;

public class ImageHelper {
    public static BufferedImage withResolution(BufferedImage src, JpegImage info) {
        final float dpiX = horizontalDpi(info);
        final float dpiY = verticalDpi(info);

        float resDpiX = dpiX;
        float resDpiY = dpiY;
        // When only one axis is known, its value is copied to the other; for example, dpiX 0 and
        // dpiY 96 give 96 by 96.
        if (dpiX == 0 && dpiY != 0) {
            resDpiX = dpiY;
        }

        if (dpiY == 0 && dpiX != 0) {
            resDpiY = dpiX;
        }

        final Hashtable<String, Object> metadata = new Hashtable<>();
        // The values are stored only when neither is zero, which after the copying step is the
        // case whenever either axis was non-zero.
        if (!(resDpiX * resDpiY == 0)) {
            metadata.put("dpiX", resDpiX);
            metadata.put("dpiY", resDpiY);
        }

        if (isCmyk(info) || isYcck(info)) {
            // 32bpp CMYK pixel format
            metadata.put("pixelFormat", 8207);
        }

        // Source properties are copied last, so a dpiX, dpiY or pixelFormat the image already has
        // overrides the computed value; getPropertyNames returns null when there are none.
        if (src.getPropertyNames() != null) {
            for (final String name : src.getPropertyNames()) {
                metadata.put(name, src.getProperty(name));
            }
        }

        // With nothing to attach, the source is returned unchanged; otherwise a new image is built
        // on the same color model and raster with the merged properties.
        return metadata.isEmpty() ? src : new BufferedImage(src.getColorModel(), src.getRaster(), src.isAlphaPremultiplied(), metadata);
    }

    public static float horizontalDpi(JpegImage jpegImage) {
        final TrackWriter trackWriter = jpegImage.getExifData();
        // Both EXIF values must be present even though only the first is read here. Flags 2
        // returns it unchanged, flags 3 multiplies it by 2.54 (118 gives 299.72), and other flags
        // fall through to the JFIF density.
        if (trackWriter != null && trackWriter.getOffsetA() != null && jpegImage.getExifData().getOffsetB() != null) {
            final float x = jpegImage.getExifData().getOffsetA().getValue();
            if (trackWriter.getFlags() == 2) {
                return x;
            }
            if (trackWriter.getFlags() == 3) {
                return x * 2.54F;
            }
        }

        final JfifHeader density = jpegImage.getDensity();
        if (density != null) {
            final float xDensity = density.getXDensity();
            // Units 1 return the density unchanged and units 2 multiply it by 2.54; any other
            // units, or a missing header, give 0.
            if (density.getDensityUnits() == 1) {
                return xDensity;
            }
            if (density.getDensityUnits() == 2) {
                return xDensity * 2.54F;
            }
        }

        return 0.0f;
    }

    /**
     * Same as horizontalDpi, but reads the second EXIF value and the Y density.
     */
    public static float verticalDpi(JpegImage jpegImage) {
        final TrackWriter trackWriter = jpegImage.getExifData();
        if (trackWriter != null && trackWriter.getOffsetA() != null && jpegImage.getExifData().getOffsetB() != null) {
            final float y = jpegImage.getExifData().getOffsetB().getValue();
            if (trackWriter.getFlags() == 2) {
                return y;
            }
            if (trackWriter.getFlags() == 3) {
                return y * 2.54F;
            }
        }

        final JfifHeader density = jpegImage.getDensity();
        if (density != null) {
            final float yDensity = density.getYDensity();
            if (density.getDensityUnits() == 1) {
                return yDensity;
            }
            if (density.getDensityUnits() == 2) {
                return yDensity * 2.54F;
            }
        }

        return 0.0f;
    }

    public static boolean isCmyk(JpegImage jpegImage) {
        // Requires both CMYK support reported by ImageCropper and color type 2; isYcck differs
        // only in requiring type 3.
        return ImageCropper.isCmykSupported() && jpegImage.getPixelInfo().getColorType() == 2;
    }

    public static boolean isYcck(JpegImage jpegImage) {
        return ImageCropper.isCmykSupported() && jpegImage.getPixelInfo().getColorType() == 3;
    }
}
