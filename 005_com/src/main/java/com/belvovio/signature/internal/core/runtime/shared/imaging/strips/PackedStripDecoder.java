/*
 * Decodes an area of a strip-organised TIFF image by reading each row's bytes straight from the
 * stream. Offsets come from the strip offsets, the row length and the bit depth, and the bytes go
 * to one stream coder built per decodeImage call. decodeImage hands a PackedStripFinisher to
 * RectangleProcessor.processAreaWhole. Each finish call reads only the bytes covering its tile's
 * columns, or a whole run of rows when the tile spans full rows. State persists across calls:
 * lastTileY lets a tile on the previous tile's rows first use pixels the coder still holds, and
 * corruptUntilRow makes rows of a failed strip be filled with the fill colour.
 */
package com.belvovio.signature.internal.core.runtime.shared.imaging.strips;

import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.palette.ArrayOps;
import com.belvovio.signature.internal.c.a.s.i.coding.CumulativeTable;
import com.belvovio.signature.internal.c.a.s.i.coding.StreamCoder;
import com.belvovio.signature.internal.tiff.image.ImageConverterFactory;
import com.belvovio.signature.internal.tiff.image.StripImageDecoder;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageFinisher;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BackgroundInfo;
import com.belvovio.signature.internal.c.a.s.i.imaging2.KeyedData;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleProcessor;
import com.belvovio.signature.internal.c.a.s.i.imaging2.StreamChunkReader;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.core.runtime.shared.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.runtime.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.runtime.shared.ms.System.StringUtils;

import java.awt.Color;

public class PackedStripDecoder extends StripImageDecoder {
    private final BackgroundInfo background;
    /**
     * Pixel limit for one tile. The check applies only while it is positive.
     */
    private static int maxPixelCount;

    public PackedStripDecoder(TiffOptions tiffOptions, int i, int i2, BackgroundInfo backgroundInfo) {
        super(tiffOptions, i, i2);
        this.background = backgroundInfo;
    }

    @Override
    public void decodeImage(LittleEndianReader littleEndianReader, Rectangle2 rectangle2, PixelRowFilter pixelRowFilter) {
        PackedStripFinisher finisher = new PackedStripFinisher(this, littleEndianReader, pixelRowFilter, rectangle2.copy());
        RectangleProcessor.processAreaWhole(rectangle2.copy(), finisher);
    }

    static class PackedStripFinisher implements ImageFinisher {
        private final LittleEndianReader reader;
        private final long[] stripOffsets;
        private final PixelRowFilter pixelRowFilter;
        /**
         * Maps strip indexes to first image rows. valueAt(strip) is used as a strip's first row,
         * and findIndex(row) gives the strip containing that row.
         */
        private final CumulativeTable stripTable;
        private final int rowBytes;
        private final StreamCoder streamCoder;
        private final BackgroundInfo background;
        /**
         * Stays white unless the background has a nonzero index. In that case corrupt strips also
         * get filled instead of raising an exception.
         */
        private int fillColor = Color.WHITE.getRGB();
        private final int bitsPerPixel;
        private final int areaRight;
        private final int areaX;
        /**
         * Index of the byte holding a row's last pixel; for example, 1 bit per pixel and width 10
         * give 9 / 8 = 1.
         */
        private final int lastRowByte;
        /**
         * Starts at 0, so a first tile at y 0 also tries the coder's held pixels before reading.
         */
        private int lastTileY;
        private int corruptUntilRow;

        public PackedStripFinisher(PackedStripDecoder packedStripDecoder, LittleEndianReader littleEndianReader, PixelRowFilter pixelRowFilter, Rectangle2 rectangle2) {
            this.areaX = rectangle2.getX();
            this.areaRight = rectangle2.getRight();
            this.pixelRowFilter = pixelRowFilter;
            this.reader = littleEndianReader;
            this.stripOffsets = packedStripDecoder.getOptions().getStripOffsets();
            this.stripTable = new CumulativeTable(packedStripDecoder.getImageHeight(), this.stripOffsets.length, packedStripDecoder.getStripRows());
            this.streamCoder = packedStripDecoder.createStreamCoder(packedStripDecoder.getOptions(), ImageConverterFactory.buildLookupTable(packedStripDecoder.getOptions()), rectangle2.copy());
            this.bitsPerPixel = packedStripDecoder.getOptions().getBitsPerPixel();
            this.rowBytes = (this.bitsPerPixel * packedStripDecoder.getImageWidth() + 7) / 8;
            this.background = packedStripDecoder.background;
            this.lastRowByte = (this.bitsPerPixel * packedStripDecoder.getImageWidth() - 1) / 8;
            if (this.background != null && this.background.getIndex() != 0) {
                this.fillColor = this.background.getBackgroundArgb();
            }
        }

