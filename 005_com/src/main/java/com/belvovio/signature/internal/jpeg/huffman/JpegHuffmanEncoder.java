/*
 * Huffman-encodes baseline JPEG blocks in two passes. First, resetStatistics clears the frequency
 * arrays and collectStatistics counts the DC size and AC run/size symbols each block would
 * produce; getHuffmanTables then builds tables from those counts. For output, loadTables assigns
 * tables from the context and resets the DC predictors. Each encodeBlocks call then writes one MCU
 * through the context's scan writer, inserting restart markers at the configured interval. Tables
 * and frequency arrays are shared by every component whose sampling value selects the same slot.
 */
package com.belvovio.signature.internal.jpeg.huffman;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.HuffmanTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ScanComponents;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ShortTable;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.ZigZagOrder;
import com.belvovio.signature.internal.core.api.system.collections.Generic.GenericList;
import com.belvovio.signature.internal.palette.ArrayOps;

import java.util.Arrays;

public class JpegHuffmanEncoder extends HuffmanEncoderBase {
    /**
     * DC predictor per component, used by both the statistics pass and the encoding pass;
     * resetStatistics and loadTables each clear it before their pass.
     */
    private final int[] previousDc = new int[JpegLimits.quality];
    private final long[][] acFrequencies = new long[JpegLimits.verticalSampling][];
    private final HuffmanTable[] acTables = new HuffmanTable[JpegLimits.verticalSampling];
    private final long[][] dcFrequencies = new long[JpegLimits.verticalSampling][];
    private final HuffmanTable[] dcTables = new HuffmanTable[JpegLimits.verticalSampling];
    /**
     * restartMarkerIndex cycles 0 to 7 to pick markers 0xD0 to 0xD7; restartInterval counts the
     * MCUs left before the next marker.
     */
    private int restartMarkerIndex;
    private int restartInterval;

    /**
     * Initializes a new instance of the <see cref="JpegHuffmanEncoder"/> class.
     *  @param context The context.
     */
    public JpegHuffmanEncoder(ImageInfo context) {
        super(context);
    }

    /**
     * Gets huffman tables
     *
     * @return table collection
     */
    @Override
    public HuffmanTable[] getHuffmanTables() {

        GenericList tables = new GenericList();
        boolean[] dcTableCreated = new boolean[JpegLimits.verticalSampling];
        boolean[] acTableCreated = new boolean[JpegLimits.verticalSampling];
        ScanComponents segment = this.getContext().getSegment();
        // Each distinct DC or AC selector yields one table, so components sharing a selector share
        // a table. buildHuffmanTable changes the array it reads, setting slot 256 and merging
        // counts, so a second call without fresh statistics would build from altered counts.
        for (int i = 0; i < segment.componentIds.length; i++) {
            byte dcTableId = this.getContext().getHeader().getComponents()[segment.componentIds[i]].getVerticalSampling();
            byte acTableId = this.getContext().getHeader().getComponents()[segment.componentIds[i]].getHorizontalSampling();

            if (!dcTableCreated[dcTableId & 0xFF]) {
                HuffmanTable item = buildHuffmanTable(this.dcFrequencies[dcTableId & 0xFF]);
                item.setClass((byte) 0);
                item.setId(dcTableId);
                tables.addItem(item);
                dcTableCreated[dcTableId & 0xFF] = true;
            }

            if (!acTableCreated[acTableId & 0xFF]) {
                HuffmanTable item = buildHuffmanTable(this.acFrequencies[acTableId & 0xFF]);
                item.setId(acTableId);
                item.setClass((byte) 1);
                tables.addItem(item);
                acTableCreated[acTableId & 0xFF] = true;
            }
        }
        return (HuffmanTable[]) tables.toArray(new HuffmanTable[0]);
    }

    @Override
    public void encodeBlocks(ShortTable[] blocks) {
        // A marker is due when restarts are on and the countdown has hit zero. Because loadTables
        // preloads the interval, the first MCU gets no marker. With an interval of 2, MCUs 1 and 2
        // count down to 0, MCU 3 is preceded by marker 0xD0 and reloads the interval, and MCU 5 is
        // preceded by 0xD1.
        if ((this.getContext().getRestartInterval() != 0) && (this.restartInterval == 0)) {
            this.writeRestartMarker(this.restartMarkerIndex);
        }

        // encode single MCU
        for (int i = 0; i < this.getContext().getCount(); i++) {
            final int componentId = this.getContext().getSegment().getCoefficients()[i];
            final ComponentInfo component = this.getContext().getHeader().getComponents()[componentId];
            // The block is coded against the old predictor before the predictor is replaced with
            // this block's DC; the stored value is the raw coefficient, not the difference.
            this.encodeCoefficients(blocks[i].getValues(),
                    this.previousDc[component.getComponentId() & 0xFF],
                    this.dcTables[component.getVerticalSampling() & 0xFF],
                    this.acTables[component.getHorizontalSampling() & 0xFF]);
            this.previousDc[component.getComponentId() & 0xFF] = blocks[i].getValues()[0];
        }

        if ((this.getContext().getRestartInterval() != 0) && (this.restartInterval == 0)) {
            this.restartInterval = this.getContext().getRestartInterval();
            this.restartMarkerIndex++;
            // The mask wraps the index from 7 back to 0.
            this.restartMarkerIndex &= 7;
        }
        // Every MCU counts down the interval, including one that has just reloaded it.
        if (this.getContext().getRestartInterval() != 0) {
            this.restartInterval--;
        }
    }

