/*
 * Reads and writes the body of a SelectObjectRecord, which is a single unsigned 16-bit object
 * index. The write path emits exactly what the read path consumes, so the body round-trips as two
 * bytes. Both methods first check the record type, and when given anything else they throw
 * InvalidValueException naming this handler and the offending record class.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SelectObjectRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.shared.lib.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.shared.lib.imaging.internal.runtime.ObjectHelper;
import com.belvovio.signature.internal.shared.lib.imaging.internal.runtime.StringHelper;
import com.belvovio.signature.internal.shared.lib.imaging.internal.typeutils.TypeHelper;

public class ObjectIndexRecordHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord WmfRecord, WmfReader reader, RecordHeader recordHeader) {
        SelectObjectRecord r = TypeHelper.asType(WmfRecord, SelectObjectRecord.class);
        if (r == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't read object ", ObjectHelper.getType(WmfRecord).getName()}));
        }

        // The body is always one two-byte value, so the index lands in 0 to 65535 and is stored as
        // read, with no range check.
        r.setObjectIndex(reader.readUInt16());
    }

    @Override
    public void writeRecord(WmfRecord WmfRecord, WmfWriter writer) {
        SelectObjectRecord r = TypeHelper.asType(WmfRecord, SelectObjectRecord.class);
        if (r == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't write object ", ObjectHelper.getType(WmfRecord).getName()}));
        }

        // Only the index is written; any other state on the record is left out of the body.
        writer.writeUInt16(r.getObjectIndex());
    }
}