        @Override
        public void finish(Rectangle2 rectangle2) {
            int width = rectangle2.getWidth();
            int x = rectangle2.getX();
            int height = rectangle2.getHeight();
            int right = rectangle2.getRight();
            int y = rectangle2.getY();
            int bottom = rectangle2.getBottom();
            int pixelCount = width * height;
            if (PackedStripDecoder.maxPixelCount > 0 && pixelCount > PackedStripDecoder.maxPixelCount) {
                throw new InsufficientMemoryException();
            }
            int index = 0;
            int[] pixels = ArrayOps.newIntArray(pixelCount);
            // a tile on the same rows as the previous one first takes what the coder still holds
            if (this.lastTileY == y) {
                int[] pos = {index};
                this.streamCoder.transform(pixels, pos);
                index = pos[0];
            }
            if (index < pixelCount) {
                // Starts at the byte holding the first pixel still needed, so pixels already taken
                // from the coder are skipped; for example, 4 bits per pixel, x 10 and index 0 give
                // byte 5.
                int firstByte = this.bitsPerPixel * (x + index) / 8;
                int lastByte = (this.bitsPerPixel * right - 1) / 8;
                int bytesPerRow = lastByte - firstByte + 1;
                int strip = 0;
                // Row 0 always lies in strip 0, so the lookup is needed only for later rows.
                if (y > 0) {
                    strip = this.stripTable.findIndex(y);
                }
                int row = y;
                while (index < pixelCount && row < bottom) {
                    // Moves to the next strip when the row reaches its first row.
                    if (row == this.stripTable.valueAt(strip + 1)) {
                        strip++;
                    }
                    // After filling, row is recomputed from the new index, so the loop resumes
                    // after the corrupt rows.
                    if (row < this.corruptUntilRow) {
                        int[] pos = {index};
                        fillRows(pixels, y, width, pos);
                        index = pos[0];
                        row = index / width + y;
                        continue;
                    }
                    // Only tiles starting at the area's left edge set the coder's position.
                    if (x == this.areaX) {
                        this.streamCoder.setRange(x, row);
                    }
                    // The stored offset is masked to read it as an unsigned 32-bit value, and the
                    // row's distance from its strip's first row selects the row within the strip.
                    long offset = (this.stripOffsets[strip] & 0xffffffffL) + (row - this.stripTable.valueAt(strip)) * this.rowBytes + firstByte;
                    int rowCount = 1;
                    // When the tile covers complete rows, consecutive rows lie back to back in the
                    // strip, so they are read in one request.
                    if (firstByte == 0 && lastByte == this.lastRowByte) {
                        // whole rows are read up to the end of the strip at once
                        rowCount = MathUtils.minInt(this.stripTable.valueAt(strip + 1) - row, bottom - row);
                    }
                    // Index at which all rows of this request are complete; the inner loop keeps
                    // reading chunks until it is reached.
                    long end = (row + rowCount - y) * width;
                    StreamChunkReader chunkReader = new StreamChunkReader(this.reader.getBaseStream(), offset, rowCount * bytesPerRow);
                    while (true) {
                        KeyedData chunk = chunkReader.readChunk().copy();
                        // A chunk with a nonzero length is treated as a read failure, and its
                        // label is the error text.
                        if (chunk.length != 0) {
                            if (this.background == null || this.background.getIndex() == 0) {
                                throw new InvalidOperationException2(StringUtils.concatAll("TiffImageException: Failed to decode the image strip ", Int32Helper.intToString(strip), ". Details: ", chunk.label));
                            }
                            // The rest of the failing strip is filled now and skipped by later
                            // tiles on the same rows.
                            this.corruptUntilRow = this.stripTable.valueAt(strip + 1);
                            int[] pos = {index};
                            fillRows(pixels, y, width, pos);
                            index = pos[0];
                        } else {
                            int[] pos = {index};
                            this.streamCoder.process(chunk.data, chunk.offset, pixels, pos);
                            index = pos[0];
                            if (index < end) {
                                continue;
                            }
                        }
                        // Advances past every row of this request, whether it was decoded or
                        // filled.
                        row += rowCount;
                        break;
                    }
                }
            }
            // Recorded so the next tile can tell whether it lies on the same rows.
            this.lastTileY = y;
            this.pixelRowFilter.filterRow(rectangle2.copy(), pixels, rectangle2.getLocation().copy(), new Point2(rectangle2.getRight(), rectangle2.getBottom()));
        }

        // fills the rows up to the end of a corrupt strip with the fill colour
        private void fillRows(int[] pixels, int top, int width, int[] position) {
            // end is the pixel index where the corrupt strip's rows stop for a tile starting at
            // top; for example, top 0, width 50 and corruptUntilRow 8 give 400. The count is also
            // capped at the array's end.
            int end = width * (this.corruptUntilRow - top);
            int count = MathUtils.minInt(pixels.length - position[0], end - position[0]);
            for (int n = 0; n < count; n++) {
                pixels[position[0]++] = this.fillColor;
            }
        }
    }
}
