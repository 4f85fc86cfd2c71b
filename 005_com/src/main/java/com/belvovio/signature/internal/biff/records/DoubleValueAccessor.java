/*
 * Declares reads by one or two int indices that return an int or a double, plus bulk reads that
 * take an int array.
 */
package com.belvovio.signature.internal.biff.records;

interface DoubleValueAccessor {
    int getInt(int index);

    double getDouble(int index);

    int getInt(int first, int second);

    double getDouble(int first, int second);

    void readInts(int[] values);

    void readDoubles(int[] values);
}
