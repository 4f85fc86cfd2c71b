/*
 * Replaces the CommentRecord2 in slot 0 with a CommentRecordCopy built from it. The stream is
 * never read and the result is always true.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.metafile.records.CommentRecord2;
import com.belvovio.signature.internal.metafile.records.CommentRecordCopy;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class RecordWrapper {
    public final boolean wrap(CommentRecord2[] objects, RandomAccessStream stream) {
        objects[0] = new CommentRecordCopy(objects[0]);
        return true;
    }
}
