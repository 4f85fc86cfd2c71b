/*
 * Decodes CCITT fax-compressed TIFF image data (compression 2, 3 or 4) into one int pixel array
 * per requested region, then passes those pixels to a PixelConsumer. A call to decode builds a
 * StripProcessor. The StripProcessor positions a BitReader at the strip that holds the region's
 * first row, builds a RowState, and picks one scanline decoder from the compression and the T4
 * options. For each region, that decoder's performDecoding fills a fresh array, and ImageSink
 * hands the array, or a copied sub-rectangle of it, to the consumer. The decoders of one
 * StripProcessor share a single BitReader and RowState, so bit position, current color and current
 * line carry over from row to row and from region to region.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.a.tiff;

import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.internal.c.a.ms.convert.InsufficientMemoryException;
import com.belvovio.signature.internal.c.a.ms.convert.IntFormatter;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.BufferUtil;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.DecodeStatus;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.Extent;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.Frame;
import com.belvovio.signature.internal.ms.core.io.buffer.ImageLoadOptions;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.codecs.tiff.StripDecoder;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.codecs.tiff.ccitt.support.BitReader;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.codecs.tiff.ccitt.support.CodeEntry;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.codecs.tiff.ccitt.support.CodeResult;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.codecs.tiff.ccitt.support.RowState;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.codecs.tiff.enums.CompressionType;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.codecs.tiff.io.ImageStream;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.codecs.tiff.tables.FaxTables;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested.CodecOptionException;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.pixels.PixelConsumer;
import com.belvovio.signature.internal.vendor.port.ms.core.imaging.engine.raster.processing.pixels.RowProcessor;

/**
 * Strip-based TIFF decoder for the CCITT compressions; all decoding work is delegated to the
 * nested StripProcessor.
 */
public class CcittFaxDecoder extends StripDecoder {
    /**
     * Static pixel-count ceiling read by StripProcessor.process; a value of zero or less turns the
     * check off.
     */
    private static int maxAllowedAllocation;
    /**
     * Load options forwarded to every scanline decoder, where they set the recovery mode and the
     * background color used for skipped rows.
     */
    private final ImageLoadOptions params;

    public CcittFaxDecoder(TiffOptions tiffOptions, int width, int height, ImageLoadOptions imageLoadOptions) {
        super(tiffOptions, width, height);
        this.params = imageLoadOptions;
    }

    /**
     * Creates a new StripProcessor on each call, so the bit reader and row state start fresh for
     * every decode, then lets BufferUtil.process drive the processor over the frame.
     */
    @Override
    public void decode(ImageStream imageStream, Frame frame, PixelConsumer pixelConsumer) {
        StripProcessor stripProcessor = new StripProcessor(this, imageStream, pixelConsumer, frame.getFrame());
        BufferUtil.process(frame.getFrame(), stripProcessor);
    }

    public static int getMaxAllowedAllocation() {
        return maxAllowedAllocation;
    }

    /**
     * Ties a single chosen scanline decoder to the consumer: it decodes each region it is given
     * and forwards the pixels through an ImageSink.
     */
    private static class StripProcessor implements RowProcessor {
        private final PixelConsumer consumer;
        private final BaseDecoder decoder;

