/*
 * Reads the two identifiers that open a comment record, then passes the rest of the record to the
 * reader chosen by the public identifier. Each branch wraps the record in a one-element array so
 * that the sub-reader can swap in a more specific subtype. That subtype is copied back and
 * returned through data[0], and the sub-reader's boolean becomes the result. Reserved and unknown
 * identifiers end the read with ArgumentOutOfRangeException.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.metafile.records.CommentRecord;
import com.belvovio.signature.internal.metafile.records.CommentRecord2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class CommentRecordReader2 {
    public final boolean readCommentRecord(CommentRecord[] data, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        CommentRecord2 record2 = new CommentRecord2(data[0]);
        record2.setCommentIdentifier(reader.readUInt32() & 4294967295L);
        record2.setPublicCommentIdentifier(reader.readUInt32() & 4294967295L);
        boolean result;
        // Dispatches on the public comment identifier.
        switch ((int) record2.getPublicCommentIdentifier()) {
            case 0x80000001: {
                CommentRecord2[] records = new CommentRecord2[]{record2};
                result = (new ExtTextRecordReader()).readExtTextRecord(records, stream);
                record2 = records[0];
                break;
            }
            case 0x00000002: {
                CommentRecord2[] records = new CommentRecord2[]{record2};
                result = (new BlobRecordReader()).readBlob(records, stream);
                record2 = records[0];
                break;
            }
            case 0x00000003: {
                CommentRecord2[] records = new CommentRecord2[]{record2};
                result = (new RecordWrapper()).wrap(records, stream);
                record2 = records[0];
                break;
            }
            // The identifiers 0x40 and 0x80 are rejected before the default case, with their own
            // message.
            case 0x00000040:
            case 0x00000080:
                throw new ArgumentOutOfRangeException("This comment record is reserved and MUST NOT be used in an EMF metafile.");
            case 0x40000004: {
                CommentRecord2[] records = new CommentRecord2[]{record2};
                result = (new PointArrayReader()).readPointArray(records, stream);
                record2 = records[0];
                break;
            }
            default:
                throw new ArgumentOutOfRangeException("identefier");
        }

        data[0] = record2;
        return result;
    }
}
