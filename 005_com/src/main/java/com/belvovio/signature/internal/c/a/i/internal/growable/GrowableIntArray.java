package com.belvovio.signature.internal.c.a.i.internal.growable;

import java.util.Arrays;

/**
 * Implements growable array.
 * <p>
 * The size of the array can be changed during data adding. Structure is similar to java.util.ArrayList.
 */
public class GrowableIntArray implements Cloneable {

    private final static int[] EMPTY_ARRAY = new int[0];
    private int[] data;
    private int size = 0;
    private int growth = 1024;

    /**
     * Creates new class with zero capacity value.
     */
    public GrowableIntArray() {
        this.data = EMPTY_ARRAY;
    }

    /**
     * Creates new class with some non-negative capacity value.
     *
     * @param initialCapacity requested capacity; values above 1024 also become the growth step
     * @throws IllegalArgumentException Caused by incorrect capacity value ( must be 0 or higher )
     */
    public GrowableIntArray(int initialCapacity) {
        if (initialCapacity > 0) {
            // Any positive capacity allocates growth slots, which is 1024 at this point because
            // growth is reassigned only below.
            this.data = new int[growth];
        } else if (initialCapacity == 0) {
            this.data = EMPTY_ARRAY;
        } else {
            throw new IllegalArgumentException("Illegal Capacity: " + initialCapacity);
        }

        // A request of 5000 makes the growth step 5000; smaller requests keep 1024.
        growth = initialCapacity > 1024 ? initialCapacity : 1024;
    }

    public int getSize() {
        return size;
    }

    /**
     * A linear scan over the first size slots only, so stale values beyond size are never matched.
     * It returns the first match, or -1 if none is found.
     */
    public int indexOf(int value) {
        for (int i = 0; i < size; i++) {
            if (data[i] == value) {
                return i;
            }
        }
        return -1;
    }

    public GrowableIntArray copy() {
        GrowableIntArray ar;
        try {
            ar = (GrowableIntArray) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        // The storage is cloned so that the copy and this array never share writes.
        ar.data = this.data.clone();
        return ar;
    }

    /**
     * Creates new {@code int[]} array and copies all values to it.
     *
     * @return int[] output array
     */
    public int[] toArray() {
        if (size == 0) {
            return EMPTY_ARRAY;
        }

        if (size == data.length) {
            return data.clone();
        }
        return Arrays.copyOf(data, size);
    }

    /**
     * Adds new {@code int} to the array.
     *
     * @param value value is added to the array
     * @return the index of new value
     */
    public int add(int value) {
        ensureCapacity(size + 1);
        data[size] = value;
        return size++;
    }

    /**
     * Removes a value with index.
     * <p>
     * After value removing all next values will be moved.
     * </p>
     *
     * @return the current size of the array
     */
    public int removeAt(int index) {
        // Slots between size and capacity hold leftover values, so the check is against size.
        if (index >= size) {
            throw new IndexOutOfBoundsException(indexMessage(index));
        }

        size--;
        // There is nothing to shift when the last element is removed; that old slot keeps its
        // value but lies beyond size.
        if (size > index) {
            System.arraycopy(data, index + 1, data, index, size - index);
        }

        // Requesting exactly size never grows the storage. For example, 100 values in 3000 slots
        // with growth 1024 shrink to 1124 slots.
        ensureCapacity(size);// may shrink the storage
        return size;
    }

    /**
     * Removes a value.
     * <p>
     * After value removing all next values will be moved.
     * </p>
     *
     * @return remove is succeed
     */
    public boolean remove(int value) {
        // Only the first occurrence is removed; duplicates after it stay.
        int i = indexOf(value);
        if (i == -1) {
            return false;
        }
        removeAt(i);
        return true;
    }

    public int get(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException(indexMessage(index));
        }
        return data[index];
    }

    /**
     * Returns the value at {@code index}.
     *
     * @return int value
     */
    public int getValue(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException(indexMessage(index));
        }
        return data[index];
    }

    // Grows the storage when needed and shrinks it when it is far larger than required.
    private void ensureCapacity(int minCapacity) {
        int oldCapacity = data.length;
        int maxCapacity;

        // Storage more than 2 * growth beyond the request shrinks to the request plus growth,
        // which keeps every stored value.
        if (minCapacity < oldCapacity - growth * 2) {
            maxCapacity = minCapacity + growth;
            data = Arrays.copyOf(data, maxCapacity);
            return;
        }

        if (minCapacity < oldCapacity) {
            return;
        }

        // Growth follows a fifth of the request. It rises when that is larger and, once above
        // 1024, falls back to that fifth but not below 1024. The first add on empty storage
        // allocates 1025 slots.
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

    private String indexMessage(int index) {
        return "Index: " + index + ", Size: " + size;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
}
