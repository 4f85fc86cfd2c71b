/*
 * Decodes CCITT Modified Huffman, Group 3 (one- or two-dimensional) and Group 4 TIFF data into int
 * pixel arrays and writes them into a Glyph sink. decodeStrip picks a Painter: ImageRowDecoder for
 * strips, or StripDecoder, which goes through a TileReader, for tiled images. Each builds a
 * CcittBitReader over the strip offsets and a RowBuffer, then chooses one row decoder from the
 * compression value. The row decoders share that bit reader and row buffer: run-length decoders
 * emit runs straight from code tables, while TwoDimensionalDecoder emits runs measured against the
 * previous row's run lengths. Decode errors go through DecoderBase, which either throws or fills
 * rows with a configured color, depending on the recovery mode.
 */
package com.belvovio.signature.internal.ccitt;

import com.belvovio.signature.internal.core.media.imaging.Glyph;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.core.media.imaging.fileformats.tiff.enums.Compression;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.core.media.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CopyableSettings;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.core.media.imaging.internal.faxcodes.CodeTables;
import com.belvovio.signature.internal.core.media.imaging.internal.faxio.CcittBitReader;
import com.belvovio.signature.internal.core.media.imaging.internal.faxio.CodeEntry;
import com.belvovio.signature.internal.core.media.imaging.internal.faxio.LookupResult;
import com.belvovio.signature.internal.core.media.imaging.internal.faxio.RowBuffer;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.media.imaging.internal.tiffcodec.TiffStripDecoder;
import com.belvovio.signature.internal.core.media.imaging.internal.tiling.TileReader;
import com.belvovio.signature.internal.core.media.imaging.internal.tiling.TileSource;
import com.belvovio.signature.internal.runtime.system.EnumBase;

/**
 * Decodes CCITT-compressed TIFF strips and tiles.
 */
public class CcittDecoder extends TiffStripDecoder {

    /**
     * Rendering options handed to every row decoder; DecoderBase reads the data recovery mode and
     * the ARGB value of the context from them.
     */
    private final RenderState options2;

    public CcittDecoder(TiffOptions options, int width, int height, RenderState options2) {
        super(options, width, height);
        this.options2 = options2;
    }

    @Override
    public void decodeStrip(TiffDataReader reader, Rectangle2 region, Glyph pixelSink) {
        // detect pixel region
        Rectangle2 region2;
        // Tiles are decoded in tile coordinates, so their region is one tile anchored at the
        // origin; strips use the requested region itself.
        if (isTiled)
            region2 = new Rectangle2(0, 0, tileWidth, tileLength);
        else
            region2 = region.copy();
        // decode region
        ImageRowDecoder decoder = isTiled ? new StripDecoder(this, reader, pixelSink, region2)
                : new ImageRowDecoder(this, reader, pixelSink, region);
        // A copy of the region is processed with the chosen decoder as the Painter, so the
        // caller's rectangle is not handed on.
        RegionTiler.processArea(region.copy(), decoder);
    }

    // Decodes a tiled image tile by tile.
    private static class StripDecoder extends ImageRowDecoder implements TileSource {
        private final CcittDecoder owner;

        public StripDecoder(CcittDecoder owner, TiffDataReader reader, Glyph pixelSink, Rectangle2 region) {
            super(owner, reader, pixelSink, region.copy());
            this.owner = owner;
        }

        /**
         * Delegates the area to a TileReader built from the image width and the tile size, with
         * this object as the TileSource that decodes each tile.
         */
        @Override
        public void draw(final Rectangle2 region) {
            new TileReader(owner.getWidth(), owner.tileWidth, owner.tileLength, pixelSink).readTiles(region.copy(), this);
        }

        /**
         * Each tile is decoded from its own row 0: the row buffer is replaced by one sized to the
         * tile width before the bit reader skips skipBits bits to the tile's data. Group4Decoder's
         * override of setRowBuffer also resets its reference row to all white here.
         */
        @Override
        public int[] decodeTile(int skipBits, int rowIndex, int startX, Rectangle2 region) {
            rowDecoder.setRowBuffer(new RowBuffer(region, owner.tileWidth, 0, owner.getOptions().getPhotometric() == 0));
            rowDecoder.skipBits(skipBits);
            return rowDecoder.decodeRegion(region.copy());
        }
    }

