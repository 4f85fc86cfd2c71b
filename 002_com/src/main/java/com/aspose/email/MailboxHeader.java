package com.aspose.email;

import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;

/**
 * The header of a structured storage file.
 */
class MailboxHeader {
    final SectorLayout getSectorLayout() {
        return sectorLayout;
    }

    private final SectorLayout sectorLayout = new SectorLayout();
    int minorVersion;

    int majorVersion;

    int sectorShift;

    int miniSectorShift;

    /**
     * Specifies the number of directory sectors in the compound file.
     */
    int directorySectorCount;

    /**
     * Specifies the number of Sector allocation table (SAT) sectors in the compound file.
     */
    int fatSectorCount;

    /**
     * Specifies the first sector in the directory chain in the compound file.
     */
    long firstDirectorySectorId;

    /**
     * The minimum size of a sector stream
     */
    long miniStreamCutoff;

    /**
     * The first sector id of the mini FAT
     */
    long firstMiniFatSectorId;

    /**
     * The number of mini FAT sectors
     */
    int miniFatSectorCount;

    /**
     * The first DIFAT sector id
     */
    long firstDifatSectorId;

    /**
     * The number of DIFAT sectors
     */
    int difatSectorCount;

    MailboxHeader() {
        minorVersion = 0x0021;
        majorVersion = 0x0003;
        sectorShift = 0x0009;
        miniSectorShift = 0x0006;
        miniStreamCutoff = 0x00001000;
    }

    MailboxHeader(com.aspose.email.internal.n.BinaryReader reader) {
        long signature = reader.readInt64();
        if (signature != -2226271756974174256L) {
            throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }

        reader.readBytes(16);

        this.minorVersion = reader.readInt16();
        this.majorVersion = reader.readInt16();

        if ((this.majorVersion & 0xFFFF) == 0x0004) {
            this.sectorLayout.setSectorSize(4096);
        } else if ((this.majorVersion & 0xFFFF) == 0x0003) {
            this.sectorLayout.setSectorSize(512);
        } else {
            throw new NotSupportedException(zbnx.a(new byte[]{}));
        }

        reader.readInt16(); // byte order
        this.sectorShift = reader.readInt16();
        this.miniSectorShift = reader.readInt16();

        reader.readInt16(); // reserved
        reader.readUInt32(); // reserved
        this.directorySectorCount = reader.readInt32();
        this.fatSectorCount = reader.readInt32();
        this.firstDirectorySectorId = reader.readUInt32();
        reader.readUInt32(); // transaction signature
        this.miniStreamCutoff = reader.readUInt32();
        this.firstMiniFatSectorId = reader.readUInt32();
        this.miniFatSectorCount = reader.readInt32();
        this.firstDifatSectorId = reader.readUInt32();
        this.difatSectorCount = reader.readInt32();
    }

    void write(com.aspose.email.internal.n.BinaryWriter binaryWriter) {
        // The magic code (long size) to identify structured storage files
        final long magicCode = -2226271756974174256L; //(d0cf11e0a1b11ae1)
        binaryWriter.writeInt64(magicCode);

        // The unique ID (16 byte size)
        final byte[] uniqueId = new byte[16];
        binaryWriter.write(uniqueId);

        // The minor version (short size) of the file format.
        binaryWriter.writeUInt16(this.minorVersion & 0xFFFF);

        binaryWriter.writeUInt16(this.majorVersion & 0xFFFF);

        final int byteOrder = 0xFFFE;
        binaryWriter.writeUInt16(byteOrder);

        binaryWriter.writeUInt16(this.sectorShift & 0xFFFF);

        binaryWriter.writeUInt16(this.miniSectorShift & 0xFFFF);

        final short reserved1 = 0;
        binaryWriter.writeInt16(reserved1);

        final int reserved2 = 0;
        binaryWriter.writeInt32(reserved2);

        binaryWriter.writeInt32(this.directorySectorCount);

        binaryWriter.writeInt32(this.fatSectorCount);

        binaryWriter.writeUInt32(this.firstDirectorySectorId & 0xFFFFFFFFL);

        final int hashTransactionSignature = 0;
        binaryWriter.writeInt32(hashTransactionSignature);

        binaryWriter.writeUInt32(this.miniStreamCutoff & 0xFFFFFFFFL);

        binaryWriter.writeUInt32(this.firstMiniFatSectorId & 0xFFFFFFFFL);

        binaryWriter.writeInt32(this.miniFatSectorCount);

        binaryWriter.writeUInt32(this.firstDifatSectorId & 0xFFFFFFFFL);

        binaryWriter.writeInt32(this.difatSectorCount);
    }

    final boolean isMiniStreamSize(long size) {
        return size >= (this.miniStreamCutoff & 0xFFFFFFFFL);
    }

    final int getMiniFatByteSize() {
        return this.miniFatSectorCount * this.sectorLayout.getSectorSize();
    }
}
