/*
 * Contract for objects that process a RandomAccessStream passed to handle.
 */
package com.belvovio.signature.internal.c.a.s.i.decoder;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public interface PixelHandler {
    void handle(RandomAccessStream sink);
}