    @Override
    public void flushBuffer() {
        this.getContext().getScanInfo().flush();
    }

    @Override
    public void collectStatistics(ShortTable[] blocks) {
        // Walks every block given, pairing block i with the i-th scan coefficient entry. It counts
        // the symbols encodeCoefficients would write without writing them, and updates the
        // predictor so that DC differences are counted rather than raw values.
        for (int i = 0; i < blocks.length; i++) {
            final int componentId = this.getContext().getSegment().getCoefficients()[i];
            countBlockFrequencies(blocks[i].getValues(),
                    this.previousDc[componentId],
                    this.dcFrequencies[this.getContext().getHeader().getComponents()[componentId].getVerticalSampling() & 0xFF],
                    this.acFrequencies[this.getContext().getHeader().getComponents()[componentId].getHorizontalSampling() & 0xFF]);
            this.previousDc[componentId] = blocks[i].getValues()[0];
        }
    }

    /**
     * Load table collection.
     */
    @Override
    public void loadTables() {
        // assign tables to encoder
        for (int i = 0; i < this.getContext().getCount(); i++) {
            int componentId = this.getContext().getSegment().getCoefficients()[i];
            ComponentInfo component = this.getContext().getHeader().getComponents()[componentId];
            // Tables with id 1 go to the AC slot named by the component's horizontal sampling
            // value when getId2 matches it; others go to the DC slot named by its vertical
            // sampling value.
            for (HuffmanTable table : this.getContext().getLumaTable().getTables()) {
                if ((table.getId() & 0xFF) == 1) {
                    if ((table.getId2() & 0xFF) == (component.getHorizontalSampling() & 0xFF)) {
                        this.acTables[component.getHorizontalSampling() & 0xFF] = table;
                    }
                }
                else if ((table.getId2() & 0xFF) == (component.getVerticalSampling() & 0xFF)) {
                    this.dcTables[component.getVerticalSampling() & 0xFF] = table;
                }
            }
        }
        // reset DC predictors
        ArrayOps.clearInts(this.previousDc, 0, this.previousDc.length);
        // A nonzero interval is loaded here, which is why encodeBlocks writes no marker before the
        // first MCU. restartMarkerIndex is not reset, so markers continue the cycle from its
        // current value.
        if (this.getContext().getRestartInterval() > 0) {
            this.restartInterval = this.getContext().getRestartInterval();
            return;
        }
    }

    @Override
    public void resetStatistics() {
        ScanComponents segment = this.getContext().getSegment();
        for (int i = 0; i < segment.componentIds.length; i++) {
            // 257 entries: the 256 possible symbols plus slot 256, which buildHuffmanTable
            // reserves. An array that already exists is cleared.
            final int dcSlot = this.getContext().getHeader().getComponents()[segment.componentIds[i]].getVerticalSampling() & 0xFF;
            if (this.dcFrequencies[dcSlot] == null) {
                this.dcFrequencies[dcSlot] = new long[(1 << 8) + 1];
            } else {
                Arrays.fill(this.dcFrequencies[dcSlot], 0L);
            }

            final int acSlot = this.getContext().getHeader().getComponents()[segment.componentIds[i]].getHorizontalSampling() & 0xFF;
            if (this.acFrequencies[acSlot] == null) {
                this.acFrequencies[acSlot] = new long[(1 << 8) + 1];
            } else {
                Arrays.fill(this.acFrequencies[acSlot], 0L);
            }
            // Predictors are zeroed so the statistics pass takes DC differences against 0, as
            // encoding does after loadTables.
            this.previousDc[segment.componentIds[i]] = 0;
        }
    }

