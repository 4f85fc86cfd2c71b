/*
 * Base for operations that pop one operand off the element stack. Error values pass through
 * unchanged, non-numeric values give a syntax error, and numbers go to compute.
 */
package com.belvovio.signature.internal.fields;

abstract class NumericOperation extends OrderedItem implements Converter {
    @Override
    public final ValueNode convert(ElementStack list) {
        ValueNode value;
        if ((value = list.pop()).isError()) {
            return value;
        } else if (!(value instanceof NumericFormatValue)) {
            return ErrorValue.syntaxError();
        } else {
            return compute((NumericFormatValue) value);
        }
    }

    protected abstract ValueNode compute(NumericFormatValue value);

    @Override
    final boolean isColumnBreak() {return true;}
}
