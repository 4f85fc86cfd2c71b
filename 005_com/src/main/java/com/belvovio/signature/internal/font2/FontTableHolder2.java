/*
 * Holds an array of data buffers that starts empty, not null.
 */
package com.belvovio.signature.internal.font2;

public class FontTableHolder2 {
    public DataBuffer2[] buffers = new DataBuffer2[0];
}
