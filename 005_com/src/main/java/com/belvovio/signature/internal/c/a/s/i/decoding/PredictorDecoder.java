/*
 * Decodes LZW blocks through a VariableWidthLzwDecoder that initDecoder creates with the current
 * predictor type and then resets; decodeBlock forwards buffer and size to it.
 */
package com.belvovio.signature.internal.c.a.s.i.decoding;

import com.belvovio.signature.internal.c.a.s.i.compression.VariableWidthLzwDecoder;
import com.belvovio.signature.internal.c.a.s.i.bilevel.Decoder;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BackgroundInfo;
import com.belvovio.signature.internal.c.a.s.i.imaging2.GraphicsState;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

public class PredictorDecoder extends BlockDecoder {
    private VariableWidthLzwDecoder decoder;
    private int predictorType;

    public PredictorDecoder(TiffOptions options, int width, int height, BackgroundInfo background) {
        super(options, width, height, background);
    }

    /**
     * Must be called before initDecoder, because the type is only read when the decoder is built;
     * otherwise it stays 0.
     */
    public void setPredictorType(int predictorType) {
        this.predictorType = predictorType;
    }

    @Override
    protected void initDecoder(Decoder source) {
        this.decoder = new VariableWidthLzwDecoder(source, this.predictorType);
        this.decoder.reset();
    }

    @Override
    protected GraphicsState decodeBlock(byte[] buffer, int size) {
        return this.decoder.decode(buffer, size);
    }
}
