/*
 * Chooses a loader factory for creating new images from image options and hands out a loader from
 * it. The static list is filled once. findHandler scans it from the end under a shared lock and
 * stops at the first factory whose accepts returns true, and findLoader asks that factory for a
 * new loader, returning null when none accepts.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.internal.codecs.BmpFormatHandler;
import com.belvovio.signature.internal.c.a.i.internal.codecs.EpsFormatHandler;
import com.belvovio.signature.internal.c.a.i.internal.codecs.GifFormatHandler;
import com.belvovio.signature.internal.c.a.i.internal.codecs.Jpeg2000FormatHandler;
import com.belvovio.signature.internal.c.a.i.internal.codecs.JpegFormatHandler;
import com.belvovio.signature.internal.c.a.i.internal.codecs.PngFormatHandler;
import com.belvovio.signature.internal.c.a.i.internal.codecs.PsdFormatHandler;
import com.belvovio.signature.internal.c.a.i.internal.codecs.SvgFormatHandler;
import com.belvovio.signature.internal.common.imaging.drawing.internal.creators.TiffFormatHandler;
import com.belvovio.signature.internal.c.a.i.internal.codecs.WebpFormatHandler;

import java.util.ArrayList;
import java.util.List;

public class ImageLoaderRegistry {
    /**
     * Scan order is reversed, so EpsFormatHandler is asked first and JpegFormatHandler last; a
     * handler added at the end outranks all earlier ones.
     */
    private static final List<Base> loaders = new ArrayList<Base>();
    private static Object lock = new Object();

    static
    {
        loaders.add(new JpegFormatHandler());
        loaders.add(new PngFormatHandler());
        loaders.add(new TiffFormatHandler());
        loaders.add(new BmpFormatHandler());
        loaders.add(new PsdFormatHandler());
        loaders.add(new GifFormatHandler());
        loaders.add(new Jpeg2000FormatHandler());
        loaders.add(new WebpFormatHandler());
        loaders.add(new SvgFormatHandler());
        loaders.add(new EpsFormatHandler());
    }

    
    /**
     * Find the specified a format handler that accepts the specified image options 
     * @param imageOptions The format specific image options.
     * @return If found - returns found format handler; otherwise returns null.
     */
    public static Base findHandler(ImageOptionsBase imageOptions)
    {
        // validate parameters
        if (imageOptions == null)
        {
            // Null options fail fast here, before the lock is taken, rather than inside some
            // handler's accepts.
            throw new NullPointerException("imageOptions");
        }
        Base selectedFormat = null;
        synchronized (lock)
        {
            for (int i = loaders.size() - 1; i >= 0; --i)
            {
                Base format = (Base)loaders.get(i);
                if(format.accepts(imageOptions))
                {
                    selectedFormat = format;
                    break;
                }
            }
        }
        return selectedFormat;
    }

    public static FormatException2 findLoader(ImageOptionsBase imageOptions)
    {
        FormatException2 loader = null;
        Base loaderFactory = findHandler(imageOptions);
        if (loaderFactory != null)
        {
            // RasterImage.createInternal calls this; a null result there leads to its "Cannot
            // create a new image" error.
            loader = loaderFactory.createLoader();
        }

        return loader;
    }

}
