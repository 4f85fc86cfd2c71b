/*
 * Lays out one 512-byte page: the PlcfBase table is written upward from offset 0, property data
 * grows downward from offset 510, and the byte at 511 holds the item count. tryAdd accepts a range
 * only while the gap between table and data fits one more record plus any new data. finish
 * serializes the page into a DataChunk.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.Encodings;
import com.belvovio.signature.internal.pdf.IntIntMap;
import com.belvovio.signature.internal.pdf.MathHelper;

abstract class FkpPage {
    private int freeOffset;
    private BinaryWriter output;
    private PlcfBase table;
    private ByteSource buffer;
    private IntIntMap offsets = new IntIntMap();

    protected FkpPage(int capacity) {
        this.table = new PlcfBase(capacity);
        this.buffer = new ByteSource(512);
        output = new BinaryWriter(this.buffer, Encodings.getDefault());
        freeOffset = 510;
    }

    protected abstract Object allocateItem(int offset);

    final boolean tryAdd(int start, int end, LayoutCallback callback) throws Exception {
        int hash = callback.hashCode();
        int offset = 0;
        // Callbacks with the same hash code reuse the offset already stored on this page, so only
        // a new table record needs room.
        if (!IntIntMap.isMissing(offset = offsets.get(hash))) {
            // The same properties are already stored on this page; reuse their offset.
            if (!hasRoom(0))
                return false;
        } else {
            offset = 0;
            int size = callback.shouldWrap(true);
            // Rounding up to even keeps freeOffset / 2 exact: a 5-byte entry becomes 6, freeOffset
            // drops from 510 to 504, and 252 is stored. A size of 0 writes nothing and records
            // offset 0.
            if (MathHelper.isOdd(size))
                size++;

            if (!hasRoom(size))
                return false;

            if (size > 0) {
                freeOffset -= size;
                buffer.seek(freeOffset, 0);

                callback.onLayout(output, true);
                offset = freeOffset / 2;
                offsets.set(hash, offset);
            }
        }

        table.add(start, end, allocateItem(offset));
        return true;
    }

    final DataChunk finish() throws Exception {
        buffer.seek((long) 0, 0);
        table.write(output);

        buffer.seek((long) 510 + 1, 0);
        output.writeByte((byte) table.getItemCount());

        return new DataChunk(table.getFirstPosition(), table.getLastPosition(), buffer.toArray());
    }

    private boolean hasRoom(int size) {
        return freeOffset - table.getSize() >= table.getRecordSize() + size;
    }
}
