/*
 * Holds an OfficeArt anchor record of type 61449 as two packed longs, an offset and an extent.
 * readData reads four edge ints and packs them, turning the far edges into sizes; writeData
 * unpacks the halves again.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.IntParser;
import com.belvovio.signature.internal.common.LongPairs;

final class AnchorRecord extends OfficeArtRecord {
    
    private long offset;
    private long extent;
    
    AnchorRecord() {
        super(61449, 1);
        offset = 0;
        extent = 0;
    }
    
    @Override
    protected final void readData(BinaryReader reader) throws Exception {
        int left = reader.readInt();
        int top = reader.readInt();
        int right = reader.readInt();
        int bottom = reader.readInt();
        
        offset = Adapters.combine(left, top);
        extent = LongPairs.combine(right - left, bottom - top);
    }
    
    @Override
    protected final void writeData(IntParser writer) throws Exception {
        // The write order mirrors readData: the low and high halves of offset are the first two
        // ints, and each far edge is offset plus extent, so offset halves 10 and 20 with extent
        // halves 30 and 40 write 10, 20, 40, 60.
        writer.writeInt((int) (offset));
        writer.writeInt((int) (offset >> 32));
        writer.writeInt((int) (offset) + (int) (extent));
        writer.writeInt((int) (offset >> 32) + (int) (extent >>> 32));
    }
    
    final long getOffset() {
        return offset;
    }
    
    final void setOffset(long value) {
        offset = value;
    }
    
    final long getExtent() {
        return extent;
    }
    
    final void setExtent(long value) {
        extent = value;
    }
}
