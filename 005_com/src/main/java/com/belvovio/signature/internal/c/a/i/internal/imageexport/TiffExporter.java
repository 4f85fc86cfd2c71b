/*
 * Writes a RasterImage3 as a TIFF file. After validating the arguments, it wraps the target in an
 * OffsetStream, writes the 8-byte header through a writer that uses the options' byte order, and
 * then writes one directory per frame. A TiffImage contributes all of its frames with their EXIF
 * and XMP data; any other raster image is written as a single frame without metadata. The wrapper
 * stream is closed even when writing fails.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.tiff.TiffFrame;
import com.belvovio.signature.internal.fileformats.tiff.TiffImage;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataWriter;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDirectoryReader;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

class TiffExporter extends AbstractImageExporter
{
    @Override
    public void writeImage(RasterImage image, ByteStream stream, ImageOptionsBase optionsBase, Rectangle2 imageBounds)
    {
        if (image == null)
        {
            throw new ArgumentNullException2("image");
        }

        if (stream == null)
        {
            throw new ArgumentNullException2("stream");
        }

        if (optionsBase == null)
        {
            throw new ArgumentNullException2("optionsBase");
        }

        // Every image must cast to RasterImage3, including TiffImage instances, whose type is
        // checked again below.
        RasterImage3 rasterImage = TypeHelper.tryCast(image, RasterImage3.class);
        if (rasterImage == null)
        {
            throw new InvalidValueException("Cannot export non raster images.", "image");
        }

        TiffOptions tiffOptions = TypeHelper.tryCast(optionsBase, TiffOptions.class);
        if (tiffOptions == null)
        {
            throw new InvalidValueException("Expected TiffOptions.", "optionsBase");
        }

        OffsetStream offsetStream = new OffsetStream(stream);
        try
        {
            TiffDataWriter writer = TiffDirectoryReader.createWriter(offsetStream, tiffOptions.getByteOrder());

            // TIFF header: byte order, magic number 42, offset of the first directory
            writer.writeSShortArray(new short[]{(short) tiffOptions.getByteOrder(), 0x002A});
            // The header is 2 + 2 + 4 = 8 bytes, so a first-directory offset of 8 places that
            // directory directly after the header.
            writer.writeULong(8);

            if (TypeHelper.isInstanceOf(image, TiffImage.class))
            {
                TiffFrame[] frames = ((TiffImage) image).getFrames();
                // Only the final frame gets true for the last-frame flag, e.g. three frames pass
                // false, false, true; an empty frame array writes just the header.
                for (int i = 0; i < frames.length; ++i)
                {
                    TiffFrame frame = frames[i];
                    // imageBounds is passed on unchanged, even when empty; unlike the other
                    // exporters, this one does not substitute the image bounds.
                    TiffFrame.writeFrame(frame, writer, i == frames.length - 1, tiffOptions, frame.getExifData(), frame.getXmpData(), imageBounds);
                }
            } else
            {
                TiffFrame.writeFrame(rasterImage, writer, true, tiffOptions, null, null, imageBounds);
            }


        }
        finally
        {
            offsetStream.close();
        }
    }


}
