package com.belvovio.signature.internal.c.a.i.internal.growable;

import java.util.Arrays;

/**
 * Implements {@code byte} growable array.
 * <br>
 * The size of the array can be changed during data adding. Structure is similar to java.util.ArrayList.
 */
public class GrowableByteArray implements Cloneable {

    private final static byte[] EMPTY_ARRAY = new byte[0];
    private byte[] data;
    private int size = 0;
    private int growth = 1024;

    /**
     * Creates an empty array.
     */
    public GrowableByteArray() {
        this.data = EMPTY_ARRAY;
    }

    /**
     * Creates an array that uses {@code src} as its storage without copying it.
     *
     * @param src byte[] input
     */
    public GrowableByteArray(byte[] src) {
        // The whole input counts as content, so the array starts full with no spare room and
        // writes through src show here.
        this.data = src;
        size = src.length;
    }

    public int getSize() {
        return size;
    }

    public GrowableByteArray copy() {
        GrowableByteArray ar;
        try {
            ar = (GrowableByteArray) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        // The storage is cloned so that the copy and this array never share writes; size and
        // growth come across through clone.
        ar.data = this.data.clone();
        return ar;
    }

    /**
     * Creates new {@code byte[]} array and copies all values to it.
     * <p>
     * To take the values out without copying when possible use {@link #drain()}
     * </p>
     *
     * @return byte[] output array
     */
    public byte[] toArray() {
        if (size == 0) {
            return EMPTY_ARRAY;
        }

        // Full storage is cloned rather than handed out, so callers cannot write into this array's
        // buffer.
        if (size == data.length) {
            return data.clone();
        }
        return Arrays.copyOf(data, size);
    }

    /**
     * Returns the values of the array and leaves the array empty.
     * The internal storage is returned as is when it is completely filled.
     *
     * @return byte[] output
     */
    public byte[] drain() {
        byte[] _data = this.data;
        int _size = size;
        // The fields are reset before returning, so this array no longer refers to the returned
        // buffer and a later add starts on fresh storage.
        data = EMPTY_ARRAY;
        size = 0;
        if (_size == _data.length) {
            return _data;
        }
        return Arrays.copyOf(_data, _size);
    }

    /**
     * Adds new {@code byte} to the array.
     *
     * @param value value is added to the array
     * @return the index of new value
     */
    public int addByte(byte value) {
        ensureCapacity(size + 1);
        data[size] = (byte) value;
        return size++;
    }

    public int appendByte(byte value) {
        ensureCapacity(size + 1);
        data[size] = (byte) value;
        return size++;
    }

    /**
     * Removes all values from the array, Capacity value will be reset
     */
    public void clear() {
        this.size = 0;
        this.data = EMPTY_ARRAY;
    }

    public void insert(int offset, byte[] values) {
        int len = size + values.length;
        // A sum past Integer.MAX_VALUE wraps to a negative value; this check stops it before any
        // allocation.
        if (len < 0) {
            throw new ArrayIndexOutOfBoundsException("Too large length!");
        }
        // The new storage is sized exactly to len with no spare room. It is filled in three parts:
        // the prefix, the inserted values, then the tail moved by values.length.
        if (len > this.data.length) {
            byte[] _data = this.data;
            this.data = null;
            this.data = new byte[len];
            System.arraycopy(_data, 0, this.data, 0, offset);
            System.arraycopy(values, 0, this.data, offset, values.length);
            System.arraycopy(_data, offset, this.data, offset + values.length, this.size - offset);
            _data = null;
        } else {
            // The tail moves first so the insertion cannot overwrite it, since arraycopy handles
            // overlapping ranges in one array. offset must lie in 0..size.
            System.arraycopy(this.data, offset, this.data, offset + values.length, this.size - offset);
            System.arraycopy(values, 0, this.data, offset, values.length);
        }
        this.size = len;
    }

    public void append(byte[] values) {
        int len = this.size + values.length;
        if (len < 0) {
            throw new ArrayIndexOutOfBoundsException("Too large length!");
        }
        if (len > this.data.length) {
            // Grows to exactly the length needed, with no extra room.
            this.data = Arrays.copyOf(this.data, len);
        }
        System.arraycopy(values, 0, this.data, this.size, values.length);
        this.size = len;
    }

    public void appendAll(byte[] values) {
        int len = this.size + values.length;
        if (len < 0) {
            throw new ArrayIndexOutOfBoundsException("Too large length!");
        }
        if (len > this.data.length) {
            this.data = Arrays.copyOf(this.data, len);
        }
        System.arraycopy(values, 0, this.data, this.size, values.length);
        this.size = len;
    }

    public void appendRange(byte[] values, int offset, int len) {
        int _len = this.size + len;
        if (_len < 0) {
            throw new ArrayIndexOutOfBoundsException("Too large length!");
        }
        if (_len > this.data.length) {
            this.data = Arrays.copyOf(this.data, _len);
        }
        System.arraycopy(values, offset, this.data, this.size, len);
        this.size = _len;
    }

    // Grows the storage when needed and shrinks it when it is far larger than required.
    private void ensureCapacity(int minCapacity) {
        int oldCapacity = data.length;
        int maxCapacity;

        // Shrink step: storage more than 2 * growth beyond the request is cut to the request plus
        // growth. For example, 10 needed in 5000 slots with growth 1024 leaves 1034 slots.
        if (minCapacity < oldCapacity - growth * 2) {
            maxCapacity = minCapacity + growth;
            data = Arrays.copyOf(data, maxCapacity);
            return;
        }

        if (minCapacity < oldCapacity) {
            return;
        }

        // Growth follows a fifth of the request. It rises when that is larger and, once above
        // 1024, falls back to that fifth but never below 1024. For example, a request for 10000
        // sets growth to 2000 and capacity to 12000.
        int currGrowth = (minCapacity / 5);
        if (growth < currGrowth) {
            growth = currGrowth;
        } else if (growth > currGrowth) {
            if (growth > 1024) {
                growth = currGrowth < 1024 ? 1024 : currGrowth;
            }
        }

        maxCapacity = minCapacity + growth;
        data = Arrays.copyOf(data, maxCapacity);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
}
