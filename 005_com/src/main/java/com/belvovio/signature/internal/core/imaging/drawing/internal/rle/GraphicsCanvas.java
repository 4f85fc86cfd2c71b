/*
 * Run-length encodes image rows in the manner of PackBits: a literal run is a header of count
 * minus one followed by its bytes, and a repeat run is a negative header followed by one byte.
 * encode may receive a row over several calls, because the run and row state is kept in fields; no
 * run crosses a row boundary. Encoded bytes collect in dataCache and go to the data processor
 * every blockRows rows, after the last row, or whenever the cache fills mid-run. Each row's
 * encoded byte count is stored as a big-endian short in rleTable, which goes to the rle processor
 * when full or after the last row.
 */
package com.belvovio.signature.internal.core.imaging.drawing.internal.rle;

import com.belvovio.signature.internal.core.imaging.drawing.BufferProcessor;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.compressors.CompressorStateException;
import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.multithreading.ThreadContext;

public class GraphicsCanvas
{
    private final int rowWidth;
    private final BufferProcessor dataProcessor;
    private final BufferProcessor rleProcessor;
    private final byte[] dataCache;
    private final byte[] rleTable;
    private final int rleCapacity;
    private final int blockRows;

    /**
     * Rows still to encode; starts at the constructor's rowCount, and the final flushes happen
     * when it reaches 0.
     */
    private int rowsLeft;
    /**
     * Next free index in dataCache.
     */
    private int dataPos;
    private int rleBufferPos;

    /**
     * Index in dataCache of the last run header written in the current row, or -1; lets the next
     * run extend that run.
     */
    private int runStart = -1;
    private byte lastByte;
    private int repeatCount;

    /**
     * inRun means runBegin is set; hasLast means lastByte holds the byte the next one is compared
     * with.
     */
    private boolean inRun;
    private boolean hasLast;
    /**
     * 0 at a row start or after a repeat ends, 1 while differing bytes are seen, 2 once three
     * equal bytes appear in a row.
     */
    private int runState = 0;
    private int rowPos;
    /**
     * Rows placed in dataCache since its last flush; this is separate from the constructor's
     * rowCount parameter, which only sets rowsLeft and the table size.
     */
    private int rowCount;
    private int runBegin;
    /**
     * Encoded bytes written so far for the current row, stored in rleTable at the row end.
     */
    private int rowRunTotal;

    public GraphicsCanvas(long bufferSize, int rowWidth, int blockRows, int rowCount, BufferProcessor dataBufferProcessor, BufferProcessor rleBufferProcessor)
    {
        if (rowWidth <= 0)
        {
            throw new ArgumentException("rowWidth", "Incorrect row width specified. Expected positive number.");
        }

        if (dataBufferProcessor == null)
        {
            throw new ArgumentNullException("dataBufferProcessor");
        }

        if (rleBufferProcessor == null)
        {
            throw new ArgumentNullException("rleBufferProcessor");
        }

        this.blockRows = blockRows;
        dataProcessor = dataBufferProcessor;
        rleProcessor = rleBufferProcessor;
        this.rowWidth = rowWidth;
        rowsLeft = rowCount;

        dataCache = ArrayAllocator.allocateBytes(bufferSize);

        // The cache must hold one literal run of a short row (row width plus header), capped at
        // 129 bytes (a full 128-byte run plus its header).
        final int capacity = MathUtils.min(129, rowWidth + 1);
        if (dataCache.length < capacity)
        {
            throw new CompressorStateException("Cannot continue execution. The buffer allocated for data cache is too small to continue.");
        }

        // One two-byte entry per row, so the sizes of every row fit; a rowCount of 0 leaves it
        // empty, which throws below.
        rleTable = ArrayAllocator.allocateBytes(2 * rowCount);
        rleCapacity = rleTable.length / 2 * 2;
        if (rleCapacity == 0)
        {
            throw new CompressorStateException("Cannot continue execution. The buffer allocated for rle table cache is too small to continue.");
        }
    }

    public BufferProcessor getDataProcessor()
    {
        return dataProcessor;
    }

    public BufferProcessor getRleProcessor()
    {
        return rleProcessor;
    }

