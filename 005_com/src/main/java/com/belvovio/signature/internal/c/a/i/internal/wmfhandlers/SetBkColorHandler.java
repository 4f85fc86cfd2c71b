/*
 * Transfers the colour reference of a SetTextColorRecord: readRecord decodes it with readRgbColor
 * and writeRecord encodes it with writeUInt24Padded. The two calls must stay paired for a record
 * to survive a read followed by a write unchanged.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetTextColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.lang.ObjectHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.types.TypeHelper;

public class SetBkColorHandler extends WmfRecordHandler{
	@Override
	public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader){
		// The cast accepts only SetTextColorRecord; any other record type makes tryCast yield null
		// and raises InvalidValueException naming both classes.
		SetTextColorRecord ob = TypeHelper.tryCast(record, SetTextColorRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't read object ", ObjectHelper.getType(record).getName()}));}
		// The record header goes unused, and the colour is the only payload read.
		ob.setColorRef(reader.readRgbColor());
	}

	@Override
	public void writeRecord(WmfRecord record, WmfWriter writer){
		SetTextColorRecord ob = TypeHelper.tryCast(record, SetTextColorRecord.class);
		// The same check runs on write, so nothing reaches the writer for a mismatched record.
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't write object ", ObjectHelper.getType(record).getName()}));}
		writer.writeUInt24Padded(ob.getColorRef());
	}
}
