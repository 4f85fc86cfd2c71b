/*
 * Encodes chars to ISO-2022-JP style bytes using a table with two bytes per char. Single-byte
 * results are written as they are, and double-byte results are wrapped between SO (0x0E) and SI
 * (0x0F). An ESC $ ) C header comes before the first SO after construction, reset or a flush. The
 * two mode flags persist across encode calls, and getByteCount saves and restores them around a
 * trial encode.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Encoder;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

class Iso2022JpEncoder2 extends Encoder
{
    /**
     * True while output is in single-byte mode, that is, while no SO is open.
     */
    private boolean asciiMode = true;
    /**
     * Set again on flush and reset, so each flushed segment repeats the header before its first
     * SO.
     */
    private boolean needsEscapeHeader = true;
    private Iso2022Tables table = Iso2022Tables.DEFAULT;

    @Override
    public int getByteCount(char[] chars, int index, int count, boolean flush)
    {
        // The worst case per char is SO plus two bytes, 3. Adding the 4-byte header and a final SI
        // gives count*3+5, which fits within count*3+8, the same bound as getMaxByteCount.
        byte[] tempByteArray = new byte[count * 3 + 8];
        boolean savedAsciiMode = asciiMode;
        boolean savedNeedsEscapeHeader = needsEscapeHeader;
        int byteCount = encode(chars, index, count, tempByteArray, 0, flush);
        asciiMode = savedAsciiMode;
        needsEscapeHeader = savedNeedsEscapeHeader;
        return byteCount;
    }

    @Override
    public int encode(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush)
    {
        if (chars == null)
            throw new ArgumentNullException2("chars");
        if (bytes == null)
            throw new ArgumentNullException2("bytes");
        if (charIndex < 0 || charIndex > chars.length)
            throw new ArgumentOutOfRangeException2("charIndex");
        if (charCount < 0 || charCount > chars.length - charIndex)
            throw new ArgumentOutOfRangeException2("charCount");
        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException2("byteIndex");
        int maxIndex = charIndex + charCount;
        int originalByteIndex = byteIndex;
        // charCount is decremented, but the loop is driven by i, which advances at the end of the
        // body.
        for (int i = charIndex; i < maxIndex; charCount--)
        {
            byte[] output = encodeChar(chars[i]);
            if (output.length == 2)
            {
                if (asciiMode)
                {
                    // ESC $ ) C header is written once before the first shift-out
                    if (needsEscapeHeader)
                    {
                        bytes[byteIndex++] = 0x1B;
                        bytes[byteIndex++] = 0x24;
                        bytes[byteIndex++] = 0x29;
                        bytes[byteIndex++] = 0x43;
                        needsEscapeHeader = false;
                    }
                    bytes[byteIndex++] = 0x0E;
                    asciiMode = false;
                }
                bytes[byteIndex++] = output[0];
                bytes[byteIndex++] = output[1];
            } else
            {
                // A single byte after double-byte output first closes the shift with SI.
                if (!asciiMode)
                {
                    bytes[byteIndex++] = 0x0F;
                    asciiMode = true;
                }
                bytes[byteIndex++] = output[0];
            }
            ++i;
        }
        // Flushing leaves the stream in single-byte mode and rearms the header.
        if (flush)
        {
            needsEscapeHeader = true;
            if (!asciiMode)
            {
                bytes[byteIndex++] = 0x0F;
                asciiMode = true;
            }
        }
        return byteIndex - originalByteIndex;
    }

    @Override
    public void reset()
    {
        super.reset();
        needsEscapeHeader = true;
        asciiMode = true;
    }

    private byte[] encodeChar(char c)
    {
        // The entry for c sits at c*2 and c*2+1, so 'A' (65) reads slots 130 and 131; a zero high
        // byte marks a single-byte result.
        byte high = table.encodeTable[c * 2];
        byte low = table.encodeTable[c * 2 + 1];
        return high != 0 ? new byte[]{high, low} : new byte[]{low};
    }
}
