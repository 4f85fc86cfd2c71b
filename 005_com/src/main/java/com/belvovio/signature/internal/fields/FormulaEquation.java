/*
 * Tests single bits of the flags field against masks 0x20, 0x40 and 0x80, each returning true when
 * that bit is set; no method here reads or changes the four integer fields.
 */
package com.belvovio.signature.internal.fields;

/**
 * Holds a set of integer values and a flags field.
 */
class FormulaEquation {
    int second;
    int flags;
    int first;
    int third;
    int fourth;

    final boolean isBit5Set() {
        if ((flags & 0x20) != 0) //0010 0000
            return true;
        else
            return false;
    }

    final boolean isBit6Set() {
        if ((flags & 0x40) != 0) //0100 0000
            return true;
        else
            return false;
    }

    final boolean isBit7Set() {
        if ((flags & 0x80) != 0)//1000 0000
            return true;
        else
            return false;
    }
}
