/*
 * Binary record fixed at type 0x2B05, with no fields or behaviour beyond its base.
 */
package com.belvovio.signature.internal.binary.records;

public class ShapeTypeRecord extends BinaryRecord {
    ShapeTypeRecord() {
        super(0x2B05);
    }
}
