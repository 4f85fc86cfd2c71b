/*
 * Passes a record type with an int or a String value to FillFormat2, adding no behavior of its
 * own.
 */
package com.belvovio.signature.internal.binary.records;

public class ExtendedTextRecord extends FillFormat2 {
    /**
     * Инициализация класса со значением.
     */
    public ExtendedTextRecord(int type, int value) {
        super(type, value);
    }

    public ExtendedTextRecord(int type, String value) {
        super(type, value);
    }
}
