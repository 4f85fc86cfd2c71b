/*
 * Passes 6013 to BinaryRecord and adds no behavior of its own.
 */
package com.belvovio.signature.internal.binary.records;

public class SlideShowRecord extends BinaryRecord {
    SlideShowRecord() {
        super(6013);
    }
}
