/*
 * Transfers a colour reference followed by a point for a SetBkColorRecord. readRecord decodes the
 * colour with readRgbColor and the point with readPoint. writeRecord emits them in the same order
 * with writeUInt24Padded and writePointYX, so reordering either side would shift the point's
 * bytes.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetBkColorRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.lang.ObjectHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.types.TypeHelper;

public class SetTextColorHandler extends WmfRecordHandler{
	@Override
	public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader){
		// tryCast yields null for any record that is not a SetBkColorRecord, and the read then
		// throws InvalidValueException naming both classes.
		SetBkColorRecord ob = TypeHelper.tryCast(record, SetBkColorRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't read object ", ObjectHelper.getType(record).getName()}));}
		ob.setColorRef(reader.readRgbColor());
		// The point is read after the colour because it follows the colour in the stream.
		ob.setPoint(reader.readPoint().copy());
	}

	@Override
	public void writeRecord(WmfRecord record, WmfWriter writer){
		// The same type check runs on write, before any output.
		SetBkColorRecord ob = TypeHelper.tryCast(record, SetBkColorRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't write object ", ObjectHelper.getType(record).getName()}));}
		writer.writeUInt24Padded(ob.getColorRef());
		writer.writePointYX(ob.getPoint().copy());
	}
}
