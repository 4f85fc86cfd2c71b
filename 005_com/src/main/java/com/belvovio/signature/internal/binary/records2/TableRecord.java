package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.core.api.shared.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Read order: an optional 0x0033 prefix, a 0x002f marker with the name, an optional 0x0016 block,
 * a 0x0030 marker with the description, a 16-byte GUID, then flags.
 */
public class TableRecord extends Element2 {

    private final int version;
    private BinaryProperty prefixBlock;
    private int marker;
    private long keyLength;
    private String name;
    private long nameOffset;
    private StringProperty extraBlock;
    private long typeOffset;
    private long descriptionOffset;
    private String description;
    private ClassIdentifier guid = new ClassIdentifier();	// 16 bytes
    private long flags;

    TableRecord(int version) {
        this.version = version;
    }

    @Override
    void read(BinaryReader reader) {
        // The prefix is read only when the peeked marker is 0x0033; the peek does not advance.
        if ((ReaderUtils.peekUInt16(reader) & 0xffff) == 0x0033)
        {
            prefixBlock = new BinaryProperty();
            prefixBlock.read(reader);
        }
        marker = reader.readUInt16();
        if ((marker & 0xffff) != 0x002f)
        {
            throw new DirException();
        }
        keyLength = reader.readUInt32();
        nameOffset = reader.readUInt32();
        // nameOffset is used as the name's length in bytes, and the version value is used as the
        // code page.
        name = StringDecoder.decodeWithCodePage(reader.readBytes((int) nameOffset), version);
        // A zero 32-bit field and then a zero 16-bit field must follow the name, otherwise
        // DirException is thrown.
        if ((reader.readUInt32() & 0xFFFFFFFFL) != 0)
        {
            throw new DirException();
        }
        if ((reader.readUInt16() & 0xffff) != 0x0000)
        {
            throw new DirException();
        }
        if ((ReaderUtils.peekUInt16(reader) & 0xffff) == 0x0016)
        {
            extraBlock = new StringProperty(version);
            extraBlock.read(reader);
        }
        if ((reader.readUInt16() & 0xffff) != 0x0030)
        {
            throw new DirException();
        }
        typeOffset = reader.readUInt32();
        descriptionOffset = reader.readUInt32();
        description = StringDecoder.decodeWithCodePage(reader.readBytes((int) descriptionOffset), version);

        // These six bytes are skipped unchecked; write puts zeros in their place.
        reader.readUInt32();
        reader.readUInt16();
        byte[] bytes = reader.readBytes(16);
        guid = new ClassIdentifier(bytes);

        flags = reader.readUInt32();
    }

    @Override
    void write(BinaryWriter writer) {
        if (prefixBlock != null) {
            prefixBlock.write(writer);
        }
        // Write follows the read layout and emits fixed values for the markers and for the zero
        // fields.
        writer.writeUInt16(0x2f); //marker
        writer.writeUInt32(keyLength & 0xffffffffL);
        // The name is written through StringIo with a length prefix; the nameOffset that was read
        // is not reused.
        StringIo.writeLengthPrefixedString(writer, name, version);
        writer.writeUInt32(0L);
        writer.writeUInt16(0x00);
        if (extraBlock != null) {
            extraBlock.write(writer);
        }
        writer.writeUInt16(0x30); //typeMarker
        writer.writeUInt32(typeOffset & 0xffffffffL);
        StringIo.writeLengthPrefixedString(writer, description, version);
        writer.writeUInt32(0L);
        writer.writeUInt16(0x00);
        writer.writeBytes(guid.toByteArray());

        writer.writeUInt32(flags & 0xffffffffL);
    }
}
