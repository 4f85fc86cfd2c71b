/*
 * Binary record fixed at type 0x406, adding nothing beyond its base class.
 */
package com.belvovio.signature.internal.binary.records;

public class TextRecord extends BinaryRecord {
    TextRecord() {
        super(0x406);
    }
}
