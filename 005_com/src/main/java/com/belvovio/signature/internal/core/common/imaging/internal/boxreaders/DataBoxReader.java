package com.belvovio.signature.internal.core.common.imaging.internal.boxreaders;

import com.belvovio.signature.internal.core.common.imaging.internal.boxes.DataBox;
import com.belvovio.signature.internal.core.common.imaging.internal.boxes.Jp2Box;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Represents a reader for a data box
 */
public class DataBoxReader extends BoxReader {
    /**
     * Box type identifier
     */
    private int boxType = 0;

    /**
     * Type identifier of box for reading
     */

    @Override
    public int getType() {
        return boxType;
    }

    /**
     * Reads the box body from the specified stream
     *
     * @see BoxReader#readBody
     */
    @Override
    protected Jp2Box readBody(ByteStream stream) {

        // One-element arrays serve as out-parameters. After the call, boxType and length hold the
        // values read from the stream.
        int[] t = new int[1];
        t[0] = boxType;
        long[] l = new long[1];
        l[0] = length;
        // Returns only the data size, without the header, with the stream positioned at the start
        // of the data.
        long len = readBoxHeader(stream, t, l);
        boxType = t[0];
        length = l[0];
        // initialize buffer for data
        byte[] buffer = new byte[(int) len];

        // read data contents of the box
        stream.read(buffer, 0, buffer.length);

        // Create box
        return new DataBox(getType(), buffer);
    }
}
