/*
 * Passes 14000 to BinaryRecord and adds no behavior of its own.
 */
package com.belvovio.signature.internal.binary.records;

public class ColorSchemeRecord extends BinaryRecord {
    ColorSchemeRecord() {
        super(14000);
    }
}
