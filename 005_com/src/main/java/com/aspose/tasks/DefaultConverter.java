/*
 * A function token whose evaluate ignores its argument and returns the value of
 * DateValue.getCurrent() converted to an object; duplicate simply builds a new instance.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.numeric.ArrayConverter;

class DefaultConverter extends FunctionToken {
    public DefaultConverter() {
        super(ByteUtil.decode(new byte[]{-68, -48, 127, -87}));
    }

    @Override
    public Token duplicate() {
        return new DefaultConverter();
    }

    @Override
    public Object evaluate(Object value) {
        return ArrayConverter.toObject(DateValue.getCurrent().getValue());
    }
}
