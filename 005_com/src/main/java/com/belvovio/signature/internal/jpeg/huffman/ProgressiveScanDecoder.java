/*
 * Decodes the blocks of one progressive JPEG scan on top of HuffmanDecoderBase. startScan reads
 * the scan header, resets per-component state and picks one of four modes from whether
 * spectralStart is 0 and whether getApproximationHigh is 0; decodeBlock then sends each block to
 * the matching first-pass or refinement routine. All routines share the inherited bit buffer,
 * restart counter and DC predictors plus the eobRun counter, so startScan must run before
 * decodeBlock and blocks must come in stream order. A routine returns false when it cannot read a
 * symbol or enough bits, leaving the block partly written.
 */
package com.belvovio.signature.internal.jpeg.huffman;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.ZigZagOrder;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.DecoderContext;
import com.belvovio.signature.internal.c.a.s.i.jpeg.HuffmanTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.TableSet;

public class ProgressiveScanDecoder extends HuffmanDecoderBase {
    /**
     * Indexed by the value each component returns from getVerticalSampling; filled in startScan
     * and used only by the DC first pass.
     */
    private final HuffmanTable[] dcTables;
    /**
     * One AC table per scan; if the header lists several components, the last one in the loop
     * wins.
     */
    private HuffmanTable acTable;
    /**
     * 0 is DC first pass, 1 AC first pass, 2 DC refinement, 3 AC refinement.
     */
    private int scanMode;
    /**
     * Number of further blocks the current end-of-band run still covers; each covered block leaves
     * its coefficients untouched (first pass) or only refined (refinement pass).
     */
    private int eobRun;

    public ProgressiveScanDecoder(DecoderContext context) {
        super(context);
        dcTables = new HuffmanTable[JpegLimits.verticalSampling];
        // allocateBlocks writes into scan, so the base constructor must already have made scan
        // available.
        allocateBlocks(JpegLimits.quality);
    }

    @Override
    public void startScan()
    {
        // Grows the coefficient blocks and DC predictors so every component id in the header can
        // index them.
        ensureCapacity(scan.getScanHeader().componentIds);
        if (scan.getHeight() > 0)
            restartCounter = scan.getHeight();
        boolean isDc = ((scan.getScanHeader().spectralStart & 0xff) == 0);
        for (int c = 0; c < scan.getScanHeader().componentIds.length; c++)
        {
            int componentId = scan.getScanHeader().componentIds[c];
            // Entries spectralStart through spectralEnd of each listed component's row are set to
            // getApproximationLow, and its predictor is zeroed so the first DC difference is added
            // to 0.
            for (int k = scan.getScanHeader().spectralStart & 0xff; k <= (scan.getScanHeader().spectralEnd & 0xff); k++)
                scan.getCoefficientBlocks()[componentId][k] = scan.getScanHeader().getApproximationLow();
            dcPredictors[componentId] = 0;
        }
        // determine scan mode
        if (scan.getScanHeader().getApproximationHigh() == 0)
        {
            scanMode = isDc ? 0 : 1;
        }
        else
        {
            scanMode = isDc ? 2 : 3;
        }
        for (int c = 0; c < scan.getScanHeader().getComponentCount(); c++)
        {
            int index = scan.getScanHeader().getComponentIndexes()[c];
            ComponentInfo component = scan.getFrame().getComponents()[index];
            if (isDc)
            {
                if (scan.getScanHeader().getApproximationHigh() == 0) {
                    // Only the DC first pass needs a table; DC refinement reads raw bits.
                    dcTables[component.getVerticalSampling() & 0xff] = scan.getHuffmanTables().get_Item(component.getVerticalSampling() & 0xff);
                }
            }
            else
                acTable = scan.getHuffmanTables().get_Item(16 | component.getHorizontalSampling() & 0xff);
        }
        eobRun = 0;
        // A fresh bit buffer and a reset reader keep bits of the previous scan out of this one.
        bitBuffer = new Coord();
        // restartCounter counts blocks left before the next restart; when scan.getHeight() is 0
        // the checks in the decode routines never call resetDecoder.
        restartCounter = scan.getHeight();
        reader.reset();
    }

    @Override
    public boolean decodeBlock(TableSet tables)
    {
        // Any mode other than 0 to 3 throws.
        switch (scanMode)
        {
            case 0: return decodeDcFirst(tables);
            case 1: return decodeAcFirst(tables);
            case 2: return decodeDcRefine(tables);
            case 3: return decodeAcRefine(tables);
            default: throw new ArgumentOutOfRangeException2();
        }
    }

