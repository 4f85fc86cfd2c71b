/*
 * In-memory, seekable, writable stream whose content is stored as chars in a TextBuilder, one char
 * per stream position. Writes decode incoming bytes to text with the platform default encoding and
 * splice that text in at the current position, overwriting what is there and keeping any later
 * text. Reads cast each stored char back to a byte and advance the same position. Length is the
 * builder's length, while setPosition and setLength are bounded by its capacity.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * Resizable in-memory stream backed by a text builder.
 */
final class GrowableMemoryStream extends StreamCopyUtils {
    public GrowableMemoryStream() {
        this(16);
    }

    /**
     * Negative capacity is rejected; the no-argument form starts at 16.
     */
    public GrowableMemoryStream(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }
        buffer = new TextBuilder(capacity);

    }

    private final TextEncoding converter = TextEncoding.getDefault();
    private final TextBuilder buffer;
    private int position;

    @Override
    public boolean canRead() {
        // Reading is possible only while the position is short of the content length.
        if (this.getPosition() >= this.getLength()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }

    @Override
    public boolean canSeek() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    @Override
    public long getLength() {
        return buffer.length();
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void setPosition(long value) {
        // The upper bound is the builder's capacity, not the content length, so a position past
        // the end is accepted and a read from there returns 0.
        if (value < 0 || value > buffer.capacity())
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        position = (int) value;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }

        if (buffer.length - offset < count) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if (this.position >= this.getLength()) {
            return 0;
        }

        int i;


        // Each char keeps only its low 8 bits when cast to byte. The loop stops early at the end
        // of the content and returns how many bytes were copied.
        for (i = 0; i < count; i++) {
            if (this.position >= this.getLength()) {
                return i;
            } else buffer[offset + i] = (byte) this.buffer.charAt(this.position);
            this.setPosition(this.getPosition() + 1);
        }

        return i;

    }

    @Override
    public long seek(long offset, int origin) {
        // Origin 0 counts from the start and goes through setPosition's range check. Origin 1 adds
        // to the current position and origin 2 counts from the content length, and both assign the
        // field directly. Any other origin leaves the position as it is.
        switch (origin) {
            case 0:
                this.setPosition(offset);
                break;
            case 1:
                this.position += (int) offset;
                break;
            case 2:
                this.position = this.buffer.length() + (int) offset;
                break;
        }

        return this.getPosition();
    }

    @Override
    public void setLength(long value) {
        if (value < 0 || value > buffer.capacity())
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        buffer.setLength((int) value);
    }

    //Nothing to do
    @Override
    public void flush() {
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }

        if (buffer.length - offset < count) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // Splice example: with content "abcdef" at position 2, bytes decoding to "XY" give end 4
        // and tail "ef". Truncating to "ab" and appending both parts yields "abXYef" with position
        // 4, so a write overwrites text rather than inserting it.
        String text = this.converter.getString(buffer, offset, count);
        int end = this.position + text.length();
        String tail = end < this.buffer.length() ? this.buffer.toString().substring(end) : "";
        this.buffer.setLength(this.position);
        this.buffer.append(text);
        this.buffer.append(tail);
        this.position += text.length();
    }
}
