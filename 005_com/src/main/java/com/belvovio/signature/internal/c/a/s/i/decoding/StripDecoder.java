/*
 * Decodes a TIFF image stored as a series of JPEG strips. decodeImage hands a StripDecodeTask to
 * RectangleProcessor for a copy of the requested area. The task parses each strip at its offset
 * from the options and stacks the strips top to bottom. It renders only the overlapping part
 * through a RowSink that shifts coordinates back into image space, and restores the reader
 * position at the end. When setData has supplied tables, they are read and attached to every strip
 * before parsing.
 */
package com.belvovio.signature.internal.c.a.s.i.decoding;

import com.belvovio.signature.internal.c.a.s.i.frames.FrameData;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageFinisher;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleProcessor;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ValueHelper;
import com.belvovio.signature.internal.c.a.s.i.imagecodec.JpegParser;
import com.belvovio.signature.internal.c.a.s.i.imagecodec.PngState;
import com.belvovio.signature.internal.c.a.s.i.jpeg.HuffmanTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegStream;
import com.belvovio.signature.internal.c.a.s.i.jpeg.QuantTable2;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.jpeg.decoder.JpegDecoder;
import com.belvovio.signature.internal.tiff.image.StripImageDecoder;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

public class StripDecoder extends StripImageDecoder {
    private byte[] data;

    public StripDecoder(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    /**
     * Optional; when null, strips are parsed without tables from this array.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public void decodeImage(LittleEndianReader reader, Rectangle2 rect, PixelRowFilter filter) {
        StripDecodeTask task = new StripDecodeTask(this, reader, filter, data);
        RectangleProcessor.processAreaWhole(rect.copy(), task);
    }

    private static class StripDecodeTask implements ImageFinisher {
        private final LittleEndianReader writer;
        private final PixelRowFilter sink;
        private final byte[] rawData;
        private final long[] stripOffsets;
        /**
         * Holds the options' getPhotometric value, which becomes the frame count of each strip's
         * FrameData.
         */
        private final int stripHeight;

        public StripDecodeTask(StripDecoder decoder, LittleEndianReader writer, PixelRowFilter sink, byte[] rawData) {
            this.writer = writer;
            this.sink = sink;
            this.rawData = rawData;
            stripOffsets = decoder.getOptions().getStripOffsets();
            stripHeight = decoder.getOptions().getPhotometric();
        }

        @Override
        public void finish(Rectangle2 rect) {
            // Running top edge of the current strip in image coordinates, growing by each parsed
            // strip's height.
            int tileTop = 0;
            long savedPosition = this.writer.getPosition();
            // Decode every strip and pass on only the part that overlaps the requested area.
            for(int idx = 0; idx < this.stripOffsets.length; ++idx) {
                this.writer.setPosition(this.stripOffsets[idx]);
                FrameData imageInfo = new FrameData();
                imageInfo.setFrameCount(ValueHelper.toInt(stripHeight));
                if (this.rawData != null) {
                    // The tables are parsed again from rawData for every strip, each from its own
                    // fresh stream over the same bytes.
                    final HuffmanTable[] huffmanTables = JpegDecoder.readHuffmanTables(new JpegStream(new MemoryStream(rawData)));
                    final QuantTable2[] filterTables = JpegDecoder.readQuantTables(new JpegStream(new MemoryStream(rawData)));
                    imageInfo.setColorTables(huffmanTables);
                    imageInfo.setFilters(filterTables);

                }
                OffsetStream stream = new OffsetStream(this.writer.getBaseStream());

                try {
                    PngState infoj = JpegParser.parseJpeg(stream, imageInfo);
                    // Example: with 16-row strips and a request starting at y 20 and 10 rows high,
                    // strip 0 (rows 0 to 15) does not overlap. Strip 1 has tileTop 16 and an
                    // intersection starting at y 20, so rendering uses local y 4 and RowSink adds
                    // 16 back.
                    Rectangle2 tileRect = new Rectangle2(0, tileTop, infoj.getWidth(), infoj.getHeight());
                    PixelRowFilter pr = new RowSink(new Point2(0, tileTop), this.sink);
                    if (tileRect.intersects(rect.copy())) {
                        Rectangle2 tempRect = Rectangle2.intersect(tileRect.copy(), rect.copy()).copy();
                        Rectangle2 tempRect1 = new Rectangle2(tempRect.getLeft(), tempRect.getLocation().getY() - tileTop,
                                tempRect.getWidth(), tempRect.getHeight());
                        infoj.getPixels().render(tempRect1.copy(), pr);
                    }
                    // tileTop advances even when a strip does not overlap, so later strips keep
                    // their correct positions.
                    tileTop += infoj.getHeight();
                } finally {
                    if (stream != null) stream.dispose();
                }

            }

            // Returns the reader to the position saved before the loop, since each strip seek
            // moved it.
            this.writer.setPosition(savedPosition);
        }

        // Shifts strip-local coordinates back into image coordinates.
        private static class RowSink implements PixelRowFilter {
            /**
             * Copy of the strip origin, added to every rectangle and point that passes through.
             */
            private final Point2 tempMatrix = new Point2();
            private final PixelRowFilter next;
            public RowSink(Point2 origin, PixelRowFilter next) {
                origin.copyTo(this.tempMatrix);
                this.next = next;
            }

            @Override
            public void filterRow(Rectangle2 rect, int[] argb, Point2 start, Point2 end) {
                // The rectangle and both points are shifted by the origin before copies go on to
                // the next filter.
                rect.offset(this.tempMatrix.copy());
                start.add(this.tempMatrix.copy());
                end.add(this.tempMatrix.copy());
                this.next.filterRow(rect.copy(), argb, start.copy(), end.copy());

            }
        }
    }
}