    /**
     * Decodes a rectangular region of the image. The constructor wires up a bit reader, a row
     * buffer and a row decoder once; each draw call then decodes a region and forwards it to the
     * sink.
     */
    private static class ImageRowDecoder implements Painter {

        protected final Glyph pixelSink;
        protected final AbstractCodingDecoder rowDecoder;

        public ImageRowDecoder(CcittDecoder owner, TiffDataReader reader, Glyph pixelSink, Rectangle2 region) {
            this.pixelSink = pixelSink;

            // Coded rows are as wide as a tile in tiled images and as wide as the image otherwise;
            // this width bounds every run decoder.
            int iWidth = owner.isTiled ? owner.tileWidth : owner.getWidth();
            final int rowsPerStrip = owner.getRowsPerStrip();
            // The reader gets all strip offsets and byte counts, the rows per strip and the image
            // height. seekRow positions it for the region's top row and returns the row that
            // decoding begins at, which seeds the row buffer.
            final CcittBitReader bitReader = new CcittBitReader(reader, owner.getOptions(), owner.getHeight(), owner.offsets, owner.byteCounts, rowsPerStrip);
            int currentRow = bitReader.seekRow(region.getY());

            // Photometric value 0 is TIFF WhiteIsZero; the buffer receives it as a flag.
            final RowBuffer rowBuffer = new RowBuffer(region, owner.getWidth(), currentRow, owner.getOptions().getPhotometric() == 0);
            RenderState options = owner.options2;

            switch (owner.getCompression()) {
                case 3: // CCITT Group 3 fax
                    final long faxT4Options = owner.getOptions().getFaxT4Options();
                    // FaxT4Options bit value 2 marks uncompressed mode, which is rejected. Bit
                    // value 1 selects two-dimensional coding; otherwise rows are one-dimensional.
                    // Example: options 5 has bit value 1 set and bit value 2 clear, so
                    // Fax3TwoDimensionalDecoder is used.
                    if ((faxT4Options & 2L) == 2L)
                        throw new ImageIndexException("Uncompressed mode is not supported for CcittFax3.");
                    else if ((faxT4Options & 1L) == 1L)
                        rowDecoder = new Fax3TwoDimensionalDecoder(iWidth, bitReader, rowBuffer, options, region);
                    else
                        rowDecoder = new Fax3Decoder(iWidth, bitReader, rowBuffer, options, region);
                    break;

                case 4: // CCITT Group 4 fax
                    rowDecoder = new Group4Decoder(iWidth, bitReader, rowBuffer, options, region);
                    break;

                // Modified Huffman rows carry no EOL codes and start on byte boundaries, as
                // ModifiedHuffmanDecoder enforces.
                case 2: // CCITT modified Huffman RLE
                    rowDecoder = new ModifiedHuffmanDecoder(iWidth, bitReader, rowBuffer, options, region);
                    break;

                // Any other compression value is rejected, and its enum name goes into the
                // message.
                default:
                    throw new ImageIndexException(StringHelper.concat(new String[]{"The compression ",
                            EnumBase.getName(Compression.class, owner.getCompression()), " is not supported"}));
            }
        }

        /**
         * Decodes the whole region in one pass, then hands the array to a PixelBufferWriter so
         * RegionTiler can copy it to the sink. The writer accepts any sub-rectangle of this
         * region.
         */
        @Override
        public void draw(final Rectangle2 region) {
            int[] pixels = rowDecoder.decodeRegion(region.copy());
            // save decoded pixels
            PixelBufferWriter writer = new PixelBufferWriter(pixels, pixelSink, region);
            RegionTiler.processArea(region.copy(), writer);
        }

        /**
         * Base for row decoders. It owns the per-call target array and the rule for restarting the
         * bit reader when decoding begins at the original left column. Subclasses implement
         * decodeRow as a loop that feeds the row buffer while it reports more rows.
         */
        protected abstract static class AbstractCodingDecoder extends DecoderBase {
            /**
             * Left edge of the region given at construction; decodeRegion compares each new region
             * against it.
             */
            private final int startLeft;
            private boolean atStartLeft;

            protected AbstractCodingDecoder(CcittBitReader bitReader, RowBuffer rowBuffer, RenderState options, Rectangle2 region) {
                super(bitReader, rowBuffer, options);
                this.startLeft = region.getLeft();
            }

