/*
 * Reads control properties from a binary stream into the inherited controlData. It skips two words
 * and reads a flag dword, which becomes the RecordReader's flags. It then issues a fixed sequence
 * of reads, each given a flag bit, a width argument and a numeric key. All reads share one reader,
 * so their order must stay as it is.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.CompoundStorage;

final class TiffTagWriter extends ActiveXControl {
    TiffTagWriter(CompoundStorage storage) throws Exception {
        // Opens the stream named "contents" from the compound storage.
        this(new BinaryReader(storage.getStream("contents")));
    }

    TiffTagWriter(BinaryReader reader)
            throws Exception {
        reader.skipWord();
        reader.skipWord();

        int flags = (int) reader.readDword();

        RecordReader rr;
        (rr = new RecordReader(reader, this.controlData)).flags = flags;
        rr.readIntValue(1, 4, 31000);
        rr.readIntValue(2, 4, 31005);
        rr.readIntValue(4, 4, 31010);
        rr.readIntValue(16, 1, 31045);
        rr.readIntValue(32, 4, 31160);
        rr.readIntValue(64, 4, 31165);
        rr.readIntValue(128, 4, 31170);
        rr.readIntValue(512, 4, 31175);
        rr.readIntValue(1024, 4, 31180);
        rr.readIntValue(2048, 4, 31185);
        rr.readIntValue(4096, 4, 31186);
        rr.readIntValue(8192, 4, 31190);
        rr.readIntValue(16384, 2, 31490);
        rr.readIntValue(32768, 2, 31195);
        rr.readIntValue(65536, 2, 31070);
        // Unlike the integer reads, this call passes the masked value flags & 8, which is either 0
        // or 8, instead of a constant bit.
        rr.readBytesValue(flags & 8, 8, 31025);
    }
}
