/*
 * Declares a record with the fixed type 0x2EE6, whose reading and writing come entirely from
 * BinaryRecord.
 */
package com.belvovio.signature.internal.binary.records;

public class AnimationInfoAtom extends BinaryRecord {
    AnimationInfoAtom() {
        super(0x2EE6);
    }
}
