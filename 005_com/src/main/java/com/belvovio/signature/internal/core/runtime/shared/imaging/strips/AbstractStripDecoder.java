/*
 * Decodes a requested area of a strip-organised TIFF image into ARGB pixels, and leaves the
 * byte-level work for each strip to subclasses through decodeBlock and initDecoder. decodeImage
 * builds a StripTileFinisher and passes it with the area to RectangleProcessor.processAreaWhole.
 * finish then walks the area's pixels by index, row by row, and feeds bytes from decodeBlock into
 * a stream coder that turns them into pixels. A new coder is made at the start of each strip or
 * after a corrupt stretch, and initDecoder runs just before each one. If a block fails and a
 * background with a nonzero index is set, the rest of that strip is filled with the background
 * colour instead.
 */
package com.belvovio.signature.internal.core.runtime.shared.imaging.strips;

import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.palette.ArrayOps;
import com.belvovio.signature.internal.c.a.s.i.coding.StreamCoder;
import com.belvovio.signature.internal.tiff.image.ImageConverterFactory;
import com.belvovio.signature.internal.tiff.image.StripImageDecoder;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageFinisher;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArrayUtils;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BackgroundInfo;
import com.belvovio.signature.internal.c.a.s.i.imaging2.GraphicsState;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleProcessor;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.c.a.s.i.bilevel.Decoder;
import com.belvovio.signature.internal.core.runtime.shared.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.runtime.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.runtime.shared.ms.System.StringUtils;

abstract class AbstractStripDecoder extends StripImageDecoder {
    /**
     * Supplies the fill colour for corrupt strips. Its index also decides whether a corrupt strip
     * is filled or raises an exception.
     */
    private final BackgroundInfo background;
    private int rowPadding;
    private int columnPadding;
    private int stripRows;
    private int stripColumns;
    /**
     * Pixel limit for one area. The check in finish applies only while this is positive.
     */
    private static int maxPixelCount;

    public AbstractStripDecoder(TiffOptions tiffOptions, int i, int i2, BackgroundInfo backgroundInfo) {
        super(tiffOptions, i, i2);
        this.background = backgroundInfo;
    }

    public void setRowPadding(int i) {
        this.rowPadding = i;
    }

    public void setColumnPadding(int i) {
        this.columnPadding = i;
    }

    public void setStripRows(int i) {
        this.stripRows = i;
    }

    public void setStripColumns(int i) {
        this.stripColumns = i;
    }

    /**
     * Works on copies of the area, so the caller's rectangle is never changed by the finisher or
     * the processor.
     */
    @Override
    public void decodeImage(LittleEndianReader littleEndianReader, Rectangle2 rectangle2, PixelRowFilter pixelRowFilter) {
        StripTileFinisher finisher = new StripTileFinisher(this, littleEndianReader, pixelRowFilter, rectangle2.copy());
        RectangleProcessor.processAreaWhole(rectangle2.copy(), finisher);
    }

    /**
     * Holds decoding state that persists across finish calls: the current coder, the number of
     * bytes in its strip, and the row where a corrupt stretch ends.
     */
    private static class StripTileFinisher implements ImageFinisher {
        private final Rectangle2 area = new Rectangle2();
        private final PixelRowFilter pixelRowFilter;
        private final Decoder decoder;
        private final int stripRows;
        private final int rowBytes;
        private final int[][] lookupTable;
        private final BackgroundInfo background;
        private final AbstractStripDecoder owner;
        /**
         * Rows below this index belong to a strip that failed to decode, and finish fills them
         * with the background colour.
         */
        private int corruptUntilRow;
        private StreamCoder streamCoder;
        private int stripByteCount;
        /**
         * Set after a background fill so the next decodable row starts a fresh coder at its
         * strip's first row.
         */
        private boolean needsReset;

        public StripTileFinisher(AbstractStripDecoder abstractStripDecoder, LittleEndianReader littleEndianReader, PixelRowFilter pixelRowFilter, Rectangle2 rectangle2) {
            this.owner = abstractStripDecoder;
            rectangle2.copyTo(this.area);
            this.pixelRowFilter = pixelRowFilter;
            long[] stripOffsets = abstractStripDecoder.getOptions().getStripOffsets();
            this.stripRows = abstractStripDecoder.getStripRows();
            // Bytes per image row, rounded up to whole bytes; for example, 1 bit per pixel and
            // width 10 give (10 + 7) / 8 = 2.
            this.rowBytes = (((abstractStripDecoder.getOptions().getBitsPerPixel() * abstractStripDecoder.getImageWidth()) + 8) - 1) / 8;
            this.decoder = new Decoder(littleEndianReader.getBaseStream(), abstractStripDecoder.getOptions(), abstractStripDecoder.getImageHeight(), stripOffsets.length, this.stripRows);
            this.lookupTable = ImageConverterFactory.buildLookupTable(abstractStripDecoder.getOptions());
            this.background = abstractStripDecoder.background;
        }