            /**
             * Allocates a width×height array, points the row buffer at it and lets the subclass
             * decode into it. Example: a 100×10 region yields 1000 ints.
             */
            public int[] decodeRegion(final Rectangle2 region) {
                int[] pixels = new int[region.getWidth() * region.getHeight()];
                // Only regions that start at the original left edge may reseek the bit reader in
                // resyncToReference.
                this.atStartLeft = this.startLeft == region.getLeft();
                this.rowBuffer.setTarget(pixels, region.copy());
                decodeRow();
                return pixels;
            }

            protected abstract void decodeRow();

            /**
             * Consumes one EOL code together with any zero fill before it. When a lookup fails
             * with status 2, the result has enabled false and carries the lookup message in name.
             * Any other non-zero status ends the search with enabled still true and nothing more
             * consumed.
             */
            protected static CopyableSettings readRowTerminator(CcittBitReader reader) {
                boolean processing = true;
                CopyableSettings result = new CopyableSettings();
                result.enabled = true;
                while (true) {
                    // Slides forward one bit at a time until the next 11 bits are all zero, the
                    // zero prefix of an EOL. Those zeros stay in the stream for the loops below.
                    int offset = 11;
                    //Search EOL
                    LookupResult lookupResult = reader.lookup(offset, false);
                    if (lookupResult.status == 2) {
                        result.name = lookupResult.message;
                        result.enabled = false;
                        processing = false;
                        break;
                    } else if (lookupResult.status == 0) {
                        if (reader.peekBits(offset) != 0) {
                            reader.consume(1);
                            continue;
                        }
                    } else {
                        processing = false;
                    }
                    break;
                }

                if (processing) {
                    // Consumes whole zero bytes of fill and stops at the first 8-bit window that
                    // contains a one.
                    while (true) {
                        int offset = 8;
                        //Search align zeroes
                        LookupResult lookupResult = reader.lookup(offset, false);
                        if (lookupResult.status == 2) {
                            result.name = lookupResult.message;
                            result.enabled = false;
                            processing = false;
                            break;
                        } else if (lookupResult.status == 0) {
                            if (reader.peekBits(offset) == 0) {
                                reader.consume(offset);
                            } else {
                                break;
                            }
                        } else {
                            processing = false;
                            break;
                        }
                    }

                    if (processing) {
                        // Consumes the remaining zero bits one at a time, then the terminating 1
                        // bit. Example: for 000000000001 followed by data, the byte loop consumes
                        // 8 zeros, its next window holds 0001 and stops it, this loop consumes 3
                        // zeros, and the final consume takes the 1.
                        while (true) {
                            if (reader.peekBits(1) == 0) {
                                reader.consume(1);
                            } else {
                                break;
                            }
                        }
                        reader.consume(1);
                    }
                }
                return result;
            }

            /**
             * Reseeks the bit reader to the row buffer's current row and returns true only when
             * this decode began at the original left edge and the reader's row equals the buffer's
             * row. Callers treat true as a lost reference: Group4Decoder switches to an all-white
             * reference and Fax3TwoDimensionalDecoder drops its reference changes.
             */
            protected boolean resyncToReference() {
                boolean isReferenceChanged = false;
                if (this.atStartLeft && this.bitReader.getRow() == this.rowBuffer.getRow()) {
                    int offset = this.rowBuffer.getRow();
                    this.bitReader.seekRow(offset);
                    isReferenceChanged = true;
                }
                return isReferenceChanged;
            }

        }

        /**
         * Group 4: every row is coded two-dimensionally against the previous row's run lengths,
         * with no EOLs and no one-dimensional rows. The first row is coded against an all-white
         * reference.
         */
        protected static class Group4Decoder extends AbstractCodingDecoder {


            private final TwoDimensionalDecoder twoDimensionalDecoder;
            private final int width;

            @Override
            public void setRowBuffer(RowBuffer rowBuffer) {
                super.setRowBuffer(rowBuffer);
                this.twoDimensionalDecoder.setRowBuffer(rowBuffer);
                // When the row buffer is swapped for a new tile, the reference row is reset to all
                // white: one white run of the full width, then an empty black run.
                int[] dummyChanges = {this.width, 0};
                twoDimensionalDecoder.setChanges(dummyChanges);
            }

            public Group4Decoder(int width, CcittBitReader bitReader, RowBuffer rowBuffer, RenderState options, Rectangle2 region) {
                super(bitReader, rowBuffer, options, region);
                this.twoDimensionalDecoder = new TwoDimensionalDecoder(rowBuffer, width, bitReader, options);
                int[] dummyChanges = {width, 0};
                this.twoDimensionalDecoder.setChanges(dummyChanges);
                this.width = width;
            }

