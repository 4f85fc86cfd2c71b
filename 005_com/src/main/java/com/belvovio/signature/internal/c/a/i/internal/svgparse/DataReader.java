/*
 * Declares a reader contract in which two methods return strings from byte arrays given an
 * encoding name, and a third sets a FillFormat handler.
 */
package com.belvovio.signature.internal.c.a.i.internal.svgparse;

import com.belvovio.signature.internal.c.a.i.internal.io.FillFormat;

public interface DataReader {
    String readString(byte[] data, String encodingName);

    String readChunk(byte[] data, int count, String encodingName, boolean[] flags);

    void setHandler(FillFormat handler);
}