        public StripProcessor(CcittFaxDecoder ccittFaxDecoder, ImageStream imageStream, PixelConsumer pixelConsumer, Frame frame) {
            this.consumer = pixelConsumer;
            long[] stripOffsets = ccittFaxDecoder.getTiffOptions().getStripOffsets();
            int rowsPerStrip = ccittFaxDecoder.getRowsPerStrip();
            // One BitReader serves the whole image; it is given the strip count and the rows per
            // strip so it can map row indexes to strips.
            BitReader bitReader = new BitReader(imageStream.getStream(), ccittFaxDecoder.getTiffOptions(), ccittFaxDecoder.getHeight(), stripOffsets.length, rowsPerStrip);
            // Reading starts at the strip containing the frame's top row, and the returned value
            // becomes the RowState's starting line.
            int seekToLineStrip = bitReader.seekToLineStrip(frame.getY());
            // The last argument tells RowState whether Photometric is 0, which TIFF defines as
            // WhiteIsZero, so RowState can choose the colors it writes.
            RowState rowState = new RowState(frame.getFrame(), ccittFaxDecoder.getWidth(), seekToLineStrip, ccittFaxDecoder.getTiffOptions().getPhotometric() == 0);
            ImageLoadOptions imageLoadOptions = ccittFaxDecoder.params;
            // TIFF compression 2 is Modified Huffman with no EOL codes, 3 is T.4 (Group 3) and 4
            // is T.6 (Group 4); any other value throws a CodecOptionException naming the
            // compression.
            switch (ccittFaxDecoder.getCompression()) {
                case 2:
                    this.decoder = new HuffmanOneDimensionalDecoder(ccittFaxDecoder.getWidth(), bitReader, rowState, imageLoadOptions, frame.getFrame());
                    return;
                case 3:
                    long faxT4Options = ccittFaxDecoder.getTiffOptions().getFaxT4Options();
                    // Bit 1 of the T4 options requests uncompressed mode, and it is rejected
                    // before bit 0 is examined.
                    if ((faxT4Options & 2L) == 2L) {
                        throw new CodecOptionException("Uncompressed mode is not supported for CcittFax3.");
                    } else if ((faxT4Options & 1L) == 1L) {
                        this.decoder = new Group3TwoDimensionalDecoder(ccittFaxDecoder.getWidth(), bitReader, rowState, imageLoadOptions, frame.getFrame());
                        return;
                    } else {
                        this.decoder = new Group3Decoder(ccittFaxDecoder.getWidth(), bitReader, rowState, imageLoadOptions, frame.getFrame());
                        return;
                    }
                case 4:
                    this.decoder = new Group4Decoder(ccittFaxDecoder.getWidth(), bitReader, rowState, imageLoadOptions, frame.getFrame());
                    return;
                default:
                    throw new CodecOptionException(Strings.concat(new String[]{"The compression ", EnumBase.getName(CompressionType.class, ccittFaxDecoder.getCompression()), " is not supported"}));
            }
        }

        /**
         * Decodes one region and hands it on. The shared decoder keeps its reader and row position
         * between calls, so regions are expected in the order the rows are stored.
         */
        @Override
        public void process(Frame frame) {
            // Pixel count of the region (width times height), compared against the ceiling before
            // the pixel array is allocated.
            int width = frame.getWidth() * frame.getHeight();
            if (CcittFaxDecoder.getMaxAllowedAllocation() > 0 && width > CcittFaxDecoder.getMaxAllowedAllocation()) {
                throw new InsufficientMemoryException();
            }
            // decodeStrip returns an array sized exactly to this frame; ImageSink copies the
            // frame's bounds so that later sub-requests can be cut out of that array.
            ImageSink imageSink = new ImageSink(this.decoder.decodeStrip(frame.getFrame()), this.consumer, frame.getFrame());
            BufferUtil.process(frame.getFrame(), imageSink);
        }

        /**
         * Common base for the per-compression decoders. It allocates the region buffer, attaches
         * it to the shared RowState, and provides EOL skipping and strip repositioning to the
         * subclasses.
         */
        private static abstract class BaseDecoder extends ScanlineDecoder {
            private final int leftBound;
            /**
             * Recomputed on every decodeStrip call; strip seeking is enabled only while it is
             * true.
             */
            private boolean atFirstStrip;

            protected BaseDecoder(BitReader bitReader, RowState rowState, ImageLoadOptions imageLoadOptions, Frame frame) {
                super(bitReader, rowState, imageLoadOptions);
                this.leftBound = frame.getLeft();
            }

            protected abstract void performDecoding();

            /**
             * Each subclass's performDecoding loops until RowState.canFill is false, writing runs
             * into the attached array, so the array is complete once the call returns.
             */
            public int[] decodeStrip(Frame frame) {
                int[] pixels = new int[(frame.getWidth() * frame.getHeight())];
                // Set to true only when the region starts at the same left edge as the frame the
                // decoder was built with.
                this.atFirstStrip = this.leftBound == frame.getLeft();
                this.colorState.attach(pixels, frame.getFrame());
                performDecoding();
                return pixels;
            }

