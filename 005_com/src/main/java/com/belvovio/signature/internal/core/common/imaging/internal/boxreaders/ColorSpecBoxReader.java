package com.belvovio.signature.internal.core.common.imaging.internal.boxreaders;

import com.belvovio.signature.internal.core.common.imaging.internal.boxes.ColorSpecBox;
import com.belvovio.signature.internal.core.common.imaging.internal.boxes.Jp2Box;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Performs reading a JPEG2000 Color Specification box
 */
public class ColorSpecBoxReader extends BoxReader {
    /**
     * Box type this reader matches. It is the same identifier that ColorSpecBox's default
     * constructor writes.
     */
    private int boxType = 1668246642;

    @Override
    public int getType() {
        return boxType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Jp2Box readBody(ByteStream stream) {
        int[] t = new int[1];
        t[0] = boxType;
        long[] l = new long[1];
        l[0] = length;
        // The returned size excludes the header. The stream is then positioned at the box data.
        long len = readBoxHeader(stream, t, l);
        boxType = t[0];
        length = l[0];
        // initialize buffer for data
        byte[] buffer = new byte[(int) len];

        // read data contents of the box
        stream.read(buffer, 0, buffer.length);

        // Create box
        return new ColorSpecBox(boxType, buffer);
    }
}
