/*
 * Reads and writes the single 16-bit object index of an ObjectIndexRecord. Unlike the other
 * handlers here it extends WmfRecordHandler directly, so no IndexHandler fields are read before
 * the index.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.ObjectIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.embedded.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;

/**
 * SelectObject record handler class
 */
public class SelectObjectRecordHandler extends WmfRecordHandler {
    /**
     * After reading the index, the reader's releaseObjectIndex is called with it, so reading this
     * record changes the reader's object-index state as well as the record.
     */
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header) {
        ObjectIndexRecord objectIndexRecord = TypeHelper.tryCast(record, ObjectIndexRecord.class);
        if (objectIndexRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName()}));
        }
        objectIndexRecord.setObjectIndex(reader.readUInt16());
        reader.releaseObjectIndex(objectIndexRecord.getObjectIndex());
    }

    /**
     * Only the index is written, with no call to the writer that corresponds to the reader's
     * release step.
     */
    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        ObjectIndexRecord objectIndexRecord = TypeHelper.tryCast(record, ObjectIndexRecord.class);
        if (objectIndexRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName()}));
        }
        writer.writeUInt16(objectIndexRecord.getObjectIndex());
    }
}
