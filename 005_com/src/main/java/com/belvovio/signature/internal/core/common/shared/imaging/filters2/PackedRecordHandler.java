/*
 * Decodes a fixed run of small fields, a color and an optional font into a PackedRecord built from
 * records[0], then stores it back in records[0]. The layout is four bytes, three 16-bit values and
 * two more bytes, 12 bytes in all, before ColorReader takes over. Each read depends on the earlier
 * ones having consumed exactly that much, so the setter order must match the stream.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.core.common.shared.imaging.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.readers.ColorReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusFontReader;
import com.belvovio.signature.internal.c.a.s.i.records4.PackedRecord;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class PackedRecordHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        PackedRecord setAntialiasModeRecord = new PackedRecord(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);

        setAntialiasModeRecord.setTypeCode(TypeHelper.convertByte(reader.readByte(), 6));
        setAntialiasModeRecord.setSubType(TypeHelper.convertByte(reader.readByte(), 6));
        setAntialiasModeRecord.setLayer(TypeHelper.convertByte(reader.readByte(), 6));
        setAntialiasModeRecord.setStyle(TypeHelper.convertByte(reader.readByte(), 6));
        setAntialiasModeRecord.setWeight(reader.readInt16());
        setAntialiasModeRecord.setSize(reader.readInt16());
        setAntialiasModeRecord.setColor(reader.readInt16());
        setAntialiasModeRecord.setAlpha(TypeHelper.convertByte(reader.readByte(), 6));
        setAntialiasModeRecord.setMode(TypeHelper.convertByte(reader.readByte(), 6));
        setAntialiasModeRecord.setFrame(ColorReader.readColor(reader));
        // A font record follows only when isFlag0() is true. Otherwise reading stops after the
        // color and setBrush is not called.
        if (setAntialiasModeRecord.isFlag0()) {
            setAntialiasModeRecord.setBrush(EmfPlusFontReader.readFontRecord(reader));
        }
        records[0] = setAntialiasModeRecord;

        return true;
    }
}
