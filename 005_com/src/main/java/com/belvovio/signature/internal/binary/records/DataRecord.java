/*
 * Binary record that stamps header type 4071 and returns its inherited data field.
 */
package com.belvovio.signature.internal.binary.records;

public class DataRecord extends BinaryRecord {
    DataRecord() {
        super();
        this.getHeader().setType(4071);
    }

    public byte[] getData(){
        return this.data;
    }
}
