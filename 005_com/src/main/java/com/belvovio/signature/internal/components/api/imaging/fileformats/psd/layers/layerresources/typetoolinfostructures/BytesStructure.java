/*
 * Holds a raw byte block as a named layer resource and writes it as a big-endian 4-byte length
 * followed by the bytes. getLength and saveData both read the data field, and each treats a null
 * array as an empty block.
 */
package com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.LayerResource;
import com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.UnicodeString;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents an bytes resource.
 */
public final class BytesStructure extends LayerResource {

    /**
     * May be null; both the length calculation and saving treat null as zero bytes.
     */
    private byte[] data;

    public BytesStructure(UnicodeString name) {
        super(name);
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public int getLength() {
        // The 4 covers the length prefix; for a 10-byte array the result is the header length plus
        // 14.
        int length = getHeaderLength() + 4;

        if (getData() != null) {
            length += getData().length;
        }

        return length;
    }

    @Override
    protected void saveData(OffsetStream stream) {
        // type key 'tdta'
        stream.write(BigEndianConverter.intToBytes(1952740449));

        if (getData() != null) {
            stream.write(BigEndianConverter.intToBytes(getData().length));
            stream.write(getData());
        } else {
            // data length
            stream.write(new byte[4]);
        }
    }
}
