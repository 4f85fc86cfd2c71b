/*
 * Holds the fields of a compound file header, parses them from a stream with format checks, and
 * writes them back in the same field order. Parsing rejects streams shorter than the 76 bytes it
 * reads, ZIP archives, any other leading signature, and sector sizes the file cannot hold. Sizes
 * are kept as shifts: the getters turn them into byte counts, and the shift setters take byte
 * counts and reduce them to shifts. The writer emits fixed version and shift values, so a written
 * header always describes 512-byte sectors and 64-byte mini sectors.
 */
package com.belvovio.signature.internal.cfb;

import com.belvovio.signature.internal.lang.TypeHelper;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class CompoundFileHeader {
    /**
     * The header loaded from stream.
     */
    private RandomAccessStream stream = null;

    /**
     * Signature of the compound file.
     */
    private byte[] signature = new byte[8];

    /**
     * Class identifier (CLSID) of the compound file.
     */
    private byte[] classId = new byte[16];

    /**
     * Compound file minor version.
     */
    private long minorVersion = 0;

    /**
     * Compound file major version.
     */
    private long majorVersion = 0;

    /**
     * Byte order. Default value is 0xFFFE.
     */
    private long byteOrder = 0xFFFE;

    /**
     * Sector shift; the size of sectors is 2 to the power of this value.
     */
    private long sectorShift = 0;

    /**
     * Mini sector shift; the size of mini sectors is 2 to the power of this value.
     */
    private long miniSectorShift = 0;

    /**
     * The number of sectors in the FAT. Specified by a 4-byte unsigned integer.
     */
    private long numFatSectors = 0;

    /**
     * The first directory sector location.
     */
    private long firstDirectorySector = 0;

    /**
     * The cutoff size of mini streams. Any stream size smaller than the mini stream cutoff
     * size is made up of blocks in the mini stream, while others are made up of sectors.
     * Note that the mini FAT itself is placed in the regular FAT.
     */
    private long miniStreamCutoffSize = 0;

    /**
     * The first mini FAT sector location.
     */
    private int firstMiniFatSector = 0;

    /**
     * The number of sectors in mini FAT.
     */
    private long numMiniFatSectors = 0;

    /**
     * The first DIFAT sector. FAT sector locations beyond the first 109 are stored
     * outside the header in DIFAT sectors.
     */
    private long firstDifatSector = 0;

    /**
     * The number of sectors in DIFAT.
     */
    private long numDifatSectors = 0;

    /**
     * 76 is what parse consumes: 8 signature bytes, 16 class id bytes, five 2-byte fields, 10
     * reserved bytes, seven 4-byte fields and one 4-byte reserved gap.
     */
    private final int HEADER_SIZE = 76;

    /**
     * parse compares the stream's first eight bytes against this array, and write emits the same
     * byte values.
     */
    private static final byte[] SIGNATURE = new byte[]{(byte) 0xd0, (byte) 0xcf, (byte) 0x11, (byte) 0xe0,
            (byte) 0xa1, (byte) 0xb1, (byte) 0x1a, (byte) 0xe1};

    /**
     * Leaves every field at its default; CompoundFile sets the sizes and counts before calling
     * write.
     */
    public CompoundFileHeader() {
    }

    /**
     * Reads a header from the given stream.
     *
     * @param stream Stream to read the header from.
     */
    CompoundFileHeader(RandomAccessStream stream) {
        // Checking the length first makes a stream too short for the whole header fail with
        // CompoundFileException instead of partway through parse.
        if (stream.getLength() < HEADER_SIZE) {
            throw new CompoundFileException("Insufficient header length.");
        }
        this.stream = stream;
        parse();
    }

    /**
     * Reads the header information from the physical stream.
     */
    private void parse() {
        // Fields are read in file order from the stream's current position.
        BinaryReader binReader = new BinaryReader(stream);
        signature = binReader.readBytes(8);

        // check for a ZIP archive signature
        if (signature[0] == (byte) 'P' //0x50
                && signature[1] == (byte) 'K' //0x4B
                && signature[2] == (byte) 3 //0x03
                && signature[3] == (byte) 4) { //0x04
            // A ZIP archive is recognised by its first four bytes alone and gets its own message
            // before the general signature check.
            throw new InvalidFormatException("The file is ZIP archive. It can be Microsoft PowerPoint 2007 PPTX presentation.");
        }

        // Any mismatch in the eight signature bytes rejects the stream before the remaining fields
        // are read.
        if (!(signature[0] == SIGNATURE[0] && signature[1] == SIGNATURE[1]
                && signature[2] == SIGNATURE[2] && signature[3] == SIGNATURE[3]
                && signature[4] == SIGNATURE[4] && signature[5] == SIGNATURE[5]
                && signature[6] == SIGNATURE[6] && signature[7] == SIGNATURE[7])) {
            throw new InvalidFormatException("Unknown file format.");
        } else {
            classId = binReader.readBytes(16);
            minorVersion = TypeHelper.castToLong(binReader.readUInt16(), 8);
            majorVersion = TypeHelper.castToLong(binReader.readUInt16(), 8);
            byteOrder = TypeHelper.castToLong(binReader.readUInt16(), 8);
            sectorShift = TypeHelper.castToLong(binReader.readUInt16(), 8);
            miniSectorShift = TypeHelper.castToLong(binReader.readUInt16(), 8);
            // Skips the 10 reserved bytes between the mini sector shift and the FAT sector count.
            binReader.readBytes(10);
            numFatSectors = TypeHelper.castToLong(binReader.readUInt32(), 10);
            firstDirectorySector = TypeHelper.castToLong(binReader.readUInt32(), 10);
            // Skips the 4 reserved bytes before the mini stream cutoff.
            binReader.readBytes(4);
            miniStreamCutoffSize = TypeHelper.castToLong(binReader.readUInt32(), 10);
            // Read as a signed int, unlike the fields around it, so negative markers such as the
            // -1 and -2 tested by CompoundFile.read keep their sign.
            firstMiniFatSector = binReader.readInt32();
            numMiniFatSectors = TypeHelper.castToLong(binReader.readUInt32(), 10);
            // Also signed, so CompoundFileReader can compare it with -2.
            firstDifatSector = binReader.readInt32();
            numDifatSectors = TypeHelper.castToLong(binReader.readUInt32(), 10);

            long fileLength = stream.getLength();
            // The limit of 30 is tested first, so the shift is only taken on small values. The
            // sector must also fit in the file: shift 9 gives 512-byte sectors, so a 400-byte file
            // is rejected.
            if (sectorShift > 30 || (1L << sectorShift) > fileLength) {
                throw new InvalidFormatException("Invalid sector size.");
            }
            if (miniSectorShift > 30 || (1L << miniSectorShift) > fileLength) {
                throw new InvalidFormatException("Invalid mini sector size.");
            }
            // The DIFAT may not claim more sectors than the file holds; a 4096-byte file with
            // 512-byte sectors allows at most 8.
            if (numDifatSectors > fileLength / (1L << sectorShift)) {
                throw new InvalidFormatException("Invalid number of DIFAT sectors.");
            }
        }
    }

    /**
     * Sets byte order.
     *
     * @param value Byte order.
     */
    public void setByteOrder(short value) {
        byteOrder = value;
    }

    /**
     * Gets size of the sector in bytes.
     *
     * @return The size of sectors.
     */
    public int getSectorSize() {
        // No size is stored; it is derived from the shift, so shift 9 gives 512.
        return 1 << (int) sectorShift;
    }

    /**
     * Converts a byte count to its base-2 exponent by halving until 1: 512 needs nine halvings and
     * returns 9, and 64 returns 6. A count that is not a power of two rounds down, so 100 returns
     * 6; zero returns 0.
     */
    private int shiftOf(short value) {
        if (value == 0) {
            sectorShift = 0;
            return 0;
        }
        int shift = 0;
        while (value != 1) {
            value >>= 1;
            shift++;
        }
        return shift;
    }

    /**
     * Sets sector shift.
     *
     * @param value Sector size in bytes.
     */
    public void setSectorShift(short value) {
        sectorShift = shiftOf(value);
    }

    /**
     * Gets size of the mini sector in bytes.
     *
     * @return Size of a mini sector.
     */
    public int getMiniSectorSize() {
        return 1 << (int) miniSectorShift;
    }

    /**
     * Sets mini sector shift.
     *
     * @param value Mini sector size in bytes.
     */
    public void setMiniSectorShift(short value) {
        miniSectorShift = shiftOf(value);
    }

    /**
     * Gets the number of sectors in the FAT.
     *
     * @return The number of sectors.
     */
    public long getNumFatSectors() {
        return numFatSectors;
    }

    /**
     * Sets the number of sectors FAT has.
     *
     * @param value The number of sectors.
     */
    public void setNumFatSectors(int value) {
        // Counts are set as int but kept as long; write narrows them back with castToInt.
        numFatSectors = value;
    }

    /**
     * Gets the first directory sector.
     *
     * @return First directory sector.
     */
    public long getFirstDirectorySector() {
        return firstDirectorySector;
    }

    /**
     * Sets the first directory sector.
     *
     * @param value First directory sector.
     */
    public void setFirstDirectorySector(int value) {
        firstDirectorySector = value;
    }

    /**
     * Gets the mini stream cutoff size.
     *
     * @return Mini stream cutoff size.
     */
    public long getMiniStreamCutoffSize() {
        return miniStreamCutoffSize;
    }

    /**
     * Sets the mini stream cutoff size.
     *
     * @param value Mini stream cutoff size.
     */
    public void setMiniStreamCutoffSize(int value) {
        miniStreamCutoffSize = value;
    }

    /**
     * Gets the first mini FAT sector.
     *
     * @return First mini FAT sector.
     */
    public int getFirstMiniFatSector() {
        return firstMiniFatSector;
    }

    /**
     * Sets the first mini FAT sector.
     *
     * @param value First mini FAT sector.
     */
    public void setFirstMiniFatSector(int value) {
        firstMiniFatSector = value;
    }

    /**
     * Gets the number of sectors of the mini FAT.
     *
     * @return Number of mini FAT sectors.
     */
    public long getNumMiniFatSectors() {
        return numMiniFatSectors;
    }

    /**
     * Sets the number of sectors of mini FAT.
     *
     * @param value Number of mini FAT sectors.
     */
    public void setNumMiniFatSectors(int value) {
        numMiniFatSectors = value;
    }

    /**
     * Gets the number of sectors of the DIFAT.
     *
     * @return Number of DIFAT sectors.
     */
    public long getNumDifatSectors() {
        return numDifatSectors;
    }

    /**
     * Sets the number of sectors of DIFAT.
     *
     * @param value Number of DIFAT sectors.
     */
    public void setNumDifatSectors(int value) {
        numDifatSectors = value;
    }

    /**
     * Gets the first DIFAT sector.
     *
     * @return First DIFAT sector
     */
    public long getFirstDifatSector() {
        return firstDifatSector;
    }

    /**
     * Sets the first DIFAT sector.
     *
     * @param value First DIFAT sector
     */
    public void setFirstDifatSector(long value) {
        firstDifatSector = value;
    }

    /**
     * Emits the fields in the order and widths parse reads them, 76 bytes in all, with two-byte
     * fields written low byte first. CompoundFile writes the 436 DIFAT bytes that complete the
     * first 512 bytes separately.
     */
    void write(RandomAccessStream stream) {
        BinaryWriter writer = new BinaryWriter(stream);

        // signature of the compound file
        writer.writeBytes(new byte[]{(byte) 0xD0, (byte) 0xCF, (byte) 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, (byte) 0x1A, (byte) 0xE1});

        // CLSID from the beginning, unused 16 bytes, always zero
        writer.writeBytes(new byte[16]);

        // minor version - 2 bytes
        writer.writeByte(TypeHelper.castToByte(0x003E, 9));
        // The version fields are fixed constants, not values kept from parse.
        writer.writeByte(TypeHelper.castToByte(0x0000, 9));

        // major version - 2 bytes
        writer.writeByte(TypeHelper.castToByte(0x0003, 9));
        writer.writeByte(TypeHelper.castToByte(0x0000, 9));

        // byte order - 2 bytes
        writer.writeByte(TypeHelper.castToByte(byteOrder & 0xFF, 11));
        // Byte order is the only two-byte field taken from its field, so the default 0xFFFE is
        // written as 0xFE then 0xFF.
        writer.writeByte(TypeHelper.castToByte((byteOrder >> 8) & 0xFF, 11));

        // sector shift - 2 bytes
        writer.writeByte(TypeHelper.castToByte(0x0009, 9));
        // Sector shift is always written as 9, matching the 512-byte sectors
        // CompoundFile.initializeHeader sets.
        writer.writeByte(TypeHelper.castToByte(0x0000, 9));

        // mini sector shift - 2 bytes
        writer.writeByte(TypeHelper.castToByte(0x0006, 9));
        // Mini sector shift is always written as 6, matching the 64-byte mini sectors
        // initializeHeader sets.
        writer.writeByte(TypeHelper.castToByte(0x0000, 9));

        // reserved - 10 bytes
        writer.writeBytes(new byte[10]);

        // number of FAT sectors - 4 bytes
        writer.writeInt32(TypeHelper.castToInt(numFatSectors, 11));

        // first directory sector - 4 bytes
        writer.writeInt32(TypeHelper.castToInt(firstDirectorySector, 11));

        // reserved - 4 bytes
        writer.writeBytes(new byte[4]);

        // mini stream cutoff - 4 bytes
        writer.writeInt32(TypeHelper.castToInt(miniStreamCutoffSize, 11));

        // first mini FAT sector
        writer.writeInt32(firstMiniFatSector);

        // number of mini FAT sectors
        writer.writeInt32(TypeHelper.castToInt(numMiniFatSectors, 11));

        // first DIFAT sector
        writer.writeInt32(TypeHelper.castToInt(firstDifatSector, 11));

        // number of DIFAT sectors
        writer.writeInt32(TypeHelper.castToInt(numDifatSectors, 11));

        // Flushing makes sure the header bytes reach the stream before CompoundFile writes further
        // data to it directly.
        writer.flush();
    }
}
