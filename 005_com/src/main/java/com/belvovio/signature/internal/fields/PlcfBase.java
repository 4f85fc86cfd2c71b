/*
 * Keeps a list of positions and a list of fixed-size items. It reads them from a byte range of a
 * stream and writes them back as all positions, each a 32-bit integer, followed by all items.
 * Reading seeks to the range start and passes this object to SegmentReader as the ByteRangeWriter,
 * so each record arrives through writeRange and its item through readItem.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.ValueList;

class PlcfBase extends ValueList implements ByteRangeWriter
{
    private int entrySize;
    
    PlcfBase(final int entrySize) {
        this.entrySize = entrySize;
    }
    
    // Each position takes 4 bytes, each item takes entrySize bytes.
    final int getSize() {
        // For example, 3 positions and 2 items of size 4 give 12 + 8 = 20 bytes.
        return (this.getPositionCount() << 2) + this.getItemCount() * this.entrySize;
    }
    
    /**
     * Matches writeRange, which adds a start position only when no positions exist yet: the first
     * record costs two positions and each later record costs one.
     */
    final int getRecordSize() {
        return this.entrySize + ((this.getItemCount() == 0) ? 8 : 4);
    }
    
    final void writeEntry(final BinaryReader binaryReader, final DataRange dataRange) throws Exception {
        binaryReader.getBaseStream().setPosition(dataRange.offset);
        SegmentReader.readSegmentsChecked(binaryReader, dataRange.length, this.entrySize, this, this.getClass().getName());
    }
    
    /**
     * An entry size of 0 consumes no bytes and yields null. Any size other than 0 or 4 needs a
     * subclass override.
     */
    protected Object readItem(final BinaryReader binaryReader) throws Exception {
        switch (this.entrySize) {
            case 0: {
                return null;
            }
            case 4: {
                return binaryReader.readInt32();
            }
            default: {
                throw new IllegalStateException("You need to override this method to read PLCF data.");
            }
        }
    }
    
    @Override
    public final void writeRange(final BinaryReader binaryReader, final int n, final int n2) throws Exception {
        if (this.getPositionCount() == 0) {
            this.add(n);
        }
        this.addEntry(n2, this.readItem(binaryReader));
    }
    
    /**
     * With no items nothing is written and 0 is returned, even if positions exist. Null items
     * write no bytes, and the return value is getSize, not a count of the bytes written.
     */
    int writePlcf(final BinaryWriter binaryWriter) throws Exception {
        if (this.getItemCount() == 0) {
            return 0;
        }
        this.getItemCount();
        for (int i = 0; i < this.getPositionCount(); ++i) {
            binaryWriter.writeInt32(this.getPosition(i));
        }
        for (int j = 0; j < this.getItemCount(); ++j) {
            if (this.getItem(j) != null) {
                if (this.getItem(j) instanceof Integer) {
                    binaryWriter.writeInt32((int)this.getItem(j));
                }
                else {
                    if (!(this.getItem(j) instanceof NodeVisitor2)) {
                        throw new IllegalStateException("Cannot write PLCF item because it does not expose IWritable interface.");
                    }
                    final NodeVisitor2 nodeVisitor2 = (NodeVisitor2)this.getItem(j);
                    nodeVisitor2.visit(binaryWriter);
                }
            }
        }
        return this.getSize();
    }
    
    final void shiftPositions(final int n) {
        for (int i = 0; i < this.getPositionCount(); ++i) {
            // Each position p becomes n + 2p; for example, with n = 100 a position of 10 becomes
            // 120.
            this.setPosition(i, n + (this.getPosition(i) << 1));
        }
    }
}
