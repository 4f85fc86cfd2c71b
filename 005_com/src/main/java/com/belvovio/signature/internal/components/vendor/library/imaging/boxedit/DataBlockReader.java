/*
 * Reads a data block record: a 32-bit flags word of which only the low 16 bits are kept, then a
 * length and that many payload bytes. The length is checked against the record's declared size
 * first. If it is larger, the method returns false without reading the payload or replacing
 * records[0].
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.DataBlock;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

public class DataBlockReader extends HeaderReader {
    public DataBlockReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records,
                               RandomAccessStream dataStream) {
        {
            DataBlock dataBlock = new DataBlock(records[0]);
            BinaryReader reader = new BinaryReader(dataStream);
            // Masking with 65535 keeps the low 16 bits, so 0x00120034 becomes 0x0034.
            dataBlock.setFlags((int) (reader.readUInt32() & 65535L));
            dataBlock.setLength(reader.readUInt32());
            if ((dataBlock.getLength() & 4294967295L) > (records[0].getSize() & 4294967295L)) {
                return false;
            }
            dataBlock.setData(reader.readBytes((int) dataBlock.getLength()));
            records[0] = dataBlock;
            return true;
        }
    }
}