    public static int bufferSize(int increment, int blockRows)
    {
        // Example: increment 100 and blockRows 4 give 800.
        return increment * 2 * blockRows;
    }

    public void encode(byte[] data, int start, int length)
    {
        if (data == null)
        {
            throw new ArgumentNullException("data");
        }

        // length is used as the exclusive end index, so data from start up to but not including
        // length is encoded.
        if (length - start <= 0)
        {
            throw new ArgumentException("data", "Expected nonzero length. The combination of dataEnd and offset gives negative length value.");
        }

        if (start >= data.length || start < 0)
        {
            throw new ArgumentException("offset", "Expected offset inside the data.");
        }

        if (length > data.length)
        {
            throw new ArgumentException("dataEnd", "Data end is the last non-inclusive ending byte. Expected maximal value equal to data.Length.");
        }

        // Bytes of this call not yet emitted as runs.
        int left = length - start;

        final ThreadContext thread = ThreadContext.getCurrent();
        while (length - start > 0)
        {
            // Checked on each pass of the outer loop, so a long input can be stopped between row
            // pieces.
            if (thread != null && thread.isInterrupted())
            {
                throw new CoreOperationException("The operation has been interrupted");
            }

            if (!inRun)
            {
                runBegin = start;
                inRun = true;
            }

            // The first byte of a row only seeds lastByte; comparisons begin with the next byte.
            if (!hasLast)
            {
                lastByte = data[start++];
                hasLast = true;
                rowPos++;
            }

            // Stops at the row end so that no run spans two rows.
            int blockLen = MathUtils.min(length - start, rowWidth - rowPos);
            for (int i = 0; i < blockLen; i++)
            {
                byte curByte = data[start++];
                if (lastByte == curByte)
                {
                    repeatCount++;
                    // Two equal comparisons mean three equal bytes. For A B C C C, the literal
                    // covers A B C and the repeat then starts at index 3.
                    if (repeatCount >= 2)
                    {
                        if (runState == 1)
                        {
                            int writtenCount = writeLiteralRun(data, runBegin, start - 3);
                            rowRunTotal += writtenCount;
                            left -= start - runBegin - 2;
                            runBegin = start - 2;
                        }

                        runState = 2;
                    }
                }
                else
                {
                    repeatCount = 0;

                    // A differing byte ends the repeat, which covers runBegin through start - 2;
                    // the new byte begins the next run.
                    if (runState == 2)
                    {
                        int writtenCount = writeRepeatRun(data[start - 2], start - runBegin - 1);
                        rowRunTotal += writtenCount;
                        left -= start - runBegin - 1;
                        runBegin = start - 1;
                        runState = 0;
                    }
                    else
                    {
                        runState = 1;
                    }
                }

                lastByte = curByte;
            }

            rowPos += blockLen;

            // Flush the pending run at the end of a row or of the supplied data
            if (rowPos == rowWidth || (start == length && left > 0))
            {
                int writtenCount;
                // With no repeat pending, everything from runBegin to the last byte read is
                // written as a literal.
                if (runState == 0 || runState == 1)
                {
                    writtenCount = writeLiteralRun(data, runBegin, start - 1);
                }
                else
                {
                    writtenCount = writeRepeatRun(data[start - 1], start - runBegin);
                }

                runState = 0;
                left -= start - runBegin;
                rowRunTotal += writtenCount;
                inRun = false;
            }
            else
            {
                continue;
            }

            // At the row end the per-row state is cleared, and runStart is set to -1 so the next
            // row never extends this row's last run.
            if (rowPos == rowWidth)
            {
                repeatCount = 0;
                runStart = -1;
                hasLast = false;
                rowPos = 0;

                // The cast keeps only 16 bits of the row's encoded size.
                BigEndianConverter.writeShort((short) rowRunTotal, rleTable, rleBufferPos);
                rleBufferPos += 2;
                rowsLeft--;
                rowRunTotal = 0;

                if (rleBufferPos == rleCapacity || rowsLeft == 0)
                {
                    rleProcessor.processBuffer(rleTable, rleBufferPos);
                    rleBufferPos = 0;
                }
                rowCount++;
                if (rowCount == blockRows || rowsLeft == 0)
                {
                    rowCount = 0;
                    dataProcessor.processBuffer(dataCache, dataPos);
                    dataPos = 0;
                }
            }
        }
    }