            /**
             * When the row just started is the first row of the next strip, moves the reader to
             * that strip's offset. It returns true so the caller can drop the reference row,
             * because coding is not continued across a strip boundary. It does nothing for regions
             * whose left edge differs from the original one.
             */
            protected boolean seekNextStrip() {
                boolean seeked = false;
                if (this.atFirstStrip && this.stripReader.getNextStripLineIndex() == this.colorState.getCurrentLineIndex()) {
                    int currentLineIndex = this.colorState.getCurrentLineIndex();
                    this.stripReader.seekToLineStrip(currentLineIndex);
                    seeked = true;
                }
                return seeked;
            }

            // Skips fill bits up to and including the EOL code.
            protected static DecodeStatus seekEol(BitReader bitReader) {
                boolean found = true;
                DecodeStatus decodeStatus = new DecodeStatus();
                decodeStatus.Success = true;
                // Scans forward one bit at a time until an 11-bit window of zeros is found. A
                // lookahead result of 2 is an error whose message is returned. Any other non-zero
                // result stops the search and still reports success, leaving the reader where it
                // stopped.
                while (true) {
                    CodeResult result = bitReader.lookAhead(11, false).toResult();
                    if (result.Result == 2) {
                        found = false;
                        decodeStatus.ErrorMessage = result.ErrorMessage;
                        decodeStatus.Success = false;
                        break;
                    } else if (result.Result != 0) {
                        found = false;
                        break;
                    } else if (bitReader.getBits(11) == 0) {
                        break;
                    } else {
                        bitReader.clearCurrentData(1);
                    }
                }
                if (found) {
                    // Drops zero fill a whole byte at a time. Example: for the 12-bit EOL
                    // 000000000001, the first 8 zeros are dropped here, and the next window starts
                    // 0001, which is non-zero, so the loop stops.
                    while (true) {
                        CodeResult result2 = bitReader.lookAhead(8, false).toResult();
                        if (result2.Result == 2) {
                            found = false;
                            decodeStatus.ErrorMessage = result2.ErrorMessage;
                            decodeStatus.Success = false;
                            break;
                        } else if (result2.Result != 0) {
                            found = false;
                            break;
                        } else if (bitReader.getBits(8) != 0) {
                            break;
                        } else {
                            bitReader.clearCurrentData(8);
                        }
                    }
                    if (found) {
                        // Drops the remaining zero bits one at a time, then the single 1 bit. In
                        // the example this removes three zeros and the 1, so all 12 EOL bits are
                        // consumed.
                        while (bitReader.getBits(1) == 0) {
                            bitReader.clearCurrentData(1);
                        }
                        bitReader.clearCurrentData(1);
                    }
                }
                return decodeStatus;
            }
        }

        /**
         * Group 3 decoder with two-dimensional coding enabled. Each line follows an EOL and a tag
         * bit, and is decoded either with run-length codes or with the shared
         * TwoDimensionalDecoder using the previous row's changes.
         */
        private static class Group3TwoDimensionalDecoder extends RleDecoder {
            private final TwoDimensionalDecoder twoDimDecoder;
            private boolean useTwoDimension;
            /**
             * Change list of the row just finished, which serves as the reference row for a
             * following 2D-coded row; it is null before the first row and after a strip seek.
             */
            private int[] previousChanges;

            public Group3TwoDimensionalDecoder(int width, BitReader bitReader, RowState rowState, ImageLoadOptions imageLoadOptions, Frame frame) {
                super(width, bitReader, rowState, imageLoadOptions, frame.getFrame());
                this.twoDimDecoder = new TwoDimensionalDecoder(rowState, width, bitReader, imageLoadOptions);
            }

            /**
             * Every decoding step runs inside the canFill loop. When a row ends, its changes are
             * saved before moving to the next line, because skipToNextLine comes before the next
             * row starts.
             */
            @Override
            protected final void performDecoding() {
                while (this.colorState.canFill()) {
                    if (this.colorState.isEof()) {
                        this.previousChanges = this.colorState.getChanges();
                        this.colorState.skipToNextLine();
                        // After a strip seek there is no valid reference row, so a 2D-coded line
                        // at the start of a strip reaches expand with null changes and is skipped
                        // with the missing-changes message.
                        if (seekNextStrip()) {
                            this.previousChanges = null;
                        }
                    }
                    // Each new line must start with an EOL. If it is not found, the row or strip
                    // is skipped according to the recovery mode and the loop starts again without
                    // decoding anything.
                    if (this.colorState.isNewLine()) {
                        DecodeStatus status = seekEol(this.stripReader).normalize();
                        if (!status.Success) {
                            skipRowOrStrip(status.ErrorMessage);
                            continue;
                        }
                        // The tag bit after the EOL selects the coding of the next line.
                        this.useTwoDimension = this.stripReader.getBits(1) != 0;
                        this.stripReader.clearCurrentData(1);
                        // A zero tag bit means the line is 2D coded, so the 2D decoder is reset
                        // against the saved reference row before expand runs.
                        if (!this.useTwoDimension) {
                            this.twoDimDecoder.beginNewLine(this.previousChanges);
                        }
                    }
                    // A set tag bit routes the line to the run-length path, and a cleared one to
                    // expand.
                    if (this.useTwoDimension) {
                        decodeRleSymbols();
                    } else {
                        this.twoDimDecoder.expand();
                    }
                }
            }
        }

