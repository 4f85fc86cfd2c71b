/*
 * Holds a byte stream in a growable array and adds a bit reader on top of it. The ByteStream
 * overrides read, write and seek by byte, sharing data, position, length and capacity; writes past
 * the end grow the array through ensureCapacity and setCapacity and zero any gap. readBits and
 * getBitLength use the same position, with bitPos counting the bits already taken from the byte at
 * position; byte reads and writes leave bitPos as it is. Most methods throw when open is false.
 */
package com.belvovio.signature.internal.c.a.b.i.bits;

import com.belvovio.signature.internal.core.shared.engine.impl.exceptions.Base;
import com.belvovio.signature.internal.core.shared.engine.impl.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.core.shared.engine.impl.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.shared.engine.impl.exceptions.Assignment;
import com.belvovio.signature.internal.core.shared.engine.impl.exceptions.Field;
import com.belvovio.signature.internal.core.shared.engine.impl.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.shared.engine.impl.io.ByteStream;
import com.belvovio.signature.internal.arrays.ArrayCopier;
import com.belvovio.signature.internal.arrays.SystemArray;

import java.util.Arrays;

public class BitBuffer extends ByteStream {

    /**
     * Backing array; bytes below length are content, the rest up to capacity is spare, and
     * setCapacity(0) leaves it null.
     */
    private byte[] data;
    /**
     * Bits already consumed by readBits from data[position], kept between 0 and 7 after each call.
     */
    private int bitPos;
    /**
     * Start of the stream inside data; the constructor fixes it at 0, so reported positions and
     * lengths equal array indices.
     */
    private final int origin;
    /**
     * Index of the next byte; setPosition and seek may move it past length, and a later write then
     * zero-fills the gap.
     */
    private int position;
    private int length;
    private int capacity;
    private boolean expandable;
    private boolean writable;
    private final boolean publiclyVisible;
    private boolean open;


    public BitBuffer() {
        this(0);
    }


    public BitBuffer(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException2("capacity");
        }

