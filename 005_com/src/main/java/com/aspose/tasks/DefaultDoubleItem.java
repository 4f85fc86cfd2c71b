/*
 * A Token with type code 31 whose value is always reported as -1.0, whatever text or value it
 * holds; duplicate carries over only the text.
 */
package com.aspose.tasks;

class DefaultDoubleItem extends com.aspose.tasks.Token {
    public DefaultDoubleItem() {
        super(31);
    }

    public DefaultDoubleItem(String value) {
        super(31, value);
    }

    @Override
    public Object getValue() {
        return com.aspose.tasks.private_.NumericConverter.ArrayConverter.wrap(Double.valueOf(-1.0));
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }

    @Override
    public com.aspose.tasks.Token duplicate() {
        return new DefaultDoubleItem(getText());
    }
}
