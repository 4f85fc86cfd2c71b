/*
 * Reads a control's property header from the "contents" stream of a compound storage. Two 16-bit
 * fields are skipped, and a 32-bit mask becomes the record reader's flags. A fixed series of reads
 * then pairs each mask bit with a field size in bytes and a target id in controlData.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.CompoundStorage;

final class TableStream extends ActiveXControl {
    TableStream(CompoundStorage storage) throws Exception {
        this(new BinaryReader(storage.getStream("contents")));
    }

    TableStream(BinaryReader reader) throws Exception {
        reader.readUInt16();
        reader.readInt16();
        int shortMap = (int)(long)reader.readUInt32();
        RecordReader read = new RecordReader(reader, this.controlData);
        read.flags = shortMap;
        read.readIntValue(1, 4, 31000);
        read.readIntValue(2, 4, 31005);
        read.readIntValue(4, 4, 31010);
        read.readIntValue(32, 4, 31160);
        read.readIntValue(64, 4, 31165);
        read.readIntValue(128, 4, 31170);
        read.readIntValue(256, 4, 31175);
        read.readIntValue(512, 4, 31180);
        read.readIntValue(1024, 4, 31185);
        read.readIntValue(2048, 4, 31190);
        read.readIntValue(4096, 4, 31195);
        read.readIntValue(8192, 2, 31070);
        read.readIntValue(16384, 1, 31045);
        // The 8-byte field for bit 8 is requested last, after the fields of every other bit.
        read.readBytesValue(8, 8, 31025);
    }
}