    private boolean decodeDcFirst(TableSet tables)
    {
        // When the restart counter runs out, resetDecoder clears the decoder state, including
        // eobRun, before this block is read.
        if (scan.getHeight() != 0 && restartCounter == 0) { resetDecoder(); }

        // While resetPending is set no data is read, but the block still counts toward the restart
        // interval.
        if (!resetPending)
        {
            for (int c = 0; c < scan.getScanHeader().getComponentCount(); c++)
            {
                int index = scan.getScanHeader().getComponentIndexes()[c];
                // One-element arrays serve as out and ref parameters; after every call the ref's
                // contents are copied back into bitBuffer so the shared buffer sees the consumed
                // bits.
                int[] diffOut = { 0 };
                Coord[] bufferRef = { bitBuffer };
                boolean failed = !decodeSymbol(dcTables[scan.getFrame().getComponents()[index].getVerticalSampling() & 0xff], /*out*/
                        diffOut, /*ref*/bufferRef);
                int diff = diffOut[0];
                bufferRef[0].copyTo(bitBuffer);

                if (failed)
                    return false;

                // The decoded symbol is a bit count; that many bits are then read and extendSign
                // turns them into the signed difference, while a count of 0 means a difference of
                // 0.
                if (diff != 0)
                {
                    bufferRef[0] = bitBuffer;
                    boolean hasBits = ensureBits(diff, /*ref*/bufferRef);
                    bufferRef[0].copyTo(bitBuffer);
                    if (!hasBits) {
                        return false;
                    }
                    bufferRef[0] = bitBuffer;
                    int encoded = receiveBits(diff, /*ref*/bufferRef);
                    bufferRef[0].copyTo(bitBuffer);
                    diff = extendSign(encoded, diff);
                }
                // Running sum per component, then scaled by getApproximationLow, e.g. predictor 10
                // and difference -3 store 7, and with a getApproximationLow of 1 the coefficient
                // becomes 14.
                diff += dcPredictors[index];
                dcPredictors[index] = diff;
                tables.getTables()[c].getCoefficients()[0] = (short) (diff << scan.getScanHeader().getApproximationLow());
            }
        }

        restartCounter--;
        return true;
    }

    /**
     * Reads one bit per component and, if it is 1, ORs in bit getApproximationLow of coefficient
     * 0, e.g. with a getApproximationLow of 2 it adds 4 to a coefficient whose bit is clear.
     */
    public boolean decodeDcRefine(TableSet tables)
    {
        if (scan.getHeight() != 0 && restartCounter == 0) { resetDecoder(); }
        for (int c = 0; c < scan.getScanHeader().getComponentCount(); c++)
        {
            Coord[] bufferRef = { bitBuffer };
            boolean hasBits = ensureBits(1, /*ref*/bufferRef);
            bufferRef[0].copyTo(bitBuffer);
            if (!hasBits) {
                return false;
            }
            bufferRef[0] = bitBuffer;
            int bits = receiveBits(1, /*ref*/bufferRef);
            bufferRef[0].copyTo(bitBuffer);
            if (bits != 0)
                tables.getTables()[c].getCoefficients()[0] |= (short) (1 << scan.getScanHeader().getApproximationLow());
        }
        restartCounter--;
        return true;
    }

