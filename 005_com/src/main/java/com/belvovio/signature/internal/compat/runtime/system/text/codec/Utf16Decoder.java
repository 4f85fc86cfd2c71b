/*
 * Decodes UTF-16 in either byte order, two bytes per unit. Non-surrogate units become chars
 * directly; a high surrogate is paired with the next unit when that is a low surrogate, while lone
 * or reversed surrogates go to the fallback. A high surrogate at the end of a non-flushing call is
 * kept in pendingBytes, along with any odd trailing byte.
 */
package com.belvovio.signature.internal.compat.runtime.system.text.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.compat.runtime.system.ms.System.CharClass;
import com.belvovio.signature.internal.encoding.DecoderFallback;

public class Utf16Decoder extends UnicodeDecoderBase {
    public Utf16Decoder(boolean bigEndian, DecoderFallback fallback) {
        super(bigEndian, fallback);
    }

    @Override
    public int getMaxCharCount(int numBytes) {
        if (numBytes < 0)
            throw new ArgumentOutOfRangeException2("byteCount", "Non-negative number required.");

        // One char per byte pair, one for an odd byte, plus one spare, so 5 bytes give 2 + 1 + 1 =
        // 4.
        return (int) ((numBytes >> 1) + (numBytes & 1) + 1L);
    }

    @Override
    public int getCharCountFlush(byte[] bytes, int index, int count, boolean flush) {
        // Counts without decoding, taking the ceiling of all bytes over two regardless of content
        // or flush; 3 bytes with 0 pending give 2.
        int totalCount = count + pendingBytes.size();
        return (totalCount % 2 == 0) ? totalCount / 2 : totalCount / 2 + 1;
    }

    @Override
    protected boolean hasUnit(DecodeState state) {
        // True when at least two bytes remain.
        return state.byteIndex < state.byteEnd - 1;
    }

    @Override
    protected int[] readUnit(DecodeState state) {
        int b1 = state.bytes[state.byteIndex++] & 0xFF;
        int b2 = state.bytes[state.byteIndex++] & 0xFF;

        return new int[]{b1, b2};
    }

    @Override
    protected int combine(int bytes[]) {
        int b1 = bytes[0];
        int b2 = bytes[1];

        // The cast to char keeps 16 bits; big-endian bytes D8 3D give 0xD83D.
        if (bigEndian)
            return (char) ((b1 << 8) | b2);
        else
            return (char) ((b2 << 8) | b1);
    }

    @Override
    protected void emitValue(DecodeState state, int value) {
        char ch = (char) value;

        if (CharClass.isSurrogate(ch)) {
            handleSurrogate(state, ch);
        } else {
            emitUnit(state, ch);
        }
    }

    protected void emitUnit(DecodeState state, char ch) {
        emitChar(state, ch);
    }

    private void handleSurrogate(DecodeState state, char firstChar) {
        char highSurrogate = firstChar;
        // readUnit already consumed this unit, so its bytes sit two behind the cursor.
        int unitStart = state.byteIndex - 2;
        byte b1 = state.bytes[unitStart];
        byte b2 = state.bytes[unitStart + 1];
        byte[] surrogateBytes = new byte[]{b1, b2};

        if (!Character.isHighSurrogate(highSurrogate)) {
            fallbackBytes(state, surrogateBytes, unitStart);
            return;
        }

        if (!hasUnit(state)) {
            fallbackOrPending(state, surrogateBytes, unitStart);
            return;
        }

        // Peeks at the next unit without advancing; if it is not a low surrogate, only the high
        // surrogate falls back and that unit is decoded on its own next.
        char lowSurrogate = combineBytes(state.bytes[state.byteIndex] & 0xFF,
                state.bytes[state.byteIndex + 1] & 0xFF);

        if (!Character.isLowSurrogate(lowSurrogate)) {
            fallbackBytes(state, surrogateBytes, unitStart);
            return;
        }

        state.chars[state.charIndex++] = highSurrogate;
        state.chars[state.charIndex++] = lowSurrogate;
        state.byteIndex += 2;
    }

    private void fallbackOrPending(DecodeState state, byte[] surrogateBytes, int unitStart) {
        if (state.flush) {
            fallbackBytes(state, surrogateBytes, unitStart);
        } else {
            pendingBytes.add(surrogateBytes[0]);
            pendingBytes.add(surrogateBytes[1]);
        }
    }

    private char combineBytes(int b1, int b2) {
        if (bigEndian) {
            return (char) ((b1 << 8) | b2);
        } else {
            return (char) ((b2 << 8) | b1);
        }
    }
}
