/*
 * Answers whether the wrapped operand stack holds at least a given number of entries by comparing
 * its count() with that number.
 */
package com.belvovio.signature.internal.font2;

class ByteAvailability {
    private PsOperandStack reader;

    public ByteAvailability(PsOperandStack reader) {
        this.reader = reader;
    }

    public final boolean hasAnyByte() {
        return reader.count() > 0;
    }

    public final boolean hasTwoBytes() {
        return hasBytes(2);
    }

    public final boolean hasBytes(int count) {
        return reader.count() >= count;
    }
}
