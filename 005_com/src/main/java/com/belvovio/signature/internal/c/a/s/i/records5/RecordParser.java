/*
 * Reads the data of a GDI comment record into a list of EMF+ records, using RecordReader to fill a
 * ResourceStore.
 */
package com.belvovio.signature.internal.c.a.s.i.records5;

import com.belvovio.signature.internal.c.a.s.i.comment.GdiCommentRecord;
import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.records4.EmfPlusRecordBase;
import com.belvovio.signature.internal.c.a.s.i.resources.ResourceStore;

import java.util.List;

public class RecordParser {
    // Returns null when the comment data does not start with the expected signature.
    public static List<EmfPlusRecordBase> parseRecords(GdiCommentRecord gdiCommentRecord) {
        MemoryStream memoryStream = new MemoryStream(gdiCommentRecord.getData());
        // The first int of the data must equal a fixed value; otherwise no reader is created.
        if (new BinaryReader(memoryStream).readInt() == 726027589) {
            ResourceStore resourceStore = new ResourceStore();
            // The reader works on the same memoryStream the check read from, and the records it
            // reads are returned as the store's resource list.
            new RecordReader(resourceStore, memoryStream).read(gdiCommentRecord.getLength());
            return resourceStore.getResources();
        }
        return null;
    }
}
