/*
 * Holds an image as one packed ARGB int per pixel in row-major order, and converts between that
 * buffer and a RasterBitmap through a codec chosen once when the class loads. fromImage decodes a
 * bitmap and copies its resolution; toImage encodes the buffer and restores the resolution when
 * both values are set. DirectCodec copies through a locked pixel region. BmpCodec saves the bitmap
 * as BMP, parses the bytes, and encodes through RawCodec, which works pixel by pixel. The alpha
 * state is cached: decoders mark non-canonical sources opaque, and encoders call detectAlpha to
 * pick the output pixel format.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.GenericSystemException;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.interop.BufferCopy;
import com.belvovio.signature.internal.chart.engine.layout.imaging.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.BitConverter;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.ObjectExt;

/**
 * ARGB pixel buffer that can be filled from and converted back to a raster bitmap.
 */
class PixelGrid
{
    private final int width;
    private final int height;
    private float dpiX;
    private float dpiY;
    // 0 = no alpha
    // 1 = has alpha
    // -1 - unknown
    private int alphaState = -1;
    /**
     * Pixel (x, y) is at index y * width + x, matching the order in which every decoder fills the
     * buffer.
     */
    private final int[] pixels;
    /**
     * Created once for the class and shared by fromImage and toImage, so a failed probe switches
     * every conversion to BmpCodec.
     */
    private static final Codec codec = createCodec();

    public final boolean hasAlpha()
    {
        // An unknown state (-1) counts as having alpha, so callers that need a firm answer run
        // detectAlpha first.
        return alphaState != 0;
    }

    public final int[] getPixels()
    {
        return pixels;
    }

    public final void detectAlpha()
    {
        // A state that is already known is never rescanned. After markOpaque, translucent pixels
        // written into the buffer go undetected until resetAlphaState or markHasAlpha is called.
        if (alphaState >= 0)
        {
            return;
        }

        for (int i = 0; i < pixels.length; i++)
        {
            // A pixel whose masked bits differ from the mask itself sets the state to 1 and ends
            // the scan; if no pixel does, the grid is recorded as opaque.
            if ((pixels[i] & 4278190080L) != 4278190080L)
            {
                alphaState = 1;
                return;
            }
        }

        alphaState = 0;
    }

    public final void markHasAlpha()
    {
        alphaState = 1;
    }

    public final void markOpaque()
    {
        alphaState = 0;
    }

    public final void resetAlphaState()
    {
        alphaState = -1;
    }


    public PixelGrid(int width, int height)
    {
        this.width = width;
        this.height = height;
        this.pixels = new int[this.width * this.height];
    }

    private static Codec createCodec()
    {
        // Probe direct buffer access; fall back to the BMP-stream based codec if it fails.
        try
        {
            Codec directCodec = new DirectCodec();
            // A small test decode in the same format DirectCodec uses for canonical input; a
            // GenericSystemException here selects the fallback.
            directCodec.decode(new RasterBitmap(16, 16, 2498570));
            return directCodec;
        }
        catch (GenericSystemException s)
        {
            // The exception is discarded, because falling back to BmpCodec is the intended
            // handling.
            ArrayHelper.ignoreException(s);
        }

        return new BmpCodec();
    }

    public static PixelGrid fromImage(RasterBitmap bitmap)
    {
        PixelGrid grid = codec.decode(bitmap);
        grid.dpiX = bitmap.getDpiX();
        grid.dpiY = bitmap.getDpiY();
        return grid;
    }

    public final RasterBitmap toImage()
    {
        RasterBitmap bitmap = codec.encode(this);

        // Grids built directly have zero resolution, so their bitmap keeps whatever resolution
        // RasterBitmap gives it.
        if (this.dpiX != 0 && this.dpiY != 0)
        {
            bitmap.setResolution(this.dpiX, this.dpiY);
        }

        return bitmap;
    }

    private static abstract class Codec extends Object
    {
        abstract PixelGrid decode(RasterBitmap bitmap);

        abstract RasterBitmap encode(PixelGrid grid);

        /**
         * Returns the input unchanged when the format already matches. Otherwise it draws the
         * image onto a new bitmap of the same size and resolution, so the caller may get a
         * different object back.
         */
        static RasterBitmap convertFormat(RasterBitmap bitmap, int format)
        {
            if (bitmap.getPixelFormat() == format)
                return bitmap;

            RasterBitmap converted = new RasterBitmap(bitmap.getWidth(), bitmap.getHeight(), format);
            converted.setResolution(bitmap.getDpiX(), bitmap.getDpiY());
            GraphicsRenderer renderer = GraphicsRenderer.create(converted);
            renderer.applyOptions(ArgbColor.knownColor141().copyOf());
            renderer.setCompositeMode(1);
            renderer.drawImage(bitmap, 0, 0);
            // The renderer is disposed before the converted bitmap is returned.
            renderer.dispose();
            return converted;
        }
    }

