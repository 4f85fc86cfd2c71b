package com.belvovio.signature.internal.gif.blocks;

import com.belvovio.signature.internal.core.ported.sdk.ex.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.i.decoder.AbstractPixelHandler;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifIO;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * This class implements a generic GIF extension block.
 */
public class GenericExtension extends AbstractPixelHandler {
    /**
     * Written as-is after the 0x21 introducer. It is not checked against any known label.
     */
    private byte label;
    private byte[] data;

    /**
     * Initializes a new empty instance.
     */
    public GenericExtension() {
    }

    /**
     * Initializes a new instance.
     *
     * @param label  Byte value defining the extension type.
     * @param bytes  Data to write.
     */
    public GenericExtension(byte label, byte[] bytes) {
        this.label = label;
        this.data = bytes;
    }

    /**
     * Writes block into stream.
     *
     * @param stream File stream to write block to.
     */
    @Override
    public void writeBlock(RandomAccessStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        stream.writeByte((byte) 0x21); //0x21
        stream.writeByte(label);

        // With no data only a zero byte is written, which ends the extension with no sub-blocks.
        if (data != null) {
            GifIO.writeSubBlocks(data, stream);
        } else {
            stream.writeByte((byte) 0);
        }
    }

}
