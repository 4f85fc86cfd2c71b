/*
 * Header field whose value is a single int: text input is parsed with IntFormatter, and output is
 * produced by BinaryEncoder from the stored number.
 */
package com.aspose.email;

import com.aspose.email.internal.util.BinaryEncoder;
import com.aspose.email.internal.util.IntFormatter;

class IntegerHeaderField extends HeaderField2 {
    public int getValue3() {
        return value;
    }

    /**
     * The value stays 0 until setValue or the int constructor sets it.
     */
    public IntegerHeaderField() {
        super(integerFieldType);
    }

    public IntegerHeaderField(ContentParameters parameters, String value) {
        super(integerFieldType, parameters);
        setValue(value);
    }

    public IntegerHeaderField(int value) {
        super(integerFieldType);
        this.value = value;
    }

    private int value;

    @Override
    protected void setValue(String value) {
        this.value = IntFormatter.parse(value);
    }

    @Override
    protected String getValue() {
        return BinaryEncoder.encode(Integer.valueOf(getValue3()));
    }
}
