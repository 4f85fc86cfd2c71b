/*
 * Holds a raw byte array that is either read from a tag or supplied directly. Both setData and
 * read mark the parameter as set, and both constructors give it integral type code 7.
 */
package com.belvovio.signature.internal.c.a.cad.fileformats.parameters;

import com.belvovio.signature.internal.cad.fileformats.tags.TagValue;

/**
 * Represents a binary parameter.
 */
public class BinaryParameter extends AbstractParameter {
    private byte[] data;

    /**
     * Sets the binary data.
     */
    public void setData(byte[] value) {
        // A null array still counts as set.
        setSet(true);
        this.data = value;
    }

    @Override
    public void read(TagValue tag) {
        this.data = tag.getBinaryData();
        setSet(true);
    }

    public BinaryParameter(int type) {
        super();
        this.type = type;
        setIntegralParameterType(7);
    }

    public BinaryParameter(int type, int optional) {
        super(type, optional);
        setIntegralParameterType(7);
    }
}
