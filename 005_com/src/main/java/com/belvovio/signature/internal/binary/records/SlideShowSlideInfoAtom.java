/*
 * Record of fixed type 0x2EE7 that inherits all its reading and writing from BinaryRecord.
 */
package com.belvovio.signature.internal.binary.records;

public class SlideShowSlideInfoAtom extends BinaryRecord {
    SlideShowSlideInfoAtom() {
        super(0x2EE7);
    }
}
