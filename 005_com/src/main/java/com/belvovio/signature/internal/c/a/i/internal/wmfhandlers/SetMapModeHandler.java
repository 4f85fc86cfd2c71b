/*
 * Transfers the mapping mode of a SetMapModeRecord as one 16-bit field. It is read as signed with
 * readInt16 and written as unsigned with writeUInt16, so both directions cover the same two bytes.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetMapModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.lang.ObjectHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.types.TypeHelper;

public class SetMapModeHandler extends WmfRecordHandler{
	@Override
	public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader){
		// tryCast yields null unless the record is a SetMapModeRecord; the read then throws
		// InvalidValueException naming both classes and consumes nothing.
		SetMapModeRecord ob = TypeHelper.tryCast(record, SetMapModeRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't read object ", ObjectHelper.getType(record).getName()}));}
		// The header is not used, and this single value is the whole payload the handler reads.
		ob.setMapMode(reader.readInt16());
	}

	@Override
	public void writeRecord(WmfRecord record, WmfWriter writer){
		// This is the same type check as in readRecord, made before any bytes are written.
		SetMapModeRecord ob = TypeHelper.tryCast(record, SetMapModeRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't write object ", ObjectHelper.getType(record).getName()}));}
		writer.writeUInt16(ob.getMapMode());
	}
}
