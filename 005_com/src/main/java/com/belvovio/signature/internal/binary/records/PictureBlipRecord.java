/*
 * Record of type 0x7F9 that wraps one nested record: a version byte and a second byte come before
 * it. readBody parses the nested record through RecordFactory from a separate in-memory reader.
 * writeBody writes the version, a byte derived from the nested record's type, and then the nested
 * record through its own writeRecord.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.vendor.office.presentation.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.DocumentException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

/// <summary>
/// This class represents Escher shape record.
/// </summary>
public class PictureBlipRecord extends RecordBase {
    private byte version;

    private EscherRecordBase blip;

    public PictureBlipRecord() {
        getHeader().setType(0x7F9);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // At least two bytes are needed for the version and the second byte.
        if (getHeader().getLength() < 2) {
            throw new DocumentException("Invalid record length: " + getHeader().getLength() + ".");
        }

        version = reader.readByte();
        // The second byte is skipped on read because writeBody recomputes it from the blip.
        reader.readByte();

        // The nested record gets its own reader over exactly the remaining body bytes, so parsing
        // it cannot run past this record's end.
        MemoryStream ms = new MemoryStream(reader.readBytes(getHeader().getLength() - 2), false);
        BinaryReader tempReader = new BinaryReader(ms);
        blip = (BinaryRecordBase) RecordFactory.readRecord(tempReader, null);
        tempReader.close();
    }

    @Override
    public int getBodySize() {
        // For example, a nested body of 100 bytes gives 2 + 100 + 8 = 110.
        return 2 + blip.getBodySize() + 8;
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        int extraTag = 0;

        if (TypeHelper.isOfType(blip, BinaryRecordBase.class)) {
            // Multiplying by 0x101 copies the low byte of the type into both bytes, and the byte
            // cast keeps one of them, so type 0x1A gives 0x1A1A and writes 0x1A; a blip of another
            // class writes 0.
            extraTag = ArrayHelper.intToUnsigned(((BinaryRecordBase) blip).getRecordType2() * 0x101);
        }

        writer.writeByte(version);
        writer.writeByte((byte) extraTag);
        blip.writeRecord(writer);
    }

    public final void setVersion(int value) {
        version = (byte) value;
    }

    public final EscherRecordBase getBlip() {
        return blip;
    }


    public final void setBlip(EscherRecordBase value) {
        blip = value;
    }
}
