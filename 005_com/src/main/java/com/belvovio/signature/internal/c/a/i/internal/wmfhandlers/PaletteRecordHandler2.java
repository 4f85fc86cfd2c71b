/*
 * Reads and writes a palette payload held on an ExtTextRecord: a 16-bit start value, a 16-bit
 * entry count, then that many 32-bit ARGB entries stored on the record's log brush. Both methods
 * reject any other record type with InvalidValueException before touching the stream.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.ExtTextRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.shared.lib.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.shared.lib.imaging.internal.runtime.ObjectHelper;
import com.belvovio.signature.internal.shared.lib.imaging.internal.runtime.StringHelper;
import com.belvovio.signature.internal.shared.lib.imaging.internal.typeutils.TypeHelper;

public class PaletteRecordHandler2 extends WmfRecordHandler
{
    /**
     Reads record from memory

     @param WmfRecord Record structure
     @param reader Input stream with data
     @param recordHeader Record header
    */
    @Override
    public void readRecord(WmfRecord WmfRecord, WmfReader reader, RecordHeader recordHeader)
    {
        ExtTextRecord r = TypeHelper.asType(WmfRecord, ExtTextRecord.class);
        if (r == null) throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't read object ", ObjectHelper.getType(WmfRecord).getName()}));

        r.setStart(reader.readUInt16());

        // The count is read first and sizes the array that follows; for example, a count of 3
        // consumes 12 more bytes for the entries.
        int numEntries = reader.readUInt16();
        // The record must already hold a log brush, since the entries are set on it rather than on
        // the record itself.
        r.getLogBrush().setPaletteArgb32Entries(reader.readInt32Array(numEntries));
    }

    /**
     Writes record to memory

     @param WmfRecord Record structure (without header)
     @param writer Output stream
    */
    @Override
    public void writeRecord(WmfRecord WmfRecord, WmfWriter writer)
    {
        ExtTextRecord r = TypeHelper.asType(WmfRecord, ExtTextRecord.class);
        if (r == null) throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't write object ", ObjectHelper.getType(WmfRecord).getName()}));

        writer.writeInt16((short)r.getStart());
        // The count is taken from the array length rather than stored separately, so it always
        // matches the entries written next; the brush and its palette array must both be non-null
        // here.
        writer.writeUInt16(r.getLogBrush().getPaletteArgb32Entries().length);
        writer.writeInt32Array(r.getLogBrush().getPaletteArgb32Entries());
    }
}
