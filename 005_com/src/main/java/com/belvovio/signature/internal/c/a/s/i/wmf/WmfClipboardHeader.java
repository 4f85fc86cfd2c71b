/*
 * Base for clipboard metafile headers: each subclass fills the four package-private fields in read
 * and returns the bytes it consumed.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

public abstract class WmfClipboardHeader {
    int version;
    int format;
    int count;
    int dataSize;

    public abstract int read(byte[] data, int offset) throws MetafileException;

    public int getVersion() {
        return version;
    }

    public int getFormat() {
        return format;
    }

    public int getCount() {
        return count;
    }
}
