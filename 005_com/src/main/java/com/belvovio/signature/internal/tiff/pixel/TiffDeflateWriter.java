/*
 * Packs pixel samples for a TIFF frame into bytes and compresses each strip with its own zlib
 * stream, handing every finished strip to the caller's StreamController. The first decodeStrips
 * call chooses a PixelPacker from the options and wraps a DeflateBuffer in a DeflateSink. The
 * packer writes bytes into the sink and calls skip as rows complete. The sink counts rows down per
 * strip; at the end of each strip the buffer closes its zlib stream, passes the bytes and the row
 * count on, and the sink opens a fresh stream for the next strip.
 */
package com.belvovio.signature.internal.tiff.pixel;

import com.belvovio.signature.internal.c.a.s.i.compression.ZlibOutputStream;
import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.core.media.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

public class TiffDeflateWriter extends TiffPixelWriter {
    private final boolean compressed;
    private DeflateSink sink;
    private int predictorWidth;
    private int predictorHeight;
    private int predictorSamples;
    private PixelPacker packer;
    /**
     * Fixed zlib level handed to every DeflateBuffer; no setter in this class changes it.
     */
    private int compressionLevel = 6;

    public TiffDeflateWriter(TiffOptions options, int width, int height, boolean compressed) {
        super(options, width, height);
        this.compressed = compressed;
    }

    
    public void setPredictorWidth(int predictorWidth){
        this.predictorWidth = predictorWidth;
    }

    
    public void setPredictorHeight(int predictorHeight){
        this.predictorHeight = predictorHeight;
    }

    
    public void setPredictorSamples(int predictorSamples){
        this.predictorSamples = predictorSamples;
    }
    @Override
    public void decodeStrips(int[] samples, Rectangle2 rectangle, StreamController controller) {

        // Packer and sink are built once, using the first call's controller; later calls reuse
        // them, so the byte cursor and the rows left carry over and each call's samples continue
        // where the previous call stopped.
        if (packer == null) {
            // getStride() serves as the rows per strip for both the packer's chunk size and the
            // sink's row count, so the two agree on where a strip ends.
            int stride = getStride();
            packer = createPacker(getOptions(), getWidth(), getHeight(), stride);
            DeflateBuffer deflateBuffer = new DeflateBuffer(stride, controller, compressionLevel, compressed);
            // The first strip's zlib stream has to be open before the packer writes any bytes into
            // the sink.
            deflateBuffer.open();
            sink = new DeflateSink(deflateBuffer, getHeight(), getStride());
        }

        packer.write(samples, sink);
    }

    private static class DeflateSink implements StreamController {
        private final DeflateBuffer deflateBuffer;
        private final int rowLength;
        private int rowsRemaining;
        private int rowPending;

        public DeflateSink(DeflateBuffer deflateBuffer, int rowsRemaining, int rowLength) {
            this.rowLength = rowLength;
            this.deflateBuffer = deflateBuffer;
            this.rowsRemaining = rowsRemaining;
            this.rowPending = rowLength;
        }

        @Override
        public void reset() {
            // reset counts a whole strip's rows at once, so it ends the strip only if none of that
            // strip's rows have been skipped yet.
            skip(rowLength);
        }

        @Override
        public void skip(int rows) {
            // Example with height 10 and 4 rows per strip: after the first two strips
            // rowsRemaining is 6 and then 2. The third strip expects 2 rows, finishes with count 2
            // and leaves 0, so no new stream is opened.
            rowPending -= rows;

            // A finished strip is compressed and handed on; the next one starts a new stream.
            if (rowPending == 0) {
                int count = MathUtils.minInt(rowLength, rowsRemaining);
                deflateBuffer.finish(count);
                rowsRemaining -= count;

                if (rowsRemaining > 0) {
                    rowPending = MathUtils.minInt(rowLength, rowsRemaining);
                    deflateBuffer.open();
                }
            }
        }

        @Override
        public void writeBytes(byte[] bytes, int count) {
            deflateBuffer.writeBytes(bytes, count);
        }
    }

    private static class DeflateBuffer {
        private final int rowBytes;
        private final StreamController output;
        private final int compressionLevel;
        private final boolean compressed;
        private MemoryStream byteStream;
        private ZlibOutputStream deflateStream;

        public DeflateBuffer(int rowBytes, StreamController output, int compressionLevel, boolean compressed) {
            this.rowBytes = rowBytes;
            this.output = output;
            this.compressionLevel = compressionLevel;
            this.compressed = compressed;
        }

        public void open() {
            byteStream = new MemoryStream();
            // Each strip gets a new memory stream and zlib stream, so no compressed data from one
            // strip carries into the next.
            deflateStream = new ZlibOutputStream(byteStream, compressionLevel, compressed, false);
        }

        public void finish(int rows) {
            // Flush and dispose complete the zlib data in the memory stream before its bytes are
            // read. The whole strip is then written in one call, followed by skip with the strip's
            // row count.
            deflateStream.flush();

            deflateStream.dispose();

            byte[] bytes = byteStream.toArray();
            output.writeBytes(bytes, bytes.length);
            output.skip(rows);
        }

        public void writeBytes(byte[] bytes, int count) {
            deflateStream.write(bytes, 0, count);
        }
    }
}
