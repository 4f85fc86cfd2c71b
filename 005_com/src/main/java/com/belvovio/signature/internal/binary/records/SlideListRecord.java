/*
 * Passes 6011 to BinaryRecord and adds no behavior of its own.
 */
package com.belvovio.signature.internal.binary.records;

public class SlideListRecord extends BinaryRecord {
    SlideListRecord() {
        super(6011);
    }
}