        data = new byte[capacity];
        this.capacity = capacity;
        expandable = true;
        writable = true;
        publiclyVisible = true;
        origin = 0;
        open = true;
    }


    @Override
    public boolean canRead() {
        return open;
    }


    @Override
    public boolean canWrite() {
        return open;
    }


    @Override
    public boolean canSeek() {
        return writable;
    }


    /**
     * Grows the array when value exceeds capacity, to the largest of value, 256 and twice the old
     * capacity: capacity 100 and value 150 give 256, while capacity 300 and value 310 give 600.
     * Returns true only when it reallocated, which tells callers the fresh array is already
     * zeroed; a negative value is rejected as too long.
     */
    private boolean ensureCapacity(int value) {
        if (value < 0) {
            throw new Base("IO.IO_StreamTooLong");
        }

        if (value > capacity) {
            int newCapacity = value;
            if (newCapacity < 256) {
                newCapacity = 256;
            }

            if (newCapacity < capacity * 2) {
                newCapacity = capacity * 2;
            }

            setCapacity(newCapacity);
            return true;
        }
        return false;
    }


    @Override
    public void flush() {
    }


    public void setCapacity(int value) {
        if (!open) {
            throw new Assignment(null, "ObjectDisposed_StreamClosed");
        }

        if (value != capacity) {
            if (!expandable) {
                throw new Field("NotSupported_MemStreamNotExpandable");
            }

            if (value < length) {
                throw new ArgumentOutOfRangeException2("value");
            }

            // Only the first length bytes are carried over; a value of zero drops the array to
            // null.
            if (value > 0) {
                byte[] newData = new byte[value];
                if (length > 0) {
                    ArrayCopier.copy(SystemArray.wrap(data), 0, SystemArray.wrap(newData), 0, length);
                }
                data = newData;
            } else {
                data = null;
            }
            capacity = value;
        }
    }


    @Override
    public long getLength() {
        if (!open) {
            throw new Assignment(null, "ObjectDisposed_StreamClosed");
        }

        return length - origin;
    }


    @Override
    public long getPosition() {
        if (!open) {
            throw new Assignment(null, "ObjectDisposed_StreamClosed");
        }

        return position - origin;
    }


    @Override
    public void setPosition(long value) {
        if (!open) {
            throw new Assignment(null, "ObjectDisposed_StreamClosed");
        }

        if (value < 0L) {
            throw new ArgumentOutOfRangeException2("value");
        }

        // Positions beyond length are accepted; only the int range is enforced.
        if (value > 2147483647L) {
            throw new ArgumentOutOfRangeException2("value");
        }

        position = origin + (int)value;
    }


    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (!open) {
            throw new Assignment(null, "ObjectDisposed_StreamClosed");
        }

        if (buffer == null) {
            throw new ArgumentNullException2("buffer");
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException2("offset");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException2("count");
        }

        if (buffer.length - offset < count) {
            throw new InvalidOperationException2("Argument_InvalidOffLen");
        }

        // Copies at most what remains before length: length 10, position 7 and count 5 give n = 3,
        // and a position at or past length returns 0.
        int n = length - position;
        if (n > count) {
            n = count;
        }

        if (n <= 0) {
            return 0;
        }

        // Runs of up to 8 bytes are copied in a loop from the last byte down, longer ones through
        // ArrayCopier.
        if (n <= 8) {
            int i = n;
            while (--i >= 0) {
                buffer[offset + i] = data[position + i];
            }
        } else {
            ArrayCopier.copy(SystemArray.wrap(data), position, SystemArray.wrap(buffer), offset, n);
        }

        position += n;
        return n;
    }


    @Override
    public int readByte() {
        if (!open) {
            throw new Assignment(null, "ObjectDisposed_StreamClosed");
        }

        if (position >= length) {
            return -1;
        }
        // Masking yields 0 to 255, leaving -1 free to signal the end.
        return data[position++] & 0xFF;
    }


    @Override
    public long seek(long offset, int seekOrigin) {
        if (!open) {
            throw new Assignment(null, "ObjectDisposed_StreamClosed");
        }

        if (offset > 2147483647L) {
            throw new ArgumentOutOfRangeException2("offset");
        }

        // Each case rejects a target before origin, and the returned value is the internal index:
        // with length 20, seek(-5, 2) sets and returns 15.
        switch (seekOrigin) {
            case 0: // from the beginning
                if (offset < 0L) {
                    throw new Base("IO.IO_SeekBeforeBegin");
                }
                position = origin + (int)offset;
                break;
            case 1: // from the current position
                if (offset + position < origin) {
                    throw new Base("IO.IO_SeekBeforeBegin");
                }
                position += (int)offset;
                break;
            case 2: // from the end
                if (length + offset < origin) {
                    throw new Base("IO.IO_SeekBeforeBegin");
                }
                position = length + (int)offset;
                break;
            default:
                throw new InvalidOperationException2("Argument_InvalidSeekOrigin");
        }

        return position;
    }


    @Override
    public void setLength(long value) {
        if (!writable) {
            throw new Field();
        }

        if (value > 2147483647L) {
            throw new ArgumentOutOfRangeException2("value");
        }

        // When growing without reallocation, the spare bytes between length and newLength are
        // zeroed because an earlier shrink or write may have left data there; a reallocated array
        // is zero already. Shrinking below position pulls position back to the new end.
        if (value >= 0L && value <= Integer.MAX_VALUE - origin) {
            int newLength = origin + (int)value;
            if (!ensureCapacity(newLength) && newLength > length) {
                Arrays.fill(data, length, newLength, (byte)0);
            }

            length = newLength;
            if (position > newLength) {
                position = newLength;
            }
            return;
        }

        throw new ArgumentOutOfRangeException2("value");
    }


    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (!open) {
            throw new Assignment(null, "ObjectDisposed_StreamClosed");
        }

        if (!writable) {
            throw new Field();
        }

        if (buffer == null) {
            throw new ArgumentNullException2("buffer");
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException2("offset");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException2("count");
        }

        if (buffer.length - offset < count) {
            throw new InvalidOperationException2("Argument_InvalidOffLen");
        }

        // end below zero means position + count overflowed int.
        int end = position + count;
        if (end < 0) {
            throw new Base("IO.IO_StreamTooLong");
        }

        // When position lies beyond length, the range from length on is zeroed, unless
        // ensureCapacity just reallocated, since the new array holds zeros already.
        if (end > length) {
            boolean fill = position > length;
            if (end > capacity && ensureCapacity(end)) {
                fill = false;
            }

            if (fill) {
                Arrays.fill(data, length, end, (byte)0);
            }

            length = end;
        }

        // Same split as read: up to 8 bytes by loop, more through ArrayCopier.
        if (count <= 8) {
            int i = count;
            while (--i >= 0) {
                data[position + i] = buffer[offset + i];
            }
        } else {
            ArrayCopier.copy(SystemArray.wrap(buffer), offset, SystemArray.wrap(data), position, count);
        }

        position = end;
    }


    @Override
    public void writeByte(byte value) {
        if (!open) {
            throw new Assignment(null, "ObjectDisposed_StreamClosed");
        }

        if (!writable) {
            throw new Field();
        }

        // Writing at or past the end sets length to one past position; a gap between length and
        // position is zeroed unless a fresh array was just allocated.
        if (position >= length) {
            int newLength = position + 1;
            boolean fill = position > length;
            if (newLength >= capacity && ensureCapacity(newLength)) {
                fill = false;
            }

            if (fill) {
                Arrays.fill(data, length, position, (byte)0);
            }

            length = newLength;
        }

        data[position++] = value;
    }


    // Reads the next num bits, most significant bit first, continuing from the current bit offset.
    public int readBits(int num) {
        if (num == 0) {
            return 0;
        }

        int value = 0;
        // First finish the partly read byte by taking min(num, 8 - bitPos) bits below those
        // already consumed. With bitPos 3 and num 4: remain 5, bits 4, offset 1, mask 0x1E, so
        // value holds bits 4 to 1 and bitPos becomes 7.
        if (bitPos > 0) {
            int remain = 8 - bitPos;
            int bits = (num < remain) ? num : remain;
            int offset = remain - bits;
            value = (((int)data[position] & 0xFF) & ((255 >> (8 - bits)) << offset)) >> offset;
            num -= bits;
            bitPos += bits;
            if (bitPos == 8) {
                bitPos = 0;
                position++;
            }
        }

        if (num > 0) {
            // Whole bytes are appended eight bits at a time, shifting earlier bits up and
            // advancing position.
            while (num >= 8) {
                value = ((value << 8) | ((int)data[position] & 0xFF) & 0xFF);
                position++;
                num -= 8;
            }

            // With fewer than 8 bits left, take the top num bits of the byte at position and
            // record them in bitPos without moving position; num 3 uses mask 0xE0 shifted down by
            // 5.
            if (num > 0) {
                int offset = 8 - num;
                value = ((value << num) | (((int)data[position] & 0xFF & ((255 >> offset) << offset)) >> offset));
                bitPos += num;
            }
        }
        return value;
    }


    // Number of bits left between the current bit offset and the last used byte.
    public long getBitLength() {
        // Scans back from the array's end for the last byte that is nonzero or lies below
        // getLength, leaving end at -1 when none does; getLength throws once the stream is closed.
        int end = -1;
        for (int index = data.length - 1; index >= 0; --index) {
            if (((int)data[index] & 0xFF) > 0 || index < getLength()) {
                end = index;
                break;
            }
        }

        // Example: length 4, all later bytes zero, position 1 and bitPos 3 give 8 * (3 + 1 - 1) -
        // 3 = 21.
        return 8 * (end + 1 - position) - bitPos;
    }
}
