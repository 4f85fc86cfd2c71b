/*
 * Reads an extended attribute record: a flags word, a count word, an optional colour list, and a
 * trailing limit word. The flags value is checked against the record size and passed to
 * ColorTableReader.readColors. The count value is added to the record start to find where that
 * list begins. After the list, the stream is aligned to 4 bytes before the limit is read, and the
 * filled record replaces records[0].
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.ColorTableReader;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.ExtendedAttribute;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays;

public class ExtendedAttributeReader extends HeaderReader {
    public ExtendedAttributeReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records,
                               RandomAccessStream dataStream) {
        {
            // Marks the record start, 8 bytes before the body; the seek below adds the count value
            // to it.
            long initialPos = dataStream.getPosition() - 8;
            BinaryReader reader = new BinaryReader(dataStream);
            ExtendedAttribute extAttrib = new ExtendedAttribute(records[0]);
            extAttrib.setFlags(reader.readUInt32());
            extAttrib.setCount(reader.readUInt32());
            if ((extAttrib.getFlags() & 4294967295L) > (records[0].getSize() & 4294967295L)) {
                return false;
            }

            // With a zero flags value no seek happens and the indices stay unset.
            if ((extAttrib.getFlags() & 4294967295L) > 0) {
                // The offset is relative to the start of the record
                reader.getStream().seek(initialPos + (extAttrib.getCount() & 4294967295L), 0);
                extAttrib.setIndices(ColorTableReader.readColors(reader, extAttrib.getFlags()));
            }

            // Brings the stream to a 4-byte boundary before the limit word is read.
            PrimitiveArrays.alignPosition(dataStream, 4);
            extAttrib.setLimit(reader.readUInt32());
            records[0] = extAttrib;
            return true;
        }
    }
}
