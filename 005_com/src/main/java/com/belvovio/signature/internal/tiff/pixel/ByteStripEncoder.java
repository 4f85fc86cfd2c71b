/*
 * Packs pixels through a PixelPacker built once in the constructor from the options, image size
 * and rows per strip; each non-null pixel array goes straight to it with the output, and a null
 * array writes nothing.
 */
package com.belvovio.signature.internal.tiff.pixel;

import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

public class ByteStripEncoder extends TiffPixelWriter {
    private final PixelPacker encoder;

    public ByteStripEncoder(TiffOptions options, int columns, int rows) {
        super(options, columns, rows);
        this.encoder = createPacker(getOptions(), columns, rows, getRowsPerStrip());
    }

    @Override
    public void decodeStrips(int[] pixels, Rectangle2 rect, StreamController output) {
        if (pixels != null) {
            encoder.write(pixels, output);
        }
    }
}
