/*
 * Decodes TIFF images in which each strip is its own JPEG stream, optionally using shared tables
 * stored separately. decode runs a JpegFrameAction over the requested area. For each region, the
 * action decodes every strip in order, stacks the strips top to bottom, and loads only the rows
 * that overlap the region. Pixels pass through an offsetting sink that moves strip-local
 * coordinates into image coordinates before they reach the caller's row sink.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff;

import com.belvovio.signature.internal.shaded.imaging.ms.lang.TypeConverter;
import com.belvovio.signature.internal.shaded.imaging.ms.system.io.DisposableStream;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.ObjectEquality;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.Point;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.Rectangle;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.RegionIterator;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.formats.jpeg.IfdEntry;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.formats.jpeg.StreamReader;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.formats.jpeg.TagValue;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.formats.jpeg.tables.TagReader;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.StripDecoder;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.formats.tiffformat.streams.TiffInputStream;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.jpegdecoder.JpegDecoder;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.jpegdecoder.JpegImage;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.jpegoptions.JpegDecodeOptions;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.pipeline.RegionAction;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.pipeline.RowSink;

public class JpegStripDecoder extends StripDecoder {
    /**
     * Optional; when null, each strip is decoded without extra table entries or values.
     */
    private byte[] tablesData;

    public JpegStripDecoder(TiffOptions tiffOptions, int width, int height) {
        super(tiffOptions, width, height);
    }

    public void setTablesData(byte[] tablesData) {
        this.tablesData = tablesData;
    }

    @Override
    public void decode(TiffInputStream stream, Rectangle area, RowSink sink) {
        JpegStripDecoder.JpegFrameAction action = new JpegStripDecoder.JpegFrameAction(this, stream, sink, this.tablesData);
        RegionIterator.iterate(area.copy(), action);
    }

    private static class JpegFrameAction implements RegionAction {
        private final RowSink rowSink;
        private final TiffInputStream stream;
        private final long[] stripOffsets;
        private final byte[] tables;
        private final int photometric;

        public JpegFrameAction(JpegStripDecoder owner, TiffInputStream stream, RowSink rowSink, byte[] tables) {
            this.stream = stream;
            this.rowSink = rowSink;
            this.tables = tables;
            // Strip offsets and the photometric value are read once from the owner's options when
            // the action is built.
            this.stripOffsets = owner.getOptions().getStripOffsets();
            this.photometric = owner.getOptions().getPhotometric();
        }

        @Override
        public void processRegion(Rectangle area) {
            // Saved so the caller's stream position is restored after all strips have been read.
            long position = this.stream.getPosition();
            // Image row at which the current strip begins; it grows by each decoded strip's
            // height.
            int top = 0;

            // every strip is a separate JPEG image stacked below the previous one
            for(int stripIndex = 0; stripIndex < this.stripOffsets.length; ++stripIndex) {
                this.stream.setPosition(TypeConverter.castToInt64(this.stripOffsets[stripIndex], 10));
                JpegDecodeOptions decodeOptions = new JpegDecodeOptions();
                // The JPEG color mode is derived from the TIFF photometric value, and the same
                // mode is used for every strip.
                decodeOptions.setColorMode(ObjectEquality.tiffPhotometricToJpegColorSpace(this.photometric));
                if (this.tables != null) {
                    // Entries and values are read from two separate streams over the same table
                    // bytes, so each read starts at the beginning; the tables are parsed again for
                    // every strip.
                    IfdEntry[] entries = TagReader.readEntries(new StreamReader(new DisposableStream(this.tables)));
                    TagValue[] values = TagReader.readValues(new StreamReader(new DisposableStream(this.tables)));
                    decodeOptions.setEntries(entries);
                    decodeOptions.setValues(values);
                }

                SubStream subStream = new SubStream(this.stream.getBaseStream());

                try {
                    // Every strip is decoded, even one outside the region, because its height is
                    // needed to place the next strip.
                    JpegImage image = JpegDecoder.decodeImage(subStream, decodeOptions);
                    Rectangle stripArea = new Rectangle(0, top, image.getWidth(), image.getHeight());
                    // The sink shifts by (0, top), so pixels loaded in strip coordinates land on
                    // their image rows.
                    JpegStripDecoder.JpegFrameAction.ColorConvertingSink offsetSink = new JpegStripDecoder.JpegFrameAction.ColorConvertingSink(new Point(0, top), this.rowSink);
                    if (stripArea.intersectsWith(area.copy())) {
                        Rectangle intersection = Rectangle.intersect(stripArea.copy(), area.copy()).copy();
                        // Converts the overlap to strip-local coordinates. Example: with top 32,
                        // region rows 40 to 49 and a strip of height 16 covering rows 32 to 47,
                        // the overlap is rows 40 to 47, so local y is 8 and height is 8.
                        Rectangle localArea = new Rectangle(intersection.getX(), intersection.getLocation().getY() - top, intersection.getWidth(), intersection.getHeight());
                        image.getPixelLoader().loadPixels(localArea.copy(), offsetSink);
                    }

                    top += image.getHeight();
                } finally {
                    if (subStream != null) {
                        subStream.dispose();
                    }

                }
            }

            this.stream.setPosition(position);
        }

        /**
         * Changes only coordinates: each call adds the stored offset to the area, start and end,
         * then forwards copies to the downstream sink.
         */
        private static class ColorConvertingSink implements RowSink {
            /**
             * Holds its own copy of the offset, so later changes to the caller's Point do not
             * affect it.
             */
            private final Point scratch = new Point();
            private final RowSink downstream;

            public ColorConvertingSink(Point offset, RowSink downstream) {
                offset.copyTo(this.scratch);
                this.downstream = downstream;
            }

            @Override
            public void processPixels(Rectangle area, int[] pixels, Point start, Point end) {
                // The offset is applied to the objects passed in, so the caller's area, start and
                // end are changed as well.
                area.offset(this.scratch.copy());
                start.offset(this.scratch.copy());
                end.offset(this.scratch.copy());
                this.downstream.processPixels(area.copy(), pixels, start.copy(), end.copy());
            }
        }
    }
}