    /**
     * Count DC and AC coefficients.
     *
     * @param coefficients   The coefficients.
     * @param previousDc     The previous DC.
     * @param dcCoefficients The DC code frequencies.
     * @param acCoefficients The AC code frequencies.
     */
    public void countBlockFrequencies(short[] coefficients, int previousDc, long[] dcCoefficients, long[] acCoefficients) {
        int bitCount;
        int code;
        int value;
        // The DC category is the bit length of the difference's magnitude. A difference of -5 has
        // magnitude 5 (101) and counts one hit at index 3; a zero difference counts at index 0.
        value = coefficients[0] - previousDc;
        if (value < 0) {
            value = -value;
        }
        bitCount = 0;
        while (value != 0) {
            bitCount++;
            value >>= 1;
        }
        dcCoefficients[bitCount]++;

        int runCount = 0;

        // count AC coefficients
        for (int i = 1; i < JpegLimits.blockSize; i++) {
            value = coefficients[ZigZagOrder.order[i]];
            if (value == 0) {
                runCount++;
                continue;
            }
            // Runs longer than 15 are split into 0xF0 symbols of sixteen zeros each. A run of 20
            // before a value gives one 0xF0 and leaves 4 for the run/size symbol. Trailing zeros
            // never produce 0xF0.
            while (runCount > 15) {
                code = 0xf0;
                acCoefficients[code]++;
                runCount -= 16;
            }
            if (value < 0) {
                value = -value;
            }
            bitCount = 1;
            while ((value >>= 1) != 0) {
                bitCount++;
            }
            // For example, a run of 2 followed by -3 (size 2) counts symbol 0x22.
            code = (runCount << 4) + (bitCount);
            acCoefficients[code]++;
            runCount = 0;
        }
        // An end-of-block symbol is counted only when trailing zeros remain; a block whose last
        // zigzag coefficient is nonzero has none.
        if (runCount > 0) {
            code = 0x00;
            acCoefficients[code]++;
        }
    }

    /**
     * Writes the required JPEG restart marker to the jpeg stream.
     *
     * @param restartMarkerIndex Index of the restart marker.
     */
    private void writeRestartMarker(int restartMarkerIndex) {
        // Pending bits are flushed before the marker is written. The predictors are cleared so DC
        // coding restarts from zero after the marker, as the decoder's resetDecoder does.
        this.getContext().getScanInfo().flush();
        this.getContext().getScanInfo().writeMarker((byte) (0xd0 + restartMarkerIndex));
        ArrayOps.clearInts(this.previousDc, 0, this.previousDc.length);
    }

    /**
     * Encode the DCT coefficients.
     *  @param coefficients The DCT coefficients.
     * @param previousDc   The previous DC coefficient.
     * @param dcTable      The scan component's DC huffman table.
     * @param minDCTable   The scan component's AC huffman table.
     */
    private void encodeCoefficients(short[] coefficients, int previousDc, HuffmanTable dcTable, HuffmanTable minDCTable) {
        int bitCount;
        int value;
        int code;

        // encode DC coefficient
        value = coefficients[0] - previousDc;
        // For a negative value the written bits come from value - 1. With -5, bitCount is 3 and
        // the low 3 bits of -6 are 010, which extendSign turns back into -5 on decoding; positive
        // values are written unchanged.
        int negativeBits = value;
        if (value < 0) {
            value = -value;
            negativeBits--;
        }
        bitCount = 0;
        while (value != 0) {
            bitCount++;
            value >>= 1;
        }
        // DC differences may use one more bit than AC values: up to 11 bits here, against
        // maxCoefficientBits (10) for AC coefficients below.
        if (bitCount > this.maxCoefficientBits + 1) {
            throw new BaseException("Bad DCT coef");
        } else {

            this.getContext().getScanInfo().writeBits(dcTable.getCodeLookup()[bitCount], dcTable.getCodeLengthLookup()[bitCount]);
            if (bitCount != 0) {
                this.getContext().getScanInfo().writeBits(negativeBits, bitCount);
            }

            int runCount = 0;

            // encode AC coefficients
            for (int i = 1; i < JpegLimits.blockSize; i++) {
                value = coefficients[ZigZagOrder.order[i]];
                if (value == 0) {
                    runCount++;
                    continue;
                }
                while (runCount > 15) {
                    code = 0xf0;
                    // minDCTable holds the AC table; each code is written with its length from the
                    // parallel length lookup.
                    this.getContext().getScanInfo().writeBits(minDCTable.getCodeLookup()[code], minDCTable.getCodeLengthLookup()[code]);
                    runCount -= 16;
                }
                negativeBits = value;
                if (value < 0) {
                    value = -value;
                    negativeBits--;
                }
                // Starts at 1 because value is nonzero here, so the loop only adds the bits above
                // the first.
                bitCount = 1;
                while ((value >>= 1) != 0) {
                    bitCount++;
                }
                if (bitCount > this.maxCoefficientBits) {
                    throw new BaseException("Bad dct coef");
                }

                code = (runCount << 4) + bitCount;
                this.getContext().getScanInfo().writeBits(minDCTable.getCodeLookup()[code], minDCTable.getCodeLengthLookup()[code]);
                this.getContext().getScanInfo().writeBits(negativeBits, bitCount);
                runCount = 0;
            }
            if (runCount > 0) {
                code = 0x00;
                this.getContext().getScanInfo().writeBits(minDCTable.getCodeLookup()[code], minDCTable.getCodeLengthLookup()[code]);
            }
        }
    }
}
