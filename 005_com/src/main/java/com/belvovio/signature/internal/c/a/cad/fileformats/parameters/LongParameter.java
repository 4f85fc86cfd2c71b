/*
 * Holds a long filled through setValue or read. read passes the tag's long to setValue, so either
 * path marks the parameter as set, and the only constructor requires a type code.
 */
package com.belvovio.signature.internal.c.a.cad.fileformats.parameters;

import com.belvovio.signature.internal.cad.fileformats.tags.TagValue;

/**
 * Represents a long parameter.
 */
public class LongParameter extends AbstractParameter {
    private long value;

    /**
     * Sets the long value.
     */
    public void setValue(long value) {
        setSet(true);
        this.value = value;
    }

    @Override
    public void read(TagValue tag) {
        setValue(tag.getLongValue());
        setSet(true);
    }

    public LongParameter(int type) {
        super();
        this.type = type;
        setIntegralParameterType(6);
    }
}
