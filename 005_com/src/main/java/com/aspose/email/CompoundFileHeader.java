/*
 * Holds the fixed header fields of a sector-based container file, either filled with version 3
 * defaults or read in order from a BinaryReader. The reading constructor picks the block size for
 * the shared SectorGeometry from the major version, so code that computes sector offsets should
 * take the geometry from getSectorGeometry after construction. isStandardStream and
 * getMiniFatByteSize derive sizes from the stored fields.
 */
package com.aspose.email;

import com.aspose.email.exceptions.InvalidOperationException2;
import com.aspose.email.exceptions.NotSupportedException;
import com.aspose.email.internal.textio.BinaryReader;

class CompoundFileHeader {
    /**
     * Created with the header; on the reading path it is resized to 4096 or 512 bytes before any
     * offset is computed through it.
     */
    private final SectorGeometry sectorGeometry = new SectorGeometry();

    int minorVersion;
    int majorVersion;
    int sectorShift;
    int miniSectorShift;
    int directorySectorCount;
    int fatSectorCount;
    long firstDirectorySector;
    long miniStreamCutoff;
    long firstMiniFatSector;
    int miniFatSectorCount;
    long firstDifatSector;
    int difatSectorCount;

    /**
     * Defaults for a newly built header; miniStreamCutoff 0x1000 is 4096 bytes. The block size
     * stays at SectorGeometry's default of 512, which matches major version 3.
     */
    CompoundFileHeader() {
        minorVersion = 0x21;
        majorVersion = 0x03;
        sectorShift = 0x09;
        miniSectorShift = 0x06;
        miniStreamCutoff = 0x1000;
    }

    CompoundFileHeader(BinaryReader reader) {
        // The first eight bytes must equal this fixed value, otherwise the stream is rejected
        // before any field is read.
        if (reader.readInt64() != -2226271756974174256L) {
            throw new InvalidOperationException2(StringDecryptor.decrypt(new byte[]{}));
        }

        // Every skipped read still advances the reader, which keeps the following fields at their
        // fixed offsets.
        reader.readBytes(16); // clsid

        minorVersion = reader.readUInt16();
        majorVersion = reader.readUInt16();
        // Block size comes from the major version alone, not from sectorShift: 4 gives 4096, 3
        // gives 512, and anything else throws.
        if ((majorVersion & 0xFFFF) == 4) {
            sectorGeometry.setBlockSize(4096);
        } else if ((majorVersion & 0xFFFF) == 3) {
            sectorGeometry.setBlockSize(512);
        } else {
            throw new NotSupportedException(StringDecryptor.decrypt(new byte[]{}));
        }

        reader.readUInt16(); // byte order
        sectorShift = reader.readUInt16();
        miniSectorShift = reader.readUInt16();

        reader.readUInt16(); // reserved
        reader.readUInt32(); // reserved

        // Counts are read as signed 32-bit values, while sector numbers are read unsigned into
        // longs.
        directorySectorCount = reader.readInt32();
        fatSectorCount = reader.readInt32();
        firstDirectorySector = reader.readUInt32();

        reader.readUInt32(); // trans sig number

        miniStreamCutoff = reader.readUInt32();
        firstMiniFatSector = reader.readUInt32();
        miniFatSectorCount = reader.readInt32();

        firstDifatSector = reader.readUInt32();
        difatSectorCount = reader.readInt32();
    }

    /**
     * Example: with the default cutoff of 4096, a 4095-byte stream returns false and a 4096-byte
     * stream returns true. The mask treats the stored cutoff as unsigned.
     */
    boolean isStandardStream(long size) {
        return size >= (miniStreamCutoff & 0xFFFFFFFFL);
    }

    int getMiniFatByteSize() {
        // Uses int multiplication, e.g. 3 sectors with 512-byte blocks gives 1536.
        return miniFatSectorCount * sectorGeometry.getBlockSize();
    }

    SectorGeometry getSectorGeometry() {
        return sectorGeometry;
    }
}
