package com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents a double resource.
 */
public final class DoubleStructure extends LayerResource {
    private double value;

    public DoubleStructure(UnicodeString name) {
        super(name);
    }

    /**
     * Gets the double value.
     *
     * @return The double value.
     */
    public double getValue() {
        return this.value;
    }

    /**
     * Sets the double value.
     *
     * @param value
     *            Sets the double value.
     */
    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public int getLength() {
        // Eight bytes for the double after the header, whatever the value, so 1.5 and 0.0 take the
        // same space.
        return getHeaderLength() + 8;
    }

    @Override
    protected void saveData(OffsetStream stream) {
        // type key 'doub'
        stream.write(BigEndianConverter.intToBytes(1685026146));
        // Must stay in step with getLength: exactly eight bytes, big-endian.
        stream.write(BigEndianConverter.doubleToBytes(getValue()));
    }
}
