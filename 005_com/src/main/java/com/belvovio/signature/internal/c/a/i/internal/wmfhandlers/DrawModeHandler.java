/*
 * Reads and writes the draw mode of a SetRop2Record as a signed 16-bit word. readRecord also reads
 * a trailing reserved word when the header size shows that one is present. writeRecord emits only
 * the draw mode. Both methods reject other record types with InvalidValueException.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.SetRop2Record;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;
import com.belvovio.signature.internal.common.adapters.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.common.adapters.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.common.adapters.imaging.internal.types.TypeHelper;

public class DrawModeHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        SetRop2Record setRop2Record = (SetRop2Record) TypeHelper.tryCast(wmfRecord, SetRop2Record.class);
        if (setRop2Record == null) {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(wmfRecord).getName() }));
        }
        setRop2Record.setDrawMode(reader.readInt16());
        // WMF record sizes count 16-bit words, and the count includes the three-word header. A
        // size of 4 therefore holds only the draw mode, and a size of 5 or more also carries the
        // reserved word, which is read next.
        if (recordHeader.getSize() > 4L)
            setRop2Record.setReserved(reader.readUInt16());
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        SetRop2Record setRop2Record = (SetRop2Record) TypeHelper.tryCast(wmfRecord, SetRop2Record.class);
        if (setRop2Record == null) {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(wmfRecord).getName() }));
        }
        // The cast to short wraps values outside -32768..32767; for example, 65535 becomes -1.
        // getReserved is not used on this path.
        writer.writeInt16((short) setRop2Record.getDrawMode());
    }
}
