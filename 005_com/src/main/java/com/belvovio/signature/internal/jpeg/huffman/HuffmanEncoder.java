/*
 * Huffman-codes the blocks of a progressive JPEG scan, picking one of four routines from the scan
 * header: DC first pass, AC first pass, DC refinement or AC refinement. Each scan runs twice.
 * beginCounting and countFrequencies only tally symbol counts per table, and getHuffmanTables
 * builds tables from those counts and is the only place counting is switched off. begin then
 * resets state, encodeBlocks writes codes and bits through the context's scan writer using the
 * tables in getLumaTable(), and finish emits any pending end-of-band run and flushes. AC scans
 * carry an end-of-band run and buffered correction bits from one block to the next.
 */
package com.belvovio.signature.internal.jpeg.huffman;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.HuffmanTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ScanComponents;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ShortTable;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.ZigZagOrder;
import com.belvovio.signature.internal.palette.ArrayOps;

public class HuffmanEncoder extends HuffmanEncoderBase
{
    /**
     * Symbol counts per table selector, 257 slots each, increased by writeCode only while
     * counting.
     */
    private final long[][] frequencies = new long[4][];
    /**
     * Number of correction bits held in bits for blocks already folded into the pending
     * end-of-band run; flushHuffman writes them after the run.
     */
    private int huffmanEntriesPending;
    /**
     * Length of the pending end-of-band run: consecutive blocks whose band ended in zeros.
     */
    private int huffCycleCnt;
    private int[] bits;
    /**
     * While true, writeCode only counts, and writeBits, flushBufferedBits and flushBuffer write
     * nothing.
     */
    private boolean isCounting;
    /**
     * Routine chosen by begin or beginCounting: 0 DC first pass, 1 AC first pass, 2 DC refinement,
     * 3 AC refinement.
     */
    private int huftCodeNr;
    /**
     * Previous DC value per component for differential coding; begin and beginCounting replace it
     * with a zeroed array, so each scan starts from 0.
     */
    private int[] lastDcs = new int[JpegLimits.horizontalSampling + 1];
    /**
     * AC table selector used by the AC routines and by flushHuffman.
     */
    private byte tableIndex;

    public HuffmanEncoder(ImageInfo imageInfo)
    {
        super(imageInfo);
    }

    @Override
    public HuffmanTable[] getHuffmanTables()
    {
        GenericList arrayList = new GenericList();
        // Counts the pending end-of-band run symbol before any table is built from the counts.
        flushHuffman();
        // Marks selectors that already have a table, so components sharing a selector produce it
        // once.
        boolean[] array = new boolean[JpegLimits.verticalSampling];
        ScanComponents scanComponents = getContext().getSegment();
        boolean isDc = (scanComponents.spectralStart & 255) == 0;

        for (int i = 0; i < scanComponents.componentIds.length; i++)
        {
            HuffmanTable huffmanTable;
            ComponentInfo componentInfo = getContext().getHeader().getComponents()[scanComponents.componentIds[i]];
            byte selector = 0;
            selector = componentInfo.getHorizontalSampling();

            if (!isDc && array[selector & 255])
            {
                continue;
            }

            if (isDc)
            {
                // DC refinement scans send raw bits only and need no DC table.
                if (scanComponents.getSuccessive() != 0)
                {
                    continue;
                }
                selector = componentInfo.getVerticalSampling();

                if (array[selector & 255])
                {
                    continue;
                }
                huffmanTable = buildHuffmanTable(frequencies[selector & 255]);
                huffmanTable.setClass((byte) 0);
                huffmanTable.setId(selector);
            }
            else
            {
                huffmanTable = buildHuffmanTable(frequencies[selector]);
                huffmanTable.setClass((byte) 1);
                huffmanTable.setId(selector);
            }

            arrayList.addItem(huffmanTable);
            array[selector & 255] = true;
        }

        // From here writeCode emits real codes, so the returned tables must be installed where
        // writeCode looks: under the id for DC and under 16 plus the id for AC.
        isCounting = false;
        return (HuffmanTable[]) arrayList.toArray(new HuffmanTable[0]);
    }

