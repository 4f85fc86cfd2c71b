package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;

/**
 * Tagged block whose payload is an opaque byte array, written unchanged. The caller sets the
 * signature and key instead of the class fixing them.
 */
public class RawResource extends TaggedBlock {
    private final int signature;
    private final int key;
    private byte[] data;

    public RawResource(int signature, int key) {
        this.signature = signature;
        this.key = key;
    }

    /**
     * Sets the data of the raw resource.
     *
     * @param value The data of the raw resource.
     */
    public void setData(byte[] value) {
        this.data = value;
    }

    /**
     * Gets the signature of the resource.
     *
     * @return the signature of the resource.
     */
    @Override
    public int getSignature() {
        return this.signature;
    }

    /**
     * Gets the key of the resource.
     *
     * @return the Key of the resource.
     */
    @Override
    public int getKey() {
        return this.key;
    }

    /**
     * Gets the length of the resource data.
     *
     * @return the length of the resource data.
     */
    @Override
    public int getLength() {
        // A null array counts as zero bytes. No rounding is applied, so the length equals the
        // array size exactly.
        int res = 0;

        if (this.data != null) {
            res += this.data.length;
        }

        return res;
    }

    /**
     * Writes the data to the stream.
     *
     * @param streamContainer The stream container.
     */
    @Override
    public void writeData(OffsetStream streamContainer, int padding) {
        this.writeHeader(streamContainer);

        streamContainer.write(this.data);
    }
}
