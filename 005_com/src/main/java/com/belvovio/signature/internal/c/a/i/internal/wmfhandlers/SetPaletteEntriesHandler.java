/*
 * Transfers a start index and a list of 32-bit palette entries held in the log brush of a
 * DrawTextRecord. The stream carries an unsigned 16-bit start, an unsigned 16-bit count, then that
 * many 32-bit values. readRecord uses the count to size the array it reads, and writeRecord
 * derives the count from the array length.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.DrawTextRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.lang.ObjectHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.types.TypeHelper;

public class SetPaletteEntriesHandler extends WmfRecordHandler{
	@Override
	public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader){
		DrawTextRecord ob = TypeHelper.tryCast(record, DrawTextRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't read object ", ObjectHelper.getType(record).getName()}));}
		ob.setStart(reader.readUInt16());
		// The count is read before the entries and decides how many 32-bit values follow; for
		// example, a count of 3 reads three ints, twelve bytes in all.
		int count = reader.readUInt16();
		ob.getLogBrush().setPaletteArgb32Entries(reader.readInt32Array(count));
	}

	@Override
	public void writeRecord(WmfRecord record, WmfWriter writer){
		DrawTextRecord ob = TypeHelper.tryCast(record, DrawTextRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't write object ", ObjectHelper.getType(record).getName()}));}
		// This is checked before anything is written, so a null entry array fails without leaving
		// a partial record in the writer.
		if (ob.getLogBrush().getPaletteArgb32Entries() == null){throw new InvalidValueException("wmfSetPalentries PaletteArgb32Entries not be null");}
		writer.writeUInt16(ob.getStart());
		// The count is taken from the array itself, so it always matches the number of values
		// written next; for example, three entries write 3 and then three ints.
		writer.writeUInt16(ob.getLogBrush().getPaletteArgb32Entries().length);
		writer.writeInt32s(ob.getLogBrush().getPaletteArgb32Entries());
	}
}
