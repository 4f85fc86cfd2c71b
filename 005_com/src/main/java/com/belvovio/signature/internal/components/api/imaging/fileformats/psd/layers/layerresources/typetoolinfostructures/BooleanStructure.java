package com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Boolean descriptor value, stored as one byte after its type key.
 */
public final class BooleanStructure extends LayerResource {
    private boolean value;

    /**
     * Gets the boolean value.
     *
     * @return The boolean value.
     */
    public boolean getValue() {
        return this.value;
    }

    /**
     * Sets the boolean value.
     *
     * @param value The boolean value.
     */
    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public int getLength() {
        // One byte for the flag on top of the header. The four-byte type key written by saveData
        // is not added here, as in the other structures.
        return getHeaderLength() + 1;
    }

    @Override
    protected void saveData(OffsetStream stream) {
        // type key 'bool'
        stream.write(BigEndianConverter.intToBytes(1651470188));
        // Written as 1 for true and 0 for false.
        stream.writeByte(getValue() ? (byte) 1 : 0);
    }
}
