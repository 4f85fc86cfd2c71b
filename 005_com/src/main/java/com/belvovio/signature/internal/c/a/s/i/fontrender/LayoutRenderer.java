/*
 * Saves a bitmap in several encodings, working either on the bitmap itself or on a writable copy,
 * as chosen from the header of the encoded bytes. Every save method wraps the bitmap and its
 * resolved source in a PairDisposable, encodes through the pair's current bitmap, and disposes the
 * pair in finally.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;

public class LayoutRenderer extends TextureBrush2
{
    /**
     * Creates an instance from a bitmap; the header of the image bytes decides whether saving works on a copy.
     *
     * @param image    The bitmap.
     * @param imgBytes The encoded image bytes.
     */
    public LayoutRenderer(RasterBitmap image, byte[] imgBytes)
    {
        setPixels( image);
        // The header label sets pendingCopy, which resolveSource reads on every save; the element
        // constructor does not set it here.
        pendingCopy = ImageHeaderReader.readImageInfo(imgBytes).getLabel();
    }

    /**
     * Creates an instance from an element.
     *
     * @param element The element.
     */
    public LayoutRenderer(BinaryElement element)
    {
        super(element);
    }

    @Override
    protected void disposeInternal(boolean disposing)
    {
        // nothing to release
    }

    @Override
    public void saveJpeg(RandomAccessStream stream , int quality)
    {
        PairDisposable pair = new PairDisposable(pixels, resolveSource());
        try
        {
            // Bitmaps in pixel format 8207 are replaced by an RGB copy before JPEG encoding.
            if (pixels.getPixelFormat() == 8207)
            {
                pair.setCurrent(createRgbCopy());
            }
            this.saveWithQuality(pair.getCurrent(), stream, quality);
        }
        finally
        {
            if (pair != null){ pair.dispose();}

        }
    }

    @Override
    public void saveWithResolution(RandomAccessStream stream)
    {
        PairDisposable pair = new PairDisposable(pixels, resolveSource());
        try
        {
            // Only the resolution values come from the resolved source; the encoder is given the
            // original bitmap.
            this.saveWithDpi(pixels, stream, pair.getCurrent().getHorizontalResolution(), pair.getCurrent().getVerticalResolution());
        }
        finally
        {
            if (pair != null){ pair.dispose();}

        }
    }

    @Override
    public void saveLossless(RandomAccessStream stream)
    {
        PairDisposable pair = new PairDisposable(pixels, resolveSource());
        try
        {
            this.saveAlternate(pair.getCurrent(), stream);
        }
        finally
        {
            if (pair != null){ pair.dispose();}

        }
    }

    @Override
    public void saveCompressed(RandomAccessStream stream, int quality)
    {
        PairDisposable pair = new PairDisposable(pixels, resolveSource());
        try
        {
            FontApplier applier = new FontApplier();
            try
            {
                // The quality value serves as FontApplier's output type: 1 to 5 select a
                // compression value, 2 to 4 may binarize the source, and other values map to 0.
                applier.initialize(pair.getCurrent(), stream, quality, false);
            }
            finally
            {
                // Disposing the applier releases any binarized bitmap it made, not the caller's
                // source.
                if (applier != null){ applier.dispose();}

            }
        }
        finally
        {
            if (pair != null){ pair.dispose();}

        }
    }

    private RasterBitmap resolveSource()
    {
        if (pendingCopy)
        {
            return createWritableCopy();
        }
        else
        {
            return pixels;
        }
    }
}
