package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.convert.globalization.CultureInfo2;
import com.belvovio.signature.internal.compat.dotnet.ms.core.memory.HandleKey;

/**
 * Provides the unmanaged pointer.
 */

public class MemoryPointer {

    /**
     * Empty Pointer object
     */
    public static final MemoryPointer nullPointer = new MemoryPointer(HandleKey.EMPTY);
    /**
     * Inner Pointer
     */
    private final HandleKey pointer;

    /**
     * Returns a value indicating whether this instance wraps the empty handle.
     *
     * @return true if this Pointer instance is null; otherwise, false.
     */
    public boolean isNull() {
        return HandleKey.EMPTY.equals(pointer);
    }

    /**
     * Initializes a new instance of the Pointer class from a 64-bit value.
     *
     * @param value A pointer to unmanaged memory.
     */
    public MemoryPointer(long value) {
        pointer = HandleKey.fromInt64(value);
    }

    public MemoryPointer(HandleKey value) {
        // Null becomes HandleKey.EMPTY, so pointer is never null and isNull, equals and hashCode
        // can use it directly.
        if (value == null) {
            value = HandleKey.EMPTY;
        }
        pointer = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MemoryPointer) {
            return handleEquals(this, (MemoryPointer) obj);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return pointer != null ? pointer.hashCode() : 0;
    }

    /**
     * Packs the handle key into the high 32 bits and the offset into the low bits.
     *
     * @return A 64-bit value that is equivalent to this pointer.
     */
    public long toInt64() {
        // For example, key 1 with offset 16 gives 0x1_0000_0010, which is 4294967312.
        return ((long) pointer.getKey()) << 32 | pointer.getOffset();
    }

    /**
     * Formats the 64-bit value of this pointer as a decimal string.
     *
     * @return The string form of {@link #toInt64()}.
     */
    @Override
    public String toString() {
        // Invariant culture keeps the text independent of the current locale.
        return Int64Helper.toStringWithProvider(toInt64(), CultureInfo2.getInvariantCulture());
    }

    /**
     * Equal when the wrapped handles are equal. A null argument throws NullPointerException.
     */
    public static boolean handleEquals(MemoryPointer p1, MemoryPointer p2) {
        return p1.pointer.equals(p2.pointer);
    }


    public HandleKey getPointer() {
        return pointer;
    }
}
