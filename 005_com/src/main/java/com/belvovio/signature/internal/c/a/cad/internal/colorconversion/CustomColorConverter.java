package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentNullException2;

/**
 * Color converter that hands the conversion to a custom converter.
 */
class CustomColorConverter extends PixelConverter {
    /**
     * Checks that a custom converter is set and may be used.
     */
    @Override
    protected void validate() {
        // A missing converter is reported before the license check runs.
        if (customConverter == null) {
            throw new ArgumentNullException2("customColorConverter");
        }

        // Rejected in restricted license mode even when a converter is set. Both failures use the
        // same null-argument exception type.
        if (com.belvovio.signature.internal.shaded.lib.cad.internal.licensing.LicenseManager.getInstance().isRestricted(mode)) {
            throw new ArgumentNullException2("customColorConverter", "The custom converter cannot be used in non-licensed mode.");
        }
    }

    /**
     * Passes the source pixels to the custom converter.
     */
    @Override
    protected void convert(byte[] sourceColors,
                           int sourceStride,
                           int numberOfUsedBits,
                           int width,
                           int lines,
                           byte[] destinationPixels,
                           int maxPixelIndex,
                           int maxColorValue) {
        // Both palettes are forwarded with the pixel buffers and maxPixelIndex.
        customConverter.convert(
                sourcePalette,
                sourceColors,
                sourceStride,
                numberOfUsedBits,
                width,
                lines,
                destinationPalette,
                destinationPixels,
                maxPixelIndex);
    }
}
