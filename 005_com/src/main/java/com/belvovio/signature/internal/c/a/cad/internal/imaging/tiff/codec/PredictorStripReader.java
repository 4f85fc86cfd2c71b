/*
 * Plugs a StripDecoder into the StripReaderBase loop. Each time the loop starts a strip,
 * initReader builds a fresh decoder over the strip data reader using the stored compression mode,
 * and decodeBlock forwards to it. setCompressionMode must be called before decoding begins, since
 * the mode is only read when a decoder is built.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.codec;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.DataRecoveryOptions;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.DecodeResult;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.decoding.StripDecoder;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.header.ImageHeaderInfo;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.strips.StripDataReader;

/**
 * Stripe reader that decodes blocks with a strip decoder.
 */
public class PredictorStripReader extends StripReaderBase {

    //region Constructor

    public PredictorStripReader(ImageHeaderInfo imageHeader, int imageIndex, int framesCount, DataRecoveryOptions predictorInfo) {
        super(imageHeader, imageIndex, framesCount, predictorInfo);
    }

    //endregion

    //region Fields

    private int compressionMode;
    private StripDecoder pipeline;

    //endregion

    //region Properties

    public void setCompressionMode(int compressionMode) {
        this.compressionMode = compressionMode;
    }

    //endregion

    //region Methods
    @Override
    protected void initReader(StripDataReader imageReader) {
        pipeline = new StripDecoder(imageReader, compressionMode);
        // The new decoder is initialized before any block is requested from it.
        pipeline.initialize();
    }

    @Override
    protected DecodeResult decodeBlock(byte[] data, int count) {
        return pipeline.decodeBlock(data, count);
    }
    //endregion
}
