package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.Guid;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class CompObjStream extends OleStreamEntry
{
    private Guid clsid;
    private String userType;
    private String progId;
    private String fallbackProgId;
    private ClipboardFormat auxStream;
    
    CompObjStream() {
        this.clsid = Guid.EMPTY;
    }
    
    CompObjStream(final BinaryReader reader) throws Exception {
        this.clsid = Guid.EMPTY;
        reader.readInt32();
        reader.readInt32();
        reader.readBytes(4);
        this.clsid = new Guid(reader.readBytes(16));
        this.userType = OlePackageHelper.readPascalString(reader);
        this.auxStream = ClipboardFormat.read(reader, false);
        this.progId = OlePackageHelper.readPascalString(reader);
        if (Adapters.hasBytesLeft(reader, 4) && reader.readInt32() == 1907505652) {
            ShapeUtils.readString(reader);
            ClipboardFormat.read(reader, true);
            this.fallbackProgId = ShapeUtils.readString(reader);
        }
    }
    
    @Override
    protected final void writeContent(final BinaryWriter writer) throws Exception {
        writer.writeInt32(-131071);
        writer.writeUInt32(2563);
        writer.writeInt32(-1);
        writer.writeBytes(this.clsid.toByteArray());
        OlePackageHelper.writeOptionalString(writer, this.userType);
        (this.auxStream == null ? new ClipboardFormat("") : this.auxStream).write(writer, false);
        OlePackageHelper.writeOptionalString(writer, this.progId);
        writer.writeUInt32(1907505652);
        writer.writeUInt32(0);
        writer.writeUInt32(0);
        writer.writeUInt32(0);
    }
    
    @Override
    protected final String getName() {
        return "\u0001CompObj";
    }
    
    final void setUserType(final String userType) {
        this.userType = userType;
    }
    
    final Guid getClsid() {
        return this.clsid;
    }
    
    final void setClsid(final Guid clsid) {
        this.clsid = clsid;
    }
    
    final String getProgId() {
        if (StringHelper2.hasText(this.progId)) {
            return this.progId;
        }
        return this.fallbackProgId;
    }
    
    final void setProgId(final String progId) {
        this.progId = progId;
    }
}
