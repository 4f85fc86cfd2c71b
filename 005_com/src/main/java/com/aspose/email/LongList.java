/*
 * Reads a stream as a sequence of unsigned 32-bit values into a list and returns them by index.
 */
package com.aspose.email;

import com.aspose.email.array.collections.ListBase;
import com.aspose.email.filestream.BaseStream;
import com.aspose.email.internal.encoding.Encoding;
import com.aspose.email.internal.textio.BinaryReader;

class LongList extends ListBase {
LongList(){
}
 LongList(BaseStream stream) {
    stream.setPosition(0);
    // Trailing bytes that do not form a full four-byte value are not read, so a 10-byte stream
    // gives 2 items.
    int count = (int) stream.getLength() / 4;
    readItems(stream, count);
}

 void readItems(BaseStream stream, int count) {
    BinaryReader reader = new BinaryReader(stream, Encoding.getDefault());
    for (int i = 0; i < count; i++) {
        addItem(reader.readUInt32());
    }
}

 long getItemAt(long index) {
    // Only the low 32 bits of the index are used, and the stored item must be a boxed Long.
    long value = (Long) super.get_Item((int) (index & 0xFFFFFFFFL));
    return value;
}
}
