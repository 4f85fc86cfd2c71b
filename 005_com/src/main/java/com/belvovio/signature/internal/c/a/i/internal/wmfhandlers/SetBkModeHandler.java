/*
 * Transfers the background mode of a SetBkModeRecord. readRecord also takes an optional reserved
 * word whose presence depends on the size in the record header. writeRecord emits only the mode,
 * as one unsigned 16-bit value.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetBkModeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.lang.ObjectHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.types.TypeHelper;

public class SetBkModeHandler extends WmfRecordHandler{
	@Override
	public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader){
		SetBkModeRecord ob = TypeHelper.tryCast(record, SetBkModeRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't read object ", ObjectHelper.getType(record).getName()}));}
		// The mode is read as a signed 16-bit value while writeRecord emits it as unsigned; both
		// cover the same two bytes.
		ob.setBkMode(reader.readInt16());
		// the reserved field is only present in records longer than the minimal size
		if (recordHeader.getSize() > 4){
			ob.setReserved(reader.readUInt16());
		}
	}

	@Override
	public void writeRecord(WmfRecord record, WmfWriter writer){
		// tryCast yields null for any record other than a SetBkModeRecord, and the write then
		// throws before emitting anything.
		SetBkModeRecord ob = TypeHelper.tryCast(record, SetBkModeRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't write object ", ObjectHelper.getType(record).getName()}));}
		writer.writeUInt16(ob.getBkMode());
	}
}