        /**
         * The local variable named width holds the area's total pixel count. index is the next
         * pixel to fill, and the row being decoded is index / area width + area top.
         */
        @Override
        public void finish(Rectangle2 rectangle2) {
            int width = rectangle2.getWidth() * rectangle2.getHeight();
            if (AbstractStripDecoder.maxPixelCount > 0 && width > AbstractStripDecoder.maxPixelCount) {
                throw new InsufficientMemoryException();
            }
            int[] pixels = ArrayOps.newIntArray(width);
            int index = 0;
            // Sized for one full strip, so a single decodeBlock call never has to return more than
            // a strip's bytes.
            byte[] bytes = ArrayUtils.allocateBytes(this.rowBytes * this.stripRows);
            try {
                while (index < width) {
                    int position = 0;
                    int x = (index / rectangle2.getWidth()) + rectangle2.getY();
                    if (x < this.corruptUntilRow) {
                        // rows of a corrupt strip are filled with the background colour
                        if (this.streamCoder != null) {
                            // Before filling, pixels the coder already holds are drained through a
                            // one-element array that carries the updated index back.
                            int[] iArr = {index};
                            this.streamCoder.transform(pixels, iArr);
                            index = iArr[0];
                            if (index == width) {
                                continue;
                            }
                        }
                        int backgroundArgb = this.background.getBackgroundArgb();
                        // Fills up to the first row after the corrupt strip, capped at the end of
                        // the area; for example, with top 0, width 100 and decodeAfter returning
                        // 16, index stops at 1600.
                        int fillCount = MathUtils.minInt(((this.decoder.decodeAfter(x) - rectangle2.getY()) * rectangle2.getWidth()) - index, width - index);
                        for (int i = 0; i < fillCount; i++) {
                            pixels[index++] = backgroundArgb;
                        }
                        this.needsReset = true;
                    } else {
                        boolean done = false;
                        if (this.streamCoder != null) {
                            position = this.streamCoder.getPosition();
                            done = this.streamCoder.isDone();
                        }
                        // On the first call the coder is null, so position and stripByteCount are
                        // both 0 and not done, which forces a coder to be created. Later the
                        // condition holds once a strip's bytes are used up.
                        if (this.needsReset || (position == this.stripByteCount && !done)) {
                            // The returned value is used as the first image row of the strip that
                            // contains the current row.
                            int firstRow = this.decoder.selectSymbol(x);
                            this.owner.initDecoder(this.decoder);
                            this.streamCoder = this.owner.createStreamCoder(this.owner.getOptions(), this.lookupTable, this.area.copy());
                            // The last strip may be shorter; for example, with height 100, 16 rows
                            // per strip and first row 96, only 4 rows of bytes are expected.
                            this.stripByteCount = MathUtils.minInt(this.owner.getImageHeight() - firstRow, this.stripRows) * this.rowBytes;
                            this.streamCoder.setLevel(firstRow);
                            this.needsReset = false;
                        }
                        int[] iArr2 = {index};
                        // Pixels already decoded but not yet copied out are taken first, and a new
                        // block is read only if the area still needs more.
                        this.streamCoder.transform(pixels, iArr2);
                        index = iArr2[0];
                        if (index < width) {
                            // Requests the strip's remaining bytes, capped by the buffer size; the
                            // returned state's width is the number of bytes actually delivered.
                            GraphicsState graphicsState = this.owner.decodeBlock(bytes, MathUtils.minInt(this.streamCoder.getPosition() + bytes.length, this.stripByteCount) - this.streamCoder.getPosition()).copy();
                            int byteCount = graphicsState.width;
                            iArr2[0] = index;
                            this.streamCoder.process(bytes, byteCount, pixels, iArr2);
                            index = iArr2[0];
                            // A disabled state marks a decoding failure, and its fontName carries
                            // the error text.
                            if (!graphicsState.enabled) {
                                // With a background whose index is nonzero, rows up to the strip's
                                // end are filled on the next pass instead of throwing.
                                if (this.background != null && this.background.getIndex() != 0) {
                                    this.corruptUntilRow = this.decoder.decodeAfter(x);
                                    this.needsReset = true;
                                } else {
                                    throw new InvalidOperationException2(StringUtils.concatAll("TiffImageException: The strip ", Int32Helper.intToString(this.decoder.getSymbolIndex()), " has corrupt data and cannot be decoded. Error: ", graphicsState.fontName));
                                }
                            }
                        }
                    }
                }
                // Runs only after every pixel of the area has been filled.
                this.pixelRowFilter.filterRow(rectangle2.copy(), pixels, rectangle2.getLocation().copy(), new Point2(rectangle2.getRight(), rectangle2.getBottom()));
            } catch (OutOfMemoryError e) {
                // Running out of memory during allocation or decoding is turned into this library
                // exception.
                throw new InsufficientMemoryException("FrameworkException: Fatal error", e);
            }
        }
    }

    /**
     * Fills the array with up to the given number of bytes of the current strip and returns a
     * state holding the byte count, a success flag and an error message.
     */
    protected abstract GraphicsState decodeBlock(byte[] bArr, int i);

    /**
     * Called each time a new stream coder is about to be created for a strip.
     */
    protected abstract void initDecoder(Decoder decoder);
}
