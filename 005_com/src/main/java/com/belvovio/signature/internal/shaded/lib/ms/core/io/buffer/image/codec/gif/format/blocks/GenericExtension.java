package com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.blocks;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.shaded.lib.ms.convert.io.DataStream;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif.ChangeTrackedObject;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.NodeContainer;

/**
 * The generic extension class.
 */
public class GenericExtension extends ChangeTrackedObject {
    /**
     * Written right after the 0x21 introducer. Any label value is accepted.
     */
    private byte label;
    private byte[] data;

    /**
     * Initializes a new instance of the {@link GenericExtension} class.
     */
    public GenericExtension() {
    }

    /**
     * Initializes a new instance of the {@link GenericExtension} class.
     *
     * @param label  The label.
     * @param data   The data.
     */
    public GenericExtension(byte label, byte[] data) {
        this.label = label;
        this.data = data;
    }

    /**
     * Write this instance to stream.
     *
     * @param stream the stream.
     */
    @Override
    public void writeTo(DataStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        stream.writeByte((byte) 33);
        stream.writeByte(this.label);
        // With no data, a lone zero byte, the GIF block terminator, still closes the extension.
        if (data != null) {
            NodeContainer.writeSubBlocks(data, stream);
        } else {
            stream.writeByte((byte) 0);
        }
    }
}