            @Override
            protected void decodeRow() {
                // Whenever a row completes, its run lengths become the reference for the next row
                // before decoding continues; after a resync the all-white reference is used
                // instead.
                while (this.rowBuffer.hasMoreRows()) {
                    if (this.rowBuffer.isRowComplete()) {
                        int[] referenceRowChanges = this.rowBuffer.getChanges();
                        this.rowBuffer.nextRow();
                        boolean bChangedReference = this.resyncToReference();
                        int[] currentRowChanges = bChangedReference ? new int[]{width, 0} : referenceRowChanges;
                        twoDimensionalDecoder.setChanges(currentRowChanges);
                    }
                    twoDimensionalDecoder.decodeRowChanges();
                }
            }
        }

        /**
         * Group 3 two-dimensional: every row starts with an EOL and one tag bit. The tag bit picks
         * one-dimensional run-length coding or two-dimensional coding against the previous row.
         */
        protected static class Fax3TwoDimensionalDecoder extends AbstractRunLengthDecoder {
            private final TwoDimensionalDecoder twoDimensionalDecoder;
            private boolean oneDimensionalRow;
            /**
             * Run lengths of the last completed row. The field is null after a resync, and then a
             * two-dimensional row reports "Missing changes from previous row" through the recovery
             * mode.
             */
            private int[] referenceChanges;


            @Override
            public void setRowBuffer(RowBuffer rowBuffer) {
                super.setRowBuffer(rowBuffer);
                twoDimensionalDecoder.setRowBuffer(rowBuffer);
            }

            public Fax3TwoDimensionalDecoder(int width, CcittBitReader bitReader, RowBuffer rowBuffer, RenderState options, Rectangle2 region) {
                super(width, bitReader, rowBuffer, options, region);
                this.twoDimensionalDecoder = new TwoDimensionalDecoder(
                        rowBuffer,
                        width,
                        bitReader,
                        options);
            }

            @Override
            final protected void decodeRow()
            {
                while (this.rowBuffer.hasMoreRows())
                {
                    if (this.rowBuffer.isRowComplete())
                    {
                        this.referenceChanges = this.rowBuffer.getChanges();
                        this.rowBuffer.nextRow();
                        boolean isReferenceChanged = this.resyncToReference();
                        if (isReferenceChanged) {
                            this.referenceChanges = null;
                        }
                    }
                    if (this.rowBuffer.isRowStart())
                    {
                        // An EOL failure or a failed tag-bit lookup is reported and the loop
                        // restarts. Under recovery mode 0 this throws; otherwise the recovery fill
                        // in DecoderBase is applied before the next pass.
                        CopyableSettings terminator = readRowTerminator(this.bitReader);
                        if (!terminator.enabled)
                        {
                            this.reportError(terminator.name);
                            continue;
                        }
                        LookupResult bitReaderReadBitsResult = this.bitReader.lookup(1, true);
                        if (bitReaderReadBitsResult.status != 0)
                        {
                            this.reportError(bitReaderReadBitsResult.message);
                            continue;
                        }
                        // A tag bit of 1 marks a one-dimensional row. A 0 loads the saved
                        // reference into the two-dimensional decoder, which also resets its
                        // positions to the row start.
                        oneDimensionalRow = bitReaderReadBitsResult.code != 0;
                        bitReader.consume(1);
                        if (!oneDimensionalRow)
                        {
                            this.twoDimensionalDecoder.setChanges(this.referenceChanges);
                        }
                    }
                    // The tag read at the row start still governs later passes through the loop
                    // for the same row.
                    if (this.oneDimensionalRow)
                    {
                        this.decodeRunLengths();
                        continue;
                    }
                    this.twoDimensionalDecoder.decodeRowChanges();
                }
            }

        }

        /**
         * Shared one-dimensional decoding: reads white and black codes alternately, starting from
         * the row buffer's current color, and adds each finished run to the buffer.
         */
        protected abstract static class AbstractRunLengthDecoder extends AbstractCodingDecoder {
            private final int width;
            private int position;
            /**
             * Make-up values gathered for the run in progress until a terminating code closes it;
             * being a field, it lasts across calls.
             */
            private int pendingRun;

