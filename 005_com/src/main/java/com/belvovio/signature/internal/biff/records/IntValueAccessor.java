/*
 * Declares int reads by one or two indices, plus a bulk read that takes an int array.
 */
package com.belvovio.signature.internal.biff.records;

interface IntValueAccessor {
    int getInt(int index);

    int getInt(int first, int second);

    void readInts(int[] values);
}