        /**
         * Modified Huffman (compression 2) decoder: rows carry no EOL codes, and each row is
         * decoded from run-length codes alone.
         */
        private static class HuffmanOneDimensionalDecoder extends RleDecoder {
            public HuffmanOneDimensionalDecoder(int width, BitReader bitReader, RowState rowState, ImageLoadOptions imageLoadOptions, Frame frame) {
                super(width, bitReader, rowState, imageLoadOptions, frame.getFrame());
            }

            @Override
            protected void performDecoding() {
                while (this.colorState.canFill()) {
                    if (this.colorState.isEof()) {
                        // After each row, the reader moves to a strip boundary if one is due, then
                        // skips to the next byte, since every row of this compression starts on a
                        // byte boundary.
                        this.colorState.skipToNextLine();
                        seekNextStrip();
                        this.stripReader.shiftToByteBoundary();
                    }
                    decodeRleSymbols();
                }
            }
        }

        /**
         * Group 4 (T.6) decoder: every row is 2D coded against the row above, with no EOL codes
         * between rows.
         */
        private static class Group4Decoder extends BaseDecoder {
            private final TwoDimensionalDecoder twoDimDecoder;
            private final int width;

            public Group4Decoder(int width, BitReader bitReader, RowState rowState, ImageLoadOptions imageLoadOptions, Frame frame) {
                super(bitReader, rowState, imageLoadOptions, frame.getFrame());
                this.twoDimDecoder = new TwoDimensionalDecoder(rowState, width, bitReader, imageLoadOptions);
                // The first reference row is one white run of the full width followed by an empty
                // run, so the first line is coded against an all-white line.
                this.twoDimDecoder.beginNewLine(new int[]{width, 0});
                this.width = width;
            }

            @Override
            protected void performDecoding() {
                while (this.colorState.canFill()) {
                    if (this.colorState.isEof()) {
                        int[] changes = this.colorState.getChanges();
                        this.colorState.skipToNextLine();
                        // At a strip boundary the reference row is reset to the same imaginary
                        // all-white line used at construction, rather than the last decoded row.
                        if (seekNextStrip()) {
                            changes = new int[]{this.width, 0};
                        }
                        this.twoDimDecoder.beginNewLine(changes);
                    }
                    this.twoDimDecoder.expand();
                }
            }
        }

        /**
         * Group 3 one-dimensional decoder: each row follows an EOL and is decoded from run-length
         * codes only.
         */
        private static class Group3Decoder extends RleDecoder {
            public Group3Decoder(int width, BitReader bitReader, RowState rowState, ImageLoadOptions imageLoadOptions, Frame frame) {
                super(width, bitReader, rowState, imageLoadOptions, frame.getFrame());
            }

            @Override
            protected void performDecoding() {
                while (this.colorState.canFill()) {
                    if (this.colorState.isEof()) {
                        this.colorState.skipToNextLine();
                        seekNextStrip();
                    }
                    // The EOL is consumed only at the start of a row. A failed search skips the
                    // row or strip and retries the loop.
                    if (this.colorState.isNewLine()) {
                        DecodeStatus status = seekEol(this.stripReader).normalize();
                        if (!status.Success) {
                            skipRowOrStrip(status.ErrorMessage);
                            continue;
                        }
                    }
                    decodeRleSymbols();
                }
            }
        }

