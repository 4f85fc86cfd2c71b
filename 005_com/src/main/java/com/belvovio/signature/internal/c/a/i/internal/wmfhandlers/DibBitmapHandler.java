/*
 * Moves a DibStretchRecord's fields between a WMF stream and the record object. readRecord fills
 * the record from a WmfReader, and writeRecord emits it through a WmfWriter. Both methods handle
 * the fixed fields in the same order: colour usage, scan count, start scan, source point, height,
 * width and destination point. That keeps the written layout matching the layout that is read. The
 * trailing bitmap data is handed to DibRecordUtils in each direction.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.DibStretchRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.lang.ObjectHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.thirdparty.bundled.imaging.internal.types.TypeHelper;

public class DibBitmapHandler extends WmfRecordHandler{
	@Override
	public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader){
		DibStretchRecord ob = TypeHelper.tryCast(record, DibStretchRecord.class);
		// tryCast yields null when the record is not a DibStretchRecord; the exception message
		// then names this handler's class and the record's class.
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't read object ", ObjectHelper.getType(record).getName()}));}
		ob.setColorUsage(reader.readUInt16());
		ob.setScanCount(reader.readUInt16());
		ob.setStartScan(reader.readUInt16());
		ob.setSrcRect(reader.readPoint().copy());
		ob.setHeight(reader.readUInt16());
		ob.setWidth(reader.readUInt16());
		ob.setDstRect(reader.readPoint().copy());
		// This runs after the fixed fields because the bitmap data follows them in the stream; the
		// colour usage read above and the header's size are passed in along with the record's
		// palette.
		DibRecordUtils.readDibData(ob.getPalette(), reader, ob.getColorUsage(), recordHeader.getSize());
	}

	@Override
	public void writeRecord(WmfRecord record, WmfWriter writer){
		DibStretchRecord ob = TypeHelper.tryCast(record, DibStretchRecord.class);
		if (ob == null){throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't write object ", ObjectHelper.getType(record).getName()}));}
		writer.writeUInt16(ob.getColorUsage());
		writer.writeUInt16(ob.getScanCount());
		writer.writeUInt16(ob.getStartScan());
		writer.writePointYX(ob.getSrcRect().copy());
		writer.writeUInt16(ob.getHeight());
		writer.writeUInt16(ob.getWidth());
		writer.writePointYX(ob.getDstRect().copy());
		// Only the palette and the writer are passed here, so the bitmap data written comes from
		// the record's palette alone.
		DibRecordUtils.writeDibData(ob.getPalette(), writer);
	}
}
