/*
 * Holds an int filled either by setValue or by read. read routes the tag's int through setValue,
 * so both paths mark the parameter as set.
 */
package com.belvovio.signature.internal.c.a.cad.fileformats.parameters;

import com.belvovio.signature.internal.cad.fileformats.tags.TagValue;

/**
 * Represents an integer parameter.
 */
public class IntParameter extends AbstractParameter {
    private int value;

    /**
     * Sets the int value.
     */
    public void setValue(int value) {
        setSet(true);
        this.value = value;
    }

    @Override
    public void read(TagValue tag) {
        setValue(tag.getIntValue());
        setSet(true);
    }

    /**
     * Calls the no-argument base constructor, which sets optional to 0, and then assigns type
     * directly.
     */
    public IntParameter(int type) {
        super();
        this.type = type;
        setIntegralParameterType(3);
    }

    public IntParameter()
    {
        setIntegralParameterType(3);
    }

    public IntParameter(int type, int optional)
    {
        super(type,optional);
        setIntegralParameterType(3);
    }
}
