package com.belvovio.signature.internal.c.a.i.internal.growable;

import java.util.Arrays;

/**
 * Implements {@code float} growable array.
 * <br>
 * The size of the array can be changed during data adding. Structure is similar to java.util.ArrayList.
 */
public class GrowableFloatArray implements Cloneable {

    private final static float[] EMPTY_ARRAY = new float[0];
    private float[] data;
    private int size = 0;
    private int growth = 1024;

    /**
     * Creates an empty array.
     */
    public GrowableFloatArray() {
        data = EMPTY_ARRAY;
    }

    public GrowableFloatArray copy() {
        GrowableFloatArray ar;
        try {
            ar = (GrowableFloatArray) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        // The storage is cloned so that the copy and this array never share writes.
        ar.data = this.data.clone();
        return ar;
    }

    /**
     * Creates new {@code float[]} array and copies all values to it.
     *
     * @return float[] output array
     */
    public float[] toArray() {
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
     * Adds new {@code float} to the array.
     *
     * @param value value is added to the array
     * @return the index of new value
     */
    public int addFloat(float value) {
        ensureCapacity(size + 1);
        data[size] = value;
        return size++;
    }

    /**
     * Behaves the same as addFloat.
     */
    public int appendFloat(float value) {
        ensureCapacity(size + 1);
        data[size] = value;
        return size++;
    }

    // Grows the storage when needed and shrinks it when it is far larger than required.
    private void ensureCapacity(int minCapacity) {
        int oldCapacity = data.length;
        int maxCapacity;

        // Storage more than 2 * growth beyond the request shrinks to the request plus growth, e.g.
        // 10 in 5000 slots becomes 1034.
        if (minCapacity < oldCapacity - growth * 2) {
            maxCapacity = minCapacity + growth;
            data = Arrays.copyOf(data, maxCapacity);
            return;
        }

        if (minCapacity < oldCapacity) {
            return;
        }

        // Growth becomes a fifth of the request when that is larger; a request for 10000 gives
        // growth 2000 and 12000 slots.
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
