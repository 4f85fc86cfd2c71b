/*
 * Wraps a single int as a named layer resource, written as a type key followed by the value as 4
 * big-endian bytes.
 */
package com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents an integer resource.
 */
public final class IntegerStructure extends LayerResource {

    /**
     * Defaults to 0 until setValue is called, so saving an untouched instance writes zero.
     */
    private int value;

    public IntegerStructure(UnicodeString name) {
        super(name);
    }

    /**
     * Gets the integer value.
     *
     * @return The integer value.
     */
    public int getValue() {
        return value;
    }

    /**
     * Sets the integer value.
     *
     * @param value
     *            The integer value.
     */
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int getLength() {
        // The 4 is the size of the written int; the header part comes from the base class.
        return getHeaderLength() + 4;
    }

    @Override
    protected void saveData(OffsetStream stream) {
        // type key 'long'
        stream.write(BigEndianConverter.intToBytes(1819242087));
        // Big-endian order: a value of 258 is written as the bytes 00 00 01 02.
        stream.write(BigEndianConverter.intToBytes(getValue()));
    }
}
