/*
 * Decodes an ISO-2022-JP style byte stream into chars, switching between single-byte mode and
 * table-driven double-byte mode on SO (0x0E) and SI (0x0F). Bytes that might start an escape
 * sequence or a double-byte pair are held in a three-slot buffer, together with the provisional
 * chars they would produce. decode resolves that buffer as later bytes arrive, possibly in a later
 * call. Buffer and shift mode persist between calls until flush or reset, and getCharCountFlush
 * runs the same loop on a scratch array, then restores them so counting does not disturb a stream
 * in progress.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

class Iso2022JpDecoder2 extends Decoder
{
    /**
     * Source of the double-byte lookup table used by decodeDoubleByte; never reassigned in this
     * class.
     */
    private Iso2022Tables state = Iso2022Tables.DEFAULT;
    /**
     * True in single-byte mode, which is the initial mode and the mode after SI; false after SO,
     * when bytes other than tab, newline and space are read as halves of double-byte pairs.
     */
    private boolean shiftedIn = true;
    /**
     * Up to three undecided bytes, with pendingBytes[0] the oldest.
     */
    byte[] pendingBytes = new byte[3];
    /**
     * Chars that stand for the buffered bytes if no escape or pair completes; flush writes them
     * out as they are.
     */
    char[] pendingChars = new char[3];
    int pendingByteCount = 0;
    /**
     * May be smaller than pendingByteCount, because buffered SO and SI bytes get no char slot.
     */
    int pendingCharCount = 0;

    @Override
    public int getCharCount(byte[] bytes, int index, int count)
    {
        // Counts without flushing, so a trailing escape prefix or lead byte adds nothing to the
        // result.
        return getCharCountFlush(bytes, index, count, false);
    }

    @Override
    public int getCharCountFlush(byte[] bytes, int index, int count, boolean flush)
    {
        if (bytes == null)
            throw new ArgumentNullException2("bytes");
        if (index < 0 || index > bytes.length)
            throw new ArgumentOutOfRangeException2("index");
        if (count < 0 || count > bytes.length - index)
            throw new ArgumentOutOfRangeException2("count");
        // Decodes into a scratch array so the count follows exactly the same rules. Pending bytes
        // and shift mode are saved first and restored afterwards.
        byte[] savedBytes = pendingBytes.clone();
        char[] savedChars = pendingChars.clone();
        int savedByteCount = pendingByteCount;
        int savedCharCount = pendingCharCount;
        boolean savedShiftedIn = shiftedIn;
        // One slot per input byte plus three for buffered chars, the same bound as getMaxCharCount
        // in Iso2022JpEncoding2.
        char[] chars = new char[count + 3];
        try
        {
            return decode(bytes, index, count, chars, 0, flush);
        } finally
        {
            pendingBytes = savedBytes;
            pendingChars = savedChars;
            pendingByteCount = savedByteCount;
            pendingCharCount = savedCharCount;
            shiftedIn = savedShiftedIn;
        }
    }

    @Override
    public int getChars(byte[] bytes, int index, int count, char[] chars, int charIndex)
    {
        // Never flushes, so bytes left in the buffer wait for the next call or for a flushing
        // decode.
        return decode(bytes, index, count, chars, charIndex, false);
    }

    @Override
    public int decode(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
    {
        if (bytes == null)
            throw new ArgumentNullException2("bytes");
        if (chars == null)
            throw new ArgumentNullException2("chars");
        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException2("byteIndex");
        if (byteCount < 0 || byteIndex + byteCount > bytes.length)
            throw new ArgumentOutOfRangeException2("byteCount");
        if (charIndex < 0 || charIndex > chars.length)
            throw new ArgumentOutOfRangeException2("charIndex");
        int charsSize = 0;
        // The result is the number of chars written: charIndex minus this start.
        int originalCharIndex = charIndex;
        // The stages below are plain ifs, not else-ifs. A stage that shrinks the buffer lets the
        // same byte drop into the next one (3, then 2, then 1 pending), and finally into the SO/SI
        // and empty-buffer handling.
        while (byteCount-- > 0)
        {
            byte b = bytes[byteIndex++];
            // A full buffer must be partly resolved before b can be stored.
            if (pendingByteCount == 3)
            {
                if (shiftedIn)
                {
                    // ESC $ ) C designation header: consumed without output
                    if (pendingBytes[0] == 0x1B && pendingBytes[1] == 0x24 && pendingBytes[2] == 0x29 && b == 0x43)
                    {
                        pendingBytes = new byte[3];
                        pendingChars = new char[3];
                        pendingByteCount = 0;
                        pendingCharCount = 0;
                        continue;
                    } else
                    {
                        // In every case except the header, the oldest buffered char is final.
                        chars[charIndex++] = pendingChars[0];
                        // The second byte is ESC and may begin a new sequence, so only the first
                        // byte is dropped and the other two slide down.
                        if (pendingBytes[1] == 0x1B)
                        {
                            byte[] pendingBytesNew = new byte[3];
                            System.arraycopy(pendingBytes, 1, pendingBytesNew, 0, pendingByteCount-1);
                            char[] pendingCharsNew = new char[3];
                            System.arraycopy(pendingChars, 1, pendingCharsNew, 0, pendingCharCount-1);
                            pendingBytes = pendingBytesNew;
                            pendingChars = pendingCharsNew;
                            --pendingByteCount;
                            --pendingCharCount;
                        } else if (pendingBytes[2] == 0x1B)
                        {
                            // An SO or SI in the middle has no char, so pendingChars[1] belongs to
                            // the trailing ESC, which is kept as the only pending byte.
                            if (pendingBytes[1] == 14 ||
                                    pendingBytes[1] == 15)
                            {

                                byte[] pendingBytesNew = new byte[3];
                                pendingBytesNew[0] = pendingBytes[2];
                                char[] pendingCharsNew = new char[3];
                                pendingCharsNew[0] = pendingChars[1];
                                pendingBytes = pendingBytesNew;
                                pendingChars = pendingCharsNew;
                                pendingByteCount = 1;
                                pendingCharCount = 1;
                            } else
                            {
                                // All three bytes had chars: the middle one is emitted and only
                                // the trailing ESC is kept.
                                chars[charIndex++] = pendingChars[1];

                                byte[] pendingBytesNew = new byte[3];
                                pendingBytesNew[0] = pendingBytes[2];
                                char[] pendingCharsNew = new char[3];
                                pendingCharsNew[0] = pendingChars[2];
                                pendingBytes = pendingBytesNew;
                                pendingChars = pendingCharsNew;
                                pendingByteCount = 1;
                                pendingCharCount = 1;
                            }
                        } else
                        {
                            // Nothing is left to keep, so the remaining chars are emitted and b is
                            // then handled as a fresh byte further down.
                            for (int i = 1; i < pendingCharCount; ++i)
                                chars[charIndex++] = pendingChars[i];
                            pendingBytes = new byte[3];
                            pendingChars = new char[3];
                            pendingByteCount = 0;
                            pendingCharCount = 0;
                        }
                    }
                } else if (pendingBytes[2] == 14)
                {
                    chars[charIndex++] = pendingChars[0];
                    // ESC followed by SO are kept as a two-byte buffer that holds only the ESC's
                    // char.
                    if (pendingBytes[1] == 0x1B)
                    {
                        byte[] pendingBytesNew = new byte[3];
                        pendingBytesNew[0] = pendingBytes[1];
                        pendingBytesNew[1] = pendingBytes[2];
                        char[] pendingCharsNew = new char[3];
                        pendingCharsNew[0] = pendingChars[1];
                        pendingBytes = pendingBytesNew;
                        pendingChars = pendingCharsNew;
                        pendingByteCount = 2;
                        pendingCharCount = 1;
                    } else
                    {
                        for (int i = 1; i < pendingCharCount; ++i)
                            chars[charIndex++] = pendingChars[i];
                        pendingBytes = new byte[3];
                        pendingChars = new char[3];
                        pendingByteCount = 0;
                        pendingCharCount = 0;
                    }
                } else if (pendingBytes[1] == 0x0E)
                {
                    chars[charIndex++] = pendingChars[0];
                    byte c = pendingBytes[2];
                    // Tab, newline and space stay single bytes even in double-byte mode.
                    if (c == '\t' || c == '\n' || c == ' ')
                    {
                        chars[charIndex++] = decodeSingleByte(pendingBytes[2]);
                        pendingBytes = new byte[3];
                        pendingChars = new char[3];
                        pendingByteCount = 0;
                        pendingCharCount = 0;
                    } else
                    {
                        if (b != 0x1B)
                        {
                            if (pendingBytes[2] != 0x1B)
                            {
                                // The third byte and b form a double-byte pair, decoded through
                                // the table; continue skips the later stages because b is used up.
                                chars[charIndex++] = decodeDoubleByte(pendingBytes[2], b);
                                pendingBytes = new byte[3];
                                pendingChars = new char[3];
                                pendingByteCount = 0;
                                pendingCharCount = 0;
                                continue;
                            } else
                            {
                                // A buffered ESC restarts the buffer with '?' as its placeholder,
                                // and b then pairs with it in the one-pending stage.
                                pendingBytes = new byte[3];
                                pendingChars = new char[3];
                                pendingByteCount = 0;
                                pendingCharCount = 0;
                                pendingBytes[pendingByteCount++] = 0x1B;
                                pendingChars[pendingCharCount++] = '?';
                            }
                        } else
                        {
                            // ESC followed by ESC: both are kept, with ESC and '?' as their chars.
                            if (pendingBytes[2] == 0x1B)
                            {
                                pendingCharCount = 0;
                                pendingChars = new char[3];
                                pendingChars[pendingCharCount++] = (char) 0x1B;
                                pendingChars[pendingCharCount++] = '?';

                                pendingBytes = new byte[3];
                                pendingByteCount = 0;
                                pendingBytes[pendingByteCount++] = 0x1B;
                                pendingBytes[pendingByteCount++] = 0x1B;
                                continue;
                            }
                            // Otherwise the third byte is output on its own before b starts a new
                            // sequence.
                            chars[charIndex++] = decodeSingleByte(pendingBytes[2]);
                            pendingBytes = new byte[3];
                            pendingChars = new char[3];
                            pendingByteCount = 0;
                            pendingCharCount = 0;
                        }
                    }
                } else
                {
                    // Double-byte mode with no SO among the last two buffered bytes.
                    if (b == 0x1B)
                    {
                        chars[charIndex++] = pendingChars[0];
                        byte c = pendingBytes[2];
                        // Before an incoming ESC, the third byte is emitted only if it is tab,
                        // newline or space; otherwise a '?' stands for the unfinished pair.
                        if (c == '\t' || c == '\n' || c == ' ')
                        {
                            chars[charIndex++] = decodeSingleByte(pendingBytes[2]);
                        } else
                        {
                            chars[charIndex++] = '?';
                        }
                        pendingBytes = new byte[3];
                        pendingChars = new char[3];
                        pendingByteCount = 0;
                        pendingCharCount = 0;
                    } else
                    {
                        chars[charIndex++] = pendingChars[0];
                        if (pendingBytes[1] == 0x1B)
                        {
                            byte[] pendingBytesNew = new byte[3];
                            System.arraycopy(pendingBytes, 1, pendingBytesNew, 0, pendingByteCount - 1);
                            char[] pendingCharsNew = new char[3];
                            System.arraycopy(pendingChars, 1, pendingCharsNew, 0, pendingCharCount - 1);
                            pendingBytes = pendingBytesNew;
                            pendingChars = pendingCharsNew;
                            --pendingByteCount;
                            --pendingCharCount;
                        } else if (pendingBytes[2] == '\t' || pendingBytes[2] == '\n' || pendingBytes[2] == ' ')
                        {
                            chars[charIndex++] = decodeSingleByte(pendingBytes[2]);
                            pendingBytes = new byte[3];
                            pendingChars = new char[3];
                            pendingByteCount = 0;
                            pendingCharCount = 0;
                        } else
                        {
                            // The third byte becomes a lone lead byte with pendingChars[1] as its
                            // placeholder, and b then pairs with it in the one-pending stage.
                            pendingBytes = new byte[]{pendingBytes[2], 0, 0};
                            pendingChars = new char[]{pendingChars[1], 0, 0};
                            pendingByteCount = 1;
                            pendingCharCount = 1;
                        }
                    }
                }
            }
            if (pendingByteCount == 2)
            {
                if (shiftedIn)
                {
                    byte c = b;
                    // SO and SI are stored without a char; there is no continue, so the mode
                    // switch below still applies to them.
                    if (c == 0x0E || c == 0x0F)
                    {
                        pendingBytes[pendingByteCount++] = b;
                    } else
                    {
                        pendingBytes[pendingByteCount++] = b;
                        pendingChars[pendingCharCount++] = decodeSingleByte(b);
                        continue;
                    }
                } else
                {
                    // The newest buffered byte is ESC, so b is its partner. ESC followed by ESC
                    // keeps both as ESC and '?'; any other byte replaces the ESC's placeholder
                    // with the table lookup of the pair.
                    if (pendingBytes[pendingByteCount - 1] == 0x1B)
                    {
                        if (b == 0x1B)
                        {
                            pendingChars[pendingCharCount - 1] = (char) 0x1B;
                            pendingChars[pendingCharCount++] = '?';
                        } else
                        {
                            pendingChars[pendingCharCount - 1] =
                                    decodeDoubleByte(pendingBytes[pendingByteCount - 1], b);
                        }
                        pendingBytes[pendingByteCount++] = b;
                    } else
                    {
                        if (b == 0x1B)
                        {
                            // An incoming ESC gets a '?' placeholder and waits for its own
                            // partner.
                            pendingChars[pendingCharCount++] = '?';
                            pendingBytes[pendingByteCount++] = b;
                            continue;
                        }
                        byte c = b;
                        if (c == '\t' || c == '\n' || c == ' ')
                        {
                            pendingChars[pendingCharCount++] = decodeSingleByte(b);
                            pendingBytes[pendingByteCount++] = b;
                            continue;
                        }
                        // Other bytes get '?' placeholders; SO and SI get none and fall through so
                        // the mode switch below applies.
                        if (c != 0x0E && c != 0x0F)
                            pendingChars[pendingCharCount++] = '?';
                        pendingBytes[pendingByteCount++] = b;
                    }
                }
            }
            if (pendingByteCount == 1)
            {
                // In double-byte mode the single pending byte pairs with b.
                if (!shiftedIn)
                {
                    if (pendingBytes[0] == 0x1B)
                    {
                        if (b == 0x1B)
                        {
                            pendingChars[pendingCharCount - 1] = (char) 0x1B;
                            pendingChars[pendingCharCount++] = '?';
                        } else
                        {
                            pendingChars[pendingCharCount - 1] =
                                    decodeDoubleByte(pendingBytes[pendingByteCount - 1], b);
                        }
                        pendingBytes[pendingByteCount++] = b;
                        continue;
                    } else
                    {
                        // A lead byte and b complete a pair, which is emitted at once and empties
                        // the buffer.
                        chars[charIndex++] = decodeDoubleByte(pendingBytes[0], b);
                        pendingBytes = new byte[3];
                        pendingByteCount = 0;
                        pendingCharCount = 0;
                        pendingChars = new char[3];
                        continue;
                    }
                } else if (pendingBytes[0] == 0x1B)
                {
                    byte c = b;
                    if (c != 0x0E && c != 0x0F)
                        pendingChars[pendingCharCount++] = decodeSingleByte(b);
                    pendingBytes[pendingByteCount++] = b;
                }
            }
            byte c = b;
            // SO switches to double-byte mode, SI back to single-byte mode
            if (c == 0x0E)
            {
                // SO and SI never produce a char, whether or not bytes are pending.
                shiftedIn = false;
            } else if (c == 0x0F)
            {
                shiftedIn = true;
            } else
            {
                // Only with an empty buffer does b start something new; otherwise one of the
                // stages above has already stored it.
                if (pendingByteCount == 0)
                {
                    // ESC is held because it may open an escape sequence; its placeholder is ESC
                    // itself in single-byte mode and '?' in double-byte mode.
                    if (b == 0x1B)
                    {
                        pendingBytes[pendingByteCount++] = b;
                        if (shiftedIn)
                        {
                            pendingChars[pendingCharCount++] = decodeSingleByte(b);
                        } else
                        {
                            pendingChars[pendingCharCount++] = '?';
                        }
                        continue;
                    }
                    if (shiftedIn)
                    {
                        // Single-byte mode outputs any other byte directly.
                        chars[charIndex++] = decodeSingleByte(b);
                        continue;
                    }
                    c = b;
                    // In double-byte mode a byte other than tab, newline and space is a lead byte,
                    // held with '?' until its partner arrives.
                    if (c != '\t' && c != '\n' && c != ' ')
                    {
                        pendingBytes[pendingByteCount++] = b;
                        pendingChars[pendingCharCount++] = '?';
                        continue;
                    }
                    chars[charIndex++] = decodeSingleByte(b);
                }
            }
        }
        // Flushing writes the provisional chars of whatever is still buffered; reset then returns
        // to single-byte mode with an empty buffer.
        if (flush)
        {
            for(int i = 0; i < pendingCharCount; i++)
                chars[charIndex++] = pendingChars[i];
            reset();
        }
        return charIndex - originalCharIndex;
    }

    /**
     * 7-bit values map to the same char, so 0x41 gives 'A'; any byte with the high bit set, such
     * as (byte)0xA1 giving 161, becomes '?'.
     */
    private char decodeSingleByte(byte b)
    {
        int c = b & 255;
        if (c < 0x80)
            return (char) c;
        return '?';
    }

    /**
     * Builds a 16-bit table index with the high byte first: 0x30 and 0x21 give 0x3000 | 0x21 =
     * 0x3021. The shift count cast to byte is still 8.
     */
    private char decodeDoubleByte(byte highByte, byte low)
    {
        int i = (highByte & 255) << (byte) 8;
        int b = i | (low & 255);
        return (char) state.decodeTable[b];
    }

    /**
     * Returns to the initial state, an empty buffer in single-byte mode; the table reference is
     * left as it is.
     */
    @Override
    public void reset()
    {
        pendingBytes = new byte[3];
        pendingByteCount = 0;
        pendingCharCount = 0;
        shiftedIn = true;
        pendingChars = new char[3];
        super.reset();
    }
}
