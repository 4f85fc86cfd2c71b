/*
 * Fills an IndexRecord's index during reading; records of this kind can be read but not written
 * back, since writeRecord always throws.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.IndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class IndexHandler extends WmfRecordHandler{
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        IndexRecord index = TypeHelper.cast(wmfRecord, IndexRecord.class);
        // A record that does not cast to IndexRecord is rejected with an InvalidValueException
        // that names both classes.
        if (index == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't read object ",
                                            ArrayHelper.getType(wmfRecord).getName()}));

        // The index comes from the reader's acquireObjectIndex instead of one of its plain integer
        // reads, so any change to how this index is obtained belongs in the reader.
        index.setIndex(reader.acquireObjectIndex());
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        // Any attempt to serialize this record fails with NotSupportedException, so a write path
        // that reaches this handler aborts.
        throw new NotSupportedException();
    }
}
