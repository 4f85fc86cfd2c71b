/*
 * Extends DoubleHolder with two independently settable int values; the accessors store and return
 * them as given, without checks.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

class IntPair extends DoubleHolder {
    private int _firstValue;
    private int _secondValue;

    public int getFirstValue() {
        return _firstValue;
    }

    public void setFirstValue(int value) {
        this._firstValue = value;
    }

    public int getSecondValue() {
        return _secondValue;
    }

    public void setSecondValue(int value) {
        this._secondValue = value;
    }
}
