/*
 * Reads four-byte pixels holding a Y byte, two chroma bytes and a fourth byte. For each pixel it
 * writes three components, each computed in double as 255 minus a reconstructed colour value and
 * clamped, and then copies the fourth byte unchanged. convertRow walks rowIndex rows of sourceY
 * pixels each, with sourceLineSize bytes between source rows and bufferOffset bytes between buffer
 * rows.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.formats.FormatProvider;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;

public class YcckToRgbaConverter extends PixelConverter {
    public YcckToRgbaConverter(
            int width,
            int height,
            int sourceStride,
            PixelFormat targetStride,
            FormatProvider targetExpanderFactory,
            PixelFormat config,
            int bytesPerPixel) {
        super(width, height, sourceStride, targetStride,
                targetExpanderFactory.getFormat(), config, bytesPerPixel);
    }

    @Override
    protected void convertRow(
            byte[] row,
            int rowOffset,
            int sourceOffset,
            int sourceY,
            int rowIndex,
            byte[] buffer,
            int bufferIndex,
            int bufferOffset) {
        this.sourceFormat.getChannelCount();
        for (int i = 0; i < rowIndex; i++) {
            int currentOffset = rowOffset + this.sourceLineSize * i;
            int bufferOffsetNew = i * bufferOffset + bufferIndex;
            int pos = currentOffset;
            // pos advances four bytes per pixel in the source, and bufferOffsetNew advances four
            // bytes in the buffer.
            for (int j = 0; j < sourceY; j++) {
                byte Y = row[pos++];
                byte Cb = row[pos++];
                byte Cr = row[pos++];
                byte k = row[pos++];
                // The constant folds in the chroma centring, since 1.402 * 128 = 179.456. With Y
                // 100 and that chroma byte at 128, c = 255 - 100 = 155.
                double c = 255.0D - ((Y & 0xFF) + (Cr & 0xFF) * 1.402D - 179.456D);
                // 135.45984 equals (0.34414 + 0.71414) * 128, which centres both chroma terms at
                // once. With both chroma bytes at 128 this gives m = 255 - Y.
                double m = 255.0D - ((Y & 0xFF) - 0.34414D * (Cb & 0xFF) - 0.71414D * (Cr & 0xFF) + 135.45984D);
                double ye = 255.0D - ((Y & 0xFF) + 1.7718D * (Cb & 0xFF) - 226.816D);

                // The value is clamped to 0..255 before the cast, and the cast goes through int,
                // so 200.7 is stored as the byte 200.
                buffer[(bufferOffsetNew++)] = (byte) MathUtils.max(0.0D, MathUtils.min(255.0D, c));
                buffer[(bufferOffsetNew++)] = (byte) MathUtils.max(0.0D, MathUtils.min(255.0D, m));
                buffer[(bufferOffsetNew++)] = (byte) MathUtils.max(0.0D, MathUtils.min(255.0D, ye));
                // The fourth byte is copied as read, with no inversion or clamping.
                buffer[(bufferOffsetNew++)] = k;
            }
        }
    }
}
