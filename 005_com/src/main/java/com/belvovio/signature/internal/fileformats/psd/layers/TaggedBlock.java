/*
 * Base type for tagged resource blocks: subclasses supply signature, key and length, writeHeader
 * emits these as a 12-byte prefix, and writeData appends the body. toString renders the same three
 * values for diagnostics.
 */
package com.belvovio.signature.internal.fileformats.psd.layers;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.imaging.engine.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.imaging.engine.core.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.imaging.engine.core.internal.text.AsciiEncoding;

/**
 * Abstract resource block object.
 */
public abstract class TaggedBlock {

    /**
     * Gets the four-byte signature.
     *
     * @return The signature.
     */
    public abstract int getSignature();

    /**
     * Gets the block key.
     *
     * @return The key.
     */
    public abstract int getKey();

    /**
     * Gets the block length.
     *
     * @return The length.
     */
    public abstract int getLength();

    public void setContainer(PsdHeader value) {
        container = value;
    }

    /**
     * @return A string representation of the object.
     */
    @Override
    public String toString() {
        // Signature and key are split into their big-endian bytes so each can be shown as four
        // ASCII characters next to its hex value.
        byte[] signature = BigEndianConverter.intToBytes(getSignature());
        byte[] key = BigEndianConverter.intToBytes(getKey());

        return StringHelper.concat(new String[] { ArrayHelper.getType(this).getName(), ". Signature: ",
                AsciiEncoding.getInstance().getString(signature, 0, signature.length), " (0x",
                NumberFormatter.format(getSignature(), "x"), ") ID: ",
                AsciiEncoding.getInstance().getString(key, 0, key.length), " (0x", NumberFormatter.format(getKey(), "x"),
                ") Length: 0x", NumberFormatter.format(getLength(), "x") });
    }

    private PsdHeader container;

    /**
     * Throws on a null stream before anything is written. Otherwise it writes signature, key and
     * length in that order as 4-byte big-endian ints, each taken from the subclass getter when
     * this runs.
     */
    protected void writeHeader(OffsetStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }

        byte[] sig = BigEndianConverter.intToBytes(getSignature());
        byte[] key = BigEndianConverter.intToBytes(getKey());
        byte[] length = BigEndianConverter.intToBytes(getLength());

        streamContainer.write(sig);
        streamContainer.write(key);

        streamContainer.write(length);
    }

    /**
     * Saves the block data.
     *
     * @param streamContainer The stream container.
     * @param padding The padding value.
     */
    public abstract void writeData(OffsetStream streamContainer, int padding);
}
