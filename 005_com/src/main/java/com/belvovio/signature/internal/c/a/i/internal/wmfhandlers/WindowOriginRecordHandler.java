/*
 * Reads and writes a record whose only payload is an origin, held in a TextRecord. Reading stores
 * copyOrigin() of the origin the reader returns, and writing sends copyOrigin() of the stored
 * origin, so the record is a single origin in either direction.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.lib.media.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.lib.media.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.TextRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class WindowOriginRecordHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader) {
        TextRecord textRecord = TypeHelper.tryCast(record, TextRecord.class);
        // A null cast result stops the read with an InvalidValueException carrying this handler's
        // class name and the record's.
        if (textRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t read object ", ArrayHelper.getType(record).getName()}));
        textRecord.setOrigin(reader.readOrigin().copyOrigin());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        TextRecord textRecord = TypeHelper.tryCast(record, TextRecord.class);

        // The same check on the write side; its message says "write", so a failure here can be
        // told apart from one during reading.
        if (textRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t write object ", ArrayHelper.getType(record).getName()}));
        writer.writeOrigin(textRecord.getOrigin().copyOrigin());
    }
}
