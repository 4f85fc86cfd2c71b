/*
 * Decodes UTF-32 in either byte order, four bytes per unit: BMP values become one char and
 * supplementary code points a surrogate pair, while surrogate values or values above 0x10FFFF go
 * to the fallback as their four bytes.
 */
package com.belvovio.signature.internal.compat.runtime.system.text.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.compat.runtime.system.ms.System.CharClass;
import com.belvovio.signature.internal.encoding.DecoderFallback;

public class Utf32Decoder extends UnicodeDecoderBase {
    public Utf32Decoder(boolean bigEndian, DecoderFallback fallback) {
        super(bigEndian, fallback);
    }

    @Override
    public int getMaxCharCount(int numBytes) {
        if (numBytes < 0)
            throw new ArgumentOutOfRangeException2("byteCount", "Non-negative number required.");

        // Half the byte count plus two, so 8 bytes give 6.
        return (numBytes / 2) + 2;
    }

    @Override
    protected boolean hasUnit(DecodeState state) {
        // True when at least four bytes remain.
        return state.byteIndex < state.byteEnd - 3;
    }

    @Override
    protected int[] readUnit(DecodeState state) {
        int b1 = state.bytes[state.byteIndex++] & 0xFF;
        int b2 = state.bytes[state.byteIndex++] & 0xFF;
        int b3 = state.bytes[state.byteIndex++] & 0xFF;
        int b4 = state.bytes[state.byteIndex++] & 0xFF;

        return new int[]{b1, b2, b3, b4};
    }

    @Override
    protected int combine(int bytes[]) {
        int b1 = bytes[0];
        int b2 = bytes[1];
        int b3 = bytes[2];
        int b4 = bytes[3];

        // A top byte of 0x80 or more makes the int negative, which fails both range checks in
        // emitValue and so falls back.
        if (bigEndian)
            return (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
        else
            return (b4 << 24) | (b3 << 16) | (b2 << 8) | b1;
    }

    @Override
    protected void emitValue(DecodeState state, int value) {
        // The unit is already consumed, so its bytes are the four just before byteIndex.
        if (isBmp(value)) {
            if (CharClass.isSurrogate((char) value)) {
                fallbackBytes(state, new byte[]{
                        state.bytes[state.byteIndex - 4],
                        state.bytes[state.byteIndex - 3],
                        state.bytes[state.byteIndex - 2],
                        state.bytes[state.byteIndex - 1]
                }, state.byteIndex - 4);
            } else {
                emitChar(state, (char) value);
            }
        } else if (Character.isSupplementaryCodePoint(value)) {
            // For 0x0001F600 this writes 0xD83D then 0xDE00.
            emitChar(state, highSurrogateOf(value));
            emitChar(state, lowSurrogateOf(value));
        } else {
            this.fallbackBytes(state, new byte[]{
                    state.bytes[state.byteIndex - 4],
                    state.bytes[state.byteIndex - 3],
                    state.bytes[state.byteIndex - 2],
                    state.bytes[state.byteIndex - 1]
            }, state.byteIndex - 4);
        }
    }
}
