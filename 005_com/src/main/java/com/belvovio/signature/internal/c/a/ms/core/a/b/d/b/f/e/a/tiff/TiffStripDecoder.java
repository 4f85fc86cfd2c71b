/*
 * Base for TIFF strip codecs whose compressed bytes are expanded into a byte buffer and then
 * turned into pixels by a line converter. decode builds a StripRowReader for the area and lets
 * RegionIterator call it for each region. The reader tracks the current strip across regions. It
 * calls the subclass's initDecoder when a strip starts and decodeChunk to get more bytes. When
 * data recovery is enabled, it fills the rest of a failing strip with the background color instead
 * of throwing.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff;

import com.belvovio.signature.internal.c.a.ms.convert.IntFormatter;
import com.belvovio.signature.internal.c.a.ms.convert.InsufficientMemoryException;
import com.belvovio.signature.internal.c.a.ms.convert.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.ms.core.io.buffer.ArrayUtils;
import com.belvovio.signature.internal.ms.core.io.buffer.BufferAllocator;
import com.belvovio.signature.internal.ms.core.io.buffer.ImageLoadOptions;
import com.belvovio.signature.internal.ms.core.io.buffer.OperationResult;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.Point;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.Rectangle;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.RegionIterator;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.BaseDecoder;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.StripDecoder;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.formats.tiffformat.codec.LineConverter;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.formats.tiffformat.codec.bitwriter.StripReader;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.formats.tiffformat.streams.TiffInputStream;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.pipeline.RegionAction;
import com.belvovio.signature.internal.shaded.imaging.ms.core.drawing.raster.image.common.pipeline.RowSink;

abstract class TiffStripDecoder extends StripDecoder {
    private final ImageLoadOptions options;
    private int bitsPerSample;
    private int predictor;
    private int rowSize;
    private int samplesPerPixel;
    /**
     * The pixel limit per region applies only when positive; at 0, no limit is checked.
     */
    private static int maxPixels = 0;

    public TiffStripDecoder(TiffOptions tiffOptions, int width, int height, ImageLoadOptions loadOptions) {
        super(tiffOptions, width, height);
        this.options = loadOptions;
    }

    public void setBitsPerSample(int bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public void setPredictor(int predictor) {
        this.predictor = predictor;
    }

    public void setRowSize(int rowSize) {
        this.rowSize = rowSize;
    }

    public void setSamplesPerPixel(int samplesPerPixel) {
        this.samplesPerPixel = samplesPerPixel;
    }

    @Override
    public void decode(TiffInputStream stream, Rectangle area, RowSink sink) {
        StripRowReader action = new StripRowReader(this, stream, sink, area.copy());
        RegionIterator.iterate(area.copy(), action);
    }

    /**
     * Called at each strip start after the reader has been positioned, so implementations create
     * fresh decoding state here.
     */
    protected abstract void initDecoder(StripReader reader);

    /**
     * Returns the number of bytes written to buffer in Value, and reports a failure through
     * Success and ErrorMessage; length is the most bytes left in the current strip.
     */
    protected abstract OperationResult decodeChunk(byte[] buffer, int length);

    private static class StripRowReader implements RegionAction {
        private final TiffStripDecoder owner;
        private final RowSink rowSink;
        private final StripReader stripReader;
        private final int rowsPerStrip;
        private final Rectangle region = new Rectangle();
        private final int bytesPerRow;
        /**
         * Color lookup table built once from the options and handed to every line converter.
         */
        private final int[][] lookup;
        private final ImageLoadOptions options;
        /**
         * Lines before this index belong to a failed strip and are filled with the background
         * color; this and the following fields persist across regions.
         */
        private int skipUntilLine;
        private LineConverter lineConverter;
        /**
         * Byte size of the current strip, compared with the converter's processed bytes to detect
         * the strip's end.
         */
        private int stripEnd;
        /**
         * Forces a seek and decoder reset before the next decoded line.
         */
        private boolean needSeek;

        public StripRowReader(TiffStripDecoder owner, TiffInputStream stream, RowSink rowSink, Rectangle area) {
            area.copyTo(this.region);
            this.rowSink = rowSink;
            this.owner = owner;
            long[] stripOffsets = owner.getOptions().getStripOffsets();
            this.rowsPerStrip = owner.getRowsPerStrip();
            int bitsPerPixel = this.owner.getOptions().getBitsPerPixel();
            // Rows are padded to whole bytes: width 10 at 1 bit per pixel gives (10 + 7) / 8 = 2
            // bytes.
            this.bytesPerRow = (this.owner.getWidth() * bitsPerPixel + 7) / 8;
            // One StripReader serves all regions, so the strip position is kept between
            // processRegion calls.
            this.stripReader = new StripReader(stream.getBaseStream(), owner.getOptions(), owner.getHeight(), stripOffsets.length, this.rowsPerStrip);
            this.lookup = BaseDecoder.createLookupTable(owner.getOptions());
            this.options = owner.options;
        }

        @Override
        public void processRegion(Rectangle area) {
            // colors holds the whole region at once, filled left to right and top to bottom.
            int pixelCount = area.getWidth() * area.getHeight();
            if (TiffStripDecoder.maxPixels > 0 && pixelCount > TiffStripDecoder.maxPixels) {
                throw new InsufficientMemoryException();
            } else {
                int pixelIndex = 0;
                int[] colors = ArrayUtils.getColors(pixelCount);
                // The scratch chunk holds at most one full strip of decoded rows.
                byte[] chunk = BufferAllocator.allocate(this.bytesPerRow * this.rowsPerStrip);

                try {
                    while(pixelIndex < pixelCount) {
                        int processedBytes = 0;
                        int line = pixelIndex / area.getWidth() + area.getTop();
                        if (line < this.skipUntilLine) {
                            // lines of a skipped corrupt strip get the background color
                            if (this.lineConverter != null) {
                                int[] index = new int[]{pixelIndex};
                                this.lineConverter.fillLeftValues(colors, index);
                                pixelIndex = index[0];
                                if (pixelIndex == pixelCount) {
                                    continue;
                                }
                            }

                            int backgroundColor = this.options.getDataBackgroundColor();
                            int fillCount = MathHelper.min((this.stripReader.getNextStripLineIndex(line) - area.getTop()) * area.getWidth() - pixelIndex, pixelCount - pixelIndex);

                            for(int i = 0; i < fillCount; ++i) {
                                colors[pixelIndex++] = backgroundColor;
                            }

                            // The next decoded line must start from a fresh seek, because the
                            // reader's position no longer matches.
                            this.needSeek = true;
                        } else {
                            boolean hasIncompleteData = false;
                            if (this.lineConverter != null) {
                                processedBytes = this.lineConverter.getProcessedBytes();
                                hasIncompleteData = this.lineConverter.hasIncompleteData();
                            }

                            // start a new strip when the current one is exhausted
                            if (this.needSeek || processedBytes == this.stripEnd && !hasIncompleteData) {
                                // Returns the first row of the strip that contains line, which
                                // need not be line itself.
                                int firstRow = this.stripReader.seekToLineStrip(line);
                                this.owner.initDecoder(this.stripReader);
                                // The converter is built for the whole region given at
                                // construction, not for the current sub-area.
                                this.lineConverter = this.owner.createLineConverter(this.owner.getOptions(), this.lookup, this.region.copy());
                                // The last strip may be shorter. Example: height 100, 16 rows per
                                // strip and first row 96 give min(4, 16) rows times bytesPerRow.
                                this.stripEnd = MathHelper.min(this.owner.getHeight() - firstRow, this.rowsPerStrip) * this.bytesPerRow;
                                this.lineConverter.setInitialRowIndex(firstRow);
                                this.needSeek = false;
                            }

                            int[] index = new int[]{pixelIndex};
                            // Drains pixels left over from earlier conversion before more bytes
                            // are decoded.
                            this.lineConverter.fillLeftValues(colors, index);
                            pixelIndex = index[0];
                            if (pixelIndex < pixelCount) {
                                // Never asks for bytes past the strip end. Example: with 300 bytes
                                // processed, a 512-byte chunk and stripEnd 600, only 300 bytes are
                                // requested.
                                int bytesToDecode = MathHelper.min(this.lineConverter.getProcessedBytes() + chunk.length, this.stripEnd) - this.lineConverter.getProcessedBytes();
                                OperationResult result = this.owner.decodeChunk(chunk, bytesToDecode).copy();
                                int decodedBytes = result.Value;
                                index[0] = pixelIndex;
                                // Bytes decoded before a failure are still converted, so partial
                                // rows are kept.
                                this.lineConverter.convert(chunk, decodedBytes, colors, index);
                                pixelIndex = index[0];
                                if (!result.Success) {
                                    if (this.options != null && this.options.getDataRecoveryMode() != 0) {
                                        // Recovery marks the rest of the strip for background fill
                                        // and forces a seek at the next strip.
                                        this.skipUntilLine = this.stripReader.getNextStripLineIndex(line);
                                        this.needSeek = true;
                                    } else {
                                        throw new InvalidOperationException2(Strings.concat(new String[]{"TiffImageException: The strip ", IntFormatter.toString(this.stripReader.getStripIndex()), " has corrupt data and cannot be decoded. Error: ", result.ErrorMessage}));
                                    }
                                }
                            }
                        }
                    }

                    // The whole region is delivered in one call, from its top-left corner to its
                    // bottom-right corner.
                    this.rowSink.processPixels(area.copy(), colors, area.getLocation().copy(), new Point(area.getRight(), area.getBottom()));
                } catch (OutOfMemoryError error) {
                    // Running out of heap while decoding is reported as
                    // InsufficientMemoryException, with the error as its cause.
                    throw new InsufficientMemoryException("FrameworkException: Fatal error", error);
                }
            }
        }
    }
}
