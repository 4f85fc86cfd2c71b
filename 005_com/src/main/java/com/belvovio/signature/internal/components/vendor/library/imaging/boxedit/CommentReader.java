/*
 * Reads the payload of a comment record. It wraps the record in commentRecords[0] as a
 * CommentDataRecord, reads exactly getDataSize() bytes and puts the wrapped record back into the
 * array. Unlike the other readers, it extends no base class and makes no check against the record
 * size.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.components.vendor.library.imaging.records.CommentDataRecord;
import com.belvovio.signature.internal.metafile.records.CommentRecord;

public class CommentReader {
    public final boolean read(CommentRecord[] commentRecords,
                              RandomAccessStream dataStream) {
        BinaryReader reader = new BinaryReader(dataStream);
        CommentDataRecord comment = new CommentDataRecord(commentRecords[0]);
        comment.setData(reader.readBytes((int) comment.getDataSize()));
        commentRecords[0] = comment;
        return true;
    }
}
