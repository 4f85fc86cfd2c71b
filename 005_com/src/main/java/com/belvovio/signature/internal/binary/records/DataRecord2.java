/*
 * Subclass of FillFormat2 that passes a record type with an int or byte-array value straight to
 * its parent.
 */
package com.belvovio.signature.internal.binary.records;

public class DataRecord2 extends FillFormat2 {

    public DataRecord2(int type, int value) {
        super(type, value);
    }

    public DataRecord2(int type, byte[] value) {
        super(type, value);
    }

}