    /**
     * Writes only table 0, so each AC scan fills one component's block; while eobRun is positive
     * the block is skipped and only the counters change.
     */
    public boolean decodeAcFirst(TableSet tables)
    {
        if (scan.getHeight() != 0 && restartCounter == 0) { resetDecoder(); }

        if (!resetPending)
        {
            if (eobRun > 0)
                eobRun--;
            else
            {
                int bits = 0;
                for (int k = scan.getScanHeader().spectralStart & 0xff; k <= (scan.getScanHeader().spectralEnd & 0xff); k++)
                {
                    int symbol = 0;
                    int bitCount = 0;
                    int[] symbolOut = { 0 };
                    Coord[] bufferRef = { bitBuffer };
                    boolean failed = !decodeSymbol(acTable, /*out*/symbolOut, /*ref*/bufferRef);
                    symbol = symbolOut[0];
                    bufferRef[0].copyTo(bitBuffer);
                    if (failed)
                        return false;
                    // Low nibble is the number of value bits, high nibble the count of zero
                    // coefficients to skip, e.g. symbol 0x23 skips 2 positions and reads 3 bits.
                    bitCount = symbol & 0x0f;
                    symbol = symbol >> 4;

                    if (bitCount != 0)
                    {
                        // skip the run of zero coefficients
                        k += (int) symbol;
                        // A run that moves past the end of the zig-zag table fails the block
                        // instead of writing out of range.
                        if (k >= ZigZagOrder.zigZag.length) {
                            return false;
                        }
                        bufferRef[0] = bitBuffer;
                        boolean hasBits = ensureBits(bitCount, /*ref*/bufferRef);
                        bufferRef[0].copyTo(bitBuffer);
                        if (!hasBits) {
                            return false;
                        }
                        bufferRef[0] = bitBuffer;
                        bits = receiveBits(bitCount, /*ref*/bufferRef);
                        bufferRef[0].copyTo(bitBuffer);
                        symbol = extendSign(bits, bitCount);
                        // The signed value is scaled by getApproximationLow, e.g. 3 with a
                        // getApproximationLow of 1 is stored as 6.
                        tables.getTables()[0].getCoefficients()[ZigZagOrder.zigZag[k]] =
                                (short) (symbol << scan.getScanHeader().getApproximationLow());
                    }
                    else
                    {
                        // symbol actually contains the nibble byte
                        if (symbol != 0x0f)
                        {
                            // Run value 0 ends only this block; a value r of 1 to 14 sets eobRun
                            // to 2^r plus r extra bits, minus 1 for this block, e.g. r 2 with
                            // extra bits 3 gives 4 + 3 - 1 = 6 blocks to skip.
                            if (symbol != 0)
                            {
                                eobRun = 1 << (int)symbol;
                                bufferRef[0] = bitBuffer;
                                boolean hasBits = ensureBits((int)symbol, /*ref*/bufferRef);
                                bufferRef[0].copyTo(bitBuffer);
                                if (!hasBits) {
                                    return false;
                                }
                                Coord[] runBufferRef = { bitBuffer };
                                bits = receiveBits((int)symbol, /*ref*/runBufferRef);
                                runBufferRef[0].copyTo(bitBuffer);
                                eobRun += bits;
                                eobRun--;
                            }
                            break;
                        }
                        // Symbol 0xF0 skips sixteen zero positions: 15 here and one from the loop
                        // increment.
                        k += 15;
                    }
                }
            }
        }
        // Also counted for skipped blocks and blocks passed over while a reset is pending.
        restartCounter--;

        return true;
    }

