/*
 * Holds the four int fields a clipboard header fills in; readHeader parses them from a buffer at
 * an offset and returns how many bytes it consumed.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

abstract class ClipboardHeaderBase {
    int version;
    int width;
    int height;
    int depth;

    abstract int readHeader(byte[] buf, int offset) throws ImageTagException;
}
