/*
 * Reads a checksum-index structure with ChecksumIndexReader into a DigestRecord and puts it in
 * r[0]. Nothing else is read from the body, and the method always returns true.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.emf.readers.ChecksumIndexReader;
import com.belvovio.signature.internal.fileformats.emf.records.DigestRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class ExtSelectClipRecordReader extends EmfRecordParser {

    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable objectTable) {
        DigestRecord record = new DigestRecord(r[0]);
        // ChecksumIndexReader alone decides how many bytes are consumed; no record-size bound is
        // applied here.
        record.setDigest(ChecksumIndexReader.readChecksumIndex(reader));
        r[0] = record;
        return true;
    }
}
