/*
 * List of 32-bit offsets kept as unsigned values in a LongList. It is either built empty or read
 * from a whole PageSource as consecutive 32-bit integers. encodeOffsets writes it back out with
 * the same default byte order.
 */
package com.belvovio.signature.internal.pdf;

class OffsetTable {
    private LongList offsets = new LongList();

    OffsetTable() {
    }

    OffsetTable(PageSource source) throws Exception {
        source.setPosition(0L);
        // Reads from the start and takes length/4 entries, ignoring leftover bytes; e.g. a 10-byte
        // source gives two offsets.
        readOffsets(source, (int) source.getLength() / 4);
    }

    private void readOffsets(PageSource source, int count) throws Exception {
        BinaryReader reader = new BinaryReader(source, BookmarkStart.getDefault());
        int total = offsets.getCount() + count;
        // Capacity is grown once, up front, to the final count instead of during the adds.
        if (offsets.getCapacity() < total) {
            offsets.setCapacity(total);
        }

        for (int i = 0; i < count; i++) {
            // The 0xffffffff mask stores each value as unsigned, so -1 is kept as 4294967295.
            offsets.add(((long) reader.readInt32()) & 0xffffffffL);
        }
    }

    final ByteArrayBuffer encodeOffsets() throws Exception {
        ByteArrayBuffer buffer = new ByteArrayBuffer();
        IntParser writer = new IntParser(buffer, BookmarkStart.getDefault());

        // The index is compared as an unsigned value; get narrows each stored long back to its
        // 32-bit pattern before writing.
        for (int index = 0; (((long) index) & 0xffffffffL) < (long) offsets.getCount(); ++index) {
            writer.writeInt32(this.get(index));
        }

        return buffer;
    }

    final void add(int offset) {
        offsets.add((long) offset & 0xffffffffL);
    }

    final int get(int index) {
        // Narrowing drops the upper bits and gives back the original int, e.g. 4294967295 returns
        // -1.
        return (int) offsets.get(index);
    }

    final int getCount() {
        return offsets.getCount();
    }
}