            protected AbstractRunLengthDecoder(int width, CcittBitReader bitReader, RowBuffer rowBuffer, RenderState options, Rectangle2 region) {
                super(bitReader, rowBuffer, options, region.copy());
                this.width = width;
            }

            /**
             * Decodes runs until position reaches the coding width or an end code stops it, then
             * pads the rest of the row with one run in the current color. Example: at width 100, a
             * white make-up of 64 and a white terminating 10 give a white run of 74; a black
             * terminating 26 brings position to 100, so no padding is needed.
             */
            protected void decodeRunLengths() {
                if (this.rowBuffer.isRowStart()) {
                    this.position = 0;
                }
                boolean processing = true;
                boolean decodingResult = true;
                int currentRunLength;
                int color = this.rowBuffer.getColor();
                while (this.position < this.width && processing) {
                    final int offset;
                    int[] table;
                    // White codes are read through a 12-bit window and black codes through a
                    // 13-bit one.
                    if (color == 0) {
                        table = CodeTables.getWhiteCodes();
                        offset = 12;
                    } else {
                        table = CodeTables.getBlackCodes();
                        offset = 13;
                    }
                    LookupResult bitReaderReadBitsResult = this.bitReader.lookup(offset, true);
                    // Status 2 ends the row: position is forced to the width, so no padding run is
                    // added afterwards.
                    if (bitReaderReadBitsResult.status == 2) {
                        this.reportError(bitReaderReadBitsResult.message);
                        this.position = this.width;
                        decodingResult = false;
                        break;
                    }
                    CodeEntry codeEntry;
                    if (bitReaderReadBitsResult.status == 0) {
                        codeEntry = CodeEntry.lookup(table, bitReaderReadBitsResult.code);
                    } else {
                        codeEntry = CodeEntry.empty();
                    }
                    // Only the matched code's length is consumed from the peeked window; the mask
                    // keeps the count within 0..255.
                    bitReader.consume(codeEntry.getBitLength() & 0xff);

                    switch (codeEntry.getType()) {
                        // Type 12 stops the row early; the padding step below fills what remains
                        // in the current color.
                        case 12:
                            processing = false;
                            break;

                        // Types 7 and 8 close a run: the pending make-up value is added, the run
                        // is stored and the color flips.
                        case 7:
                        case 8:
                            currentRunLength = this.pendingRun + codeEntry.getValue();
                            this.position += currentRunLength;
                            this.pendingRun = 0;
                            this.rowBuffer.addRun(currentRunLength);
                            this.rowBuffer.toggleColor();
                            color = this.rowBuffer.getColor();
                            break;

                        // Types 9 to 11 only add make-up values, and the run stays open.
                        case 9:
                        case 10:
                        case 11:
                            this.pendingRun += codeEntry.getValue();
                            break;

                        default:
                            break;
                    }
                }
                if (decodingResult) {
                    currentRunLength = this.width - this.position;
                    if (currentRunLength > 0) {
                        this.rowBuffer.addRun(currentRunLength);
                    }
                }
            }
        }


        /**
         * Group 3 one-dimensional: an EOL precedes each row, and rows are coded with run lengths
         * only.
         */
        protected static class Fax3Decoder extends AbstractRunLengthDecoder {


            public Fax3Decoder(int width, CcittBitReader bitReader, RowBuffer rowBuffer, RenderState options, Rectangle2 region) {
                super(width, bitReader, rowBuffer, options, region);
            }

            @Override
            protected void decodeRow() {
                while (this.rowBuffer.hasMoreRows()) {
                    if (this.rowBuffer.isRowComplete()) {
                        this.rowBuffer.nextRow();
                        this.resyncToReference();
                    }
                    // A missing or unreadable EOL is reported, and the loop starts over from the
                    // top.
                    if (this.rowBuffer.isRowStart()) {
                        CopyableSettings terminator = readRowTerminator(this.bitReader);
                        if (!terminator.enabled) {
                            this.reportError(terminator.name);
                            continue;
                        }
                    }
                    this.decodeRunLengths();
                }
            }
        }

        /**
         * Modified Huffman: rows carry no EOL, and after each completed row the reader moves to
         * the next byte boundary.
         */
        protected static class ModifiedHuffmanDecoder extends AbstractRunLengthDecoder {

            public ModifiedHuffmanDecoder(int width, CcittBitReader bitReader, RowBuffer rowBuffer, RenderState options, Rectangle2 region) {
                super(width, bitReader, rowBuffer, options, region);
            }

