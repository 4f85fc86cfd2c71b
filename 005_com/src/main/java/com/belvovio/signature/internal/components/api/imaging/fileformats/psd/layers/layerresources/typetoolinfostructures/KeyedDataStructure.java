/*
 * Writes a caller-chosen 4-byte key followed by a byte array, so keyed data can be carried without
 * a dedicated structure type.
 */
package com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents an keyed resource.
 */
public final class KeyedDataStructure extends LayerResource {

    /**
     * Written as given, in big-endian order, where the other structures write a fixed type key.
     */
    private final int key;
    private byte[] data;

    public KeyedDataStructure(UnicodeString name, int key) {
        super(name);
        this.key = key;
    }

    public void setData(byte[] value) {
        this.data = value;
    }

    @Override
    public int getLength() {
        // Adds only the data length to the header; a null array adds nothing.
        int length = getHeaderLength();
        if (this.data != null) {
            length += this.data.length;
        }
        return length;
    }

    @Override
    protected void saveData(OffsetStream stream) {
        stream.write(BigEndianConverter.intToBytes(this.key));
        stream.write(this.data);
    }
}
