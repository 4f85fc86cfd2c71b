/*
 * Decodes base64 text into bytes over any number of calls. A partly filled group of characters,
 * and any decoded bytes that did not fit the output, are carried in fields between calls.
 * decodeBlock writes those leftover bytes first, then packs six-bit values four at a time and
 * writes up to three bytes per group. It reports through the DecodeCursor how much input it
 * consumed, how much output it wrote and whether the stream ended; reset clears the carried state.
 */
package com.aspose.email;

class Base64Decoder extends BaseTransform implements Cloneable {

    /**
     * Decoded bytes still held in bitBuffer because the last output window ran out of room.
     */
    private int pendingCount;
    /**
     * Which byte of bitBuffer goes out next: 0 takes bits 16 to 23, 1 takes bits 8 to 15 and 2
     * takes bits 0 to 7.
     */
    private int byteIndex;
    private long bitBuffer;
    private int quartetCount;

    @Override
    final BaseTransform cloneDecoder() throws CloneNotSupportedException
    {
        return (Base64Decoder) com.aspose.email.internal.lang.Operators.tryCast(super.clone(),Base64Decoder.class);
    }

    @Override
    final void decodeBlock(byte[] input, int inputOffset, int inputCount, byte[] output, int outputOffset, int outputCount, boolean flush, DecodeCursor cursor)
    {
        checkBounds(input, inputOffset, inputCount, output, outputOffset, outputCount);
        cursor.setPosition(inputOffset); cursor.setLength(outputOffset);
        int inputEnd = inputOffset + inputCount;
        int count;
        int n;
        // Flush bytes left over from the previous call first
        if(pendingCount != 0)
        {
            count = com.aspose.email.internal.text2.MathHelper.min(outputCount,pendingCount);
            for(n = 0; n < count; ++n)
            {
                output[outputOffset++] = (byte)((int)(this.bitBuffer >> 8 * (2 - byteIndex))); ++byteIndex;
            }
            outputCount -= count;
            pendingCount -= count;
            if(pendingCount > 0)
            {
                // The output filled before the leftovers ran out, so no input is claimed and only
                // count written bytes are reported.
                cursor.setPosition(0); cursor.setLength(count); cursor.setEndOfStream(false);
                return;
            }
        }
        count = 0;
        while(inputOffset < inputEnd || flush)
        {
            while(inputOffset < inputEnd && quartetCount < 4)
            {
                byte current = input[inputOffset++];
                // Bytes beyond the table, and table entries of 64 or more, are skipped without
                // joining the group.
                if(current != 61 && (current & 255) < BaseTransform.alphabet.decodeTable.length)
                {
                    current = BaseTransform.alphabet.decodeTable[current & 255];
                    if((current & 255) < 64)
                    {
                        bitBuffer = bitBuffer << 6 | (current & 255);
                        ++quartetCount;
                    }
                }
                else if((current & 255) == 61)
                {
                    // Padding shifts in zero bits as a full group member, and count tallies it, so
                    // a group ending in two '=' writes only its first byte.
                    bitBuffer = bitBuffer << 6; ++quartetCount; ++count;
                }
            }
            if(quartetCount == 4 && outputCount > 2)
            {
                output[outputOffset] = (byte)((int)(bitBuffer >> 16)); --outputCount; ++outputOffset;
                if(count < 2) { output[outputOffset] = (byte)((int)(bitBuffer >> 8)); --outputCount; ++outputOffset; }
                if(count < 1) { output[outputOffset] = (byte)((int)bitBuffer); --outputCount; ++outputOffset; }
                count = 0; quartetCount = 0;
                continue;
            }
            if(quartetCount == 4 || flush)
            {
                // At flush a partial group is shifted left so its bits line up as if four values
                // had been read; pendingCount then becomes quartetCount minus one, so three values
                // give two bytes.
                if(flush && quartetCount < 4) { bitBuffer = bitBuffer << 6 * (4 - quartetCount); }
                pendingCount =quartetCount > 0?quartetCount - 1:0;
                byteIndex = 0;
                while(pendingCount > 0 && outputCount > 0)
                {
                    output[outputOffset++] = (byte)((int)(this.bitBuffer >> 8 * (2 - byteIndex))); ++byteIndex;
                    --outputCount;
                    --pendingCount;
                }
                quartetCount = 0;
            }
            break;
        }
        // Return claimed input and output
        cursor.setLength(outputOffset - cursor.getLength()); cursor.setPosition(inputOffset - cursor.getPosition()); cursor.setEndOfStream(inputOffset == inputEnd && pendingCount == 0 && quartetCount == 0);
    }

    @Override
    final void reset()
    {
        pendingCount = 0;
        byteIndex = 0;
        bitBuffer = 0L;
        quartetCount = 0;
    }
}
