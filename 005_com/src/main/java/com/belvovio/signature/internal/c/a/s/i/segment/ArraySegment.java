/*
 * Pairs an array with its registry id and an offset, and has SegmentFactory pick the concrete
 * subtype. The id and offset pack into one long, and fromCombinedKey finds the array again by id,
 * so a segment can travel as a plain number while its array stays reachable.
 */
package com.belvovio.signature.internal.c.a.s.i.segment;

import com.belvovio.signature.internal.c.a.s.ms.System.UniqueId;

/**
 * A position in an array, identified by the array's registry id and an offset.
 */
public abstract class ArraySegment {
    private Object data;

    private final int index;

    private final int offset;

    /**
     * With null data the id is 0 and the factory returns an EmptySegment at offset 0.
     */
    public static final ArraySegment EMPTY = ArraySegment.of(null);

    protected ArraySegment(Object data, int index, int offset) {
        this.data = data;
        this.index = index;
        this.offset = offset;
    }

    public Object getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public int getOffset() {
        return offset;
    }

    public long getCombinedKey() {
        return ArraySegment.combine(getIndex(), getOffset());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ArraySegment arraySegment = (ArraySegment) o;

        // The index is not compared, and data is matched by reference, so segments over equal but
        // distinct arrays differ.
        return offset == arraySegment.offset && (data == null ? arraySegment.data == null : data == arraySegment.data);
    }

    @Override
    public int hashCode() {
        return 31 * java.lang.System.identityHashCode(data) + offset;
    }

    /**
     * The index fills the high 32 bits and the offset the low 32; index 3 with offset 5 gives 3 ×
     * 2^32 + 5 = 12884901893.
     */
    public static long combine(int index, int offset) {
        long result = (long) index;
        result <<= 32;
        result |= offset;

        return result;
    }

    public static ArraySegment fromCombinedKey(long key) {
        int index = (int) (key >> 32);
        int offset = (int) key;

        // An unknown id or a collected array makes the registry return null, so the factory yields
        // an EmptySegment.
        return SegmentFactory.create(ObjectIdRegistry.get(index), index, offset);
    }

    public static ArraySegment of(Object arr) {
        return ArraySegment.of(arr, 0);
    }

    public static ArraySegment of(Object arr, int offset) {
        return SegmentFactory.create(arr, arr == null ? 0 : ObjectIdRegistry.add(arr), offset);
    }

    public UniqueId asStream() {
        return new UniqueId(this);
    }
}
