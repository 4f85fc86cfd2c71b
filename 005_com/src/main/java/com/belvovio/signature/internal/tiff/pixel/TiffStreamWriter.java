/*
 * Packs TIFF pixel samples into bytes and feeds them through a VariableWidthLzwEncoder that writes
 * to the caller's StreamController, with one encoding per strip. The first decodeStrips call
 * chooses a PixelPacker from the options, starts the encoder and wraps it in an LzwSink. The
 * packer's writeBytes calls go straight to the encoder, and its skip calls count rows down. When a
 * strip is complete, the sink finishes that encoding and starts the next.
 */
package com.belvovio.signature.internal.tiff.pixel;

import com.belvovio.signature.internal.c.a.s.i.compression.VariableWidthLzwEncoder;
import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.core.media.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

public class TiffStreamWriter extends TiffPixelWriter {
    private LzwSink sink;
    private int stripWidth;
    private int stripHeight;
    private int samplesPerPixel;
    private int bitsPerSample;
    private int predictorType;
    private PixelPacker packer;

    public TiffStreamWriter(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    public void setStripWidth(int stripWidth) {
        this.stripWidth = stripWidth;
    }

    public void setStripHeight(int stripHeight) {
        this.stripHeight = stripHeight;
    }

    public void setSamplesPerPixel(int samplesPerPixel) {
        this.samplesPerPixel = samplesPerPixel;
    }

    public void setBitsPerSample(int bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public void setPredictorType(int predictorType) {
        this.predictorType = predictorType;
    }


    @Override
    public void decodeStrips(int[] samples, Rectangle2 rectangle, StreamController controller) {
        if (packer == null) {
            // getStride() serves as the rows per chunk for the packer and the rows per strip for
            // the sink.
            packer = createPacker(getOptions(), getWidth(), getHeight(), getStride());

            // The encoder receives the value from setStripHeight, which is 0 unless that setter
            // ran before this first call. The first encoding starts here, before any bytes arrive.
            VariableWidthLzwEncoder predictorStream = new VariableWidthLzwEncoder(controller, this.stripHeight);
            predictorStream.startEncoding();
            sink = new LzwSink(predictorStream, getHeight(), getStride());
        }

        packer.write(samples, sink);
    }

    private static class LzwSink implements StreamController {
        private final VariableWidthLzwEncoder predictorStream;
        private final int rowLength;
        private int rowsRemaining;
        private int rowPending;

        public LzwSink(VariableWidthLzwEncoder predictorStream, int rowsRemaining, int rowLength) {
            super();
            this.rowLength = rowLength;
            this.predictorStream = predictorStream;
            this.rowsRemaining = rowsRemaining;
            this.rowPending = rowLength;
        }

        @Override
        public void reset() {
            // reset advances by a single row, so it ends a strip only when exactly one row of it
            // is still pending.
            skip(1);
        }

        @Override
        public void skip(int rows) {
            // Example with height 10 and 4 rows per strip: rowsRemaining goes 10, 6, 2, -2. The
            // last strip is finished with min(4, 2) = 2 rows, and since no rows remain, no new
            // encoding starts.
            rowPending -= rows;
            // A finished strip closes the current encoding; the next one starts a new one.
            if (rowPending == 0) {
                predictorStream.finishEncoding(MathUtils.minInt(rowLength, rowsRemaining));
                rowsRemaining -= rowLength;
                if (rowsRemaining > 0) {
                    rowPending = MathUtils.minInt(rowLength, rowsRemaining);
                    predictorStream.startEncoding();
                }
            }
        }

        @Override
        public void writeBytes(byte[] bytes, int count) {
            predictorStream.encode(bytes, count);
        }
    }
}
