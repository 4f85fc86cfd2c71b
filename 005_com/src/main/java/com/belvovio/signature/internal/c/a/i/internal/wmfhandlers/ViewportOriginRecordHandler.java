/*
 * Reads and writes a record whose only payload is an origin, stored on a ViewportOriginRecord.
 * Reading takes one origin from the stream and stores copyOrigin() of it. Writing passes
 * copyOrigin() of the stored origin to the writer, so nothing else is read or written.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.lib.media.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.lib.media.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.lib.media.imaging.fileformats.wmf.objects.ViewportOriginRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class ViewportOriginRecordHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader) {
        ViewportOriginRecord originRecord = TypeHelper.tryCast(record, ViewportOriginRecord.class);
        // A null cast result stops the read with an InvalidValueException naming both this
        // handler's class and the record's class.
        if (originRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t read object ", ArrayHelper.getType(record).getName()}));
        originRecord.setOrigin(reader.readOrigin().copyOrigin());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        ViewportOriginRecord originRecord = TypeHelper.tryCast(record, ViewportOriginRecord.class);

        // The write check mirrors the read check with the same exception type, but its message
        // says "write".
        if (originRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t write object ", ArrayHelper.getType(record).getName()}));
        writer.writeOrigin(originRecord.getOrigin().copyOrigin());
    }
}