    @Override
    public void encodeBlocks(ShortTable[] blocks)
    {
        // huftCodeNr starts at 0, so a call before begin or beginCounting takes the DC first-pass
        // path.
        switch (huftCodeNr)
        {
            case 0:
                encodeDc(blocks);
                break;

            case 1:
                encodeRuns(blocks);
                break;

            case 2:
                encodeRaw(blocks);
                break;

            case 3:
                encodeAc(blocks);
                break;

            default:
                throw new ArgumentOutOfRangeException2();
        }
    }

    @Override
    public void finish()
    {
        flushHuffman();
        flushBuffer();
    }

    @Override
    public void countFrequencies(ShortTable[] blocks)
    {
        isCounting = true;
        encodeBlocks(blocks);
    }

    @Override
    public void begin()
    {
        lastDcs = new int[getContext().getCount()];
        ScanComponents scanComponents = getContext().getSegment();
        boolean isDc = (scanComponents.spectralStart & 255) == 0;

        for (int i = 0; i < scanComponents.componentIds.length; i++)
        {
            int componentIndex = scanComponents.componentIds[i];
            ComponentInfo componentInfo = getContext().getHeader().getComponents()[componentIndex];
            byte selector = 0;
            // DC tables are chosen by getVerticalSampling() and AC tables by
            // getHorizontalSampling(), matching getHuffmanTables.
            selector = isDc ? componentInfo.getVerticalSampling() : componentInfo.getHorizontalSampling();

            if (!isDc)
            {
                tableIndex = selector;
                // The correction-bit buffer is allocated on the first AC scan and reused by later
                // ones.
                if (bits == null)
                {
                    bits = new int[1000];
                }
            }

            if (frequencies[selector & 255] == null)
            {
                frequencies[selector & 255] = new long[257];
            }
            // The counts are cleared here, so tables built from them must already exist; begin
            // belongs to the writing pass.
            ArrayOps.clearLongs(frequencies[selector & 255], 0, 257);
        }

        if (scanComponents.getSuccessive() == 0)
        {
            huftCodeNr = isDc ? 0 : 1;
        }
        else
        {
            huftCodeNr = isDc ? 2 : 3;
        }
    }

    @Override
    public void beginCounting()
    {
        isCounting = true;
        lastDcs = new int[getContext().getCount()];
        ScanComponents scanComponents = getContext().getSegment();
        boolean isDc = (scanComponents.spectralStart & 255) == 0;

        for (int i = 0; i < scanComponents.componentIds.length; i++)
        {
            int componentIndex = scanComponents.componentIds[i];
            ComponentInfo componentInfo = getContext().getHeader().getComponents()[componentIndex];
            byte selector = 0;
            selector = isDc ? componentInfo.getVerticalSampling() : componentInfo.getHorizontalSampling();
            // Unlike begin, tableIndex is also set for DC scans, and the last listed component's
            // selector is the one kept.
            tableIndex = selector;
            if (frequencies[selector & 255] == null)
            {
                frequencies[selector & 255] = new long[257];
            }
            ArrayOps.clearLongs(frequencies[selector & 255], 0, frequencies[selector & 255].length);
        }

        if (scanComponents.getSuccessive() == 0)
        {
            huftCodeNr = isDc ? 0 : 1;
        }
        else
        {
            huftCodeNr = isDc ? 2 : 3;

            if (!isDc)
            {
                // AC refinement scans get a fresh buffer; other counting scans reuse the existing
                // one, if any.
                bits = new int[1000];
            }
        }
    }

