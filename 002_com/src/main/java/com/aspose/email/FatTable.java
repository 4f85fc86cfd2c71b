/*
 * Keeps a table of unsigned 32-bit entries as Long values, read from or written to a stream four
 * bytes per entry.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.n.BinaryReader;
import com.aspose.email.internal.n.MessageStreamWriter;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class FatTable extends List<Long> {
    FatTable() {
    }

    FatTable(Stream value) {
        value.setPosition(0L);
        // Reads from the start of the stream, and trailing bytes short of a full entry are
        // ignored: a 10-byte stream gives 2 entries.
        readEntries(value, (int) value.getLength() / 4);
    }

    final void readEntries(Stream stream, int count) {
        BinaryReader reader = new BinaryReader(stream, TextEncoding.getUTF8());
        for (int n = 0; (long) n < (long) count; n += 1)
            this.addItem(reader.readUInt32());
    }

    final MemoryStream toStream() {
        MemoryStream stream = new MemoryStream();
        MessageStreamWriter writer = new MessageStreamWriter(stream, TextEncoding.getUTF8());
        for (long n = 0; n < this.size(); n += 1)
            writer.writeUInt32(this.getEntry(n) & 0xffffffffL);
        return stream;
    }

    final long getEntry(long sector) {
        return super.get_Item((int) sector);
    }
}
