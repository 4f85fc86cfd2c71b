/*
 * Fixed-capacity byte accumulator. The constructor allocates the whole array, and each write
 * appends at position, which advances until the array is exactly full.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.c.a.s.i.exceptions2.ValidationException;
import com.belvovio.signature.internal.c.a.s.ms.System.ArrayCopier;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public final class FixedBuffer {
    private final byte[] data;

    /**
     * Returns the backing array itself, so later writes show through it.
     */
    public final byte[] getData() {
        return this.data;
    }

    private int position;

    public FixedBuffer(int capacity) {
        this.data = new byte[capacity];
        this.position = 0;
    }

    // Appends the bytes and reports whether the buffer is now full.
    public final boolean write(byte[] buffer) {
        // Once the buffer is full, every further write throws, even with an empty array, and a
        // zero-capacity buffer rejects its first write.
        if (this.position >= this.data.length) {
            throw new ValidationException("Buffer is filled yet.");
        }
        // Checked before copying, so an oversize array leaves the buffer unchanged. For example,
        // capacity 8 holding 5 bytes rejects 4 more but accepts 3 and returns true.
        if (this.position + buffer.length > this.data.length) {
            throw new ValidationException("Too much data.");
        }
        ArrayCopier.copy(SystemArray.wrap(buffer), 0, SystemArray.wrap(this.data), this.position, buffer.length);

        this.position += buffer.length;
        return this.position == this.data.length;
    }
}