        /**
         * Shared run-length path for the Group 3 and Modified Huffman decoders. It reads white and
         * black code words alternately until a row is full or an end code is read.
         */
        private static abstract class RleDecoder extends BaseDecoder {
            private final int width;
            /**
             * Sum of the make-up code lengths read so far for the current run; it is added to the
             * terminating code and then cleared.
             */
            private int pendingRun;
            /**
             * Pixels decoded in the current row; it persists across calls and is reset only when
             * RowState reports a new line.
             */
            private int decodedWidth;

            protected RleDecoder(int width, BitReader bitReader, RowState rowState, ImageLoadOptions imageLoadOptions, Frame frame) {
                super(bitReader, rowState, imageLoadOptions, frame.getFrame());
                this.width = width;
            }

            /**
             * Decodes at most the rest of the current row. Example for a white run of 70: a
             * make-up code for 64 sets pendingRun to 64, a terminating code for 6 then writes 70
             * pixels, adds 70 to decodedWidth and switches the color to black.
             */
            protected void decodeRleSymbols() {
                CodeEntry lookup;
                if (this.colorState.isNewLine()) {
                    this.decodedWidth = 0;
                }
                int[] faxWhiteLut;
                boolean reading = true;
                boolean fillRest = true;
                int currentColorIndex = this.colorState.getCurrentColorIndex();
                while (this.decodedWidth < this.width && reading) {
                    // White codes are looked up with 12 bits of lookahead and the white table;
                    // black codes use 13 bits and the black table. The choice follows the color
                    // index, which changes after every terminating code.
                    int codeLength = 13;
                    faxWhiteLut = FaxTables.getFaxBlackLut();
                    if (currentColorIndex == 0) {
                        faxWhiteLut = FaxTables.getFaxWhiteLut();
                        codeLength = 12;
                    }
                    CodeResult result = this.stripReader.lookAhead(codeLength, true).toResult();
                    // Result 2 is a read error. The row or strip is skipped, and decodedWidth is
                    // set to the width so the loop ends without filling the rest of the row.
                    if (result.Result == 2) {
                        skipRowOrStrip(result.ErrorMessage);
                        this.decodedWidth = this.width;
                        fillRest = false;
                        break;
                    }
                    if (result.Result == 0) {
                        lookup = CodeEntry.lookup(faxWhiteLut, result.StripEntity);
                    } else {
                        // Any other non-zero lookahead result is treated as an EOL entry instead
                        // of a table lookup.
                        lookup = CodeEntry.eol();
                    }
                    // Only the code word's own bits are consumed, not the whole lookahead window;
                    // the mask keeps the low eight bits of the width.
                    this.stripReader.clearCurrentData(lookup.getCodeWidth() & 255);
                    switch (lookup.getCodeState()) {
                        // States 7 and 8 end a run: the pending make-up total plus this length is
                        // written in the current color, and then the color is switched.
                        case 7:
                        case 8:
                            int pixelLength = this.pendingRun + lookup.getPixelLength();
                            this.decodedWidth += pixelLength;
                            this.pendingRun = 0;
                            this.colorState.updateColors(pixelLength);
                            this.colorState.changeCurrentColor();
                            currentColorIndex = this.colorState.getCurrentColorIndex();
                            break;
                        // States 9 to 11 only add to pendingRun, so nothing is written until a
                        // terminating code arrives.
                        case 9:
                        case 10:
                        case 11:
                            this.pendingRun += lookup.getPixelLength();
                            break;
                        // State 12 ends the row early; the rest of the row is then filled by the
                        // code below the loop.
                        case 12:
                            reading = false;
                            break;
                        default:
                            break;
                    }
                }
                // Pads a short row with the color that is current when the loop ends. No padding
                // is done after a read error, or when decodedWidth has reached or passed the
                // width.
                if (fillRest) {
                    int remaining = this.width - this.decodedWidth;
                    if (remaining > 0) {
                        this.colorState.updateColors(remaining);
                    }
                }
            }
        }

        /**
         * Decodes 2D-coded rows against a reference row. The reference is given as alternating run
         * lengths starting with white, and referencePos is the sum of the runs passed so far.
         */
        private static class TwoDimensionalDecoder extends ScanlineDecoder {
            private final int width;
            /**
             * Reference runs as lengths, not positions: {10, 5} means the reference row changes
             * color at 10 and again at 15.
             */
            private int[] changes;
            private int changeIndex;
            private int referencePos;
            private int codingPos;

