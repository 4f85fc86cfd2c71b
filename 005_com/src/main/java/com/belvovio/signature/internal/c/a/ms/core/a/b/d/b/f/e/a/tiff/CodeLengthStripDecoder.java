/*
 * Decodes TIFF strips whose data an LzwBitDecoder reads at a configured code width. The strip
 * framework in TiffStripDecoder calls initDecoder at the start of each strip and decodeChunk to
 * fill its byte buffer.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff;

import com.belvovio.signature.internal.ms.core.io.buffer.ImageLoadOptions;
import com.belvovio.signature.internal.ms.core.io.buffer.OperationResult;
import com.belvovio.signature.internal.c.a.ms.core.codec.LzwBitDecoder;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.formats.tiffformat.codec.bitwriter.StripReader;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;

public class CodeLengthStripDecoder extends TiffStripDecoder {
    private LzwBitDecoder decoder;
    private int codeLength;

    public CodeLengthStripDecoder(TiffOptions tiffOptions, int width, int height, ImageLoadOptions loadOptions) {
        super(tiffOptions, width, height, loadOptions);
    }

    /**
     * Must be set before a strip starts, because initDecoder passes the current value into each
     * new decoder.
     */
    public void setCodeLength(int codeLength) {
        this.codeLength = codeLength;
    }

    @Override
    protected void initDecoder(StripReader reader) {
        // A fresh decoder is built for each strip, so no bit state carries over between strips.
        this.decoder = new LzwBitDecoder(reader, this.codeLength);
        this.decoder.startDecoding();
    }

    @Override
    protected OperationResult decodeChunk(byte[] buffer, int length) {
        return this.decoder.decode(buffer, length);
    }
}