    /**
     * Adds one bit of precision to coefficients that are already nonzero and places newly nonzero
     * coefficients with magnitude 2^getApproximationLow.
     */
    public boolean decodeAcRefine(TableSet tables)
    {
        // With a getApproximationLow of 1 these are 2 and -2.
        int positiveBit = 1 << scan.getScanHeader().getApproximationLow();
        int negativeBit = -1 << scan.getScanHeader().getApproximationLow();
        if (scan.getHeight() != 0 && restartCounter == 0) { resetDecoder(); }
        if (!resetPending)
        {
            int k = scan.getScanHeader().spectralStart & 0xff;
            if (eobRun == 0)
            {
                int bitCount = 0;
                for (; k <= (scan.getScanHeader().spectralEnd & 0xff); k++)
                {
                    int symbol = 0;
                    int[] symbolOut = { 0 };
                    Coord[] bufferRef = { bitBuffer };
                    boolean failed = !decodeSymbol(acTable, /*out*/symbolOut, /*ref*/bufferRef);
                    symbol = symbolOut[0];
                    bufferRef[0].copyTo(bitBuffer);
                    if (failed) {
                        return false;
                    }
                    bitCount = symbol & 0x0f;
                    symbol = symbol >> 4;
                    if (bitCount != 0)
                    {
                        // newly non-zero: sign
                        bufferRef[0] = bitBuffer;
                        boolean hasBits = ensureBits(1, /*ref*/bufferRef);
                        bufferRef[0].copyTo(bitBuffer);
                        if (!hasBits) {
                            return false;
                        }
                        bufferRef[0] = bitBuffer;
                        int bits = receiveBits(1, /*ref*/bufferRef);
                        bufferRef[0].copyTo(bitBuffer);
                        // bitCount now holds the value of the new coefficient, positiveBit or
                        // negativeBit, to be placed after the run below.
                        bitCount = bits != 0 ? positiveBit : negativeBit;
                    }
                    else
                    {
                        // symbol actually contains the nibble byte
                        if (symbol != 0x0f)
                        {
                            // Unlike the first pass, eobRun includes this block and is not reduced
                            // here; the eobRun branch below refines the rest of this block and
                            // then takes 1 off, e.g. run value 0 gives 1 and covers only this
                            // block.
                            eobRun = 1 << (int)symbol;
                            if (symbol != 0)
                            {
                                bufferRef[0] = bitBuffer;
                                boolean hasBits = ensureBits((int)symbol, /*ref*/bufferRef);
                                bufferRef[0].copyTo(bitBuffer);
                                if (!hasBits) { return false; }
                                bufferRef[0] = bitBuffer;
                                int bits = receiveBits((int)symbol, /*ref*/bufferRef);
                                bufferRef[0].copyTo(bitBuffer);
                                eobRun += bits;
                            }
                            break;
                        }
                    }
                    // Walks forward: every nonzero coefficient takes a correction bit and every
                    // zero one uses up one count of the run; the loop stops on the zero after the
                    // run is used up, leaving k there for the new value.
                    do
                    {
                        if (k >= ZigZagOrder.zigZag.length) {
                            return false;
                        }
                        int idx = ZigZagOrder.zigZag[k];
                        short coefficient = tables.getTables()[0].getCoefficients()[idx];
                        if (coefficient != 0)
                        {
                            bufferRef[0] = bitBuffer;
                            boolean hasBits = ensureBits(1, /*ref*/bufferRef);
                            bufferRef[0].copyTo(bitBuffer);
                            if (!hasBits) {
                                return false;
                            }
                            bufferRef[0] = bitBuffer;
                            int bits = receiveBits(1, /*ref*/bufferRef);
                            bufferRef[0].copyTo(bitBuffer);
                            if (bits != 0)
                            {
                                // A correction adds the bit only if it is clear, moving away from
                                // zero by the sign, e.g. -4 with a getApproximationLow of 1
                                // becomes -6.
                                if ((coefficient & positiveBit) == 0)
                                {
                                    if (coefficient >= 0)
                                    {
                                        tables.getTables()[0].getCoefficients()[idx] += (short) positiveBit;
                                    }
                                    else {
                                        tables.getTables()[0].getCoefficients()[idx] += (short) negativeBit;
                                    }
                                }
                            }
                        }
                        else
                        {
                            if (--symbol < 0)
                                break;
                        }
                        k++;
                    } while (k <= (scan.getScanHeader().spectralEnd & 0xff));
                    if (bitCount != 0)
                    {
                        if (k >= ZigZagOrder.zigZag.length) {
                            return false;
                        }
                        // Places the new coefficient at the zero position where the run ended.
                        tables.getTables()[0].setCoefficient(ZigZagOrder.zigZag[k], (short)bitCount);
                    }
                }
            }
            // Covers the rest of the band after an end-of-band in this block, or the whole band
            // when the block lies inside an earlier run; only nonzero coefficients take correction
            // bits.
            if (eobRun > 0)
            {
                for (; k <= (scan.getScanHeader().spectralEnd & 0xff); k++)
                {
                    int idx = ZigZagOrder.zigZag[k];
                    short coefficient = tables.getTables()[0].getCoefficients()[idx];
                    if (coefficient != 0)
                    {
                        Coord[] bufferRef = { bitBuffer };
                        boolean hasBits = ensureBits(1, /*ref*/bufferRef);
                        bufferRef[0].copyTo(bitBuffer);
                        if (!hasBits) {
                            return false;
                        }
                        bufferRef[0] = bitBuffer;
                        int bits = receiveBits(1, /*ref*/bufferRef);
                        bufferRef[0].copyTo(bitBuffer);
                        if (bits != 0)
                        {
                            if ((coefficient & positiveBit) == 0)
                            {
                                if (coefficient >= 0)
                                {
                                    tables.getTables()[0].getCoefficients()[idx] += (short) positiveBit;
                                }
                                else {
                                    tables.getTables()[0].getCoefficients()[idx] += (short) negativeBit;
                                }
                            }
                        }
                    }
                }
                // This block has used one count of the run.
                eobRun--;
            }
        }
        restartCounter--;
        return true;
    }

    /**
     * Also clears eobRun, so an end-of-band run never carries across a restart.
     */
    @Override
    protected void resetDecoder()
    {
        super.resetDecoder();
        eobRun = 0;
    }

    /**
     * Builds blockCount rows of JpegLimits.blockSize entries, all -1, and replaces scan's blocks,
     * so growing them discards any earlier contents.
     */
    private void allocateBlocks(int blockCount)
    {
        int[][] cBlocks = new int[blockCount][];
        for (int c = 0; c < blockCount; c++)
        {
            cBlocks[c] = new int[JpegLimits.blockSize];
            for (int i = 0; i < JpegLimits.blockSize; i++)
                cBlocks[c][i] = -1;
        }
        scan.setCoefficientBlocks(cBlocks);
    }

    /**
     * Only grows; a grown dcPredictors array starts at zero for every id.
     */
    private void ensureCapacity(int[] componentIds)
    {
        int maxId = maxValue(componentIds);
        if (scan.getCoefficientBlocks().length < maxId + 1)
            allocateBlocks(maxId + 1);
        if (dcPredictors.length < maxId + 1)
            dcPredictors = new int[maxId + 1];
    }

    /**
     * Starts from 0, so an empty or all-negative array gives 0 and callers still size for one id.
     */
    private int maxValue(int[] values)
    {
        int max = 0;
        for (int o : values)
            if (o > max) {
                max = o;
            }
        return max;
    }
}
