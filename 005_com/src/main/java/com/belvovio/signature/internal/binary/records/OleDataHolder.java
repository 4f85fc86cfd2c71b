package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.office.format.binary.compound.CompoundFile;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.office.format.ms.System.ClassIdentifier;

public class OleDataHolder {
    private CurrentUserAtom document;
    private byte[] header = new byte[]{0, 0x03, 0, 0, 0, 0, 0, 0, (byte) 0xC0, 0, 0, 0, 0, 0, 0, 0x46};

    public final CurrentUserAtom getDocument() {
        return this.document;
    }

    public final void setDocument(CurrentUserAtom value) {
        this.document = value;
    }

    public final void readOle(RandomAccessStream stream) {
        CompoundFile compoundFile = new CompoundFile(stream);
        CompoundStream compoundStream = (CompoundStream) compoundFile.getRootStorage().getEntry("\u0001Ole");
        if (compoundStream != null) {
            MemoryStream memoryStream = new MemoryStream(compoundStream.getData());
            try {
                BinaryReader binaryReader = new BinaryReader(memoryStream);
                try {
                    setDocument(new CurrentUserAtom(binaryReader));
                } finally {
                    if (binaryReader != null)
                        binaryReader.dispose();
                }
            } finally {
                if (memoryStream != null)
                    memoryStream.dispose();
            }
        }
    }

    public final void writeOle(RandomAccessStream stream) {
        CompoundFile compoundFile = new CompoundFile();
        if (getDocument() != null) {
            MemoryStream memoryStream = new MemoryStream();
            try {
                BinaryWriter binaryWriter = new BinaryWriter(memoryStream);
                try {
                    getDocument().write(binaryWriter);
                } finally {
                    if (binaryWriter != null)
                        binaryWriter.dispose();
                }
                memoryStream.flush();
                CompoundStream compoundStream = new CompoundStream("\u0001Ole");
                compoundStream.setData(memoryStream.toArray());
                ClassIdentifier classIdentifier = ClassIdentifier.PowerPointClassId3;
                byte[] data = classIdentifier.toBytes();
                compoundStream.setClassId(data);
                compoundFile.getRootStorage().addChild(compoundStream);
                compoundFile.getRootStorage().setClassId(this.header);
            } finally {
                if (memoryStream != null)
                    memoryStream.dispose();
            }
        }
        compoundFile.save(stream);
    }

    public OleDataHolder() {
        setDocument(new CurrentUserAtom());
    }

    public OleDataHolder(byte[] data) {
        if (data == null)
            throw new ArgumentNullException2("data");
        MemoryStream memoryStream = new MemoryStream(data);
        try {
            readOle(memoryStream);
        } finally {
            if (memoryStream != null)
                memoryStream.dispose();
        }
    }
}
