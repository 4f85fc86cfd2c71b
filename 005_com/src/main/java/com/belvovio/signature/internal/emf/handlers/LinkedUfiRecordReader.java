/*
 * Parses a linked-UFI record: a 32-bit entry count, that many digest-index entries read by
 * ChecksumIndexReader, then eight reserved bytes. The count is bounded by the record size before
 * the array is allocated, so a corrupt count fails with IllegalStateException rather than causing
 * a huge allocation or a read past the record.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.objects.DigestIndex;
import com.belvovio.signature.internal.fileformats.emf.records.EmfLinkedUfiRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.emf.readers.ChecksumIndexReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.drawing.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;

public class LinkedUfiRecordReader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] record, BinaryReader reader, ObjectTable objectTable) {
        EmfLinkedUfiRecord linkedUfiRecord = new EmfLinkedUfiRecord(record[0]);
        linkedUfiRecord.setUNumLinkedUFI(reader.readInt32());
        int count = linkedUfiRecord.getUNumLinkedUFI();
        // header (8) + count (4) + reserved (8), then 8 bytes per entry
        long maxCount = ((long) linkedUfiRecord.getSize() - 20L) / 8L;
        if (count < 0 || count > maxCount) {
            throw new IllegalStateException("Invalid number of linked UFI entries: " + count);
        }
        DigestIndex[] ufis = new DigestIndex[count];
        for (int i = 0; i < ufis.length; i++) {
            ufis[i] = ChecksumIndexReader.readChecksumIndex(reader);
        }
        linkedUfiRecord.setUfis(ufis);
        // The reserved bytes follow the entries in the stream, so they must be read after the
        // loop.
        linkedUfiRecord.setReserved(reader.readBytes(8));
        record[0] = linkedUfiRecord;
        return true;
    }
}