    /**
     * AC first pass for one block, blocks[0] only. Each coefficient that stays nonzero after the
     * point transform getLow() is sent as a run/size symbol plus size extra bits. Trailing zeros
     * join the end-of-band run.
     */
    public void encodeRuns(ShortTable[] blocks)
    {
        int j = 0;
        ScanComponents scanComponents = getContext().getSegment();

        for (int k = scanComponents.spectralStart & 255; k <= (scanComponents.spectralEnd & 255); k++)
        {
            int val;
            short coef = blocks[0].getValues()[ZigZagOrder.order[k]];

            if (coef == 0)
            {
                j++;
            }
            else
            {
                int magnitude;

                if (coef < 0)
                {
                    // Negative values send the low bits of ~magnitude: for -5 with getLow() 0,
                    // magnitude 5 needs 3 bits and ~5 ends in binary 010.
                    magnitude = -coef >> scanComponents.getLow();
                    val = ~magnitude;
                }
                else
                {
                    magnitude = coef >> scanComponents.getLow();
                    val = magnitude;
                }

                // A coefficient that shifts down to 0 counts as a zero in the run.
                if (magnitude == 0)
                {
                    j++;
                }
                else
                {
                    // A pending end-of-band run has to be written before any code of this block.
                    if (huffCycleCnt > 0)
                    {
                        flushHuffman();
                    }
                    // Each 240 symbol codes 16 zeros, which leaves a run of at most 15 for the
                    // run/size symbol; with 2 zeros before -5 the symbol is (2 << 4) + 3 = 35.
                    for (; j > 15; j -= 16)
                    {
                        writeCode(false, tableIndex, 240);
                    }
                    int bitCount = 1;
                    while ((magnitude >>= 1) != 0)
                    {
                        bitCount++;
                    }
                    if (bitCount > maxCoefficientBits)
                    {
                        throw new BaseException("Bad dct coef");
                    }

                    writeCode(false, tableIndex, (j << 4) + bitCount);
                    writeBits(val, bitCount);
                    j = 0;
                }
            }
        }

        // Only a band that ends in zeros joins the run. The limit 32767 is the largest count
        // flushHuffman accepts, since its length field may not exceed 14 bits.
        if (j > 0)
        {
            huffCycleCnt++;
            if (huffCycleCnt == 32767)
            {
                flushHuffman();
            }
        }
    }

    /**
     * DC first pass for every block of the MCU. The difference between the shifted DC value and
     * the previous one of the same component is coded as a size symbol plus size extra bits.
     */
    public void encodeDc(ShortTable[] blocks)
    {
        int i = 0;
        int j;
        int cofNr;
        for (int k = 0; k < getContext().getCount(); k++)
        {
            // The arithmetic shift keeps the sign of negative DC values.
            j = (blocks[k].getValues()[0] >> getContext().getSegment().getLow());
            cofNr = getContext().getSegment().getCoefficients()[k];
            i = (j - lastDcs[cofNr]);
            lastDcs[cofNr] = j;
            j = i;

            // For a negative difference the extra bits are those of the difference minus 1: -3
            // needs 2 bits, and -4 ends in binary 00, the standard code for -3.
            if (i < 0)
            {
                j = -j;
                i--;
            }

            // Size 0, a zero difference, writes the symbol alone with no extra bits.
            int bitCount = 0;
            while (j != 0)
            {
                bitCount++;
                j >>= 1;
            }
            if (bitCount > maxCoefficientBits + 1)
            {
                throw new BaseException("Bad dct coef");
            }

            cofNr = getContext().getSegment().getCoefficients()[k];
            writeCode(true, getContext().getHeader().getComponents()[cofNr].getVerticalSampling(), bitCount);
            if (bitCount != 0)
            {
                writeBits(i, bitCount);
            }
        }
    }

