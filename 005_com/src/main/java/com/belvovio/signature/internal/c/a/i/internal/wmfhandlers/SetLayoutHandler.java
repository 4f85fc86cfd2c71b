/*
 * Transfers the layout mode of a SetLayoutRecord as one signed 16-bit value, read with readInt16
 * and written with writeInt16.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetLayoutRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.lang.ObjectHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.types.TypeHelper;

public class SetLayoutHandler extends WmfRecordHandler{
	@Override
	public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader){
		// A record of another type makes tryCast yield null, and the resulting
		// InvalidValueException names this handler and the record's class.
		SetLayoutRecord ob = TypeHelper.tryCast(record, SetLayoutRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't read object ", ObjectHelper.getType(record).getName()}));}
		// Only one value is read, and the record header passed in is not consulted.
		ob.setLayoutMode(reader.readInt16());
	}

	@Override
	public void writeRecord(WmfRecord record, WmfWriter writer){
		SetLayoutRecord ob = TypeHelper.tryCast(record, SetLayoutRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't write object ", ObjectHelper.getType(record).getName()}));}
		// The cast to short keeps only the low 16 bits, as any Java narrowing does; for example,
		// 0x10001 would be written as 1.
		writer.writeInt16((short) ob.getLayoutMode());
	}
}
