/*
 * Keeps a RandomAccessStream and a boolean flag in final fields, as a subclass of DrawingBase. The
 * one-argument constructor passes false for the flag, and only the stream has a getter.
 */
package com.belvovio.signature.internal.c.a.s.i.wrappers;

import com.belvovio.signature.internal.c.a.s.i.imaging2.DrawingBase;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ObjectWrapper extends DrawingBase {
    private final RandomAccessStream source;
    private final boolean flag;

    public ObjectWrapper(RandomAccessStream randomAccessStream) {
        this(randomAccessStream, false);
    }

    public ObjectWrapper(RandomAccessStream randomAccessStream, boolean flag) {
        this.source = randomAccessStream;
        this.flag = flag;
    }

    public RandomAccessStream getSource() {
        return this.source;
    }
}
