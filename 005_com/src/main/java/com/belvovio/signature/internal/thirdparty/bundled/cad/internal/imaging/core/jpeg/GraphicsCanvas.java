/*
 * Base for items that can write themselves to an OutputStreamWrapper. It also provides two static
 * helpers. createList wraps a pixel buffer in an AssignmentList whose row size is derived from the
 * pixel format. createEncoder builds a JpegLsEncoder from a PdfWriter colour source and an
 * OutputContext on the output, runs encode with the given parameters, and returns the encoder.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.fileformats.jpegls.JpegLsParameters;

public abstract class GraphicsCanvas {
    public abstract void writeTo(OutputStreamWrapper output);

    public static Cell2 createList(int dstBytesPerPixel,
                                   byte[] data, int offset, PixelFormat pixelFormat, int stride) {
        // Bits per pixel rounded up to whole bytes: 12 bits give 2 bytes and 24 bits give 3.
        int srcBytesPerPixel = (pixelFormat.getBitsPerPixel() + 7) / 8;
        int len = stride * srcBytesPerPixel;
        return new AssignmentList(data, offset, srcBytesPerPixel, len);
    }

    protected static JpegLsEncoder createEncoder(
            OutputStreamWrapper output, PixelFormat pixelFormat, JpegLsParameters processing) {
        BorderSource2 colorSource = PdfWriter.create(pixelFormat);
        OutputContext inputContext = new OutputContext(output);
        JpegLsEncoder encoder = new JpegLsEncoder(colorSource, pixelFormat, inputContext);
        // encode has already run on the returned encoder.
        encoder.encode(processing);
        return encoder;
    }
}
