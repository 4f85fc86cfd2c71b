/*
 * Writes palette indices back into the image. When formats are equal, whole rows are copied into
 * the image's byte buffer; otherwise each index is looked up in palette256.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.imaging.ColorPalette;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.locking.LockRegion;

import java.awt.image.DataBufferByte;

public class PaletteCopyWriter extends ScanlineBase {
    public PaletteCopyWriter(Bitmap image, LockRegion region, PixelBuffer bitmap) {
        super(image, region, bitmap);
    }

    @Override
    protected void copyRows() {
        byte[] source = getSourceBytes();
        DataBufferByte targetBuffer = (DataBufferByte) getDataBuffer2();
        byte[] target = targetBuffer.getData();

        // Target rows are image width apart at one byte per pixel: width 100 and origin (10, 2)
        // start at 210, then 310, while source rows also skip rowPadding.
        int stride = getImage().getWidth();
        int sourceLength = rowBytes;
        int sourcePos = 0;
        int targetPos = originX + originY * stride;

        for (int row = 0; row < this.height; ++row) {
            System.arraycopy(source, sourcePos, target, targetPos, sourceLength);
            targetPos += stride;
            sourcePos += rowPadding + sourceLength;
        }
    }

    @Override
    protected int mapColor(int index) {
        // Masks first because ScanlineBase.readPixel returns a signed byte, so 0xFF arrives as -1.
        return ColorPalette.palette256[index & 0xFF];
    }
}
