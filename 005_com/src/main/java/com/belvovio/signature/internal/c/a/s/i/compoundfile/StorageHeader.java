/*
 * Reads and writes a fixed 76-byte structured-storage header and keeps its fields public. The
 * reading constructor and writeHeader walk the same sequence of slots, so a header written here
 * can be parsed back, and writeHeader puts zeros in the reserved slots. The no-argument
 * constructor sets version, shift and cutoff defaults for a new file and leaves every count and
 * start sector at 0. isRegularStream and getMiniFatByteSize derive their values from the stored
 * cutoff and mini FAT sector count.
 */
package com.belvovio.signature.internal.c.a.s.i.compoundfile;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class StorageHeader
{
    public int minorVersion;
    public int majorVersion;

    public int sectorShift;
    public int miniSectorShift;

    public int fatSectorCount;
    public int directoryStartSector;
    public long transactionSignature;
    public long miniStreamCutoff;
    public long miniFatStartSector;
    public int miniFatSectorCount;
    public long difatStartSector;
    public int difatSectorCount;

    public StorageHeader()
    {
        this.minorVersion = 33;
        this.majorVersion = 3;
        this.sectorShift = 9;
        this.miniSectorShift = 6;
        this.miniStreamCutoff = 4096;
    }

    /**
     * Consumes 76 bytes from the reader's current position. A signature mismatch throws before
     * anything else is read, and a major version above 3 throws NotSupportedException.
     */
    public StorageHeader(BinaryReader reader)
    {
        // Compound file signature
        long signature = reader.readInt64();
        if (signature != -2226271756974174256L)
        {
            throw new InvalidOperationException2("This is not a structured storage file.");
        }

        // These 16 bytes are skipped on read and written back as zeros.
        reader.skip(16);
        this.minorVersion = reader.readUInt16();
        this.majorVersion = reader.readUInt16();

        // The mask reads the version as an unsigned 16-bit value, so 3 passes and 4 is rejected.
        if ((majorVersion & 0xFFFF) > 3)
        {
            throw new NotSupportedException("This structured storage version is not supported.");
        }

        int byteOrder = reader.readUInt16();
        this.sectorShift = reader.readUInt16();
        this.miniSectorShift = reader.readUInt16();

        int reserved1 = reader.readUInt16();
        long reserved2 = reader.readUInt32();

        this.fatSectorCount = reader.readInt32();
        this.directoryStartSector = reader.readInt32();
        this.transactionSignature = reader.readUInt32();
        // This slot is read and dropped, and writeHeader writes 0 in its place, so its value does
        // not survive a read-write round trip.
        long miniStreamCutoffSize = reader.readUInt32();
        this.miniStreamCutoff = reader.readUInt32();
        this.miniFatStartSector = reader.readUInt32();
        this.miniFatSectorCount = reader.readInt32();
        this.difatStartSector = reader.readUInt32();
        this.difatSectorCount = reader.readInt32();
    }

    public final void writeHeader(BinaryWriter writer)
    {
        writer.writeInt64(-2226271756974174256L);
        writer.write(new byte[16]);

        writer.writeUInt16(minorVersion & 0xFFFF);
        writer.writeUInt16(majorVersion & 0xFFFF);
        // Fixed value for the slot that the reading constructor stores in byteOrder.
        writer.writeUInt16((int) 0xFFFE);
        writer.writeUInt16(sectorShift & 0xFFFF);
        writer.writeUInt16(miniSectorShift & 0xFFFF);
        writer.writeInt16((short)0);
        writer.writeInt32(0);

        writer.writeInt32(fatSectorCount);
        writer.writeInt32(directoryStartSector);
        writer.writeUInt32(transactionSignature & 0xFFFFFFFFL);
        writer.writeInt32(0);
        writer.writeUInt32(miniStreamCutoff & 0xFFFFFFFFL);
        writer.writeUInt32(miniFatStartSector & 0xFFFFFFFFL);
        writer.writeInt32(miniFatSectorCount);
        writer.writeUInt32(difatStartSector & 0xFFFFFFFFL);
        writer.writeInt32(difatSectorCount);
    }

    public final boolean isRegularStream(long size)
    {
        // With the default cutoff of 4096, a size of 4096 counts as regular and 4095 does not. The
        // mask keeps the cutoff non-negative.
        return size >= (miniStreamCutoff & 0xFFFFFFFFL);
    }
    
    public final int getMiniFatByteSize()
    {
        // Uses a fixed 0x200 bytes per sector, independent of the shift fields, so 3 sectors give
        // 1536 bytes. The int product overflows above 4194303 sectors.
        return this.miniFatSectorCount * 0x200;
    }
}
