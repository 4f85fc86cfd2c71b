package com.belvovio.signature.internal.c.a.s.i.bilevel;

import com.belvovio.signature.internal.c.a.s.i.coding.CumulativeTable;
import com.belvovio.signature.internal.c.a.s.i.contracts.SourceProvider;
import com.belvovio.signature.internal.c.a.s.i.imaging2.KeyedData;
import com.belvovio.signature.internal.c.a.s.i.imaging2.StreamChunkReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.tiff.image.ImageConverterFactory;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

/**
 * Reads compressed image data with bit-level precision.
 *
 * Manages a stream of bits from a RandomAccessStream, handling variable-width bit codes
 * and stream position tracking. Segments are selected through a cumulative table.
 */
public class Decoder extends BitBuffer implements SourceProvider {
    /**
     * Stream source for reading bit segments
     */
    private final RandomAccessStream input;
    /**
     * Cumulative table for segment indexing
     */
    private final CumulativeTable table;
    /**
     * Fill order read from the directory
     */
    private final int symbolCount;

    // Segment offsets from the directory
    private final long[] codes;
    /**
     * Segment sizes in bytes
     */
    private final long[] lengths;

    /**
     * Chunk reader for the current segment
     */
    private StreamChunkReader reader;

    /**
     * Current symbol index being processed
     */
    private int symbolIndex;

    /**
     * Current data chunk buffer
     */
    private byte[] buffer;

    /**
     * Valid bytes in current buffer
     */
    private int bufferLength;

    /**
     * Creates a decoder for reading compressed data.
     *
     * @param outputStream image stream to decode
     * @param directory metadata containing segment info and options
     * @param limit total width of the table
     * @param limitShift number of table entries
     * @param offset width of each table entry
     */
    public Decoder(RandomAccessStream outputStream, TiffOptions directory, int limit, int limitShift, int offset) {
        this.input = outputStream;
        // The fill order decides bit reversal: value 1 in readBits and value 2 in getSource.
        this.symbolCount = directory.getFillOrder();
        // Limit 300 with 3 entries of width 128 gives boundaries 0, 128, 256, 300.
        this.table = new CumulativeTable(limit, limitShift, offset);
        this.codes = directory.getStripOffsets();
        this.lengths = directory.getStripByteCounts();
    }

    /**
     * Gets the index of the currently selected symbol.
     *
     * @return symbol index
     */
    public int getSymbolIndex() {
        return symbolIndex;
    }

    /**
     * Returns the boundary following the current one.
     *
     * @return the next boundary value
     */
    public int decodeNext() {
        // Use current symbol index to find next
        return decodeAfter(table.valueAt(symbolIndex));
    }

    /**
     * Returns the boundary following the entry that contains a position.
     *
     * @param lowOffset the starting position
     * @return the next boundary value
     */
    public int decodeAfter(int lowOffset) {
        // Find symbol index containing the given offset
        int index = lowOffset > 0
                ? table.findIndex(lowOffset)
                : 0;
        // Move to next symbol
        if (++index >= table.size())
            --index; // Stay at last if beyond range

        // Return the offset at that position
        return table.valueAt(index);
    }

    /**
     * Selects a specific symbol by offset.
     *
     * @param position the offset of the symbol to select
     * @return the offset of the selected symbol
     */
    public int selectSymbol(int position) {
        // Find the symbol index containing the given position
        if (position > 0)
            symbolIndex = table.findIndex(position);
        else
            symbolIndex = 0;

        // Open the corresponding image segment for decoding
        openSegment();
        // Return the offset value for this symbol
        return table.valueAt(symbolIndex);
    }

    /**
     * Reads a specified number of bits from the stream.
     * Assembles bits from multiple bytes if necessary.
     *
     * @param count number of bits to read
     * @param applyMask if true, mask result to requested bit length
     * @return snapshot holding the read bits in the index field
     */
    public StateSnapshot readBits(int count, boolean applyMask) {
        int result = 0;
        int resultLength = 0;
        String resultName = null;
        boolean bitsWritten = true;

        // Assemble enough bits for requested count
        while (bitCount < count) {
            // After openSegment bufferLength is 0, so the first read pulls a chunk.
            if (bytePos >= bufferLength) {
                KeyedData nextSource = reader.readChunk().copy();
                resultLength = nextSource.length;
                // A non-zero chunk length ends the read. The chunk's label goes into name, its
                // length into width, and index stays 0.
                if (nextSource.length != 0) {
                    // Length 1 with bits queued returns those bits, with bitCount forced to count
                    // and width 0.
                    if (nextSource.length == 1 && bitCount != 0) {
                        bitCount = count;
                        result = (int) (bitBuffer & 0xFFFFFFFFL);
                        resultLength = 0;
                    }
                    resultName = nextSource.label;
                    bitsWritten = false;
                    break;
                }
                buffer = nextSource.data;
                // The valid length comes from the chunk's offset field, not from the data array's
                // length.
                bufferLength = nextSource.offset;
                bytePos = 0;
                if (symbolCount == 1)
                    ImageConverterFactory.reverseBits(buffer, 0, bufferLength);
            }
            // Each byte goes above the queued bits, least significant first, and the queue is kept
            // to 32 bits. With bitCount 3 a new byte fills bits 3 to 10.
            bitBuffer = (bitBuffer & 0xFFFFFFFFL |
                    (buffer[bytePos++] & 0xFF & 0xFFFFFFFFL) << (bitCount & 0x1F)) & 0xFFFFFFFFL;
            bitCount += 8;
        }

        // Extract the bits
        if (bitsWritten) {
            // Bits are not consumed here; discardBits removes them.
            result = (int) (bitBuffer & 0xFFFFFFFFL);
            // count must be below 32 when masking, since 1 << 32 gives a zero mask.
            if (applyMask)
                result &= ((1 << count) - 1);
        }
        StateSnapshot out = new StateSnapshot();
        out.name = resultName;
        out.index = result;
        // 0 on a plain successful read.
        out.width = resultLength;
        return out;
    }

    @Override
    public KeyedData getSource() {
        KeyedData nextSource = reader.readChunk().copy();
        if (nextSource.length == 0) {
            buffer = nextSource.data;
            bufferLength = nextSource.offset;
            // Reversal here is for fill order 2 and runs in place on the chunk's data.
            if (symbolCount == 2)
                ImageConverterFactory.reverseBits(nextSource.data, 0, nextSource.offset);
        } else {
            // A non-zero length drops the buffer, so the next readBits fetches a chunk.
            buffer = null;
            bufferLength = 0;
        }
        return nextSource;
    }

    /**
     * Opens the image data segment corresponding to the current symbol index.
     * Creates a new chunk reader and resets decoder state.
     */
    private void openSegment() {
        // symbolIndex reaches table.size() - 1 for positions at or past the total, so both arrays
        // are read at that index too.
        long offset = codes[symbolIndex];
        long size = lengths[symbolIndex];

        // Create a new chunk reader for this segment
        reader = new StreamChunkReader(input, offset & 0xFFFFFFFFL, size & 0xFFFFFFFFL);
        // Clears queued bits and bytePos so nothing carries over from the previous segment.
        reset();

        // bufferLength 0 makes readBits fetch from the new reader first.
        buffer = null;
        bufferLength = 0;
    }
}
