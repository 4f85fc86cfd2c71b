/*
 * Decodes UTF-8 from the signed bytes of the input. decodeNext classifies the lead byte, then
 * reads continuation bytes one at a time, checking each for the 10xxxxxx form and rejecting
 * overlong, surrogate and out-of-range forms. A bad byte sends only the bytes consumed so far to
 * the fallback and leaves the cursor on it, so it is decoded next as a new lead; a sequence cut
 * off at the end steps back to its lead and goes to handleRemainingBytes.
 */
package com.belvovio.signature.internal.compat.runtime.system.text.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.encoding.DecoderFallback;

public class Utf8Decoder extends DecoderEngine {
    public Utf8Decoder(DecoderFallback fallback) {
        super(fallback);
    }

    @Override
    public int getMaxCharCount(int numBytes) {
        if (numBytes < 0) {
            throw new ArgumentOutOfRangeException2("byteCount", "Non-negative number required.");
        }

        // Four bytes give at most two chars, so one char per byte plus a spare covers every case.
        return numBytes + 1;
    }

    @Override
    protected void decodeNext(DecodeState state) {
        var leadByte = state.bytes[state.byteIndex++];

        if (isAscii(leadByte)) {
            emitAscii(state, leadByte);
        } else if (isTwoByteLead(leadByte)) {
            decodeTwoByte(state, leadByte);
        } else if (isThreeByteLead(leadByte)) {
            decodeThreeByte(state, leadByte);
        } else if (isFourByteLead(leadByte)) {
            decodeFourByte(state, leadByte);
        } else {
            // Continuation bytes, 0xC0, 0xC1 and 0xF5 to 0xFF fall back one at a time.
            fallbackLastBytes(state, 1);
        }
    }

    private void emitAscii(DecodeState state, int leadByte) {
        emitChar(state, (char) leadByte);
    }

    private void decodeTwoByte(DecodeState state, int leadByte) {
        if (state.byteIndex <= state.byteEnd - 1) {
            byte nextByte = state.bytes[state.byteIndex];

            if ((nextByte & 0xC0) != 0x80) {
                fallbackLastBytes(state, 1);
            } else {
                // For C3 A9, -61 << 6 XOR -87 is 0xF69, and XOR 0x0F80 gives 0xE9.
                emitChar(state, (char) ((leadByte << 6) ^ nextByte ^ 0x0F80));
                state.byteIndex++;
            }
        } else {
            // Steps back over the lead so the handler takes it with the rest of the tail.
            state.byteIndex--;
            handleRemainingBytes(state);
        }
    }

    private void decodeThreeByte(DecodeState state, int leadByte) {
        if (state.byteIndex <= state.byteEnd - 1) {
            byte secondByte = state.bytes[state.byteIndex];

            if ((secondByte & 0xC0) != 0x80) {
                fallbackLastBytes(state, 1);
                return;
            }

            // lead byte 0xE0 (signed -32) followed by an overlong continuation
            if (leadByte == -32 && (secondByte & 0xE0) == 0x80) {
                // A second byte of 0x80 to 0x9F after 0xE0 would encode a value below 0x800, so
                // both bytes fall back.
                state.byteIndex++;
                fallbackLastBytes(state, 2);
                return;
            }

            state.byteIndex++;

            if (state.byteIndex <= state.byteEnd - 1) {
                byte thirdByte = state.bytes[state.byteIndex];

                if ((thirdByte & 0xC0) != 0x80) {
                    fallbackLastBytes(state, 2);
                } else {
                    // the constant cancels the marker bits and the sign extension of the signed bytes
                    var ch = (char) ((leadByte << 12) ^ (secondByte << 6) ^ (thirdByte ^ 0xFFFE1F80));

                    // Surrogate values, from lead 0xED with a second byte of 0xA0 or more, fall
                    // back as lead and second byte, and the third is read again.
                    if (isSurrogate(ch)) {
                        fallbackLastBytes(state, 2);
                    } else {
                        emitChar(state, ch);
                        state.byteIndex++;
                    }
                }
            } else {
                state.byteIndex -= 2;
                handleRemainingBytes(state);
            }
        } else {
            state.byteIndex--;
            handleRemainingBytes(state);
        }
    }

    private void decodeFourByte(DecodeState state, int leadByte) {
        if (state.byteIndex <= state.byteEnd - 1) {
            byte secondByte = state.bytes[state.byteIndex];

            if ((secondByte & 0xC0) != 0x80) {
                fallbackLastBytes(state, 1);
                return;
            }

            // Moves code point bits 16 to 20 into bits 4 to 8: F0 9F gives 0x10 (plane 1), F0 8F
            // gives 0 (overlong) and F4 90 gives 0x110 (above 0x10FFFF), so only 0x10 to 0x100
            // pass.
            int tmp = ((leadByte << 6) | (secondByte & 0x3F)) & 0x1F0;

            if (tmp < 0x10 || tmp > 0x100) {
                state.byteIndex++;
                fallbackLastBytes(state, 2);
                return;
            }

            state.byteIndex++;

            if (state.byteIndex <= state.byteEnd - 1) {
                byte thirdByte = state.bytes[state.byteIndex];

                if ((thirdByte & 0xC0) != 0x80) {
                    fallbackLastBytes(state, 2);
                    return;
                }

                state.byteIndex++;

                if (state.byteIndex <= state.byteEnd - 1) {
                    byte fourthByte = state.bytes[state.byteIndex];

                    if ((fourthByte & 0xC0) != 0x80) {
                        fallbackLastBytes(state, 3);
                    } else {
                        // the constant cancels the marker bits and the sign extension of the signed bytes
                        int utf32 = (leadByte << 18) ^
                                (secondByte << 12) ^
                                (thirdByte << 6) ^
                                (fourthByte ^ 0x381F80);

                        // For F0 9F 98 80 the XOR chain gives 0x1F600, written as 0xD83D then
                        // 0xDE00.
                        emitChar(state, highSurrogateOf(utf32));
                        emitChar(state, lowSurrogateOf(utf32));

                        state.byteIndex++;
                    }
                } else {
                    // Rewinds past the lead and both continuations so the whole cut-off sequence
                    // is held or falls back together.
                    state.byteIndex -= 3;
                    handleRemainingBytes(state);
                }
            } else {
                state.byteIndex -= 2;
                handleRemainingBytes(state);
            }
        } else {
            state.byteIndex--;
            handleRemainingBytes(state);
        }
    }

    private boolean isAscii(int b) {
        return b >= 0;
    }

    // lead bytes arrive as signed values, so the shifted prefixes are negative
    private boolean isTwoByteLead(int b) {
        // Top bits 110 with a nonzero 0x1E part, which keeps 0xC2 to 0xDF and excludes the
        // overlong 0xC0 and 0xC1.
        return (b >> 5) == -2 && (b & 0x1E) != 0;
    }

    private boolean isThreeByteLead(int b) {
        // Matches 0xE0 to 0xEF.
        return (b >> 4) == -2;
    }

    private boolean isFourByteLead(int b) {
        // Matches 0xF0 to 0xF4; higher leads would start code points above 0x10FFFF.
        return (b >> 3) == -2 && (b & 0x0F) <= 4;
    }
}
