/*
 * Exports a raster image to a stream as a BMP. The image, stream and options must be non-null, the
 * image must resolve to an `an` raster, and the options must be the `imageoptions.a` type.
 * Otherwise an exception is thrown before anything is written. A BMP header object is filled from
 * the bounds, compression, bit depth, optional resolution and palette size, then passed with the
 * pixels to `fileformats.bmp.e.a`. The wrapping stream is flushed and then closed in a finally
 * block, so it is closed even when writing fails.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.drawing.Y;
import com.belvovio.signature.internal.drawing.an;
import com.belvovio.signature.internal.drawing.ap;
import com.belvovio.signature.internal.drawing.az;
import com.belvovio.signature.internal.c.a.i.internal.bytes.aQ;

/**
 * Represents bmp exporter.
 */
public class BmpExporter extends AbstractImageExporter
{
    /**
     * Save an image to stream with specified options.
     *
     * @param image Image.
     * @param stream Stream.
     * @param optionsBase Options.
     * @param boundsRectangle Image bounds in metafile.
     */
    @Override
    public void a(T image, com.belvovio.signature.internal.c.a.i.system.io.e stream,
                                           Y optionsBase, ap boundsRectangle)
    {
        if (image == null)
            throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.d("image");
        if (stream == null)
            throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.d("stream");
        if (optionsBase == null)
            throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.d("optionsBase");

        // `dF.c.a` yields null when the image is not an `an`, which the next check turns into an
        // error. So vector images are rejected before the options are even looked at.
        an rasterImage = com.belvovio.signature.internal.c.a.i.internal.dF.c.a(image, an.class);
        if (rasterImage == null)
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.e("Cannot export non raster images.");

        //bmp options
        if (com.belvovio.signature.internal.c.a.i.internal.dF.c.b(optionsBase, com.belvovio.signature.internal.c.a.i.imageoptions.a.class))
        {
            com.belvovio.signature.internal.c.a.i.imageoptions.a bmpOpts = com.belvovio.signature.internal.c.a.i.internal.dF.c.a(optionsBase,
                    com.belvovio.signature.internal.c.a.i.imageoptions.a.class);
            if (bmpOpts.getBitsPerPixel() <= 8)
            {
                if (bmpOpts.erZ() == null)
                    throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.c(
                        "You should specify palette for images with 8 bits per pixel or less.", "optionsBase");
            }

            //get the image bounds
            if (boundsRectangle.isEmpty())
            {
                // Empty bounds mean the whole image, taken from `erW()`. Otherwise only the given
                // rectangle's width and height go into the header.
                boundsRectangle = image.erW();
            }

            // Writing goes through this wrapper, which the finally block below always closes,
            // whether the save succeeds or throws.
            az baseStream = new az(stream);
            try
            {
                //initialize bmp info
                com.belvovio.signature.internal.c.a.i.internal.dX.g bmpInfo = new com.belvovio.signature.internal.c.a.i.internal.dX.g();
                bmpInfo.r();
                bmpInfo.c(boundsRectangle.getHeight());
                bmpInfo.b(boundsRectangle.getWidth());
                bmpInfo.b(bmpOpts.getCompression());
                bmpInfo.d(com.belvovio.signature.internal.c.a.i.internal.dF.c.d(Integer.valueOf(bmpOpts.getBitsPerPixel()), 9));

                //check compression
                if (bmpOpts.getCompression() != 0L && !bmpInfo.q())
                {
                    throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.p(
                        "Compression other than RGB && RLE4 and 8 for 4 and 8 bit images are not supported.");
                }
                //check resolution
                if (bmpOpts.esd() != null)
                {
                    // Resolution is optional. When present, both axes go through `aQ.b` and then
                    // `hZ.a.a` before being stored.
                    bmpInfo.e(
                        com.belvovio.signature.internal.c.a.i.internal.hZ.a.a(
                            aQ.b(bmpOpts.esd().getHorizontalResolution())));
                    bmpInfo.f(
                        com.belvovio.signature.internal.c.a.i.internal.hZ.a.a(
                            aQ.b(bmpOpts.esd().getVerticalResolution())));
                }

                //set starting position in file
                switch (bmpOpts.getBitsPerPixel())
                {
                    case 32:
                    case 24:
                    case 16:
                        // Depths of 16, 24 and 32 bits have no palette, so the two values set by
                        // `c(0L)` and `d(0L)` are zeroed instead of computing a palette offset.
                        bmpInfo.c(0L);
                        bmpInfo.d(0L);
                        break;
                    case 8:
                    case 4:
                    case 1:
                        //the file header size = 14 byte
                        //the info header size = 40 bytes for standard bmp
                        bmpInfo.a((14 + 40 + bmpOpts.erZ().getEntriesCount() * 4) & 0xFFFFFFFFL);
                        break;
                    default:
                        // Only 1, 4, 8, 16, 24 and 32 are accepted. Any other depth fails here,
                        // after the header has been partly filled but before any pixels are
                        // written.
                        throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.e("optionsBase", "You have specified wrong bits per pixel value.");
                }

                //save bitmap
                com.belvovio.signature.internal.c.a.i.fileformats.bmp.e.a(rasterImage, baseStream, bmpInfo, bmpOpts.erZ(), boundsRectangle);
                synchronized (baseStream)
                {
                    baseStream.flush();
                }
            }
            finally
            {
                baseStream.close();
            }
        }
        else
        {
            // Options of any other type are rejected here, after the null checks and the raster
            // check have already passed.
            throw new com.belvovio.signature.internal.c.a.i.internal.Exceptions.c("The save options should be BmpSaveOptions type.", "optionsBase");
        }
    }
}
