/*
 * Runs the shared decode loop for the concrete decoders. decode checks the arguments, builds a
 * DecodeState with bytes held back from an earlier non-flushing call placed ahead of the new
 * input, then calls the subclass's decodeNext until the cursor reaches the end, returning the
 * chars written. Subclasses write through emitChar, send bad sequences to fallbackBytes or
 * fallbackLastBytes, and pass an incomplete tail to handleRemainingBytes, which falls back on it
 * when flushing and otherwise keeps it in pendingBytes. Counting reuses decode on a scratch array.
 */
package com.belvovio.signature.internal.compat.runtime.system.text.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.compat.runtime.system.ms.System.CharClass;
import com.belvovio.signature.internal.encoding.DecoderFallback;
import com.belvovio.signature.internal.encoding.DecoderFallbackBuffer;

import java.util.ArrayList;
import java.util.List;

public abstract class DecoderEngine implements Decoder {
    protected DecoderFallback fallback;
    protected DecoderFallbackBuffer fallbackBuffer;
    protected List<Byte> pendingBytes = new ArrayList<>();

    protected DecoderEngine(DecoderFallback fallback) {
        this.fallback = fallback;
        this.fallbackBuffer = fallback.createFallbackBuffer();
    }

    @Override
    public void reset() {
        this.fallbackBuffer.reset();
        this.pendingBytes.clear();
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        return getCharCountFlush(bytes, index, count, true);
    }

