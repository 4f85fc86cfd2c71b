package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.CompoundStorage;

final class ObjInfoRecord extends OleStreamEntry {
    private int flags;
    private int sizeCode;
    private int format = 0;

    static ObjInfoRecord read(CompoundStorage compoundStorage5) throws Exception {
        if (compoundStorage5.contains("\u0003ObjInfo"))
            return new ObjInfoRecord(new BinaryReader(compoundStorage5.getStream("\u0003ObjInfo")));
        else
            return null;
    }

    private ObjInfoRecord() {
    }

    static ObjInfoRecord createDefault() {
        ObjInfoRecord objInfoRecord = new ObjInfoRecord();
        objInfoRecord.flags = 4608;
        objInfoRecord.sizeCode = 4;
        objInfoRecord.format = 3;
        return objInfoRecord;
    }

    static ObjInfoRecord create(boolean z, boolean z2) {
        ObjInfoRecord objInfoRecord = new ObjInfoRecord();
        objInfoRecord.flags = (z ? 64 : 0) | (z2 ? 16 : 0);
        objInfoRecord.sizeCode = 1;
        objInfoRecord.format = 3;
        return objInfoRecord;
    }

    private ObjInfoRecord(BinaryReader binaryReader) throws Exception {
        this.flags = binaryReader.readInt16() & 65535;
        this.format = binaryReader.readInt16() & 65535;
        if (Adapters.hasRemaining(binaryReader, 2))
            this.sizeCode = binaryReader.readInt16() & 65535 & 15;
    }

    @Override protected final void writeContent(BinaryWriter writer) throws Exception {
        writer.writeInt16((short) this.flags);
        writer.writeInt16((short) this.format);
        writer.writeInt16((short) this.sizeCode);
    }

    @Override protected final String getName() {
        return "\u0003ObjInfo";
    }

    final int getFlags() {
        return this.flags;
    }

    final void setFlags(int value) {
        this.flags = value;
    }

    final boolean isIcon() {
        return (this.flags & 64) != 0;
    }
}
