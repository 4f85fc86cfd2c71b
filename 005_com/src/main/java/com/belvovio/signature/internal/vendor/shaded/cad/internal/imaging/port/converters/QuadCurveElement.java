/*
 * Writes locked one-byte-per-pixel data back into the image. When the formats match, convert
 * copies whole rows of bytes straight into the image's byte buffer. Otherwise mapPixel looks each
 * byte up in ColorTables.values to get the colour that renderPixels stores.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking.LockRequest;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.bitmaps.BitmapData;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.bitmaps.ColorTables;
import com.belvovio.signature.internal.cad.internal.imaging.font.RasterImage;

import java.awt.image.DataBufferByte;

public class QuadCurveElement extends PixelRenderer
{
    public QuadCurveElement(RasterImage image, LockRequest request, BitmapData bitmapData)
    {
        super(image, request, bitmapData);
    }

    @Override
    protected void convert()
    {
        byte[] inputData = getPixelBytes();
        // Requires the image's buffer to be a DataBufferByte. The offsets below assume one byte
        // per pixel and a row length equal to the image width.
        byte[] outputData = ((DataBufferByte)this.getDataBuffer()).getData();

        int imageWidth = this.getImage().getWidth();
        int rowWidth = width;
        // For x = 2, y = 3 and an image width of 10, the first byte lands at index 32, and each
        // later row starts 10 bytes further on.
        int targetPosition = x + y * imageWidth;
        int rowSource = 0;
        for (int y2 = 0; y2 < height; y2++)
        {
            System.arraycopy(inputData, rowSource, outputData, targetPosition, rowWidth);
            targetPosition += imageWidth;
            // Source rows are width + rowPadding bytes apart, so the padding at the end of each
            // locked row is skipped.
            rowSource += rowWidth + rowPadding;
        }
    }

    @Override
    protected int mapPixel(int color)
    {
        // Masking gives an unsigned index from 0 to 255, even for a sign-extended byte from
        // readPixel.
        return ColorTables.values[color & 0xFF];
    }
}
