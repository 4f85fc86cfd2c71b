/*
 * Decodes a byte stream in which SO (0x0E) and SI (0x0F) bytes switch between single-byte and
 * double-byte reading and an escape header may appear, turning byte pairs into chars through the
 * shared escape-sequence decode table. Bytes that cannot be resolved yet, mostly escape bytes and
 * lead bytes, are held in pendingBytes, and the chars they would give are held in pendingChars, so
 * a call may end in the middle of a sequence and the next call picks it up. decode does all the
 * work: getChars calls it without flush, and getCharCountFlush runs it into a scratch array and
 * then restores the held state. A flushing decode writes out the held chars and then calls flush,
 * which clears them and returns to single-byte mode.
 */
package com.belvovio.signature.internal.compat.net.system.text.codepage;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.encoding.DecoderBase;

class EscapeSequenceDecoder extends DecoderBase {
    private DoubleByteTables tables = DoubleByteTables.escapeSequenceTables;

    /**
     * A new decoder starts in single-byte mode. A flush sets this back to true, so decoding after
     * a flush also starts in single-byte mode.
     */
    private boolean singleByteMode = true; //SO/SI support

    /**
     * These hold up to three unresolved bytes in arrival order, together with the chars those
     * bytes would produce if the stream ended now; a flushing decode writes exactly those chars.
     * The two counts differ when a held SO or SI byte has no char, or when a held escape and the
     * byte after it have been merged into one char.
     */
    byte[] pendingBytes = new byte[3];
    char[] pendingChars = new char[3];
    /**
     * The counts, not the array lengths, mark how much of each array is in use. Both arrays always
     * have length 3.
     */
    int pendingByteCount = 0;
    int pendingCharCount = 0;

    /// <summary>
    /// Calculates the number of characters produced by decoding a range of bytes.
    /// </summary>
    /// <param name="bytes">An array that contains bytes to decode.</param>
    /// <param name="byteIndex">The index of the first byte to decode.</param>
    /// <param name="byteCount">The number of bytes to decode.</param>
    /// <returns>The calculated character count for the specified range of bytes.</returns>
    @Override
    public int getCharCount(byte[] bytes, int byteIndex, int byteCount) {
        // Passing flush as false leaves held bytes out of the count, the same way a getChars call
        // leaves them unwritten.
        return getCharCountFlush(bytes, byteIndex, byteCount, false);
    }

    @Override
    public int getCharCountFlush(byte[] bytes, int byteIndex, int byteCount, boolean flush) {
        if (null == bytes) {
            throw new ArgumentNullException2("bytes");
        }
        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new ArgumentOutOfRangeException2("index");
        }
        // Comparing against bytes.length - byteIndex keeps the check from overflowing when
        // byteCount is close to Integer.MAX_VALUE.
        if (byteCount < 0 || byteCount > bytes.length - byteIndex) {
            throw new ArgumentOutOfRangeException2("count");
        }