    // Writes a repeat run (negative header followed by the byte), extending the previous one when it repeats the same byte
    private int writeRepeatRun(byte lastByte, int length)
    {
        // Extends the last run in the cache when the byte right after its header equals this byte,
        // absorbing as much of length as that header allows, up to 126; only the remainder is
        // written below.
        if (runStart >= 0 && dataCache[runStart + 1] == lastByte)
        {
            int count = ~(dataCache[runStart]) & 0xFF;
            if (count < 126)
            {
                int newCount = MathUtils.min(count + length, 126);
                length -= (newCount - count);
                dataCache[runStart] = (byte) ~newCount;
            }
        }

        // Each new run covers at most 128 bytes and costs two cache bytes; for example, length 300
        // needs three runs, which is 6 bytes.
        int totalLength = (length + 127) / 128 * 2;
        int totalLengthWritten = 0;

        // cap limits the pairs written to the free space; if the cache fills first, it is flushed
        // and writing resumes at its start.
        int cap = MathUtils.min(dataCache.length - dataPos, totalLength);

        while (length > 0)
        {
            int count = cap / 2;
            for (int i = 0; i < count; i++)
            {
                int max = MathUtils.min(128, length);
                runStart = dataPos;
                // The header is -(max - 1), so a 128-byte run gets -127.
                dataCache[dataPos++] = (byte) -(max - 1);
                dataCache[dataPos++] = lastByte;
                length -= max;
            }

            totalLengthWritten += count * 2;

            if (length > 0)
            {
                totalLength -= count * 2;
                dataProcessor.processBuffer(dataCache, dataPos);
                dataPos = 0;
                runStart = -1;
                cap = MathUtils.min(dataCache.length, totalLength);
            }
        }

        // Counts only newly written header and byte pairs; bytes absorbed into the earlier run add
        // nothing.
        return totalLengthWritten;
    }

    // Writes data[start..end] as literal runs (header count - 1 followed by the bytes), extending the previous literal run if possible
    private int writeLiteralRun(byte[] data, int start, int end)
    {
        int totalLengthWritten = 0;
        int runLength = end - start + 1;

        // The last run can grow while its header, read unsigned, is below 127; 127 means 128
        // bytes, and negative repeat headers read as 129 or more.
        if (runStart >= 0 && (dataCache[runStart] & 0xFF) < 127)
        {
            int curcount = (dataCache[runStart] & 0xFF);
            int left = dataCache.length - dataPos;
            int newcount = MathUtils.min(curcount + runLength, 127);
            int addition = newcount - curcount;
            // Without room for the added bytes, everything before the open run is flushed, and the
            // run (its header plus curcount + 1 bytes) is moved to the start of the cache so it
            // can keep growing.
            if (left < addition)
            {
                dataProcessor.processBuffer(dataCache, runStart);
                for (int i = 0; i <= curcount + 1; i++)
                {
                    dataCache[i] = dataCache[runStart + i];
                }
                dataPos = curcount + 2;
                runStart = 0;
            }

            for (int i = 0; i < addition; i++)
            {
                dataCache[dataPos++] = data[start++];
            }

            totalLengthWritten += addition;
            dataCache[runStart] = (byte) newcount;
            // Whatever did not fit into the open run goes into new runs below.
            runLength = end - start + 1;
        }

        while (runLength > 0)
        {
            // Each new run holds up to 128 bytes and needs one more byte for its header; for
            // example, 300 bytes with enough room become runs of 128, 128 and 44 with headers 127,
            // 127 and 43.
            int max = MathUtils.min(128, runLength);
            int bytesLeft = dataCache.length - dataPos;

            if (bytesLeft >= max + 1)
            {
                runStart = dataPos;
                dataCache[dataPos++] = (byte) (max - 1);
                for (int i = 0; i < max; i++)
                {
                    dataCache[dataPos++] = data[start++];
                }
                runLength -= max;
                totalLengthWritten += max + 1;
            } else
            {
                dataProcessor.processBuffer(dataCache, dataPos);
                dataPos = 0;
                runStart = -1;
            }
        }

        // Counts the bytes appended to the earlier run plus every new header and its bytes.
        return totalLengthWritten;
    }
}
