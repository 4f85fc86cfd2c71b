package com.belvovio.signature.internal.binary.records;

import static com.belvovio.signature.internal.core.office.format.binary.lang.Operators.combine;

public class NumericRecord extends FlagsRecord2 {
    public NumericRecord() {
        super();
        getHeader().setVersion((byte) 1);
        // The record type is built with combine, and the version is fixed at 1.
        getHeader().setRecordType(combine(0x3f1, 9));
    }

    /**
     * Gets the value of the NumericRecord.
     * @return Value
     */
    public long getValue() { return value; }

    /** Sets the value of the NumericRecord.
     @param value Value*/
    public void setValue(long value) { this.value = value; }
}
