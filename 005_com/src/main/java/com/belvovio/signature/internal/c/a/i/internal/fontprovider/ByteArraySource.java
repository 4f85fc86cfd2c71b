/*
 * Serves font bytes held in memory: each openStream call wraps the same array in a new
 * MemoryStream, and exists is false only when the array is null.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class ByteArraySource extends FontSource {

    private final byte[] data;

    public byte[] getData() {
        return data;
    }

    public ByteArraySource(byte[] data) {
        super();
        this.data = data;
    }

    @Override
    public ByteStream openStream() {
        return new MemoryStream(getData());
    }

    @Override
    public boolean exists() {
        return getData() != null;
    }
}
