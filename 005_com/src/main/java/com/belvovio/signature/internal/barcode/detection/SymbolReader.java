/*
 * Decodes a two-dimensional symbol from a BitMatrix into text. extract builds a fresh reader for
 * each call. initialize must run first: it looks up the version for the matrix size, strips the
 * borders between regions into a data grid, and resets the visited map and the trace list.
 * readCodewords then walks the grid diagonally and packs each run of 8 modules into one codeword.
 * Each module is marked visited and recorded in a CodewordTrace. decodeData splits the codewords
 * into blocks and fixes each block with Reed-Solomon. It then writes the data bytes out position
 * by position across the blocks and hands the stream to DataDecoder. A failure at any step makes
 * the result null.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.core.api.barcode.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.api.barcode.impl.correction.GaloisField;
import com.belvovio.signature.internal.core.api.barcode.impl.correction.ReedSolomonDecoder;
import com.belvovio.signature.internal.core.api.barcode.impl.geometry.Point2;
import com.belvovio.signature.internal.core.api.barcode.impl.helpers.EqualityHelper;
import com.belvovio.signature.internal.core.api.barcode.impl.objects.CloneableObject;
import com.belvovio.signature.internal.core.api.barcode.impl.streams.ByteStream;
import com.belvovio.signature.internal.core.api.barcode.impl.text.TextBuilder;
import com.belvovio.signature.internal.core.api.barcode.impl.tracing.CodewordTrace;
import com.belvovio.signature.internal.util.tuple.Pair;
import com.belvovio.signature.internal.core.api.barcode.impl.versions.SymbolVersion;

import java.util.Arrays;

public class SymbolReader {
    /**
     * Data grid with the region borders removed; every module read indexes into this grid.
     */
    private BitMatrix symbolBits;
    private SymbolVersion versionInfo;
    /**
     * Marks modules already consumed, so the diagonal walk skips a position whose modules were
     * taken by an earlier codeword or corner pattern.
     */
    private BitMatrix visited;
    /**
     * One trace per codeword in reading order. visitModule always adds to the last entry, so a new
     * trace must be added before its modules are read.
     */
    private ObjectList<CodewordTrace> nodes;
    /**
     * Non-square sizes that isValidSymbol accepts, matched in either orientation.
     */
    private static final ObjectList<Pair<Integer, Integer>> validSizes;

    public static TextBuilder extract(final BitMatrix bitMatrix, final ObjectList<CodewordTrace>[] traces) {
        return new SymbolReader().extractMatrix(bitMatrix, traces);
    }

    private TextBuilder extractMatrix(final BitMatrix symbolBits, final ObjectList<CodewordTrace>[] traces) {
        // An empty list is assigned first so callers get a list even when the size is unknown or
        // the edges fail the check. Once initialize succeeds, the reader's own trace list replaces
        // it, so codewords read before a later failure stay visible.
        traces[0] = new ObjectList<CodewordTrace>();
        if (!this.initialize(symbolBits)) {
            return null;
        }
        traces[0] = this.nodes;
        final ByteStream decodeData = this.decodeData();
        if (decodeData == null) {
            return null;
        }
        final TextBuilder filter = new DataDecoder().filter(decodeData);
        // An empty text result counts as a failure, just like null.
        if (filter == null || filter.getLength() == 0) {
            return null;
        }

        return filter;
    }

    private static ByteStream interleaveBlocks(final DataBlock[] blocks, final SymbolVersion version) {
        final ByteStream stream = new ByteStream();
        final int length = blocks.length;
        // A single block is written straight out, data bytes only, without its error bytes.
        if (length == 1) {
            stream.write(blocks[0].bytes, 0, blocks[0].dataLength);
        }
        else {
            // blockSize is the data length of block 0. The loop writes positions 0 to blockSize -
            // 2, taking each block in turn at each position.
            final int blockSize = blocks[0].bytes.length - version.getErrorCodewordsPerBlock();
            for (int i = blockSize - 1, j = 0; j < i; ++j) {
                for (int k = 0; k < length; ++k) {
                    stream.writeByte(blocks[k].bytes[j]);
                }
            }
            int lastRowFlag;
            // For version number 23 only the first 8 blocks supply the last data position. Every
            // other multi-block version takes that position from every block.
            if (version.getVersionNumber() == 23) {
                lastRowFlag = 8;
            }
            else {
                lastRowFlag = 0;
            }
            final int lastRowBlocks = (lastRowFlag != 0) ? 8 : length;
            for (int l = 0; l < lastRowBlocks; ++l) {
                stream.writeByte(blocks[l].bytes[blockSize - 1]);
            }
        }
        // Rewinds so DataDecoder reads from the first byte.
        stream.seek(0L, 0);
        return stream;
    }

    private static byte[] correctErrors(final byte[] codewords, final int errorCodewords) {
        final int[] values = new int[codewords.length];
        for (int i = 0; i < codewords.length; ++i) {
            // Masking turns signed bytes into 0 to 255. Without it, a byte such as -1 would reach
            // the decoder as -1 instead of 255.
            values[i] = (codewords[i] & 0xFF);
        }
        final int[] corrected = new ReedSolomonDecoder(GaloisField.getDefault()).decode(values, errorCodewords, errorCodewords);
        // Null means the block could not be corrected; decodeData then gives up on the whole
        // symbol.
        if (corrected == null) {
            return null;
        }
        final byte[] result = new byte[codewords.length];
        for (int j = 0; j < codewords.length; ++j) {
            result[j] = (byte)corrected[j];
        }
        return result;
    }

    private static DataBlock[] splitBlocks(final byte[] codewords, final SymbolVersion version) {
        int blockCount = 0;
        // The total block count is the sum over all groups. Each block gets an array of its
        // group's data count plus the shared error count.
        for (int groups = version.getBlockGroupCount(), i = 0; i < groups; ++i) {
            blockCount += version.getBlockCount(i);
        }
        final DataBlock[] blocks = new DataBlock[blockCount];
        int filled = 0;
        for (int groups = version.getBlockGroupCount(), j = 0; j < groups; ++j) {
            for (int k = 0; k < version.getBlockCount(j); ++k) {
                final int dataCount = version.getDataCodewordCount(j);
                blocks[filled++] = new DataBlock(dataCount, new byte[dataCount + version.getErrorCodewordsPerBlock()]);
            }
        }
        // dataSize comes from block 0, so the layout assumes group 0 blocks hold the most data
        // bytes.
        final int dataSize = blocks[0].bytes.length - version.getErrorCodewordsPerBlock();
        int source = 0;
        // The codewords arrive interleaved. Every block takes one byte per position up to dataSize
        // - 2, then only group 0 blocks take position dataSize - 1. Example: block 0 with 5 data
        // and 2 error bytes gives positions 0 to 3 from all blocks and position 4 from group 0
        // only.
        for (int lastShared = dataSize - 1, pos = 0; pos < lastShared; ++pos) {
            for (int block = 0; block < filled; ++block) {
                blocks[block].bytes[pos] = codewords[source++];
            }
        }
        for (int firstGroupBlocks = version.getBlockCount(0), block = 0; block < firstGroupBlocks; ++block) {
            blocks[block].bytes[dataSize - 1] = codewords[source++];
        }
        for (int total = blocks[0].bytes.length, pos = dataSize; pos < total; ++pos) {
            for (int block = 0; block < filled; ++block) {
                int target = pos;
                // A block past index 7 is one data byte shorter, so its error bytes go one place
                // earlier. In the example above, such a block stores error positions 5 and 6 at 4
                // and 5.
                if (block > 7) {
                    --target;
                }
                blocks[block].bytes[target] = codewords[source++];
            }
        }
        return blocks;
    }

    private boolean initialize(final BitMatrix symbolBits) {
        this.versionInfo = forSize(symbolBits);
        if (this.versionInfo == null) {
            return false;
        }
        // The grid is built from the input before the edge check, and the check itself runs on the
        // original matrix, borders included.
        this.symbolBits = this.toDataGrid(symbolBits);
        this.visited = new BitMatrix(this.symbolBits.getWidth());
        this.nodes = new ObjectList<CodewordTrace>();
        boolean valid = false;

        if (isValidSymbol(symbolBits, true)) {
            valid = true;
        }
        return valid;
    }

    // Checks the size and the solid and alternating edges of the symbol
    public static boolean isValidSymbol(final BitMatrix bitMatrix, final boolean checkSize) {
        if (checkSize) {
            final int height = bitMatrix.getHeight();
            final int width = bitMatrix.getWidth();
            boolean sizeMatches;
            // Any square size passes this step; a rectangle must appear in validSizes in either
            // orientation.
            if (height == width) {
                sizeMatches = true;
            }
            else {
                sizeMatches = false;
            }
            if (!sizeMatches) {
                for (final Pair<Integer, Integer> pair : validSizes) {
                    if (((Integer)pair.getFirst() == height && (Integer)pair.getSecond() == width) || ((Integer)pair.getFirst() == width && (Integer)pair.getSecond() == height)) {
                        sizeMatches = true;
                        break;
                    }
                }
                if (!sizeMatches) {
                    return false;
                }
            }
        }
        int extra = 0;
        if (checkSize) {
            extra = 0;
        }
        else {
            extra = 1;
        }
        final float threshold = 0.7f;
        int leftCount = 0;
        for (int row = 0; row < bitMatrix.getHeight(); ++row) {
            if (bitMatrix.get(row, 0)) {
                ++leftCount;
            }
        }
        int bottomCount = 0;
        for (int col = 0; col < bitMatrix.getWidth(); ++col) {
            if (bitMatrix.get(bitMatrix.getHeight() - 1, col)) {
                ++bottomCount;
            }
        }
        final float bottomRatio = bottomCount / (float)bitMatrix.getWidth();
        final float leftRatio = leftCount / (float)bitMatrix.getHeight();
        // The left column and the bottom row must each be at least 70% set.
        if (bottomRatio < threshold || leftRatio < threshold) {
            return false;
        }
        int rightCount = 0;
        for (int row = 0; row < bitMatrix.getHeight(); ++row) {
            if (bitMatrix.get(row, bitMatrix.getWidth() - 1)) {
                ++rightCount;
            }
        }
        int topCount = 0;
        for (int col = 0; col < bitMatrix.getWidth(); ++col) {
            if (bitMatrix.get(0, col)) {
                ++topCount;
            }
        }
        final float topRatio = topCount / (float)(bitMatrix.getWidth() + extra);
        final float rightRatio = rightCount / (float)(bitMatrix.getHeight() + extra);
        // The top and right edges must together be about one edge's worth set. Example: on a 10×10
        // matrix, 5 set on top and 5 on the right give 0.5 + 0.5 = 1.0, which passes.
        if (topRatio + rightRatio > 1.15 || topRatio + rightRatio < 0.85) {
            return false;
        }
        final float minAlternation = 0.42f;
        final float maxAlternation = 0.58f;
        int start;
        if (checkSize) {
            start = 1;
        }
        else {
            start = 0;
        }
        int rightAlternating = 0;
        // Samples every other module on the right column and the top row. Each ratio divides by
        // the full edge length, so it must land between 0.42 and 0.58. Example: with checkSize on
        // a 10×10 matrix, right rows 1, 3, 5, 7 and 9 all set give 5 / 10 = 0.5.
        for (int row = start; row < bitMatrix.getHeight(); row += 2) {
            if (bitMatrix.get(row, bitMatrix.getWidth() - 1)) {
                ++rightAlternating;
            }
        }
        int topAlternating = 0;
        for (int col = 0; col < bitMatrix.getWidth(); col += 2) {
            if (bitMatrix.get(0, col)) {
                ++topAlternating;
            }
        }
        final float rightAlternationRatio = rightAlternating / (float)(bitMatrix.getHeight() + extra);
        final float topAlternationRatio = topAlternating / (float)(bitMatrix.getWidth() + extra);
        return !(rightAlternationRatio < minAlternation) && !(rightAlternationRatio > maxAlternation) && !(topAlternationRatio < minAlternation) && !(topAlternationRatio > maxAlternation);
    }

    private static SymbolVersion forSize(final BitMatrix bitMatrix) {
        return SymbolVersion.lookup(bitMatrix.getHeight(), bitMatrix.getWidth());
    }

    // Reads the codewords by walking the grid diagonally, handling the special corner patterns
    private byte[] readCodewords() {
        // The walk starts at row 4, column 0. It keeps going until both row and column have passed
        // the grid's last index.
        final byte[] codewords = new byte[this.versionInfo.getTotalCodewords()];
        int index = 0;
        int row = 4;
        int col = 0;
        int cornerDone = 0;
        int edgeDone = 0;
        int sideDone = 0;
        int alignDone = 0;
        final int height = this.symbolBits.getHeight();
        final int width = this.symbolBits.getWidth();
        do {
            // Each of the four corner patterns fires at most once, guarded by its flag. Edge needs
            // a width that is not a multiple of 4, side needs a multiple of 8, and align needs a
            // width that leaves 4 when divided by 8. Edge and align therefore never both apply.
            if (row == height && col == 0 && cornerDone == 0) {
                this.nodes.addItem(new CodewordTrace());
                codewords[index++] = (byte)this.readCornerBits(height, width);
                // The trace value is filled in only after the read, because the read itself adds
                // the module points to this trace.
                this.nodes.getItem(this.nodes.size() - 1).value = codewords[index - 1];
                row -= 2;
                col += 2;
                cornerDone = 1;
            }
            else if (row == height - 2 && col == 0 && (width & 0x3) != 0x0 && edgeDone == 0) {
                this.nodes.addItem(new CodewordTrace());
                codewords[index++] = (byte)this.readEdgeBits(height, width);
                this.nodes.getItem(this.nodes.size() - 1).value = codewords[index - 1];
                row -= 2;
                col += 2;
                edgeDone = 1;
            }
            else if (row == height + 4 && col == 2 && (width & 0x7) == 0x0 && sideDone == 0) {
                this.nodes.addItem(new CodewordTrace());
                codewords[index++] = (byte)this.readSideBits(height, width);
                this.nodes.getItem(this.nodes.size() - 1).value = codewords[index - 1];
                row -= 2;
                col += 2;
                sideDone = 1;
            }
            else if (row == height - 2 && col == 0 && (width & 0x7) == 0x4 && alignDone == 0) {
                this.nodes.addItem(new CodewordTrace());
                codewords[index++] = (byte)this.readAlignBits(height, width);
                this.nodes.getItem(this.nodes.size() - 1).value = codewords[index - 1];
                row -= 2;
                col += 2;
                alignDone = 1;
            }
            else {
                // Moves up and to the right two rows and two columns at a time, reading only
                // in-grid positions not yet visited.
                do {
                    if (row < height && col >= 0 && !this.visited.get(row, col)) {
                        this.nodes.addItem(new CodewordTrace());
                        codewords[index++] = (byte)this.readModuleBits(row, col, height, width);
                        this.nodes.getItem(this.nodes.size() - 1).value = codewords[index - 1];
                    }
                    row -= 2;
                    col += 2;
                } while (row >= 0 && col < width);
                // Steps one row down and three columns right, then walks down and to the left.
                ++row;
                col += 3;
                do {
                    if (row >= 0 && col < width && !this.visited.get(row, col)) {
                        this.nodes.addItem(new CodewordTrace());
                        codewords[index++] = (byte)this.readModuleBits(row, col, height, width);
                        this.nodes.getItem(this.nodes.size() - 1).value = codewords[index - 1];
                    }
                    row += 2;
                    col -= 2;
                } while (row < height && col >= 0);
                // Steps three rows down and one column right before the next up-right pass.
                row += 3;
                ++col;
            }
        } while (row < height || col < width);
        return codewords;
    }

    private ByteStream decodeData() {
        final DataBlock[] blocks = splitBlocks(this.readCodewords(), this.versionInfo);
        for (int i = 0; i < blocks.length; ++i) {
            // The block is corrected on a copy. The result is copied back with the copy's data
            // length, so blocks[i] gets a new array.
            final DataBlock copy = blocks[i].copy();
            final byte[] correctErrors = correctErrors(copy.bytes, this.versionInfo.getErrorCodewordsPerBlock());
            if (correctErrors == null) {
                // Correction failing for any one block makes the whole stream null.
                return null;
            }
            new DataBlock(copy.dataLength, correctErrors).copyTo(blocks[i]);
        }
        return interleaveBlocks(blocks, this.versionInfo);
    }

    // Wraps coordinates outside the grid to the opposite edge, marks the module visited and returns its bit
    private boolean visitModule(int row, int col, final int height, final int width) {
        // Positions above the top wrap to the bottom and shift sideways. Example: height 10 gives
        // (14 & 7) = 6, so (-1, 5) becomes (9, 3). A column wrap is tested after the row wrap, so
        // both can apply to one position.
        if (row < 0) {
            row += height;
            col += 4 - ((height + 4) & 7);
        }
        if (col < 0) {
            col += width;
            // Example: width 12 gives (16 & 7) = 0, so (2, -1) becomes (6, 11).
            row += 4 - ((width + 4) & 7);
        }
        this.visited.set(row, col);
        this.nodes.getItem(this.nodes.size() - 1).modules.add(new Point2(row, col));
        return this.symbolBits.get(row, col);
    }

    /**
     * Reads a shape of 8 modules whose bottom-right corner is (row, col). It takes two modules
     * from row - 2, three from row - 1 and three from row, and the first one read becomes the most
     * significant bit. Example: only (row, col) set gives 1; only (row - 2, col - 2) set gives
     * 128.
     */
    private int readModuleBits(final int row, final int col, final int height, final int width) {
        int bits = 0;
        if (this.visitModule(row - 2, col - 2, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(row - 2, col - 1, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(row - 1, col - 2, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(row - 1, col - 1, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(row - 1, col, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(row, col - 2, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(row, col - 1, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(row, col, height, width)) {
            bits |= 0x1;
        }
        return bits;
    }

    /**
     * Fixed corner shape: three modules from the bottom row at the left, then two modules from the
     * top row and three down the right column, read from the most significant bit down.
     */
    private int readCornerBits(final int height, final int width) {
        int bits = 0;
        if (this.visitModule(height - 1, 0, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(height - 1, 1, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(height - 1, 2, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(0, width - 2, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(0, width - 1, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(1, width - 1, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(2, width - 1, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(3, width - 1, height, width)) {
            bits |= 0x1;
        }
        return bits;
    }

    /**
     * Fixed shape: the last three rows of column 0, then the last four top-row modules, then row 1
     * of the last column.
     */
    private int readEdgeBits(final int height, final int width) {
        int bits = 0;
        if (this.visitModule(height - 3, 0, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(height - 2, 0, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(height - 1, 0, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(0, width - 4, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(0, width - 3, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(0, width - 2, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(0, width - 1, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(1, width - 1, height, width)) {
            bits |= 0x1;
        }
        return bits;
    }

    /**
     * Fixed shape: both ends of the bottom row, then the last three columns of rows 0 and 1.
     */
    private int readSideBits(final int height, final int width) {
        int bits = 0;
        if (this.visitModule(height - 1, 0, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(height - 1, width - 1, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(0, width - 3, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(0, width - 2, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(0, width - 1, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(1, width - 3, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(1, width - 2, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(1, width - 1, height, width)) {
            bits |= 0x1;
        }
        return bits;
    }

    /**
     * Same top-right modules as readCornerBits, but the first three bits come from the last three
     * rows of column 0 instead of the bottom row.
     */
    private int readAlignBits(final int height, final int width) {
        int bits = 0;
        if (this.visitModule(height - 3, 0, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(height - 2, 0, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(height - 1, 0, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(0, width - 2, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(0, width - 1, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(1, width - 1, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(2, width - 1, height, width)) {
            bits |= 0x1;
        }
        bits <<= 1;
        if (this.visitModule(3, width - 1, height, width)) {
            bits |= 0x1;
        }
        return bits;
    }

    // Removes the alignment borders between the data regions
    private BitMatrix toDataGrid(final BitMatrix bitMatrix) {
        // Each region sits inside a one-module border on every side, so the source pitch is region
        // size + 2 and the offset is 1. Example: with 8-row regions, region 1 row 0 comes from
        // source row 1 × 10 + 1 = 11 and lands at grid row 8.
        final int dataRows = this.versionInfo.getDataRows();
        final int dataColumns = this.versionInfo.getDataColumns();
        final int regionRows = this.versionInfo.getRegionRows();
        final int regionColumns = this.versionInfo.getRegionColumns();
        final int regionsDown = dataRows / regionRows;
        final int regionsAcross = dataColumns / regionColumns;
        final BitMatrix grid = new BitMatrix(regionsAcross * regionColumns, regionsDown * regionRows);
        for (int i = 0; i < regionsDown; ++i) {
            final int rowBase = i * regionRows;
            for (int j = 0; j < regionsAcross; ++j) {
                final int colBase = j * regionColumns;
                for (int k = 0; k < regionRows; ++k) {
                    final int sourceRow = i * (regionRows + 2) + 1 + k;
                    final int targetRow = rowBase + k;
                    for (int l = 0; l < regionColumns; ++l) {
                        // Only set modules are written; the other modules keep the new matrix's
                        // initial value.
                        if (bitMatrix.get(sourceRow, j * (regionColumns + 2) + 1 + l)) {
                            grid.set(targetRow, colBase + l);
                        }
                    }
                }
            }
        }
        return grid;
    }

    static {
        validSizes = new ObjectList<Pair<Integer, Integer>>();
        SymbolReader.validSizes.addItem(new Pair<Integer, Integer>(8, 18));
        SymbolReader.validSizes.addItem(new Pair<Integer, Integer>(8, 32));
        SymbolReader.validSizes.addItem(new Pair<Integer, Integer>(12, 26));
        SymbolReader.validSizes.addItem(new Pair<Integer, Integer>(12, 36));
        SymbolReader.validSizes.addItem(new Pair<Integer, Integer>(16, 36));
        SymbolReader.validSizes.addItem(new Pair<Integer, Integer>(16, 48));
    }

    /**
     * Holds one block: bytes has the data bytes followed by the error bytes, and dataLength counts
     * the data bytes only.
     */
    private static class DataBlock extends CloneableObject
    {
        public byte[] bytes;
        public int dataLength;

        public DataBlock() {
            this.dataLength = 0;
            this.bytes = null;
        }

        public DataBlock(final int dataLength, final byte[] bytes) {
            this.dataLength = dataLength;
            this.bytes = bytes;
        }

        public void copyTo(final DataBlock dataBlock) {
            dataBlock.dataLength = this.dataLength;
            // The destination gets its own array, so later writes to either block do not affect
            // the other.
            dataBlock.bytes = Arrays.copyOf(this.bytes, this.bytes.length);
        }

        public DataBlock copy() {
            final DataBlock dataBlock = new DataBlock();
            this.copyTo(dataBlock);
            return dataBlock;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean isSameBlock(final DataBlock dataBlock) {
            return dataBlock.dataLength == this.dataLength && EqualityHelper.arraysEqual(dataBlock.bytes, this.bytes);
        }

        @Override
        public boolean equals(final Object o) {
            // Null gives false and the same reference gives true. Otherwise the blocks must have
            // the same dataLength and byte arrays that EqualityHelper judges equal.
            return !EqualityHelper.referenceEquals(null, o) && (EqualityHelper.referenceEquals(this, o) || (o instanceof SymbolReader.DataBlock && this.isSameBlock((SymbolReader.DataBlock)o)));
        }

        @Override
        public Object Clone() {
            return this.copy();
        }
    }
}
