/*
 * Declares a settable double value, plus per-index reads of an int, flags, a count, a double and
 * an index.
 */
package com.belvovio.signature.internal.biff.records;

interface NumericSource {
    void setValue(double value);

    int getInt(int index);

    int getFlags(int index);

    int getCount(int index);

    double getDouble(int index);

    int getIndex(int index);
}
