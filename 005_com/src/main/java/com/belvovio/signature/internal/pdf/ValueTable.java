/*
 * Table of int offsets read through a DataReader and written back through a DataWriter in one of
 * two layouts. With wide set, each entry is an unsigned 16-bit value kept doubled, so a raw 100 is
 * stored as 200 and written back as 100. Otherwise entries are 32-bit ints taken as they are.
 * toByteArray from ByteSerializable produces the same layout.
 */
package com.belvovio.signature.internal.pdf;

final class ValueTable extends ByteSerializable {
    private FontRunList offsets = FontRunList.create();
    private boolean wide;

    public ValueTable() {
    }

    public ValueTable(boolean wide) {
        this.wide = wide;
    }

    public static ValueTable read(DataReader reader, int length, boolean wide) throws Exception {
        ValueTable table = new ValueTable(wide);
        int count;
        if (wide) {
            // length is a byte count read as unsigned, and an odd length drops the last byte; e.g.
            // 7 bytes give 3 entries.
            count = (int) (((long) length & 0xffffffffL) / 2L);

            for (int index = 0; index < count; ++index) {
                // The & 0xffff mask reads the short as unsigned before it is doubled, so 0xFFFF is
                // stored as 131070.
                table.offsets.add((reader.readShort() & 0xffff) << 1);
            }
        } else {
            count = (int) (((long) length & 0xffffffffL) / 4L);

            for (int index = 0; index < count; ++index) {
                table.offsets.add(reader.readInt());
            }
        }

        return table;
    }

    @Override
    final void writeTo(DataWriter writer) throws Exception {
        for (int index = 0; index < this.offsets.getCount(); ++index) {
            if (this.wide) {
                // Halving undoes the doubling from read; an odd stored value loses its low bit.
                writer.writeShort(this.offsets.get(index) / 2);
            } else {
                writer.writeInt(this.offsets.get(index));
            }
        }

    }

    public final boolean isWide() {
        return this.wide;
    }

    /**
     * Changing the flag after a read changes only how writeTo lays out the stored values, not the
     * values themselves.
     */
    public final void setWide(boolean wide) {
        this.wide = wide;
    }

    public final FontRunList getOffsets() {
        return this.offsets;
    }
}