    private static class DirectCodec extends Codec
    {
        @Override
        PixelGrid decode(RasterBitmap bitmap)
        {
            // Canonical sources use 2498570, and all others use 139273. encode picks between the
            // same two values from hasAlpha().
            int canonicalFormat = ImageSaver.isCanonicalFormat(bitmap.getPixelFormat())
                    ? 2498570
                    : 139273;

            if (bitmap.getPixelFormat() != canonicalFormat)
            {
                bitmap = convertFormat(bitmap, canonicalFormat);
            }

            BitmapData lockedBitmap =
                    bitmap.lockRegion(
                            new IntRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            1,
                            bitmap.getPixelFormat());
            PixelGrid grid = new PixelGrid(bitmap.getWidth(), bitmap.getHeight());

            // getDepth() is taken as the row length in bytes, and offset is the padding beyond the
            // packed row. For example, width 10 at 4 bytes gives 40, and a depth of 48 leaves 8
            // bytes, or 2 ints skipped per row.
            int bytesPerPixel = ImageSaver.getBitsPerPixel(bitmap.getPixelFormat()) / 8;
            int realStride = bitmap.getWidth() * bytesPerPixel;
            int offset = lockedBitmap.getDepth() - realStride;
            int strideInts = (lockedBitmap.getDepth() * bitmap.getHeight());
            int[] data;

            // Without padding, the locked bytes go straight into the grid's buffer and no second
            // pass is needed for canonical input.
            if (offset == 0)
            {
                data = grid.pixels;
            }
            else
            {
                data = new int[strideInts / 4];
            }

            // Copies the whole locked region, padding included, then unlocks it once the ints are
            // held in memory.
            BufferCopy.copyIntsFromBuffer(lockedBitmap.getLockedData(), data, 0, strideInts / 4);
            bitmap.unlockRegion(lockedBitmap);

            // Non-canonical input has no alpha data, so each pixel gets 255 << 24 as its top byte
            // and the grid is marked opaque without a scan.
            if (!ImageSaver.isCanonicalFormat(bitmap.getPixelFormat()))
            {
                grid.markOpaque();
                if (offset > 0)
                {
                    int ind = 0;
                    int tar = 0;

                    for (int y = 0; y < grid.height; y++)
                    {
                        for (int x = 0; x < grid.width; x++)
                        {
                            grid.pixels[tar++] = data[ind++] | 255 << 24;
                        }

                        // Skips the padding ints at the end of each row before the next row
                        // starts.
                        ind += (offset / 4);
                    }
                }
                else
                {
                    for (int i = 0; i < grid.pixels.length; i++)
                    {
                        grid.pixels[i] = grid.pixels[i] | 255 << 24;
                    }
                }
            }
            else
            {
                // A canonical source with no padding was already copied directly into grid.pixels
                // above.
                if (offset > 0)
                {
                    int ind = 0;
                    int tar = 0;

                    for (int y = 0; y < grid.height; y++)
                    {
                        for (int x = 0; x < grid.width; x++)
                        {
                            grid.pixels[tar++] = data[ind++];
                        }

                        ind += (offset / 4);
                    }
                }
            }

            return grid;
        }

        @Override
        RasterBitmap encode(PixelGrid grid)
        {
            int w = grid.width;
            int h = grid.height;
            // Must run before hasAlpha(), because an unknown state would otherwise always choose
            // the first format.
            grid.detectAlpha();
            RasterBitmap bitmap;
            bitmap = new RasterBitmap(w, h, grid.hasAlpha() ? 2498570 : 139273);

            BitmapData locked =
                    bitmap.lockRegion(
                            new IntRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            2,
                            bitmap.getPixelFormat());
            // Copies the whole buffer in one call: grid.pixels.length ints into the locked data of
            // the new bitmap.
            BufferCopy.copyIntsToBuffer(grid.pixels, 0, locked.getLockedData(), grid.pixels.length);
            bitmap.unlockRegion(locked);
            return bitmap;
        }
    }

    private static class BmpCodec extends Codec
    {