    /**
     * AC refinement for one block, blocks[0] only. Coefficients that become exactly 1 after the
     * shift are newly significant and get a run/size symbol and a sign bit. Larger ones were sent
     * in earlier scans and add only one correction bit each, buffered until the next symbol is
     * written.
     */
    public void encodeAc(ShortTable[] blocks)
    {
        int eobPosition = 0;
        ScanComponents scanComponents = getContext().getSegment();
        int[] array = new int[JpegLimits.blockSize];
        int spectralEnd = scanComponents.spectralEnd & 255;
        for (int k = scanComponents.spectralStart & 255; k <= spectralEnd; k++)
        {
            int coef = blocks[0].getValue(ZigZagOrder.order[k]);
            if (coef < 0)
            {
                coef = -coef;
            }
            coef >>= scanComponents.getLow();
            array[k] = coef;
            // eobPosition ends as the last newly significant position; zero runs beyond it go into
            // the end-of-band run instead of 240 symbols.
            if (coef == 1)
            {
                eobPosition = k;
            }
        }
        int run = 0;
        int bufferedCount = 0;
        // Correction bits of this block are appended after those still pending.
        int bufferStart = huffmanEntriesPending;
        int i = scanComponents.spectralStart & 255;
        int val;
        while (i <= spectralEnd)
        {
            val = array[i];
            if (val == 0)
            {
                run++;
            }
            else
            {
                // A 240 symbol carries the correction bits gathered so far, and buffering then
                // restarts at the start of bits.
                while ((run > 15) && (i <= eobPosition))
                {
                    flushHuffman();
                    writeCode(false, tableIndex, 240);
                    run -= 16;
                    flushBufferedBits(bufferStart, bufferedCount);
                    bufferStart = 0;
                    bufferedCount = 0;
                }
                if (val > 1)
                {
                    // The correction bit is the low bit of the shifted magnitude.
                    bits[bufferStart + bufferedCount++] = val & 1;
                }
                else
                {
                    flushHuffman();
                    writeCode(false, tableIndex, (run << 4) + 1);
                    // The sign bit is 1 for a positive coefficient and 0 for a negative one.
                    writeBits(blocks[0].getValues()[ZigZagOrder.order[i]] < 0 ? 0 : 1, 1);
                    flushBufferedBits(bufferStart, bufferedCount);
                    bufferStart = 0;
                    bufferedCount = 0;
                    run = 0;
                }
            }
            i++;
        }
        // The block's leftover zeros or correction bits join the end-of-band run; its bits stay in
        // bits and count as pending.
        if ((run > 0) || (bufferedCount > 0))
        {
            huffCycleCnt++;
            huffmanEntriesPending += bufferedCount;
            // Flushing once pending bits exceed 1000 - blockSize + 1 leaves room in the 1000-entry
            // buffer for one more block's correction bits; 32767 is the run limit, as in
            // encodeRuns.
            if ((huffCycleCnt == 32767) || (huffmanEntriesPending > 1000 - JpegLimits.blockSize + 1))
            {
                flushHuffman();
            }
        }
    }

    /**
     * DC refinement: writes one bit per block from the DC value shifted by getLow(). No symbols
     * are written, so counting records nothing.
     */
    public void encodeRaw(ShortTable[] blocks)
    {
        for (int k = 0; k < getContext().getCount(); k++)
        {
            writeBits(blocks[k].getValues()[0] >> getContext().getSegment().getLow(), 1);
        }
    }

    private void writeBits(int value, int count)
    {
        if (!isCounting)
        {
            getContext().getScanInfo().writeBits(value, count);
        }
    }

    private void flushBufferedBits(int start, int count)
    {
        if (isCounting)
        {
            return;
        }

        for (int i = 0; i < count; i++)
        {
            writeBits(bits[start + i], 1);
        }
    }

    private void flushBuffer()
    {
        if (!isCounting)
        {
            getContext().getScanInfo().flush();
        }
    }

    /**
     * Writes the end-of-band run: cod is the bit length of the count minus 1, sent as symbol cod
     * << 4, followed by the count's low cod bits. A run of 5 gives cod 2, symbol 32 and bits 01,
     * while a run of 1 gives symbol 0 and no bits. The correction bits of the run's blocks follow.
     */
    private void flushHuffman()
    {
        if (huffCycleCnt > 0)
        {
            int count = huffCycleCnt;
            int cod = 0;

            while ((count >>= 1) != 0)
            {
                cod++;
            }

            if (cod > 14)
            {
                throw new BaseException("Huff missing code");
            }

            writeCode(false, tableIndex, cod << 4);

            if (cod != 0)
            {
                writeBits(huffCycleCnt, cod);
            }

            huffCycleCnt = 0;
            // Pending correction bits start at index 0 of bits, because each flush restarts
            // buffering there.
            flushBufferedBits(0, huffmanEntriesPending);
            huffmanEntriesPending = 0;
        }
    }


    /**
     * While counting, adds one to the symbol's count for the table selector. Otherwise it looks up
     * the code and its length in getLumaTable(), where AC tables sit at 16 plus the selector.
     */
    private void writeCode(boolean isDcTable, byte table, int symbol)
    {
        if (isCounting)
        {
            frequencies[table & 255][symbol] += 1L;
        }
        else
        {
            if (!isDcTable)
            {
                table = (byte) (16 + (table & 255));
            }
            writeBits(((HuffmanTable) getContext().getLumaTable().get_Item(table)).getCodeLookup()[symbol],
                    ((HuffmanTable) getContext().getLumaTable().get_Item(table)).getCodeLengthLookup()[symbol]);
        }
    }
}
