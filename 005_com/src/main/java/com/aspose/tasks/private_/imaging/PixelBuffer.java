/*
 * Describes a locked bitmap region: size, stride, bits per pixel, flags and an ArrayHolder over
 * the raw bytes. The static helpers compute a row's stride and the bytes left in a row, and
 * readPixelRow copies one pixel's bytes out by column and row.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.arrays.ArrayHelper;
import com.aspose.tasks.private_.decimal.ArrayHolder;
import com.aspose.tasks.private_.drawing2.BaseImage;

public final class PixelBuffer
{
    private int width;
    private int height;
    private int stride;
    private int bitsPerPixel;
    private ArrayHolder data;
    private int flags;

    public PixelBuffer()
    {
    }

    public PixelBuffer(int width, int height, int bitsPerPixel, int stride, int flags, byte[] data)
    {
        this.height = height;
        this.width = width;
        this.stride = stride;
        this.bitsPerPixel = bitsPerPixel;
        this.flags = flags;
        // The byte array goes through ArrayHelper.fromByteArray before being held.
        this.data = new ArrayHolder(ArrayHelper.fromByteArray(data));
    }

    public int getHeight()
    {
        return height;
    }

    public int getWidth()
    {
        return width;
    }

    public ArrayHolder getData()
    {
        return data;
    }

    public void setData(ArrayHolder data)
    {
        this.data = data;
    }

    // Row length in bytes, padded to a multiple of four bytes.
    public static int computeStride(int width, int bitsPerPixel)
    {
        // Whole 32-bit words plus one more word for any leftover bits; for width 10 at 24 bits,
        // 240 / 32 = 7 words = 28 bytes, and 240 % 32 = 16 adds 4, giving 32.
        return width * bitsPerPixel / 32 * 4 + ((width * bitsPerPixel % 32) > 0 ? 4 : 0);
    }

    // Bytes left in a row of the given stride after x pixels.
    public static int computeOffset(int x, int bitsPerPixel, int stride)
    {
        if (bitsPerPixel < 8)
        {
            // Below 8 bits several pixels share a byte and a partly used byte counts as used; at 1
            // bit with x 10 and stride 4, 10 / 8 = 1 plus 1 for the remainder gives 2 bytes used,
            // so 2 is returned.
            int elements = 8 / bitsPerPixel;
            return stride - (x / elements + (((x % elements) == 0) ? 0 : 1));
        }
        else
        {
            // Whole-byte formats: 24 bits, x 5 and stride 16 give 16 - 5 * 3 = 1.
            return stride - x * (bitsPerPixel >> 3);
        }
    }

    public int getStride()
    {
        return stride;
    }

    public void copyTo(PixelBuffer pixelBuffer)
    {
        pixelBuffer.height = height;
        pixelBuffer.width = width;
        pixelBuffer.bitsPerPixel = bitsPerPixel;
        pixelBuffer.flags = flags;
        pixelBuffer.stride = stride;
        // The target gets a new ArrayHolder built over the array this buffer's holder returns; the
        // other fields are copied as plain values.
        pixelBuffer.data = new ArrayHolder(getData().getArray());
    }

    // Copies the bytes of the pixel at (x, y) into output.
    public void readPixelRow(int x, int y, int[] output)
    {
        // Both coordinates must lie in 0..width-1 and 0..height-1; anything else throws
        // ArrayIndexOutOfBoundsException.
        if ((x < 0) || (x > (width - 1)) || (y < 0) || (y > (height - 1)))
            throw new ArrayIndexOutOfBoundsException("x or y out of locked area");

        int bytesPerPixel = BaseImage.getPixelFormatSize(bitsPerPixel) >> 3;
        // When the computed size is under one byte, output is left untouched.
        if (bytesPerPixel != 0)
        {
            int stride = this.stride;
            byte[] dataArr = (byte[])data.getArray().getItems();
            // The pixel starts at x * bytesPerPixel + y * stride; output needs at least
            // bytesPerPixel entries.
            int offset = x * bytesPerPixel + y * stride;
            for (int i = 0; i < bytesPerPixel; i++)
            {
                // Java bytes are signed, so stored values 128 to 255 arrive in output as
                // negatives.
                output[i] = dataArr[offset++];
            }
        }
    }
}