            public TwoDimensionalDecoder(RowState rowState, int width, BitReader bitReader, ImageLoadOptions imageLoadOptions) {
                super(bitReader, rowState, imageLoadOptions);
                this.width = width;
            }

            /**
             * Must be called before each 2D row. It resets the coding and reference positions to
             * the start of the row and sets the reference row that expand measures against.
             */
            public void beginNewLine(int[] changes) {
                this.changes = changes;
                this.changeIndex = 0;
                this.referencePos = 0;
                this.codingPos = 0;
            }

            /**
             * Reads mode codes with 7 bits of lookahead from the main table until the coding
             * position reaches the width. Any non-zero lookahead result, including errors, skips
             * the row or strip and ends the row.
             */
            public void expand() {
                CodeEntry[] entries = new CodeEntry[(this.width * 2)];
                int entryCount = 0;
                // A null reference row cannot be decoded, so it falls through to the
                // missing-changes skip below.
                if (this.changes != null) {
                    while (this.codingPos < this.width) {
                        CodeResult result = this.stripReader.lookAhead(7, true).toResult();
                        if (result.Result != 0) {
                            skipRowOrStrip(result.ErrorMessage);
                            this.codingPos = this.width;
                            return;
                        }
                        int code = result.StripEntity;
                        CodeEntry lookup = CodeEntry.lookup(FaxTables.getFaxMainTable(), code);
                        this.stripReader.clearCurrentData(lookup.getCodeWidth() & 255);
                        entries[entryCount] = lookup;
                        entryCount++;
                        switch (lookup.getCodeState()) {
                            // Pass mode consumes the next two reference runs and fills up to their
                            // end in the current color without switching it. Example: with changes
                            // {10, 5} and codingPos 0, referencePos becomes 15 and 15 pixels are
                            // written.
                            case 1:
                                if (this.changeIndex + 1 < this.changes.length) {
                                    this.referencePos += this.changes[this.changeIndex];
                                    this.referencePos += this.changes[this.changeIndex + 1];
                                    this.changeIndex += 2;
                                    int advance = this.referencePos - this.codingPos;
                                    this.colorState.updateColors(advance);
                                    this.codingPos += advance;
                                    break;
                                } else {
                                    skipRowOrStrip("Cannot do pass. There is no more changes exist.");
                                    this.codingPos = this.width;
                                    break;
                                }
                            // Horizontal mode reads two explicit runs, first in the current color
                            // and then in the other one. White runs use 12 bits of lookahead and
                            // black runs 13.
                            case 2:
                                int firstCodeLength = 13;
                                int secondCodeLength = 12;
                                if (this.colorState.getCurrentColorIndex() == 0) {
                                    firstCodeLength = 12;
                                    secondCodeLength = 13;
                                }
                                // If either run fails, readRun has already skipped the row and set
                                // codingPos to the width, so the while loop stops.
                                if (!readRun(firstCodeLength) || !readRun(secondCodeLength)) {
                                    break;
                                } else {
                                    // Moves the reference past every pair of runs whose first
                                    // change lies at or before the new coding position, so the
                                    // next mode code is measured from a change to the right of it.
                                    while (this.changeIndex < this.changes.length - 1 && this.referencePos + this.changes[this.changeIndex] <= this.codingPos) {
                                        this.referencePos += this.changes[this.changeIndex];
                                        this.referencePos += this.changes[this.changeIndex + 1];
                                        this.changeIndex += 2;
                                    }
                                    break;
                                }
                            // States 3, 4 and 5 are vertical codes: the next change is placed 0,
                            // +n or -n pixels from the reference change.
                            case 3:
                                updateColors(0);
                                break;
                            case 4:
                                updateColors(lookup.getPixelLength());
                                break;
                            case 5:
                                updateColors(-lookup.getPixelLength());
                                break;
                            // State 12 fills the rest of the row in the current color.
                            case 12:
                                int remaining = this.width - this.codingPos;
                                if (remaining > 0) {
                                    this.colorState.updateColors(remaining);
                                    this.codingPos += remaining;
                                    break;
                                } else {
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                    return;
                }
                // Reached only when beginNewLine was given null.
                skipRowOrStrip("Cannot perform 2d decoding. Missing changes from previous row.");
                this.codingPos = this.width;
            }

            // Reads one run (make-up codes plus a terminating code) in the current color.
            private boolean readRun(int codeLength) {
                int runLength = 0;
                int[] faxWhiteLut = FaxTables.getFaxWhiteLut();
                if (this.colorState.getCurrentColorIndex() == 1) {
                    faxWhiteLut = FaxTables.getFaxBlackLut();
                }
                boolean done = false;
                boolean success = true;
                while (!done) {
                    CodeResult result = this.stripReader.lookAhead(codeLength, true).toResult();
                    int code = result.StripEntity;
                    int status = result.Result;
                    // A zero code value or any non-zero status ends the read, which then skips the
                    // row or strip.
                    if (code > 0 && status == 0) {
                        CodeEntry lookup = CodeEntry.lookup(faxWhiteLut, code);
                        this.stripReader.clearCurrentData(lookup.getCodeWidth() & 255);
                        switch (lookup.getCodeState()) {
                            // States 0 and 12 mean an end-of-line code appeared inside a run, so
                            // the row is abandoned and false is returned.
                            case 0:
                            case 12:
                                skipRowOrStrip("EOL has been found");
                                this.codingPos = this.width;
                                done = true;
                                success = false;
                                break;
                            // A terminating code completes the run, including any make-up lengths
                            // before it, writes it, switches the color and advances codingPos.
                            case 7:
                            case 8:
                                runLength += lookup.getPixelLength();
                                this.colorState.updateColors(runLength);
                                this.colorState.changeCurrentColor();
                                this.codingPos += runLength;
                                done = true;
                                break;
                            // Make-up codes only add to the local total and loop for the next
                            // code.
                            case 9:
                            case 10:
                            case 11:
                                runLength += lookup.getPixelLength();
                                break;
                            default:
                                break;
                        }
                        continue;
                    }
                    skipRowOrStrip(result.ErrorMessage);
                    this.codingPos = this.width;
                    success = false;
                    break;
                }
                return success;
            }

            // Vertical mode: codes the next change relative to the reference position.
            private void updateColors(int delta) {
                // Starts from the next reference change after referencePos, or from referencePos
                // itself when the change list is used up.
                int position = this.referencePos;
                if (this.changeIndex < this.changes.length) {
                    position += this.changes[this.changeIndex];
                }
                int offset = 1;
                // Except at the very start of a row with a non-negative target, the search walks
                // forward by pairs of runs until the candidate change lies beyond codingPos. The
                // walk uses a local index, so changeIndex itself is not moved.
                if (this.codingPos > 0 || position + delta < 0) {
                    while (this.changeIndex + offset + 1 < this.changes.length && (position <= this.codingPos || position + delta <= this.codingPos)) {
                        position = position + this.changes[this.changeIndex + offset++] + this.changes[this.changeIndex + offset++];
                    }
                }
                // Example: changes {10, 5}, referencePos 0, changeIndex 0, codingPos 0, delta +1.
                // The position is 10, newPos is 11, and 11 pixels are written before the color
                // switches.
                int newPos = position + delta;
                int advance = newPos - this.codingPos;
                // A change that does not move forward is rejected, except while changeIndex is
                // still 0.
                if (advance <= 0 && this.changeIndex > 0) {
                    skipRowOrStrip("Vertical code is incorrect.");
                    this.codingPos = this.width;
                } else {
                    this.colorState.updateColors(advance);
                    this.colorState.changeCurrentColor();
                    this.codingPos = newPos;
                    // Brings the reference back in step with the new coding position. If the
                    // reference is already past it, one run is stepped back; otherwise one run is
                    // stepped forward and further pairs ending at or before codingPos are skipped.
                    // In the example, referencePos becomes 10 and changeIndex becomes 1.
                    if (this.referencePos > this.codingPos) {
                        if (this.changeIndex == 0) {
                            skipRowOrStrip("Cannot adjust reference position backwards. No more changes exist.");
                            this.codingPos = this.width;
                        } else {
                            this.referencePos -= this.changes[--this.changeIndex];
                        }
                    } else if (this.changeIndex < this.changes.length) {
                        this.referencePos += this.changes[this.changeIndex++];
                        while (this.referencePos < this.width && this.changeIndex < this.changes.length - 1 && this.referencePos + this.changes[this.changeIndex] <= this.codingPos) {
                            this.referencePos += this.changes[this.changeIndex++];
                            this.referencePos += this.changes[this.changeIndex++];
                        }
                    }
                }
            }
        }

        /**
         * Holds the shared bit reader and row state, plus the error policy taken from the load
         * options.
         */
        private static abstract class ScanlineDecoder {
            protected final RowState colorState;
            protected final BitReader stripReader;
            private int recoveryMode;
            private int backgroundColor;

            protected ScanlineDecoder(BitReader bitReader, RowState rowState, ImageLoadOptions imageLoadOptions) {
                this.stripReader = bitReader;
                this.colorState = rowState;
                // Without load options, recoveryMode stays 0, so every decoding error throws.
                if (imageLoadOptions != null) {
                    this.recoveryMode = imageLoadOptions.getDataRecoveryMode();
                    this.backgroundColor = imageLoadOptions.getDataBackgroundColor();
                }
            }

            /**
             * Mode 2 fills only the current row with the background color; mode 1 fills every row
             * up to the first line of the next strip. Any other mode throws a CodecOptionException
             * naming the strip index and the detail message.
             */
            protected void skipRowOrStrip(String str) {
                if (this.recoveryMode == 2) {
                    this.colorState.skipRows(this.colorState.getCurrentLineIndex() + 1, this.backgroundColor);
                } else if (this.recoveryMode == 1) {
                    this.colorState.skipRows(this.stripReader.getNextStripLineIndex(this.colorState.getCurrentLineIndex()), this.backgroundColor);
                } else {
                    throw new CodecOptionException(Strings.concat(new String[]{"Cannot decode strip ", IntFormatter.toString(this.stripReader.getStripIndex()), ". Details: ", str}));
                }
            }
        }

        /**
         * Forwards a decoded region to the consumer. When a smaller frame is requested, it cuts
         * that frame's pixels out of the region buffer.
         */
        private static class ImageSink implements RowProcessor {
            private final PixelConsumer consumer;
            private final int[] pixels;
            private final Frame previousBounds;

            public ImageSink(int[] pixels, PixelConsumer pixelConsumer, Frame frame) {
                this.previousBounds = new Frame();
                this.consumer = pixelConsumer;
                this.pixels = pixels;
                // The bounds are copied so the offsets below stay tied to the region the pixels
                // were decoded for.
                frame.copyTo(this.previousBounds);
            }

            /**
             * When Frame.isWithin accepts the pair, the whole decoded buffer is passed on
             * unchanged; otherwise a sub-rectangle is copied into a new array first.
             */
            @Override
            public void process(Frame frame) {
                if (Frame.isWithin(frame, this.previousBounds)) {
                    this.consumer.accept(frame.getFrame(), this.pixels, frame.getColorModel().getSampleCount(), new Extent(frame.getRight(), frame.getBottom()));
                    return;
                }
                int[] region = new int[(frame.getWidth() * frame.getHeight())];
                int top = frame.getTop() - this.previousBounds.getTop();
                int width = this.previousBounds.getWidth();
                // If the request spans the full decoded width, its rows are contiguous in the
                // buffer, so one copy starting at top times width is enough.
                if (frame.getLeft() == this.previousBounds.getLeft() && frame.getRight() == this.previousBounds.getRight()) {
                    ArrayConverter.copy(ArrayConverter.wrap(this.pixels), top * width, ArrayConverter.wrap(region), 0, region.length);
                } else {
                    int left = frame.getLeft() - this.previousBounds.getLeft();
                    int width2 = frame.getWidth();
                    int height = frame.getHeight();
                    // Copies one row at a time. Example: bounds at left 0 and top 0, 100 wide; a
                    // frame at left 20 and top 10, 30 wide and 2 high reads from offsets 1020 and
                    // 1120 into region offsets 0 and 30.
                    for (int i = 0; i < height; i++) {
                        ArrayConverter.copy(ArrayConverter.wrap(this.pixels), (top * width) + left, ArrayConverter.wrap(region), i * width2, width2);
                        top++;
                    }
                }
                this.consumer.accept(frame.getFrame(), region, frame.getColorModel().getSampleCount(), new Extent(frame.getRight(), frame.getBottom()));
            }
        }
    }
}