    @Override
    public int getCharCountFlush(byte[] bytes, int index, int count, boolean flush) {
        // counting runs a real decode into a scratch array, so pending bytes are saved and put
        // back afterwards; getMaxCharCount must cover every char produced, fallback
        // output included
        var savedPending = new ArrayList<>(pendingBytes);
        try {
            return decode(bytes, index, count, new char[getMaxCharCount(count + savedPending.size())], 0, flush);
        } finally {
            pendingBytes.clear();
            pendingBytes.addAll(savedPending);
        }
    }

    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        // Flushes, so unlike the adapter's non-flushing getChars, a trailing incomplete sequence
        // goes to the fallback here.
        return decode(bytes, byteIndex, byteCount, chars, charIndex, true);
    }

    @Override
    public int decode(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
        validateArguments(bytes, byteIndex, byteCount, chars, charIndex);

        // without a flush of pending bytes, returns before merging, so pending bytes stay pending
        if (byteCount == 0 && (!flush || pendingBytes.isEmpty())) {
            return 0;
        }

        var state = createState(bytes, byteIndex, byteCount, chars, charIndex, flush);

        // Each decodeNext call must move byteIndex forward or this loop never ends; an incomplete
        // tail is ended by handleRemainingBytes jumping to byteEnd.
        while (state.byteIndex < state.byteEnd) {
            decodeNext(state);
        }

        return state.charIndex - charIndex;
    }

    private void validateArguments(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        if (bytes == null) {
            throw new ArgumentNullException2("bytes");
        }

        if (chars == null) {
            throw new ArgumentNullException2("chars");
        }

        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new ArgumentOutOfRangeException2("byteIndex", "ArgRange_Array");
        }

        // Compared by subtraction so byteIndex + byteCount cannot overflow; both indexes may equal
        // the array length for an empty range.
        if (byteCount < 0 || byteCount > bytes.length - byteIndex) {
            throw new ArgumentOutOfRangeException2("byteCount", "ArgRange_Array");
        }

        if (charIndex < 0 || charIndex > chars.length) {
            throw new ArgumentOutOfRangeException2("charIndex", "ArgRange_Array");
        }
    }

    protected abstract void decodeNext(DecodeState state);

    protected DecodeState createState(byte[] bytes, int index, int count, char[] chars, int charIndex, boolean flush) {
        if (pendingBytes.isEmpty()) {
            return new DecodeState(bytes, index, count, chars, charIndex, flush);
        }

        var mergedBytes = mergeWithPending(bytes, index, count);

        // Clears pendingBytes now that they are copied in, and the fallback buffer too; reset is
        // virtual, so a subclass override also runs here.
        reset();

        return new DecodeState(mergedBytes, 0, mergedBytes.length, chars, charIndex, flush);
    }

    private byte[] mergeWithPending(byte[] bytes, int index, int count) {
        var result = new byte[pendingBytes.size() + count];

        System.arraycopy(toByteArray(pendingBytes), 0, result, 0, pendingBytes.size());
        // Pending bytes go first, then the new slice, so pending [C3] and input [A9] give [C3, A9]
        // and a sequence split across calls decodes whole.
        System.arraycopy(bytes, index, result, pendingBytes.size(), count);

        return result;
    }

    private byte[] toByteArray(List<Byte> list) {
        byte[] array = new byte[list.size()];
        int index = 0;

        for (Byte value : list) {
            array[index++] = value;
        }

        return array;
    }

    protected void handleRemainingBytes(DecodeState state) {
        var index = state.byteIndex;
        var byteBuffer = takeRemaining(state);

        if (state.flush) {
            fallbackBytes(state, byteBuffer, index);
        } else {
            for (byte buffer : byteBuffer) {
                this.pendingBytes.add(buffer);
            }
        }

        state.byteIndex = state.byteEnd;
    }

    /**
     * Falls back on the last count bytes already consumed, just before byteIndex, without moving
     * the cursor, so whatever sits at byteIndex is decoded next.
     */
    protected void fallbackLastBytes(DecodeState state, int count) {
        var fallbackBytes = new byte[count];

        System.arraycopy(state.bytes, state.byteIndex - count, fallbackBytes, 0, count);
        this.fallbackBytes(state, fallbackBytes, state.byteIndex - count);
    }

    protected final byte[] takeRemaining(DecodeState state) {
        var count = state.byteEnd - state.byteIndex;
        var data = new byte[count];

        System.arraycopy(state.bytes, state.byteIndex, data, 0, count);

        state.byteIndex += count;
        return data;
    }

    protected void emitChar(DecodeState state, char ch) {
        // A full chars array throws ArrayIndexOutOfBoundsException here rather than the
        // ArgumentException2 of DecodeState.writeChar.
        state.chars[state.charIndex++] = ch;
    }

    protected void fallbackBytes(DecodeState state, byte[] bytes, int index) {
        // When the fallback buffer accepts the bytes, its replacement chars are drained into the
        // output and the buffer reset; when it declines, the bytes produce no chars.
        if (this.fallbackBuffer.fallback(bytes, 0)) {
            while (this.fallbackBuffer.getCount() > 0) {
                emitChar(state, this.fallbackBuffer.nextChar());
            }
            this.fallbackBuffer.reset();
        }
    }

    public static boolean isBmp(int ch) {

        // Unsigned shift, so 0 to 0xFFFF pass and negative values fail.
        return ch >>> 16 == 0;
    }

    public boolean isSurrogate(char ch) {

        return CharClass.isSurrogate(ch);
    }

    /**
     * Meant for code points 0x10000 to 0x10FFFF; for 0x1F600, 0x1F600 >>> 10 is 0x7D, and adding
     * 0xD7C0 gives 0xD83D.
     */
    public static char highSurrogateOf(int codePoint) {
        var HI_SURROGATE_DIFF = 0xd800 - (0x10000 >>> 10);
        return (char) ((codePoint >>> 10) + HI_SURROGATE_DIFF);
    }

    /**
     * Keeps the low 10 bits; 0x1F600 & 0x3FF is 0x200, and adding 0xDC00 gives 0xDE00.
     */
    public static char lowSurrogateOf(int codePoint) {
        var LOW_SURROGATE_BASE = 0xdc00;
        return (char) ((codePoint & 0x3ff) + LOW_SURROGATE_BASE);
    }
}
