/*
 * Passes one writeLongs call on to every writer in the source's invocation list, in iteration
 * order, with the same word array and stream each time.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.internal.bytes.LongStreamWriter;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.util.Iterator;

class InvocationListHandler extends LongStreamWriter {
    final n$1 source;

    InvocationListHandler(n$1 source) {
        this.source = source;
    }

    @Override
    public void writeLongs(long[] word, ByteStream stream) {
        Iterator iterator = source.invocationList.iterator();
        while (iterator.hasNext()) {
            LongStreamWriter writer = (LongStreamWriter) iterator.next();
            writer.writeLongs(word, stream);
        }
    }
}
