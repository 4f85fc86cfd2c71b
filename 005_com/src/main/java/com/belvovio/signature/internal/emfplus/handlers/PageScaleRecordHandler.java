/*
 * Builds a SetPageTransform record from the generic one in ref[0] and reads a page scale only when
 * the record carries payload data.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetPageTransform;
import com.belvovio.signature.internal.core.api.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;

public class PageScaleRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] ref, BinaryReader reader, ObjectTable objectTable) {
        SetPageTransform record = new SetPageTransform(ref[0]);
        // With a data size of 0, no bytes are read and the page scale keeps whatever value the
        // constructor gave it; any positive size reads one single-precision value.
        if (record.getDataSize() > 0) {
            record.setPageScale(reader.readSingle());
        }

        ref[0] = record;
        return true;
    }
}
