/*
 * Holds a string filled by setValue or by read. read passes the tag's string through setValue, so
 * both paths mark the parameter as set.
 */
package com.belvovio.signature.internal.c.a.cad.fileformats.parameters;

import com.belvovio.signature.internal.cad.fileformats.tags.TagValue;

public class StringParameter extends AbstractParameter {
    private String value;

    /**
     * Sets the string.
     */
    public void setValue(String value) {
        // Marks the parameter as set before storing, so a null string still counts as set.
        setSet(true);
        this.value = value;
    }

    @Override
    public void read(TagValue tag) {
        setValue(tag.getStringValue());
        setSet(true);
    }

    public StringParameter(int type) {
        super();
        this.type = type;
        setIntegralParameterType(5);
    }

    public StringParameter(int type, int optional)
    {
        super(type, optional);
        setIntegralParameterType(5);
    }

    public StringParameter()
    {
        setIntegralParameterType(5);
    }

    /**
     * The value argument goes to the base class's Object field, not to this class's string.
     */
    public StringParameter(int type, int optional, Object value)
    {
        super(type, optional, value);
        setIntegralParameterType(5);
    }
}
