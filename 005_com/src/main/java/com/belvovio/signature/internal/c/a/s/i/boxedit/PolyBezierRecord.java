/*
 * Reads a BinaryDataSettings record: three unsigned 32-bit header fields, followed by a data block
 * whose length is the sum of the second and third fields. The result is stored in the wrapper that
 * replaces records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.BinaryDataSettings;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

public class PolyBezierRecord extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        BinaryDataSettings binaryDataSettings = new BinaryDataSettings(records[0]);
        BinaryReader reader = new BinaryReader(stream);

        binaryDataSettings.setOffset2(reader.readUInt32());
        binaryDataSettings.setLength(reader.readUInt32());
        binaryDataSettings.setCapacity(reader.readUInt32());


        // Both fields are masked to unsigned before they are added. For example, a length of 12
        // and a capacity of 4 give 16 bytes to read.
        long dataLength = (binaryDataSettings.getLength() & 0xFFFFFFFFL) + (binaryDataSettings.getCapacity() & 0xFFFFFFFFL);
        // When the sum is zero, no bytes are read and the data stays unset.
        if ((dataLength & 0xFFFFFFFFL) > 0L) {
            binaryDataSettings.setData(reader.readBytes((int) dataLength));
        }

        records[0] = binaryDataSettings;
        return true;
    }
}
