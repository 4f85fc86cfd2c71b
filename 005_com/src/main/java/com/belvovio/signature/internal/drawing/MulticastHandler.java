/*
 * Forwards each block write to every writer in the parent's invocation list.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BlockWriter;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.util.Iterator;

class MulticastHandler extends BlockWriter {
    MulticastHandler(BlockWriterHost$1 parent) {
        this.parent = parent;
    }

    final BlockWriterHost$1 parent;

    /**
     * Calls each writer in list order with the same fileSize array, so a later writer sees any
     * change an earlier one made.
     */
    @Override
    public void writeBlock(long[] fileSize, ByteStream stream) {
        Iterator iterator = parent.invocationList.iterator();
        while (iterator.hasNext()) {
            BlockWriter writer = (BlockWriter) iterator.next();
            {
                writer.writeBlock(fileSize, stream);
            }
        }
    }
}
