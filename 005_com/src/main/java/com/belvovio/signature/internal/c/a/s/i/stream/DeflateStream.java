package com.belvovio.signature.internal.c.a.s.i.stream;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.fontrender.CompressedStreams;

/**
 * Stream that compresses the written data for the Flate filter.
 */
public class DeflateStream extends DelegatingStream {

    /**
     * CTOR.
     *
     * @param target Stream to write into.
     */
    public DeflateStream(RandomAccessStream target) {
        super(target);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        // Each call compresses only the given range into target.
        CompressedStreams.writeCompressed(buffer, offset, count, target, 1);
    }
}
