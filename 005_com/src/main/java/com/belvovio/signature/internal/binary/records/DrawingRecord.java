/*
 * Passes 13000 to BinaryRecord and adds no behavior of its own.
 */
package com.belvovio.signature.internal.binary.records;

public class DrawingRecord extends BinaryRecord {
    DrawingRecord() {
        super(13000);
    }
}
