/*
 * Builds a TIFF image from a random-access stream. The stream is wrapped once in an OffsetStream,
 * a TiffExifReader reads an image from that wrapper, and the same wrapper then feeds loadFrom
 * before the result is cast.
 */
package com.belvovio.signature.internal.decode2;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ImageBase;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.tiff.image.TiffImage;
import com.belvovio.signature.internal.c.a.s.i.imagecodec.TiffExifReader;

public class DecoderFactory
{
    public static TiffImage createDecoder(RandomAccessStream stream)
    {
        OffsetStream baseOffsetStream = new OffsetStream(stream);
        ImageBase result = new TiffExifReader().readImage(baseOffsetStream, null);

        result.loadFrom(baseOffsetStream);
        // The cast throws ClassCastException if the reader returned an image of another type.
        return (TiffImage) result;
    }
}
