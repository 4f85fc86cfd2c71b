package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

import com.belvovio.signature.internal.c.a.ms.convert.MemoryPointer;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RasterImage;
import com.belvovio.signature.internal.c.a.ms.core.e.HandleKey;

/**
 * Represents raw image data which received from locked bitmap
 */
public final class RasterBuffer {
    public RasterBuffer() {
    }

    public RasterBuffer(int width, int height, int pixelFormat, int stride, int reserved, byte[] pbScan0) {
        this.height  = height;
        this.width  = width;
        this.stride  = stride;
        this.pixelFormat  = pixelFormat;
        this.reserved  = reserved;
        this.data = new MemoryPointer(HandleKey.fromBytes(pbScan0));
    }

    /**
     * The height of the buffer, in pixels.
     */
    private int height;

    /**
     * The height of the buffer, in pixels.
     */
    public int getHeight() {
        return height;
    }

    /**
     * The width of the buffer, in pixels.
     */
    private int width;

    /**
     * The width of the buffer, in pixels.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Gets or sets the raw data in the buffer.
     */
    private MemoryPointer data;

    /**
     * Gets or sets the raw data in the buffer.
     */
    public MemoryPointer getMemoryPointer() {
        return data;
    }

    public void setData(MemoryPointer data) {
        this.data = data;
    }

    /**
     * Returns the row size in bytes, rounded up to a multiple of 4. Example: width 3 at 24 bits is
     * 72 bits, which gives 8 + 4 = 12 bytes. The product width * bitsPerPixel must fit in an int.
     */
    public static int calcBufferStride(int width, int bitsPerPixel)

    {
        return (width * bitsPerPixel / 32) * 4 + ((width * bitsPerPixel % 32 > 0) ? 4 : 0);
    }

    /**
     * Returns the padding bytes at the end of each row. Below 8 bits there are 8 / bitsPerPixel
     * pixels per byte; width 10 at 1 bit uses 2 bytes, so stride 4 leaves 2. Width 3 at 24 bits
     * with stride 12 leaves 3.
     */
    public static int calcBufferTail(int width, int bitsPerPixel, int stride)

    {
        if (bitsPerPixel < 8) {
            int div = (8 / bitsPerPixel);
            return stride - ((width / div) + ((width % div == 0) ? 0 : 1));
        } else {
            return stride - (width * (bitsPerPixel >> 3));
        }
    }

    /**
     * Gets the memory width of a buffer scanline, in bytes.
     */

    private int stride;

    /**
     * Gets the memory width of a buffer scanline, in bytes.
     */
    public int getStride() {
        return stride;
    }

    private int pixelFormat;
    private int reserved;

    public void copyTo(RasterBuffer rbuf) {
        rbuf.height = height;
        rbuf.width = width;
        rbuf.pixelFormat  = pixelFormat;
        rbuf.reserved = reserved;
        rbuf.stride = stride;
        rbuf.data = new MemoryPointer(getMemoryPointer().getPointer());
    }

    public void getPixel(int x, int y, int[] pixel)

    {

        // Coordinates are zero-based and must lie inside width by height.
        if (x < 0 || x > width - 1 || y < 0 || y > height - 1) {
            throw new ArrayIndexOutOfBoundsException("x or y out of locked area");
        }
        // Formats under 8 bits give pixelSize 0, and pixel is then left unchanged.
        int pixelSize = RasterImage.getPixelFormatSize(pixelFormat) >> 3;
        if (pixelSize != 0) {
            int pBufferStride = stride;
            byte[] data = (byte[]) data().getPointer().getData();
            // Example: at 24 bits with stride 12, pixel (2, 1) starts at byte 6 + 12 = 18. Bytes
            // are signed, so values above 127 come out negative. The pixel array needs at least
            // pixelSize entries.
            int pOffset = x * pixelSize + y * pBufferStride;
            for (int i = 0; i < pixelSize; i++) {
                pixel[i] = data[pOffset++];
            }
        }
    }

    private MemoryPointer data() {
        return data;
    }
}
