/*
 * Collects pixel areas into a JpegImage. Once the number of pixels received equals columns times
 * rows, it encodes the whole image into memory, writes it to the output in one go and reports all
 * rows done with skip. The encoder's interlace method is taken from the TIFF options'
 * getPhotometric value.
 */
package com.belvovio.signature.internal.tiff.pixel;

import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ValueHelper;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JfifHeader;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegImage;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.tiff.tags.PngEncoderOptions;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

public class RowEncoder {
    private final int columns;
    private final int rows;
    private final StreamController output;
    private int remaining;
    private final JpegImage codec;

    public RowEncoder(int columns, int rows, StreamController output, TiffOptions options) {
        this.columns = columns;
        this.rows = rows;
        this.output = output;

        // Example: a 100 by 50 image starts at 5000, and two 100 by 25 areas bring it to 0.
        this.remaining = this.rows * this.columns;
        PngEncoderOptions opts = new PngEncoderOptions();
        opts.setInterlaceMethod(ValueHelper.toInt(options.getPhotometric()));
        this.codec = new JpegImage(opts, columns, rows);

        this.codec.setParent(new JfifHeader());

    }

    public void writeRows(int[] pixels, Rectangle2 rect) {
        this.codec.addPixels(rect.copy(), pixels);
        this.remaining -= rect.getWidth() * rect.getHeight();

        // Once every pixel has arrived, the whole image is encoded and written out.
        if (this.remaining == 0) {
            MemoryStream ms = new MemoryStream();

            try {
                this.codec.writeTo(ms);
                byte[] data = ms.toArray();
                this.output.writeBytes(data, data.length);
                this.output.skip(this.rows);
            } finally {
                if (ms != null) ms.dispose();
            }

        }

    }
}