        // BMP header: pixel data offset at 10, width at 18, height at 22; rows are stored
        // bottom-up and padded to a multiple of 4 bytes.
        private void readHeader(BmpData[] bmpData, int pixelSize)
        {
            // Writes the parsed fields into bmpData[0]. The stride is rounded up to a multiple of
            // 4: width 5 at 3 bytes gives 15, padded to 16.
            BmpData data = bmpData[0];
            data.width = BitConverter.toInt32Alt(bmpData[0].data, 18);
            data.height = BitConverter.toInt32Alt(bmpData[0].data, 22);
            data.stride = data.width * pixelSize;

            if (data.stride % 4 > 0)
            {
                data.stride += (4 - (data.stride % 4));
            }

            // Points at the last stored row, which is the top image row because rows are stored
            // bottom-up; decode then walks backwards one stride per image row.
            data.dataOffset = BitConverter.toInt32Alt(bmpData[0].data, 10) + (data.height - 1) * data.stride;
        }

        @Override
        PixelGrid decode(RasterBitmap bitmap)
        {
            // Canonical sources use 2498570 and read 4 bytes per pixel; all others are converted
            // to 137224 and read 3 bytes per pixel.
            int canon = ImageSaver.isCanonicalFormat(bitmap.getPixelFormat())
                    ? 2498570
                    : 137224;

            if (bitmap.getPixelFormat() != canon)
            {
                bitmap = convertFormat(bitmap, canon);
            }

            if (bitmap.getPixelFormat() == 2498570)
            {
                PixelGrid grid = new PixelGrid(bitmap.getWidth(), bitmap.getHeight());

                BmpData data = new BmpData();
                MemoryStream stream = new MemoryStream();

                try
                {
                    // Only the saved bytes are kept; the stream is disposed in the finally block
                    // even if saving or parsing throws.
                    bitmap.saveToStream(stream, ImageFormat.bmp());

                    data.data = stream.toArray();
                    BmpData[] dataRef = new BmpData[]{data};
                    readHeader(dataRef, 4);
                    dataRef[0].copyTo(data);
                    stream.close();
                }
                finally
                {
                    if (stream != null)
                    {
                        stream.dispose();
                    }
                }

                for (int y = 0; y < bitmap.getHeight(); y++)
                {
                    // Each image row starts one stride before the previous one: for y = 2 it reads
                    // at dataOffset - 2 * stride.
                    int iter = data.dataOffset - data.stride * y;
                    int max = (y + 1) * grid.width;

                    // x runs over the grid indexes of row y, from y * width up to the start of the
                    // next row.
                    for (int x = y * grid.width; x < max; x++)
                    {
                        // At 4 bytes per pixel, each 4-byte read becomes one packed pixel, alpha
                        // included.
                        grid.pixels[x] = BitConverter.toInt32Alt(data.data, iter);
                        iter += 4;
                    }
                }

                return grid;
            }
            else
            {
                PixelGrid grid = new PixelGrid(bitmap.getWidth(), bitmap.getHeight());
                // The 3-byte path carries no alpha, so the grid is marked opaque up front and
                // detectAlpha will not scan it.
                grid.markOpaque();

                BmpData data = new BmpData();
                MemoryStream stream = new MemoryStream();

                try
                {
                    bitmap.saveToStream(stream, ImageFormat.bmp());

                    data.data = stream.toArray();
                    BmpData[] dataRef = new BmpData[]{data};
                    readHeader(dataRef, 3);
                    dataRef[0].copyTo(data);
                    stream.close();
                }
                finally
                {
                    if (stream != null)
                    {
                        stream.dispose();
                    }
                }

                for (int y = 0; y < bitmap.getHeight(); y++)
                {
                    int iter = data.dataOffset - data.stride * y;
                    int max = (y + 1) * grid.width;

                    for (int x = y * grid.width; x < max; x++)
                    {
                        // The read spans the three bytes of the pixel. The OR sets the top byte
                        // to 255, which marks the pixel opaque.
                        grid.pixels[x] = (data.data[iter] & 255)
                                | (data.data[iter + 1] & 255) << 8
                                | (data.data[iter + 2] & 255) << 16
                                | 255 << 24;
                        iter += 3;
                    }
                }


                return grid;
            }
        }

        @Override
        RasterBitmap encode(PixelGrid grid)
        {
            // Encoding always goes pixel by pixel through the shared RawCodec.
            return rawCodec.encode(grid);
        }

        private static final RawCodec rawCodec = new RawCodec();

