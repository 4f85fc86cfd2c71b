/*
 * Holds a double that read takes from a tag, marking the parameter as set. getValue returns 0.0
 * before any read.
 */
package com.belvovio.signature.internal.c.a.cad.fileformats.parameters;

import com.belvovio.signature.internal.cad.fileformats.tags.TagValue;

/**
 * Represents a double parameter.
 */
public class DoubleParameter extends AbstractParameter {
    private double value;

    /**
     * Gets the Double value.
     */
    public double getValue() {
        return value;
    }

    @Override
    public void read(TagValue tag) {
        this.value = tag.getDoubleValue();
        setSet(true);
    }

    public DoubleParameter(int type) {
        super();
        this.type = type;
        setIntegralParameterType(2);
    }

    public DoubleParameter()
    {
        setIntegralParameterType(2);
    }

    /**
     * The value argument goes to the base class's Object field, not to this class's double, so
     * getValue still returns 0.0 until read runs.
     */
    public DoubleParameter(int type, int optional, Object value)
    {
        super(type, optional, value);
        setIntegralParameterType(2);
    }
}
