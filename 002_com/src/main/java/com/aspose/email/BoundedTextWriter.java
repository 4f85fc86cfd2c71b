/*
 * Collects written characters in a text buffer measured against a character limit; setLimit sets
 * that cap and empties the buffer, so it starts each fill. writeChars clamps its count to the room
 * left, and isFull reports once the buffer length reaches the limit.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.MathUtil;

class BoundedTextWriter implements CharSink, StringSink {
    /**
     * Maximum number of characters to be written.
     */
    private int limit;
    private final TextBuilder buffer = new TextBuilder();

    public final void setLimit(int value) {
        limit = value;
        buffer.setLength(0);
    }

    @Override
    public String toString() {
        return buffer.toString();
    }

    @Override
    public final void writeChar(int value) {
        if (CharEncodingHelper.byteLength(value) == 1) {
            buffer.append((char) value);
        } else {
            buffer.append(CharEncodingHelper.leadByte(value));
            // The second unit of a two-unit character is dropped when the lead unit fills the
            // buffer.
            if (isFull() == false) {
                buffer.append(CharEncodingHelper.trailByte(value));
            }
        }
    }

    @Override
    public final void writeString(String value) {
        buffer.append(value);
    }

    @Override
    public final void writeChars(char[] chars, int index, int count) {
        // With a limit of 10 and 7 characters held, a request for 5 characters appends only 3.
        count = MathUtil.min(count, limit - buffer.length());
        buffer.append(chars, index, count);
    }

    @Override
    public final boolean isFull() {
        return buffer.length() >= limit;
    }
}
