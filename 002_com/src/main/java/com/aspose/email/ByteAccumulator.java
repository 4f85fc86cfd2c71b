/*
 * Collects bytes one at a time in a growable array and turns them into text on demand: writeByte
 * grows the array through ensureCapacity before storing, and decode reads only the first count
 * bytes. reset just rewinds count and keeps the array for reuse.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.core.ArrayHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentNullException;

class ByteAccumulator {
    public ByteAccumulator() {
    }

    protected int count = 0;
    protected byte[] buffer = new byte[16];

    public final void reset() { this.count = 0; }
    public int size() { return count; }
    public final void writeByte(byte b) {
        ensureCapacity(this.count + 1);
        this.buffer[this.count] = b;
        ++this.count;
    }

    public final String decode(final TextEncoding encoding) {
        // A null encoding is rejected before anything is decoded, even when no bytes are held.
        if (encoding == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (this.count > 0) {
            return encoding.getString(this.buffer, 0, this.count);
        }

        return "";
    }

    protected final void ensureCapacity(final int minCapacity) {
        if (minCapacity <= this.buffer.length) {
            return;
        }

        // With a 16-byte array, a need of 17 gives 24 bytes and a need of 30 gives exactly 30;
        // only the old array's contents are copied over.
        int newCapacity;

        // grow to at least one and a half times the current size
        if (minCapacity >= Operators.castToInt32((double)this.buffer.length * 1.5, 14)) {
            newCapacity = minCapacity;
        }
        else {
            newCapacity = Operators.castToInt32((double)this.buffer.length * 1.5, 14);
        }

        byte[] newArray = new byte[newCapacity];
        ArrayHelper.copy(Array.boxing(this.buffer), 0, Array.boxing(newArray), 0, this.buffer.length);

        this.buffer = newArray;
    }
}