        // Counting runs the full decode on this instance into a scratch array, then puts the held
        // bytes and the mode back so a later getChars starts from the same state.
        byte[] savedBytes = pendingBytes.clone();
        // Copies are saved rather than references because decode writes into the pending arrays in
        // place as well as replacing them.
        char[] savedChars = pendingChars.clone();
        int savedByteCount = pendingByteCount;
        int savedCharCount = pendingCharCount;
        boolean savedMode = singleByteMode;
        try {
            // The scratch array has one slot for each new byte plus one for each held byte; with 2
            // held bytes and 5 new ones it has 7 slots. flush is passed through, so a flushing
            // count includes the held chars that decode writes out.
            return decode(bytes, byteIndex, byteCount, new char[byteCount + pendingByteCount], 0, flush);
        } finally {
            // Restoring happens even when decode throws, and it also undoes the reset that
            // decode's own flush() call makes when flush is true.
            pendingBytes = savedBytes;
            pendingChars = savedChars;
            pendingByteCount = savedByteCount;
            pendingCharCount = savedCharCount;
            singleByteMode = savedMode;
        }
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        // Because this decode does not flush, bytes held at the end of the input stay in the
        // instance for the next call.
        return decode(bytes, byteIndex, byteCount, chars, charIndex, false);
    }

    @Override
    public int decode(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
        if (null == bytes) {
            throw new ArgumentNullException2("bytes");
        }
        if (null == chars) {
            throw new ArgumentNullException2("chars");
        }
        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new ArgumentOutOfRangeException2("byteIndex");
        }
        if (byteCount < 0 || byteIndex + byteCount > bytes.length) {
            throw new ArgumentOutOfRangeException2("byteCount");
        }
        if (charIndex < 0 || charIndex > chars.length) {
            throw new ArgumentOutOfRangeException2("charIndex");
        }

        byte current;
        // startIndex lets the return value count every char written by this call, including held
        // chars left over from an earlier call.
        int startIndex = charIndex;

        // Each byte goes through the stages in order: three held, then two held, then one held,
        // then the SO/SI and fresh-byte stage. A stage can shrink or grow the held buffer and then
        // fall through, so the same byte may be examined by several stages. A stage that fully
        // consumes the byte ends with continue.
        while (byteCount-- > 0) {
            current = bytes[byteIndex++];

            // The buffer is full, so part of it must be resolved before current can be taken in:
            // the leading chars are written and only what could still start an escape or a pair is
            // kept.
            if (pendingByteCount == 3) {
                if (singleByteMode) {
                    // In single-byte mode the header 27, 36, 41, 67, the same four bytes the
                    // encoder writes, is dropped without output. Trace: 27 is held as a fresh
                    // byte, 36 joins in the one-held stage, 41 joins in the two-held stage, and 67
                    // clears all three here.
                    if (pendingBytes[0] == 27
                            && pendingBytes[1] == 36
                            && pendingBytes[2] == 41
                            && current == 67) {

                        // skip escape sequence
                        pendingBytes = new byte[3];
                        pendingChars = new char[3];
                        pendingByteCount = 0;
                        pendingCharCount = 0;
                        continue;
                    }

                    // Any other fourth byte means the held bytes were not the header, so the first
                    // held char is written out.
                    chars[charIndex++] = pendingChars[0];

                    // A second held escape may begin a new header, so the buffer shifts one place
                    // left and the two-held stage below then appends current.
                    if (pendingBytes[1] == 27) {
                        // shift pending
                        byte[] tmp = new byte[3];
                        System.arraycopy(pendingBytes, 1, tmp, 0, pendingByteCount - 1);
                        char[] tmpChars = new char[3];
                        System.arraycopy(pendingChars, 1, tmpChars, 0, pendingCharCount - 1);
                        pendingBytes = tmp;
                        pendingChars = tmpChars;
                        pendingByteCount = pendingByteCount - 1;
                        pendingCharCount = pendingCharCount - 1;
                    } else if (pendingBytes[2] == 27) {
                        // keep pending escape byte
                        if (pendingBytes[1] == 0x0E || pendingBytes[1] == 0x0F) {
                            // Here the middle byte is SO or SI, which was stored without a char,
                            // so pendingChars[1] rather than [2] is the char of the trailing
                            // escape.
                            byte[] tmp = new byte[3];
                            tmp[0] = pendingBytes[2];
                            char[] tmpChars = new char[3];
                            tmpChars[0] = pendingChars[1];
                            pendingBytes = tmp;
                            pendingChars = tmpChars;
                            pendingByteCount = 1;
                            pendingCharCount = 1;
                        } else {
                            // Here the middle byte has its own char, which is written before the
                            // trailing escape is kept alone.
                            chars[charIndex++] = pendingChars[1];

                            byte[] tmp = new byte[3];
                            tmp[0] = pendingBytes[2];
                            char[] tmpChars = new char[3];
                            tmpChars[0] = pendingChars[2];
                            pendingBytes = tmp;
                            pendingChars = tmpChars;
                            pendingByteCount = 1;
                            pendingCharCount = 1;
                        }
                    } else {
                        // No escape remains in the buffer, so the other held chars are written and
                        // the buffer is emptied; current is then handled as a fresh byte by the
                        // last stage.
                        for (int i = 1; i < pendingCharCount; ++i)
                            chars[charIndex++] = pendingChars[i];

                        pendingBytes = new byte[3];
                        pendingChars = new char[3];
                        pendingByteCount = 0;
                        pendingCharCount = 0;
                    }
                } else {
                    // In double-byte mode with three bytes held, the cases below depend on where
                    // an SO byte or an escape sits among the held bytes.
                    if (pendingBytes[2] == 0x0E) {
                        chars[charIndex++] = pendingChars[0];

                        // An escape followed by SO is kept together, with the escape's char as the
                        // only held char, because SO has none.
                        if (pendingBytes[1] == 27) {
                            byte[] tmp = new byte[3];
                            tmp[0] = pendingBytes[1];
                            tmp[1] = pendingBytes[2];
                            char[] tmpChars = new char[3];
                            tmpChars[0] = pendingChars[1];
                            pendingBytes = tmp;
                            pendingChars = tmpChars;
                            pendingByteCount = 2;
                            pendingCharCount = 1;
                        } else {
                            for (int i = 1; i < pendingCharCount; ++i) {
                                chars[charIndex++] = pendingChars[i];
                            }

                            pendingBytes = new byte[3];
                            pendingChars = new char[3];
                            pendingByteCount = 0;
                            pendingCharCount = 0;
                        }
                    } else if (pendingBytes[1] == 0x0E) {
                        // With SO in the middle, the first char is written and the byte after SO
                        // is resolved against current.
                        chars[charIndex++] = pendingChars[0];

                        // Tab, line feed and space (9, 10, 32) pass through as single bytes even
                        // in double-byte mode, the same as in the fresh-byte stage.
                        if (pendingBytes[2] == 9 || pendingBytes[2] == 10 || pendingBytes[2] == 32) {
                            chars[charIndex++] = decodeSingleByte(pendingBytes[2]);

                            pendingBytes = new byte[3];
                            pendingChars = new char[3];
                            pendingByteCount = 0;
                            pendingCharCount = 0;
                        } else if (current == 27) {
                            if (pendingBytes[2] == 27) {
                                pendingCharCount = 0;
                                pendingChars = new char[3];
                                pendingChars[pendingCharCount++] = 0x1B;
                                pendingChars[pendingCharCount++] = 0x3F;

                                pendingBytes = new byte[3];
                                pendingByteCount = 0;
                                pendingBytes[pendingByteCount++] = 27;
                                pendingBytes[pendingByteCount++] = 27;
                                continue;
                            } else {
                                chars[charIndex++] = decodeSingleByte(pendingBytes[2]);

                                pendingBytes = new byte[3];
                                pendingChars = new char[3];
                                pendingByteCount = 0;
                                pendingCharCount = 0;
                            }
                        } else if (pendingBytes[2] == 27) {
                            pendingBytes = new byte[3];
                            pendingChars = new char[3];
                            pendingByteCount = 0;
                            pendingCharCount = 0;

                            pendingBytes[pendingByteCount++] = 27;
                            pendingChars[pendingCharCount++] = 0x3F;
                        } else {
                            // Otherwise the last held byte acts as a lead byte and current as its
                            // trail.
                            chars[charIndex++] = decodeDoubleByte(pendingBytes[2], current);

                            pendingBytes = new byte[3];
                            pendingChars = new char[3];
                            pendingByteCount = 0;
                            pendingCharCount = 0;
                            continue;
                        }
                    } else {
                        // If current is an escape, everything held is written out, with the last
                        // byte written as a single byte or as a replacement char, and the escape
                        // is then taken as a fresh byte.
                        if (current == 27) {
                            chars[charIndex++] = pendingChars[0];

                            if (pendingBytes[2] == 9 || pendingBytes[2] == 10 || pendingBytes[2] == 32) {
                                chars[charIndex++] = decodeSingleByte(pendingBytes[2]);
                            } else {
                                chars[charIndex++] = 0x3F;
                            }

                            pendingBytes = new byte[3];
                            pendingChars = new char[3];
                            pendingByteCount = 0;
                            pendingCharCount = 0;
                        } else {
                            chars[charIndex++] = pendingChars[0];

                            // Otherwise the first char goes out, and what is left either keeps a
                            // held escape at the front, passes whitespace through, or keeps the
                            // last byte alone as a possible lead byte.
                            if (pendingBytes[1] == 27) {
                                byte[] tmp = new byte[3];
                                System.arraycopy(pendingBytes, 1, tmp, 0, pendingByteCount - 1);
                                char[] tmpChars = new char[3];
                                System.arraycopy(pendingChars, 1, tmpChars, 0, pendingCharCount - 1);
                                pendingBytes = tmp;
                                pendingChars = tmpChars;
                                pendingByteCount = pendingByteCount - 1;
                                pendingCharCount = pendingCharCount - 1;
                            } else if (pendingBytes[2] == 9 || pendingBytes[2] == 10 || pendingBytes[2] == 32) {
                                chars[charIndex++] = decodeSingleByte(pendingBytes[2]);

                                pendingBytes = new byte[3];
                                pendingChars = new char[3];
                                pendingByteCount = 0;
                                pendingCharCount = 0;
                            } else {
                                pendingBytes = new byte[]{pendingBytes[2], 0, 0};
                                pendingChars = new char[]{pendingChars[1], '\0', '\0'};
                                pendingByteCount = 1;
                                pendingCharCount = 1;
                            }
                        }
                    }
                }
            }

            // Two bytes held: current becomes the third. In single-byte mode SO and SI are stored
            // without a char, and the last stage still switches the mode for them.
            if (pendingByteCount == 2) {
                if (singleByteMode) {
                    if (current == 0x0E || current == 0x0F) {
                        pendingBytes[pendingByteCount++] = current;
                    } else {
                        pendingBytes[pendingByteCount++] = current;
                        pendingChars[pendingCharCount++] = decodeSingleByte(current);
                    }
                } else if (pendingBytes[pendingByteCount - 1] == 27) {
                    if (current == 27) {
                        pendingChars[pendingCharCount - 1] = 0x1B; // escape
                        pendingChars[pendingCharCount++] = 0x3F;  // replacement for unknown byte
                    } else {
                        pendingChars[pendingCharCount - 1] = decodeDoubleByte(pendingBytes[pendingByteCount - 1], current);
                    }
                    pendingBytes[pendingByteCount++] = current;
                } else if (current == 27) {
                    pendingChars[pendingCharCount++] = 0x3F;
                    pendingBytes[pendingByteCount++] = current;
                } else if (current == 9 || current == 10 || current == 32) {
                    pendingChars[pendingCharCount++] = decodeSingleByte(current);
                    pendingBytes[pendingByteCount++] = current;
                } else if (current != 0x0E && current != 0x0F) {
                    pendingChars[pendingCharCount++] = 0x3F;
                    pendingBytes[pendingByteCount++] = current;
                } else {
                    pendingBytes[pendingByteCount++] = current;
                }
            }

            // One byte held. In single-byte mode only a held escape takes current in. In
            // double-byte mode a held escape pairs with current and stays held, and any other held
            // byte is a lead byte that current completes.
            if (pendingByteCount == 1) {
                if (singleByteMode) {
                    if (pendingBytes[0] == 27) {
                        if (current != 0x0E && current != 0x0F) {
                            pendingChars[pendingCharCount++] = decodeSingleByte(current);
                        }

                        pendingBytes[pendingByteCount++] = current;
                    }
                } else if (pendingBytes[0] == 27) {
                    if (current == 27) {
                        pendingChars[pendingCharCount - 1] = 0x1B; // escape
                        pendingChars[pendingCharCount++] = 0x3F;  // replacement for unknown byte
                    } else {
                        pendingChars[pendingCharCount - 1] = decodeDoubleByte(pendingBytes[pendingByteCount - 1], current);
                    }

                    pendingBytes[pendingByteCount++] = current;
                    continue;
                } else {
                    // Example: lead 0xB0 and trail 0xA1 give the index (0xB0 << 8) | 0xA1 = 0xB0A1
                    // into decodeTable.
                    chars[charIndex++] = decodeDoubleByte(pendingBytes[0], current);

                    pendingBytes = new byte[3];
                    pendingByteCount = 0;
                    pendingCharCount = 0;
                    pendingChars = new char[3];
                    continue;
                }
            }

            // SO and SI only switch the mode and produce no char. They arrive here both when
            // nothing is held and after a stage above has stored them.
            if (current == 0x0E) {
                singleByteMode = false;
            } else if (current == 0x0F) {
                singleByteMode = true;
            } else {
                // Only a byte that no stage above has held starts new work; if bytes are still
                // held, current was already stored.
                if (pendingByteCount == 0) {
                    // A fresh escape is always held, because it may begin a header or a pair. In
                    // single-byte mode it is held with its own char, and in double-byte mode with
                    // a replacement char.
                    if (current == 27) {
                        pendingBytes[pendingByteCount++] = current;
                        if (singleByteMode) {
                            pendingChars[pendingCharCount++] = decodeSingleByte(current);
                        } else {
                            pendingChars[pendingCharCount++] = 0x3F;
                        }
                    } else {
                        if (singleByteMode) {
                            //single byte mode
                            chars[charIndex++] = decodeSingleByte(current);
                        } else if (current == 9 || current == 10 || current == 32) {
                            chars[charIndex++] = decodeSingleByte(current);
                        } else {
                            //double byte mode
                            pendingBytes[pendingByteCount++] = current;
                            pendingChars[pendingCharCount++] = 0x3F; // emitted only if flushed before the trail byte
                        }
                    }
                }
            }
        }

        // Flushing writes every held char, including the replacement char of a lone lead byte, and
        // then resets the state, mode included.
        if (flush) {
            for (int i = 0; i < pendingCharCount; ++i) {
                chars[charIndex++] = pendingChars[i];
            }

            flush();
        }

        return charIndex - startIndex;
    }

    /**
     * Masking with 0xFF turns Java's signed byte into 0 to 255, so 0x80 is treated as 128 and not
     * -128. Bytes 0x00 to 0x7F map to the same char, and anything higher gives 0x3F.
     */
    private char decodeSingleByte(byte current) {
        if ((current & 0xFF) < 0x80) {
            return (char) (current & 0xFF);
        } else {
            return (char) 0x3F;
        }
    }

    /**
     * The table index is lead * 256 + trail, with both bytes read unsigned.
     */
    private char decodeDoubleByte(byte pendingByte, byte current) {
        return (char) tables.decodeTable[(int) ((pendingByte & 0xFF) << 8 | (current & 0xFF))];
    }

    /// <summary>
    /// WHen overridden in a derived class, sets the decoder back to its initial state.
    /// </summary>
    @Override
    public void flush() {
        // Besides clearing the held bytes, flush ends double-byte mode.
        pendingBytes = new byte[3];
        pendingByteCount = 0;
        pendingCharCount = 0;
        singleByteMode = true;
        pendingChars = new char[3];

        super.flush();
    }
}
