/*
 * Blends a source raster onto a destination pixel by pixel, over only the area both rasters cover,
 * converting each pixel to ARGB through the color models inherited from the superclass. Where the
 * source alpha is non-zero, the inverted destination color is composited over the destination with
 * that alpha. The blend uses premultiplied values, and the result is converted back into the
 * destination model.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import java.awt.Rectangle;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class SourceOverCompositeContext extends CompositeContext2 {

    @Override
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {

        Rectangle bounds = src.getBounds().intersection(dstIn.getBounds());
        // One pixel buffer per raster is allocated once and reused by every read and write in the
        // loops below.
        Object srcPixel = srcColorModel.getDataElements(0, null);
        Object dstPixel = dstColorModel.getDataElements(0, null);

        int maxX = bounds.x + bounds.width;
        int maxY = bounds.y + bounds.height;
        for (int x = bounds.x; x < maxX; x++) {
            for (int y = bounds.y; y < maxY; y++) {

                int sourceColor = srcColorModel.getRGB(src.getDataElements(x, y, srcPixel));
                int sourceAlpha = (sourceColor >> 24) & 0xFF;
                // Skipped pixels are never written to dstOut, so they keep whatever dstOut already
                // held. The skip also keeps finalAlphaNorm above zero for the divisions below.
                if (sourceAlpha == 0) {
                    // Transparent source pixels don't affect the destination
                    continue;
                }

                int destColor = dstColorModel.getRGB(dstIn.getDataElements(x, y, dstPixel));
                // The colour laid over the destination with the source alpha is the inverted destination colour
                int invertedColor = ~destColor;

                int destRed = destColor >> 16 & 0xFF;
                int destGreen = destColor >> 8 & 0xFF;
                int destBlue = destColor & 0xFF;
                int destAlpha = destColor >> 24 & 0xFF;

                float sourceAlphaNorm = sourceAlpha / 255f;
                float invertedRed = (invertedColor >> 16 & 0xFF) / 255f * sourceAlphaNorm;
                float invertedGreen = (invertedColor >> 8 & 0xFF) / 255f * sourceAlphaNorm;
                float invertedBlue = (invertedColor & 0xFF) / 255f * sourceAlphaNorm;

                float destAlphaNorm = destAlpha / 255f;
                float destPreMulRed = destRed / 255f * destAlphaNorm;
                float destPreMulGreen = destGreen / 255f * destAlphaNorm;
                float destPreMulBlue = destBlue / 255f * destAlphaNorm;

                float oneMinusSA = 1f - sourceAlphaNorm;

                // Example: source alpha 128 over opaque white gives inverted RGB 0 and oneMinusSA
                // of about 0.498. The alpha is then 1.0 and each channel 0.498, stored as
                // 0xFF7F7F7F.
                float finalAlphaNorm = sourceAlphaNorm + destAlphaNorm * oneMinusSA;
                float finalRed = invertedRed + destPreMulRed * oneMinusSA;
                float finalGreen = invertedGreen + destPreMulGreen * oneMinusSA;
                float finalBlue = invertedBlue + destPreMulBlue * oneMinusSA;

                // Dividing by the combined alpha turns the premultiplied sums back into straight
                // color for the ARGB value.
                finalRed /= finalAlphaNorm;
                finalGreen /= finalAlphaNorm;
                finalBlue /= finalAlphaNorm;

                // Each channel is clamped to 255 so that rounding cannot carry into the next byte.
                int finalColor = (Math.min(255, Math.round(finalAlphaNorm * 255)) << 24) +
                (Math.min(255, Math.round(finalRed * 255)) << 16) +
                (Math.min(255, Math.round(finalGreen * 255)) << 8) +
                Math.min(255, Math.round(finalBlue * 255));

                dstOut.setDataElements(x, y, dstColorModel.getDataElements(finalColor, dstPixel));
            }
        }
    }
}
