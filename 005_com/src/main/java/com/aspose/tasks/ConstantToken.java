/*
 * Token with type code 25 that holds a double parsed from its text; getValue boxes it and setValue
 * overwrites it by unboxing.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.DoubleUtil;

class ConstantToken extends Token {
    private double value;

    public ConstantToken() {
        super(25);
    }

    public ConstantToken(String text) {
        super(25, text);
        // Parsing uses the default culture's number format; the no-argument constructor parses
        // nothing, so value stays 0.0.
        this.value = DoubleUtil.parseDoubleWithProvider(text, Culture.getDefault());
    }

    @Override
    public Object getValue() {
        return (Object) ArrayConverter.box((Object) this.value);
    }

    @Override
    public void setValue(Object value) {
        this.value = ArrayConverter.unbox(value, Double.TYPE);
    }
}
