package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ClassId;
import com.belvovio.signature.internal.pdf.FileTime;
import com.belvovio.signature.internal.pdf.RecordEncoder;
import com.belvovio.signature.internal.pdf.UriUtils;

final class OleObjectEntry extends OleStreamEntry {
    private String sourcePath;
    private FileTime creationTime;
    private FileTime accessTime;
    private FileTime modificationTime;
    private ClassId programId;
    private int version;

    OleObjectEntry(int version) {
        this.version = version;
        this.creationTime = FileTime.now();
        this.accessTime = FileTime.now();
        this.modificationTime = FileTime.now();
    }

    @Override
    protected final void writeContent(BinaryWriter writer) throws Exception {
        writer.writeInt(33554433);
        writer.writeInt(version == 2 ? 1 : 0);
        writer.writeInt(2);
        writer.writeInt(0);
        writer.writeInt(0);
        if (this.version == 2) {
            writer.writeInt(0);
            PropertyValue property;
            if (UriUtils.isAbsolute(this.sourcePath)) {
                property = new StringProperty(this.sourcePath);
            } else {
                TitleRecord title = new TitleRecord();
                PropertyValue titleValue = title;
                title.setText(this.sourcePath);
                property = titleValue;
            }
            BinaryWriter writer2 = writer;
            ByteSource contentBytes = new ByteSource();
            property.writeContent(new BinaryWriter(contentBytes));
            writer2.writeInt((int) contentBytes.getLength() + 16 + 4);
            byte[] obj = contentBytes.toArray();
            writer2.writeBytes(property.getHeader().toByteArray());
            writer2.write(obj, 0, obj.length);
            writer.writeInt(-1);
            writer.writeBytes(this.programId.toByteArray());
            writer.writeInt(0);
            writer.writeInt(0);
            writer.writeBlock(RecordEncoder.encode(this.creationTime, null));
            writer.writeBlock(RecordEncoder.encode(this.accessTime, null));
            writer.writeBlock(RecordEncoder.encode(this.modificationTime, null));
        }
    }

    @Override
    protected final String getName() {
        return "\u0001Ole";
    }
}
