/*
 * Holds the byte stream that subclasses read records from and whose position they track.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfreader;

import com.belvovio.signature.internal.system.io.ByteStream;

public abstract class RecordReaderBase {
    protected final ByteStream stream;

    public RecordReaderBase(ByteStream stream) {
        this.stream = stream;
    }
}
