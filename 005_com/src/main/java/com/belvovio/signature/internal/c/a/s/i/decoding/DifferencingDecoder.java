/*
 * Decodes compressed blocks by handing them to an LzwBlockDecoder that initDecoder builds from the
 * source and the predictor flag fixed at construction. decodeBlock only forwards the buffer and
 * size, so initDecoder must run before the first block, or the decoder field is still null.
 */
package com.belvovio.signature.internal.c.a.s.i.decoding;

import com.belvovio.signature.internal.c.a.s.i.compression.LzwBlockDecoder;
import com.belvovio.signature.internal.c.a.s.i.bilevel.Decoder;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BackgroundInfo;
import com.belvovio.signature.internal.c.a.s.i.imaging2.GraphicsState;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

public class DifferencingDecoder extends BlockDecoder {
    private final boolean predictorEnabled;
    private LzwBlockDecoder decoder;

    public DifferencingDecoder(TiffOptions options, int width, int height, BackgroundInfo background, boolean predictorEnabled) {
        super(options, width, height, background);
        this.predictorEnabled = predictorEnabled;
    }

    @Override
    protected void initDecoder(Decoder source) {
        this.decoder = new LzwBlockDecoder(source, this.predictorEnabled);
        this.decoder.initialize();
    }

    @Override
    protected GraphicsState decodeBlock(byte[] buffer, int size) {
        return this.decoder.decode(buffer, 0, size);
    }
}
