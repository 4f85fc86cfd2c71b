/*
 * Derives, from a raster bitmap and the parameters of one lock, the geometry used to walk its
 * pixels. The constructor copies the lock rectangle into the size and format fields. When
 * isRawCompatible holds, it switches to the bitmap's default format with a zero width, and then
 * computes bandCount and rowBytes from the final format. Subclasses reach the image through the
 * BufferedImage accessors and wrap a byte array with createPixelBuffer, which uses the fields
 * fixed here.
 */
package com.belvovio.signature.internal.bitmap;

import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.GridScanner;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public abstract class BaseImageReader
{
    protected RasterBitmap source;
    protected ImageInfo lockInfo;

    protected int width;
    protected int height;
    protected int rowBytes;
    protected int bandCount;

    protected int pixelFormat;
    protected int bitDepth;

    protected BaseImageReader(RasterBitmap source, ImageInfo lockInfo)
    {
        this.source = source;
        this.lockInfo = lockInfo;

        // The rectangle components are stored as they stand: X into width, Y into height, the
        // rectangle width into pixelFormat and its height into bitDepth.
        width = this.lockInfo.getInfo().getX();
        height = this.lockInfo.getInfo().getY();
        pixelFormat = this.lockInfo.getInfo().getWidth();
        bitDepth = this.lockInfo.getInfo().getHeight();

        // This must run before the next two lines, since replacing pixelFormat here changes both
        // bandCount and rowBytes.
        if (isRawCompatible(getSourceWidth(), getInfoType(), width))
        {
            width = 0;
            pixelFormat = this.source.getDefaultPixelFormat();
        }

        bandCount = BitmapData.computeStride(pixelFormat, getPixelFormat());
        // rowBytes takes bandCount as input, so these two lines keep this order.
        rowBytes = BitmapData.computeOffset(pixelFormat, getPixelFormat(), bandCount);
    }

    // Same format on both sides, and the offset is zero or byte-aligned for the 1bpp and 16bpp formats
    private boolean isRawCompatible(int sourceStride, int infoFormat, int infoStride)
    {
        // A mismatch of the first two arguments always returns false; any other matching format
        // passes only with infoStride 0.
        if (sourceStride == infoFormat)
        {
            if (infoStride == 0)
            {
                return true;
            }
            else if (infoFormat == 196865 && infoStride % 8 == 0)
            {
                return true;
            }
            else if (infoFormat == 197634 && infoStride % 2 == 0)
            {
                return true;
            }
        }
        return false;
    }

    protected int getSourceWidth()
    {
        return source.getWidth();
    }

    protected BufferedImage getBufferedImage()
    {
        return source.getBufferedImage();
    }

    protected WritableRaster getRaster3()
    {
        return getBufferedImage().getRaster();
    }

    protected DataBuffer getDataBuffer3()
    {
        return getBufferedImage().getRaster().getDataBuffer();
    }

    protected int getInfoFlags()
    {
        return lockInfo.getFormat();
    }

    /**
     * Returns the lock's flags, while getInfoFlags returns its format; getPixelFormat passes these
     * flags to ImageSaver.getBitsPerPixel.
     */
    protected int getInfoType()
    {
        return lockInfo.getFlags();
    }

    protected int getPixelFormat()
    {
        return ImageSaver.getBitsPerPixel(getInfoType());
    }

    /**
     * Tests bit 0; hasSecondFlag tests bit 1, so an argument of 3 passes both.
     */
    protected boolean hasFirstFlag(int androidBitmapFormat)
    {
        return (androidBitmapFormat & 1) != 0;
    }

    protected boolean hasSecondFlag(int androidBitmapFormat)
    {
        return (androidBitmapFormat & 2) != 0;
    }

    protected GridScanner createPixelBuffer(byte[] destBuff)
    {
        return new GridScanner(width, height, pixelFormat, bitDepth, createRasterData(destBuff));
    }

    protected ByteCursor createRasterData(byte[] destBuff)
    {
        return new ByteCursor(pixelFormat, rowBytes, destBuff);
    }

    /**
     * Sizes the array by band count and picks its type from the data buffer, so a three-band
     * TYPE_BYTE raster gives byte[3]; any other buffer type, such as TYPE_SHORT, throws
     * IllegalArgumentException.
     */
    protected Object createPixelArray(Raster rasterData)
    {
        int bandCount = rasterData.getNumBands();
        int bufferType = rasterData.getDataBuffer().getDataType();
        switch (bufferType)
        {
            case DataBuffer.TYPE_BYTE:
                return new byte[bandCount];
            case DataBuffer.TYPE_USHORT:
                return new short[bandCount];
            case DataBuffer.TYPE_INT:
                return new int[bandCount];
            case DataBuffer.TYPE_FLOAT:
                return new float[bandCount];
            case DataBuffer.TYPE_DOUBLE:
                return new double[bandCount];
            default:
                throw new IllegalArgumentException("Unknown data buffer type: " + bufferType);
        }
    }
}
