/*
 * Reads and writes the body of a DeleteObjectRecord as one unsigned 16-bit object index, in the
 * same byte layout the read path consumes. Both directions verify the record type first and throw
 * InvalidValueException, naming this handler and the record's class, for anything that isn't a
 * DeleteObjectRecord.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.DeleteObjectRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.shared.lib.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.shared.lib.imaging.internal.runtime.ObjectHelper;
import com.belvovio.signature.internal.shared.lib.imaging.internal.runtime.StringHelper;
import com.belvovio.signature.internal.shared.lib.imaging.internal.typeutils.TypeHelper;

public class ObjectRefRecordHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord WmfRecord, WmfReader reader, RecordHeader recordHeader) {
        DeleteObjectRecord r = TypeHelper.asType(WmfRecord, DeleteObjectRecord.class);
        if (r == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't read object ", ObjectHelper.getType(WmfRecord).getName()}));
        }

        // The whole body is this one two-byte index, read without range checks, so any value from
        // 0 to 65535 is stored.
        r.setObjectIndex(reader.readUInt16());
    }

    @Override
    public void writeRecord(WmfRecord WmfRecord, WmfWriter writer) {
        DeleteObjectRecord r = TypeHelper.asType(WmfRecord, DeleteObjectRecord.class);
        if (r == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't write object ", ObjectHelper.getType(WmfRecord).getName()}));
        }

        // Mirrors the read exactly: two bytes, and nothing else from the record is emitted.
        writer.writeUInt16(r.getObjectIndex());
    }
}
