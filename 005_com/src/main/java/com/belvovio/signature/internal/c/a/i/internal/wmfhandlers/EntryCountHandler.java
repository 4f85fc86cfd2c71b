/*
 * Reads and writes the single entry-count field of a palette entries record. Each method first
 * confirms the record is a PaletteEntriesRecord. It then moves one unsigned 16-bit value between
 * the stream and the record, using the same unsigned form in both directions.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.thirdparty.vendor.imaging.internal.casting.CastHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.PaletteEntriesRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class EntryCountHandler extends NodeContainer
{

    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        // A null cast result means this handler was given the wrong record type; the exception
        // names both classes rather than letting a null fail later.
        PaletteEntriesRecord wmf = CastHelper.tryCast(record, PaletteEntriesRecord.class);
        if (wmf == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't read object ", ArrayHelper.getType(record).getName()}));
        }

        // The header is not consulted; exactly one unsigned 16-bit count is taken from the stream.
        wmf.setNumberOfEntries(reader.readUInt16());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        PaletteEntriesRecord wmf = CastHelper.tryCast(record, PaletteEntriesRecord.class);
        if (wmf == null)
        {
            // Checked before anything is written, so a mismatched record emits no bytes.
            throw new InvalidValueException(StringHelper.concat(new String[] {ArrayHelper.getType(this).getName(),
                    " don't write object ", ArrayHelper.getType(record).getName()}));
        }

        writer.writeUInt16(wmf.getNumberOfEntries());
    }

}