            @Override
            protected void decodeRow() {
                while (this.rowBuffer.hasMoreRows()) {
                    if (this.rowBuffer.isRowComplete()) {
                        this.rowBuffer.nextRow();
                        this.resyncToReference();
                        this.bitReader.alignToByte();
                    }
                    this.decodeRunLengths();
                }
            }
        }

        /**
         * Decodes two-dimensional rows. The reference row is held in changes as alternating white
         * and black run lengths, and each mode code emits a run whose end is measured against
         * positions in that reference.
         */
        private static class TwoDimensionalDecoder extends DecoderBase {
            private final int width;
            /**
             * currentPos is how far the current row is decoded; codingPos is the reference-row
             * position reached by summing changes up to changeIndex.
             */
            private int currentPos;
            private int codingPos;
            private int[] changes;
            private int changeIndex;

            public TwoDimensionalDecoder(RowBuffer rowBuffer, int width, CcittBitReader bitReader, RenderState options) {
                super(bitReader, rowBuffer, options);
                this.width = width;
            }

            /**
             * Installs a new reference row and moves both positions back to the row start; this
             * must happen before each two-dimensional row.
             */
            public void setChanges(int[] changes) {
                this.changes = changes;
                this.changeIndex = 0;
                this.codingPos = 0;
                this.currentPos = 0;
            }

            /**
             * Reads mode codes through a 7-bit window until currentPos reaches the width. A
             * status-2 lookup uses its own recovery mode when that is non-zero and the decoder's
             * default otherwise, and the row is abandoned either way.
             */
            public void decodeRowChanges()
            {
                if (changes != null)
                {
                    while (currentPos < width)
                    {
                        LookupResult lookupResult = bitReader.lookup(7, true);
                        if (lookupResult.status == 2)
                        {
                            if (lookupResult.recoveryMode != 0)
                                recoverFromError(lookupResult.recoveryMode, lookupResult.message);
                            else
                                reportError(lookupResult.message);
                            currentPos = width;
                            break;
                        }

                        CodeEntry code = CodeEntry.lookup(CodeTables.getModeCodes(), lookupResult.code);

                        bitReader.consume(code.getBitLength() & 0xff);

                        int length;

                        switch (code.getType()) {

                            // Types 3, 4 and 5 are vertical modes with offsets 0, +value and
                            // -value from the reference change.
                            case 3:
                                applyVerticalMode(0);
                                break;

                            case 4:
                                applyVerticalMode(code.getValue());
                                break;

                            case 5:
                                applyVerticalMode(-code.getValue());
                                break;

                            case 2:
                            {
                                // Horizontal mode: two runs follow, the first one in the current color.
                                int firstCodeBits = 13;
                                int secondCodeBits = 12;
                                // Horizontal runs read white codes through 12-bit windows and
                                // black through 13-bit ones, so the order follows the color at the
                                // start.
                                if (rowBuffer.getColor() == 0) {
                                    firstCodeBits = 12;
                                    secondCodeBits = 13;
                                }
                                // After both runs, the reference position advances in pairs of
                                // runs, which keeps its color parity, until the next reference
                                // change lies beyond currentPos.
                                if (decodeHorizontalRun(firstCodeBits) && decodeHorizontalRun(secondCodeBits)) {
                                    while (changeIndex < changes.length - 1
                                            && codingPos + changes[changeIndex] <= currentPos) {
                                        codingPos += changes[changeIndex++];
                                        codingPos += changes[changeIndex++];
                                    }
                                }
                            }
                            break;
                            // Pass mode: the reference position moves past two changes, and the
                            // current color runs up to that point without flipping. Example: with
                            // codingPos 0, currentPos 0 and changes starting 10, 5, a 15-pixel run
                            // is added and currentPos becomes 15.
                            case 1:
                                // A pass needs two more reference runs; without them the row is
                                // reported and abandoned.
                                if (changeIndex + 1 >= changes.length) {

                                    reportError("Cannot do pass. There is no more changes exist.");
                                    currentPos = width;
                                    break;
                                } else {
                                    codingPos += changes[changeIndex++];
                                    codingPos += changes[changeIndex++];
                                }

                                length = codingPos - currentPos;
                                rowBuffer.addRun(length);
                                currentPos += length;
                                break;
                            // Type 12 ends the row: whatever is left up to the width becomes one
                            // run in the current color.
                            case 12:

                                length = width - currentPos;
                                if (length > 0) {
                                    rowBuffer.addRun(length);
                                    currentPos += length;
                                }

                                break;

                            default:
                                break;

                        }

                    }
                } else {

                    // A null reference cannot be decoded two-dimensionally, so the error is
                    // reported and currentPos is set to the width.
                    reportError("Cannot perform 2d decoding. Missing changes from previous row.");
                    currentPos = width;

                }
            }

