/*
 * Wraps the incoming generic record in a Reserved record and reads no payload bytes from the
 * stream.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.Reserved;

public class BeginContainerRecordHandler extends RecordReader {

    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {
        // The one-element array is an in/out slot. The caller's generic record comes in at index
        // 0, and the typed record replaces it there.
        emfPlusRecord[0] = new Reserved(emfPlusRecord[0]);
        // Returning true marks the record as complete. ObjectRecordHandler can return false
        // instead.
        return true;
    }
}
