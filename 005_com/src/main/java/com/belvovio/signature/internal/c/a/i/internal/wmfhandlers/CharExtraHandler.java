/*
 * Reads and writes the single unsigned 16-bit value of a SetTextCharExtraRecord. readRecord stores
 * the word taken from the WmfReader through setCharExtra, and writeRecord emits getCharExtra as
 * one word, so each method mirrors the other. Both throw InvalidValueException when given any
 * other record type.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextCharExtraRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.common.adapters.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.common.adapters.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.common.adapters.imaging.internal.types.TypeHelper;

public class CharExtraHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        SetTextCharExtraRecord setTextCharExtraRecord =
                (SetTextCharExtraRecord) TypeHelper.tryCast(wmfRecord, SetTextCharExtraRecord.class);
        // A null from tryCast marks a type mismatch. The exception text joins this handler's class
        // name, " don't read object " and the record's class name.
        if (setTextCharExtraRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        // Only one word is read and the header size is ignored, so this method leaves any further
        // words of a longer record unread.
        setTextCharExtraRecord.setCharExtra(reader.readUInt16());
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        SetTextCharExtraRecord setTextCharExtraRecord =
                (SetTextCharExtraRecord) TypeHelper.tryCast(wmfRecord, SetTextCharExtraRecord.class);
        // A type mismatch fails here before anything reaches the writer.
        if (setTextCharExtraRecord == null) {
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(wmfRecord).getName()}));
        }
        writer.writeUInt16(setTextCharExtraRecord.getCharExtra());
    }
}
