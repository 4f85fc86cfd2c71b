/*
 * Subclass of FillFormat2 that passes a record type with an int or String value to its parent.
 */
package com.belvovio.signature.internal.binary.records;

public class TextRecord2 extends FillFormat2 {

    public TextRecord2(int type, int value) {
        super(type, value);
    }

    public TextRecord2(int type, String value) {
        super(type, value);
    }

}
