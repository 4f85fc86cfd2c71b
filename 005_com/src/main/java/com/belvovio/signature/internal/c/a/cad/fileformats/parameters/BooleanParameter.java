/*
 * Wraps a boolean that read fills from a tag and then marks as set. Until that happens the value
 * is false.
 */
package com.belvovio.signature.internal.c.a.cad.fileformats.parameters;

import com.belvovio.signature.internal.cad.fileformats.tags.TagValue;

public class BooleanParameter extends AbstractParameter {
    private boolean value;

    @Override
    public void read(TagValue tag) {
        this.value = tag.getBoolValue();
        setSet(true);
    }

    public BooleanParameter(int type) {
        super();
        this.type = type;
        setIntegralParameterType(1);
    }

    /**
     * Leaves type at its default of 0, because only the other constructor assigns one.
     */
    public BooleanParameter()
    {
        setIntegralParameterType(1);
    }
}
