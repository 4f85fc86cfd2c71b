/*
 * Decodes zlib-compressed TIFF strips. The base class calls initDecoder at each strip start, which
 * builds a new ZlibInflater over the strip reader, and then calls decodeChunk repeatedly to
 * inflate data into its buffer.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff;

import com.belvovio.signature.internal.ms.core.io.buffer.ImageLoadOptions;
import com.belvovio.signature.internal.ms.core.io.buffer.OperationResult;
import com.belvovio.signature.internal.c.a.ms.core.codec.ZlibInflater;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.formats.tiffformat.codec.bitwriter.StripReader;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;

public class DeflateStripDecoder extends TiffStripDecoder {
    /**
     * Fixed at construction and handed to every inflater this decoder creates.
     */
    private final boolean usePredictor;
    private ZlibInflater inflater;

    public DeflateStripDecoder(TiffOptions tiffOptions, int width, int height, ImageLoadOptions loadOptions, boolean usePredictor) {
        super(tiffOptions, width, height, loadOptions);
        this.usePredictor = usePredictor;
    }

    @Override
    protected void initDecoder(StripReader reader) {
        this.inflater = new ZlibInflater(reader, this.usePredictor);
        this.inflater.startInflate();
    }

    @Override
    protected OperationResult decodeChunk(byte[] buffer, int length) {
        // Output always starts at offset 0 of the buffer, and the returned Value is the byte count
        // the base class converts.
        return this.inflater.inflate(buffer, 0, length);
    }
}
