/*
 * Copies the record's whole payload as raw bytes into a PrivateData record, which replaces the
 * generic record in slot 0.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.PrivateData;

public class PrivateDataRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        PrivateData privateData = new PrivateData(emfPlusRecord[0]);
        // The byte count comes from the header's data size, so the read consumes exactly the
        // payload and leaves the stream at the next record. A size of zero reads nothing.
        privateData.setPrivateData(binaryReader.readBytes(privateData.getDataSize()));
        emfPlusRecord[0] = privateData;

        return true;
    }

}
