/*
 * Token with type code 28 that keeps its text and, when the text parses, a cached double used by
 * getValue.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.StringHelper;

class NumberToken extends Token {
    private Double parsedValue = null;

    public NumberToken() {
        super(28);
    }

    public NumberToken(String text) {
        super(28, text);
        double[] parsed = new double[]{0.0D};
        // The text counts as invalid if it contains one decoded string or fails to parse once
        // another decoded string is removed; parsedValue then stays null.
        boolean invalid = StringHelper.contains(this.getText(), ByteUtil.decode(new byte[]{-40})) || !DoubleUtil.tryParseDouble(StringHelper.replace(this.getText(), ByteUtil.decode(new byte[]{-38}), StringHelper.empty), parsed);
        double number = parsed[0];
        if (!invalid)
            this.parsedValue = number;
    }

    @Override
    public Object getValue() {
        // Unparsed text is returned as a string, with the same decoded string removed.
        return this.parsedValue != null ? (Object) ArrayConverter.box((Object) this.parsedValue) : (Object) StringHelper.replace(this.getText(), ByteUtil.decode(new byte[]{-38}), StringHelper.empty);
    }

    @Override
    public void setValue(Object value) {
        // The value must be a String and only the text changes, so a number parsed earlier is
        // still what getValue returns.
        this.setText((String) value);
    }
}