        /**
         * A mutable record filled by readHeader. copyTo, duplicate and both clone methods share
         * the same byte array with the copy.
         */
        private static class BmpData extends ArrayEnumeratorBase
        {
            public int width;
            public int height;
            public int stride;
            public int dataOffset;
            public byte[] data;

            public void copyTo(BmpData target)
            {
                target.width = this.width;
                target.height = this.height;
                target.stride = this.stride;
                target.dataOffset = this.dataOffset;
                target.data = this.data;
            }

            public BmpData duplicate()
            {
                BmpData result = new BmpData();
                this.copyTo(result);
                return result;
            }

            @Override
            public Object clone()
            {
                return duplicate();
            }

            /**
             * Two records are equal when all four ints match and ObjectExt.objectEquals accepts
             * their data arrays.
             */
            private boolean sameContent(BmpData other)
            {
                return other.width == this.width &&
                        other.height == this.height &&
                        other.stride == this.stride &&
                        other.dataOffset == this.dataOffset &&
                        ObjectExt.objectEquals(other.data, this.data);
            }

            @Override
            public boolean equals(Object other)
            {
                if (ObjectExt.referenceEquals(null, other))
                {
                    return false;
                }
                else if (ObjectExt.referenceEquals(this, other))
                {
                    return true;
                }
                else if (!(other instanceof BmpData))
                {
                    return false;
                }

                return sameContent((BmpData)other);
            }

            @Override
            public Object Clone()
            {
                return duplicate();
            }
        }
    }

    private static class RawCodec extends Codec
    {
        @Override
        PixelGrid decode(RasterBitmap bitmap)
        {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            PixelGrid grid = new PixelGrid(w, h);

            // Non-canonical pixels have their alpha replaced, so the grid is marked opaque without
            // a scan.
            boolean canon = ImageSaver.isCanonicalFormat(bitmap.getPixelFormat());

            if (!canon)
            {
                grid.markOpaque();
            }

            if (canon)
            {
                int ind = 0;

                for (int y = 0; y < h; y++)
                {
                    for (int x = 0; x < w; x++)
                    {
                        ArgbColor color = bitmap.getPixel(x, y).copyOf();
                        // Packs the four channels as alpha, red, green and blue from the high byte
                        // down; the masks keep each channel to 0 to 255.
                        grid.pixels[ind++] =
                                ((color.getAlpha() & 255) << 24) +
                                        ((color.getRed() & 255) << 16) +
                                        ((color.getGreen() & 255) << 8) +
                                        (color.getBlue() & 255);
                    }
                }
            }
            else
            {

                int ind = 0;

                for (int y = 0; y < h; y++)
                {
                    for (int x = 0; x < w; x++)
                    {
                        ArgbColor color = bitmap.getPixel(x, y).copyOf();
                        grid.pixels[ind++] =
                                -16777216 +
                                        ((color.getRed() & 255) << 16) +
                                        ((color.getGreen() & 255) << 8) +
                                        (color.getBlue() & 255);
                    }
                }
            }

            return grid;
        }

        @Override
        RasterBitmap encode(PixelGrid grid)
        {
            int w = grid.width;
            int h = grid.height;
            // Resolves an unknown state first, so hasAlpha() reflects the actual pixels when
            // choosing the format and branch.
            grid.detectAlpha();
            RasterBitmap bitmap;
            bitmap = new RasterBitmap(w, h, grid.hasAlpha() ? 2498570 : 139273);

            int ind = 0;
            int col;

            // With alpha, each pixel is split into all four channels; otherwise only red, green
            // and blue are passed and the top byte is dropped.
            if (grid.hasAlpha())
            {
                for (int y = 0; y < h; y++)
                {
                    for (int x = 0; x < w; x++)
                    {
                        col = grid.pixels[ind++];
                        bitmap.setPixel(
                                x,
                                y,
                                ArgbColor.fromArgbParts(
                                        (col >> 24) & 255,
                                        (col >> 16) & 255,
                                        (col >> 8) & 255,
                                        col & 255).copyOf());
                    }
                }

            }
            else
            {
                for (int y = 0; y < h; y++)
                {
                    for (int x = 0; x < w; x++)
                    {
                        col = grid.pixels[ind++];
                        bitmap.setPixel(
                                x,
                                y,
                                ArgbColor.fromRgb(
                                        (col >> 16) & 255,
                                        (col >> 8) & 255,
                                        (col) & 255).copyOf());
                    }
                }
            }

            return bitmap;
        }
    }
}