            // Reads one run of the horizontal mode; returns false when the row had to be abandoned.
            private boolean decodeHorizontalRun(int codeBitSize) {
                int length = 0;
                int[] table = CodeTables.getWhiteCodes();
                if (rowBuffer.getColor() == 1)
                    table = CodeTables.getBlackCodes();

                boolean doSearch = true;
                boolean isOk = true;

                while (doSearch) {
                    // A zero code or a non-zero status is an error; the row is abandoned with the
                    // lookup's message.
                    LookupResult lookupResult = bitReader.lookup(codeBitSize, true);
                    int code0 = lookupResult.code;
                    int type = lookupResult.status;

                    if (code0 > 0 && type == 0) {
                        CodeEntry code = CodeEntry.lookup(table, code0);

                        bitReader.consume(code.getBitLength() & 0xff);

                        switch (code.getType()) {
                            // Types 0 and 12 inside a horizontal run mean an EOL was hit mid-row,
                            // which abandons the row.
                            case 0:
                            case 12:
                                reportError("EOL has been found");
                                currentPos = width;
                                doSearch = false;
                                isOk = false;
                                break;

                            // A terminating code turns the accumulated length into one run and
                            // flips the color, ending this half of the horizontal code. Example: a
                            // white make-up of 64 followed by a terminating 3 gives one run of 67.
                            case 7:
                            case 8:
                                length += code.getValue();
                                rowBuffer.addRun(length);
                                rowBuffer.toggleColor();
                                currentPos += length;
                                doSearch = false;
                                break;

                            case 9:
                            case 10:
                            case 11:
                                length += code.getValue();
                                break;

                            default:
                                break;
                        }
                        continue;
                    }

                    reportError(lookupResult.message);
                    currentPos = width;
                    isOk = false;
                    break;
                }

                return isOk;
            }

            /**
             * Emits the run that ends at a reference change shifted by delta. refPos starts at the
             * next reference change; away from the row start it skips pairs of runs, while pairs
             * remain, until both it and its shifted end lie right of currentPos.
             */
            private void applyVerticalMode(int delta) {
                int refPos = codingPos;

                if (changeIndex < changes.length)
                    refPos += changes[changeIndex];

                int end;

                // At the row start the first reference change is used directly, as long as its
                // shifted end is not negative.
                if (currentPos <= 0 && refPos + delta >= 0) {
                    end = refPos + delta;
                } else {
                    int i = 1;
                    end = refPos + delta;
                    while (changeIndex + i + 1 < changes.length
                            && (refPos <= currentPos || refPos + delta <= currentPos)) {

                        refPos = refPos + changes[changeIndex + i++] + changes[changeIndex + i++];

                        end = refPos + delta;

                    }
                }

                // Example: width 20, changes 8, 4, 8, 0, starting white. V0 ends at 8 (a white run
                // of 8); the next V0 uses refPos 12 (a black run of 4); the last V0 uses refPos 20
                // (a white run of 8), which finishes the row.
                int length = end - currentPos;

                // A run of zero or less is an error once changeIndex is past 0.
                if (length <= 0 && changeIndex > 0) {
                    reportError("Vertical code is incorrect.");
                    currentPos = width;
                } else {

                    rowBuffer.addRun(length);
                    rowBuffer.toggleColor();
                    currentPos = end;

                    // A left offset can leave currentPos before codingPos, and then the reference
                    // steps back one change. Otherwise it steps forward one change, matching the
                    // color flip, and then skips pairs already at or before currentPos.
                    if (codingPos > currentPos) {

                        if (changeIndex == 0) {
                            reportError("Cannot adjust reference position backwards. No more changes exist.");
                            currentPos = width;
                        } else {
                            codingPos -= changes[--changeIndex];
                        }

                    } else {
                        if (changeIndex < changes.length) {
                            codingPos += changes[changeIndex++];

                            while (codingPos < width && changeIndex < changes.length - 1 && codingPos + changes[changeIndex] <= currentPos) {
                                codingPos += changes[changeIndex++];
                                codingPos += changes[changeIndex++];
                            }
                        }
                    }
                }
            }
        }

