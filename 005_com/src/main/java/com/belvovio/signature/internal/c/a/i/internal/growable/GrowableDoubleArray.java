/*
 * Keeps an appendable list of doubles in an array that has spare capacity, where size counts the
 * used slots; add grows the storage through ensureCapacity, and get and set reach only indexes
 * below size.
 */
package com.belvovio.signature.internal.c.a.i.internal.growable;

import java.util.Arrays;

/**
 * Implements growable array.
 * <p>
 * The size of the array can be changed during data adding. Structure is similar to java.util.ArrayList.
 */
public class GrowableDoubleArray implements Cloneable {

    private final static double[] EMPTY_ARRAY = new double[0];
    private double[] data;
    private int size = 0;
    /**
     * Number of spare slots added past the required capacity; it starts at 1024 and rises to a
     * fifth of the required capacity once that is larger.
     */
    private int growth = 1024;

    public GrowableDoubleArray() {
        this.data = EMPTY_ARRAY;
    }

    public int getSize() {
        return size;
    }

    public GrowableDoubleArray copy() {
        GrowableDoubleArray ar;
        try {
            ar = (GrowableDoubleArray) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        // super.clone copies size and growth but keeps the same array, so the storage is cloned to
        // keep the two lists independent.
        ar.data = this.data.clone();
        return ar;
    }

    public int add(double value) {
        ensureCapacity(size + 1);
        data[size] = value;
        // Returns the old size, which is the index where the value was stored.
        return size++;
    }

    public double get(int index) {
        // Only the upper bound is checked; a negative index reaches the array access, which throws
        // ArrayIndexOutOfBoundsException.
        if (index >= size) {
            throw new IndexOutOfBoundsException(indexMessage(index));
        }
        return data[index];
    }

    public void set(int index, double value) {
        if (index >= size) {
            throw new IndexOutOfBoundsException(indexMessage(index));
        }
        this.data[index] = value;
    }

    // Grows the storage when needed and shrinks it when it is far larger than required.
    private void ensureCapacity(int minCapacity) {
        int oldCapacity = data.length;
        int maxCapacity;

        if (minCapacity < oldCapacity - growth * 2) {
            maxCapacity = minCapacity + growth;
            data = Arrays.copyOf(data, maxCapacity);
            return;
        }

        if (minCapacity < oldCapacity) {
            return;
        }

        // Example: the first add on an empty list gives minCapacity 1 and currGrowth 0, so growth
        // stays 1024 and capacity becomes 1025; at minCapacity 10000, growth becomes 2000 and
        // capacity becomes 12000.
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
