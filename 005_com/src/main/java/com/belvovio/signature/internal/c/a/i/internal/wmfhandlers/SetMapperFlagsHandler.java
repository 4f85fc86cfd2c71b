/*
 * Transfers the mapper value of a SetMapperFlagsRecord as one signed 32-bit integer, using
 * readInt32 on read and writeInt32 on write. A value therefore keeps its width through a read
 * followed by a write.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetMapperFlagsRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.lang.ObjectHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.types.TypeHelper;

public class SetMapperFlagsHandler extends WmfRecordHandler{
	@Override
	public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader){
		// A record that is not a SetMapperFlagsRecord makes tryCast yield null, and the read fails
		// with InvalidValueException before consuming any input.
		SetMapperFlagsRecord ob = TypeHelper.tryCast(record, SetMapperFlagsRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't read object ", ObjectHelper.getType(record).getName()}));}
		// Exactly one 32-bit value is read, and the record header's size is not checked.
		ob.setMapperValues(reader.readInt32());
	}

	@Override
	public void writeRecord(WmfRecord record, WmfWriter writer){
		// The same check guards writing, so a mismatched record produces no output.
		SetMapperFlagsRecord ob = TypeHelper.tryCast(record, SetMapperFlagsRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't write object ", ObjectHelper.getType(record).getName()}));}
		writer.writeInt32(ob.getMapperValues());
	}
}
