/*
 * Reads and writes the object index of a DeleteObjectIndexRecord as one unsigned 16-bit value in
 * both directions, so a value that is read is written back in the same two bytes.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.DeleteObjectIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.lang.ObjectHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.types.TypeHelper;

public class SelectObjectHandler extends WmfRecordHandler{
	@Override
	public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader){
		// Any record that is not a DeleteObjectIndexRecord makes tryCast yield null, and the read
		// then fails before anything is taken from the stream.
		DeleteObjectIndexRecord ob = TypeHelper.tryCast(record, DeleteObjectIndexRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't read object ", ObjectHelper.getType(record).getName()}));}
		// The header is not consulted, so exactly one 16-bit value is read regardless of the
		// record's declared size.
		ob.setObjectIndex(reader.readUInt16());
	}

	@Override
	public void writeRecord(WmfRecord record, WmfWriter writer){
		// This is the same type check as in readRecord, so a mismatched record fails before the
		// writer receives any bytes.
		DeleteObjectIndexRecord ob = TypeHelper.tryCast(record, DeleteObjectIndexRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't write object ", ObjectHelper.getType(record).getName()}));}
		writer.writeUInt16(ob.getObjectIndex());
	}
}
