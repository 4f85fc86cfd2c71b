/*
 * Holds a short filled by setValue or by read, which passes the tag's short through setValue. The
 * four constructors take none, some or all of a type, an optional flag and an initial value.
 */
package com.belvovio.signature.internal.c.a.cad.fileformats.parameters;

import com.belvovio.signature.internal.cad.fileformats.tags.TagValue;

public class ShortParameter extends AbstractParameter {
    private short value;

    
    
    public void setValue(short value) {
        setSet(true);
        this.value = value;
    }

    @Override
    public void read(TagValue tag) {
        setValue(tag.getShortValue());
        setSet(true);
    }

    public ShortParameter(int type) {
        super();
        this.type = type;
        setIntegralParameterType(4);
    }

    public ShortParameter()
    {
        setIntegralParameterType(4);
    }

    public ShortParameter(int type, int optional)
    {
        super(type, optional);
        setIntegralParameterType(4);
    }

    /**
     * The value argument is stored in the base class's Object field, separate from the short that
     * setValue and read update.
     */
    public ShortParameter(int type, int optional, Object value)
    {
        super(type, optional, value);
        setIntegralParameterType(4);
    }
}
