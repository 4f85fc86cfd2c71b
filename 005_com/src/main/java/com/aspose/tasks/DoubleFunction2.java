/*
 * A formula function token whose evaluate returns, via NumericConverter.ArrayConverter, the double
 * value of the DateValue span between the current moment and its offset.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.decimal.DateValue;

class DoubleFunction2 extends FunctionToken {
    public DoubleFunction2() {
        super(StringDecoder.decode(new byte[]{}));
    }

    @Override
    public Token duplicate() {
        return new DoubleFunction2();
    }

    @Override
    public Object evaluate(Object context) {
        double value = DateValue.span(DateValue.now(), DateValue.now().offset()).toDouble();
        return NumericConverter.ArrayConverter.convert(value);
    }
}
