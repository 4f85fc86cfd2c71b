package com.belvovio.signature.internal.core.common.imaging.internal.boxreaders;

import com.belvovio.signature.internal.core.common.imaging.internal.boxes.Jp2Box;
import com.belvovio.signature.internal.core.common.imaging.internal.boxes.UuidBox;
import com.belvovio.signature.internal.core.common.imaging.internal.boxes.XmpBox;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayUtil;
import com.belvovio.signature.internal.core.common.imaging.internal.jp2file.Jp2Constants;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Performs reading a JPEG2000 box with a UUID field
 */
public class UuidBoxReader extends BoxReader {
    /**
     * Same identifier that XmpBox writes, so both plain UUID boxes and XMP boxes come through this
     * reader.
     */
    private int boxType = 1970628964;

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
        long len = readBoxHeader(stream, t, l);
        boxType = t[0];
        length = l[0];
        // Remember box data starting position
        long startingPossition = stream.getPosition();
        // Just read UUID value to determine type of box created
        boolean isXmp = false;
        // Peeks at the UUID only when the data is long enough to hold it. Shorter data is never
        // treated as XMP.
        if (len >= Jp2Constants.XMP_UUID.length) {
            byte[] uuidBuffer = new byte[Jp2Constants.XMP_UUID.length];
            stream.read(uuidBuffer, 0, uuidBuffer.length);

            // Read UUID
            if (ArrayUtil.arraysEqual(uuidBuffer, Jp2Constants.XMP_UUID)) {
                isXmp = true;
            }
        }

        // Rewinds so the buffer gets the whole data, UUID included. Both box constructors expect
        // the UUID in the first 16 bytes.
        stream.setPosition(startingPossition);
        byte[] buffer = new byte[(int) len];

        // read data contents of the box
        stream.read(buffer, 0, buffer.length);

        // Try to create a typed box or create a default one
        return isXmp ? new XmpBox(getType(), buffer) : new UuidBox(getType(), buffer);
    }
}
