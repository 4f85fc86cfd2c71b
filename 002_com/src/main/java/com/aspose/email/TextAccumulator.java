/*
 * Collects characters into a TextAccumulatorEngine that the constructor creates and initialises.
 * The append overloads check their arguments and forward single chars, whole strings or array
 * slices. getLength and clear delegate to the engine.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class TextAccumulator {
    private TextAccumulatorEngine buffer;

    public TextAccumulator() {
        this.buffer = new TextAccumulatorEngine();
        this.buffer.initialize();
    }

    public final void append(char value) {
        this.buffer.add(value);
    }

    public final void append(String value) {
        if (value == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        // A null string is rejected above, so an empty string simply adds nothing.
        this.buffer.addString(value, 0, value.length());
    }

    public final void append(char[] value, int startIndex, int count) {
        if (value == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        // startIndex may equal the array length, which passes the later checks only with count 0.
        if ((startIndex < 0) || (startIndex > value.length)) {
            throw new ArgumentOutOfRangeException(
                    StringDecoder.decode(new byte[]{}));
        }
        if ((count < 0) || (count > value.length)) {
            throw new ArgumentOutOfRangeException(
                    StringDecoder.decode(new byte[]{}));
        }

        // Ensures the slice fits: in a 10-char array, startIndex 8 with count 3 fails because only
        // 2 chars remain.
        if ((value.length - startIndex) < count) {
            throw new ArgumentOutOfRangeException(
                    StringDecoder.decode(new byte[]{}));
        }

        this.buffer.addChars(value, startIndex, count);
    }

    public final int getLength() {
        return this.buffer.computeLength(false, false);
    }

    public final void clear() {
        this.buffer.clear();
    }
}
