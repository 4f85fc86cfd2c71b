/*
 * Holds a reference to the CfbStream passed to its constructor in a private field.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.i.cfb.CfbStream;

public class StreamHolder {
    private CfbStream reader;

    public StreamHolder(CfbStream directoryHead, boolean needSeek) {
        this.reader = directoryHead;
    }
}
