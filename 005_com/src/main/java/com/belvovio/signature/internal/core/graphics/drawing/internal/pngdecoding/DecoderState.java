/*
 * Adds a RasterDecoder slot to RawDataSettings, so one settings object carries the decoder that
 * later reads pixel data.
 */
package com.belvovio.signature.internal.core.graphics.drawing.internal.pngdecoding;

import com.belvovio.signature.internal.drawing.RawDataSettings;

public class DecoderState extends RawDataSettings {
    private RasterDecoder decoder;

    public RasterDecoder getDecoder() {
        return decoder;
    }

    public void setDecoder(RasterDecoder value) {
        decoder = value;
    }
}