        /**
         * Copies regions of the decoded array into the sink. previousRect is the extent of that
         * array, and each region given to draw must lie inside it.
         */
        protected static class PixelBufferWriter implements Painter {
            private final int[] pixels;
            private final Glyph pixelSink;
            private final Rectangle2 previousRect;

            public PixelBufferWriter(int[] pixels, Glyph pixelSink, Rectangle2 region) {
                this.previousRect = new Rectangle2();
                this.pixelSink = pixelSink;
                this.pixels = pixels;
                region.copyTo(this.previousRect);
            }

            @Override
            public void draw(final Rectangle2 region) {
                // When the region is the whole decoded area, the array goes to the sink without a
                // copy.
                if (Rectangle2.areEqual(region, this.previousRect)) {

                    this.pixelSink.loadPixels(region.copy(), this.pixels, region.getLocation(), new Point2(region.getRight(), region.getBottom()));
                    return;
                }

                final int width = region.getWidth();
                final int count = width * region.getHeight();
                final int[] tile = new int[count];
                int srcIndex;

                int srcRow = region.getTop() - this.previousRect.getTop();
                int srcWidth = this.previousRect.getWidth();

                // Full-width regions have contiguous rows in the source, so one copy suffices;
                // narrower regions are copied row by row. Example: with a source 100 wide and a
                // region at column 20, row 4, 30 wide, the first row copies 30 ints from index
                // 420.
                if (region.getLeft() == this.previousRect.getLeft() && region.getRight() == this.previousRect.getRight())
                    System.arraycopy(this.pixels, srcRow * srcWidth, tile, 0, count);
                else {
                    int srcCol = region.getLeft() - this.previousRect.getLeft();
                    int height = region.getHeight();
                    for (int row = 0; row < height; row++) {
                        srcIndex = (srcRow++ * srcWidth) + srcCol;
                        int dstPos = row * width;
                        System.arraycopy(this.pixels, srcIndex, tile, dstPos, width);
                    }
                }
                this.pixelSink.loadPixels(region.copy(), tile, region.getLocation(), new Point2(region.getRight(), region.getBottom()));
            }
        }

        /**
         * Holds the bit reader and row buffer that all decoders use and maps decode errors to the
         * configured recovery mode.
         */
        protected abstract static class DecoderBase {
            protected RowBuffer rowBuffer;
            protected final CcittBitReader bitReader;
            /**
             * Both stay 0 when options is null, so errors then throw under mode 0.
             */
            private int dataRecoveryMode;
            private int argbColor;

            protected DecoderBase(CcittBitReader bitReader, RowBuffer rowBuffer, RenderState options) {
                this.bitReader = bitReader;
                this.rowBuffer = rowBuffer;
                if (options != null) {
                    this.dataRecoveryMode = options.getDataRecoveryMode();
                    this.argbColor = options.getContext().toArgb();
                }
            }

            /**
             * Swapped for each tile, which is why rowBuffer is not final.
             */
            public void setRowBuffer(RowBuffer rowBuffer) {
                this.rowBuffer = rowBuffer;
            }

            public void skipBits(int bitCount) {
                this.bitReader.skip(bitCount);
            }

            protected void reportError(String message) {
                recoverFromError(this.dataRecoveryMode, message);
            }

            /**
             * Mode 0 throws with the strip index. Mode 1 asks the bit reader where to restart from
             * the current row and fills the rows up to that index with argbColor. Mode 2 fills
             * only up to the next row. Any other mode is an invalid value.
             */
            protected void recoverFromError(int recoveryMode, String message) {
                switch (recoveryMode) {
                    case 0:
                        throw new ImageIndexException("Cannot decode strip " + bitReader.getStripIndex() + ". Details: " + message);

                    case 1: {
                        int correctStartIndex = this.bitReader.recoverRow(this.rowBuffer.getRow());
                        this.rowBuffer.fillUntilRow(correctStartIndex, argbColor);
                    }
                    break;

                    case 2:
                        this.rowBuffer.fillUntilRow(this.rowBuffer.getRow() + 1, argbColor);
                        break;

                    default:
                        throw new InvalidValueException("recoveryMode");
                }
            }

        }
    }

}
