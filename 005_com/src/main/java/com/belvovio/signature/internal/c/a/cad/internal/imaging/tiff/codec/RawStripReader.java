/*
 * Decodes strips that each hold a separate JPEG stream and stacks them top to bottom into one
 * image. For every region, the handler walks all strip offsets in order and seeks the container to
 * each one. There it reads the JPEG header with the image's row count and, when strip data was
 * set, with quantization and Huffman tables parsed from that data. Each strip starts at the sum of
 * the heights of the strips before it. Only the part overlapping the requested rectangle is
 * loaded, and an offset writer moves the strip-local output back into image coordinates.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.codec;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.system.io.MemoryStream;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.Point;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.Rectangle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.RegionIterator;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.StreamSource;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.ValueConverter;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.conversion.TypeConverter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff.StripImageCodec;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.header.ImageHeaderInfo;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.io.StreamContainer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.jpeg.JpegHeader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.JpegInfo;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.JpegReader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg.HuffmanTable;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.jpegmodel.JpegStreamReader;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.jpegmodel.QuantizationTable;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.jpegtables.JpegTableReader;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.loading.PixelSink;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.loading.RegionHandler;

/**
 * <p>Image codec for jpeg stripes.</p>
 */
public class RawStripReader extends StripImageCodec {

    //region Constructor

    public RawStripReader(ImageHeaderInfo imageHeaderInfo, int imageIndex, int framesCount) {
        super(imageHeaderInfo, imageIndex, framesCount);
    }

    //endregion

    //region Fields

    private byte[] stripData;

    //endregion

    //region Properties

    /**
     * Sets the data the jpeg quantization and huffman tables are read from for every strip.
     */
    public void setStripData(byte[] stripData) {
        // With null, the header is built without quantization or Huffman tables.
        this.stripData = stripData;
    }

    //endregion

    //region Methods

    /**
     * <p>Read stripe in destinationRectangle range of strip data for Jpeg encoded strip.</p>
     *
     * @param dataStreamContainer data stream container
     * @param destinationRectangle destinationRectangle rectangle to read.
     * @param targetWriter sink for decoded image
     */
    @Override
    public void decodeStrip(StreamContainer dataStreamContainer, Rectangle destinationRectangle, PixelSink targetWriter) {
        StripHandler stripHandler = new StripHandler(this, dataStreamContainer, targetWriter, stripData);
        // A new handler is made per call, so strip offsets and row count are read fresh from the
        // image info each time.
        RegionIterator.iterate(destinationRectangle.copy(), stripHandler);
    }

    //endregion


    private static class StripHandler implements RegionHandler {
        private final PixelSink target;
        private final long[] stripOffsets;
        private final StreamContainer stream;
        private final int rowCount;
        private final byte[] data;

        public StripHandler(RawStripReader codec, StreamContainer stream, PixelSink targetWriter, byte[] jpegData) {
            this.stream = stream;
            target = targetWriter;
            data = jpegData;
            stripOffsets = codec.getImageInfo().getStripOffsets();
            rowCount = codec.getImageInfo().getRowCount();
        }

        @Override
        public void process(Rectangle destinationRectangle) {
            // The position is saved so the container is left where it was once all strips are
            // read.
            long fallbackLocation = stream.getPosition();

            int targetRowIndex = 0;
            // Every strip is visited even when it lies outside the rectangle, since its height is
            // needed to place the strips after it.
            for (int index = 0; index < stripOffsets.length; index++) {
                stream.setPosition(TypeConverter.toLong(stripOffsets[index], 10));
                JpegHeader header = new JpegHeader();
                header.setRowCount(ValueConverter.fromInt(rowCount));
                if (data != null) {
                    // The table data is parsed twice from separate streams, once per table kind,
                    // and again for every strip.
                    QuantizationTable[] imageQuantizationTables = JpegTableReader.readQuantizationTables(new JpegStreamReader(new MemoryStream(data)));
                    HuffmanTable[] imageHuffmanTables = JpegTableReader.readHuffmanTables(new JpegStreamReader(new MemoryStream(data)));
                    header.setQuantizationTables(imageQuantizationTables);
                    header.setHuffmanTables(imageHuffmanTables);
                }
                StreamSource jpegStream = new StreamSource(stream.getStream());
                try {
                    JpegInfo jpegInfo = JpegReader.readInfo(jpegStream, header);
                    // The strip's frame spans the full JPEG width, starting at the running row
                    // total.
                    Rectangle frameRectangle = new Rectangle(0, targetRowIndex, jpegInfo.getWidth(), jpegInfo.getHeight());
                    OffsetWriter offsetTargetWriter = new OffsetWriter(new Point(0, targetRowIndex), target);
                    if (frameRectangle.intersectsWith(destinationRectangle.copy())) {
                        Rectangle intersection = Rectangle.intersect(frameRectangle.copy(), destinationRectangle.copy()).copy();
                        // The intersection is moved into JPEG-local rows by subtracting the
                        // strip's start row. Example: with strips 16 rows high, the second starts
                        // at row 16; a destination covering rows 20 to 29 gives a JPEG rectangle
                        // at row 4 with height 10, and the offset writer adds 16 back.
                        Rectangle jpegRectangle = new Rectangle(intersection.getX(), intersection.getLocation().getY() - targetRowIndex, intersection.getWidth(), intersection.getHeight());
                        jpegInfo.getDecoder().load(jpegRectangle.copy(), offsetTargetWriter);
                    }
                    // Advancing by each decoded height lets strips of different heights stack one
                    // after another.
                    targetRowIndex += jpegInfo.getHeight();
                }
                finally {
                    // The source wrapper is disposed after each strip whether or not reading
                    // succeeded.
                    if (jpegStream != null) {
                        jpegStream.dispose();
                    }
                }
            }
            stream.setPosition(fallbackLocation);
        }

        /**
         * Wraps another sink and translates every write by a fixed point before forwarding it.
         */
        private static class OffsetWriter implements PixelSink {
            private final Point window = new Point();
            private final PixelSink sink;

            public OffsetWriter(Point original, PixelSink sink) {
                // The point is copied, so later changes to the caller's point do not move the
                // writer.
                original.copyTo(window);
                this.sink = sink;
            }

            @Override
            public void write(Rectangle region, int[] data, Point regionPadding, Point regionDimensions) {
                // The region and both points passed in are changed in place before copies are
                // forwarded, so callers see shifted values afterwards.
                region.offset(window.copy());
                regionPadding.offset(window.copy());
                regionDimensions.offset(window.copy());
                sink.write(region.copy(), data, regionPadding.copy(), regionDimensions.copy());
            }
        }
    }
}
