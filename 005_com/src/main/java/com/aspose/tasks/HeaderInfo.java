/*
 * Parses and validates the fixed fields at the start of a compound file header read from a stream,
 * keeping the results for the getters. The constructor runs read, which walks the fields in a
 * fixed order. Each helper consumes a known number of bytes, checks that enough remain and throws
 * ProjectException otherwise. Several fields are checked against expected values before being
 * stored, and sector shifts are turned into SectorSize entries.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.ByteConverter;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors.ArgumentNullException;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.numeric.ArrayConverter;

/**
 * Info about MPP CFB header.
 */

class HeaderInfo {
    /**
     * Expected signature: its first eight bytes, read as a 64-bit value, must equal the first
     * eight bytes of the stream.
     */
    private static final byte[] signatureBytes;

    static {
        signatureBytes = new byte[]{};
    }

    private Stream stream;
    /**
     * Starts at 65534 (0xFFFE) and is replaced by the value read from the stream.
     */
    private int byteOrder = 65534;
    private int fatCount;
    private long directoryStart;
    private long miniFatStart;
    private long difatStart;
    private SectorSize sectorSize;
    private SectorSize miniSectorSize;
    private long miniStreamCutoff;
    private long miniFatCount;
    private long reserved;

    public HeaderInfo() {
    }

    /**
     * Parsing starts at the stream's current position, not at offset zero, and leaves the stream
     * just past the last header field read.
     */
    public HeaderInfo(Stream stream) {
        if (stream == null) {
            throw new ArgumentNullException(ByteUtil.decode(new byte[]{}),
                    ByteUtil.decode(new byte[]{}));
        }
        this.stream = stream;
        read();
    }

    public long getFatCount() {
        return this.fatCount;
    }

    public long getDirectoryStart() {
        return ArrayConverter.convertLong(directoryStart, 10);
    }

    public long getMiniFatStart() {
        return ArrayConverter.convertLong(miniFatStart, 10);
    }

    public long getDifatStart() {
        return ArrayConverter.convertLong(difatStart, 10);
    }

    public short getSectorSize() {
        return this.sectorSize.getSize();
    }

    public int getMiniFatCount() {
        return ArrayConverter.convertToInt(Long.valueOf(miniFatCount), 10);
    }

    public int getMiniSectorSize() {
        return this.miniSectorSize.getSize();
    }

    public long getMiniStreamCutoff() {
        return ArrayConverter.convertLong(miniStreamCutoff, 10);
    }

    /**
     * The move is refused when it would pass the end. At position 500 of a 512-byte stream,
     * skipping 16 throws, while skipping 12 lands exactly on the end and is allowed.
     */
    private static void skip(Stream stream, int count, String fieldName) {
        if (stream.getPosition() + count > stream.getLength()) {
            throw new ProjectException(
                    StringHelper.concatStrings(new String[]{}));
        }
        stream.setPosition(stream.getPosition()
                + count);
    }

    /**
     * The order of steps fixes the byte offset of every field, so inserting or reordering a step
     * shifts all later ones. In total the steps consume 76 bytes: 8 of signature, 16 and 2
     * skipped, four 2-byte values, 6 skipped, then nine 4-byte fields, one of them skipped.
     */
    private void read() {
        checkSignature(this.stream);
        skip(this.stream, 16, ByteUtil.decode(new byte[]{}));
        skip(this.stream, 2, ByteUtil.decode(new byte[]{}));
        // Read before the sector sizes because checkVersionReserved later needs it to decide
        // whether the next 4-byte field must be zero.
        int tmpSectorSize = readSectorShift(this.stream);
        this.byteOrder = readByteOrder(this.stream);
        this.sectorSize = SectorSize.forShift(readUInt16(this.stream, ByteUtil.decode(new byte[]{})));
        this.miniSectorSize = SectorSize.forShift(readUInt16(this.stream, ByteUtil.decode(new byte[]{})));
        skip(this.stream, 6, ByteUtil.decode(new byte[]{}));
        checkVersionReserved(this.stream, tmpSectorSize);
        this.fatCount = readInt32(this.stream, ByteUtil.decode(new byte[]{}));
        this.directoryStart = readUInt32(this.stream,
                ByteUtil.decode(new byte[]{}));
        skip(this.stream, 4, ByteUtil.decode(new byte[]{}));
        this.miniStreamCutoff = readMiniCutoff(this.stream);
        this.miniFatCount = readUInt32(this.stream,
                ByteUtil.decode(new byte[]{}));
        this.reserved = readUInt32(this.stream,
                ByteUtil.decode(new byte[]{}));
        this.difatStart = readUInt32(this.stream, ByteUtil.decode(new byte[]{}));
        this.miniFatStart = readUInt32(this.stream, ByteUtil.decode(new byte[]{}));
    }

    // The byte order field must be 0xFFFE.
    private int readByteOrder(Stream stream) {
        int result = this.readUInt16(stream, ByteUtil.decode(new byte[]{}));
        if (ArrayConverter.castToInt(Integer.valueOf(result), 8) != 65534) {
            throw new ProjectException(StringHelper.format(
                    ByteUtil.decode(new byte[]{}), new Object[]{ArrayConverter.box(Integer.valueOf(result))}));
        }
        return result;
    }

    /**
     * Reads and discards a 4-byte field. Only when the earlier value is 3 must the field be zero;
     * otherwise any value passes.
     */
    private void checkVersionReserved(Stream stream, int tmpSectorSize) {
        long readField = readUInt32(stream, ByteUtil.decode(new byte[]{}));
        if (tmpSectorSize == 3 && ArrayConverter.convertToLong(Long.valueOf(readField), 10) != 0L) {
            throw new ProjectException(ByteUtil.decode(new byte[]{}));
        }
    }

    /**
     * The 2-byte value must be one of the constants registered for IsciiDecoder (3 or 4), or
     * ProjectException is thrown.
     */
    private int readSectorShift(Stream stream) {
        int value = this.readUInt16(stream, ByteUtil.decode(new byte[]{}));
        if (!EnumBase.isDefined(ArrayConverter.typeOf(IsciiDecoder.class),
                ArrayConverter.box(Integer.valueOf(value)))) {
            throw new ProjectException(StringHelper.format(ByteUtil.decode(new byte[]{}), new Object[]{ArrayConverter.box(Integer.valueOf(value))}));
        }
        return ArrayConverter.castToInt(Integer.valueOf(value), 8);
    }

    // The mini stream cutoff size must be 4096 bytes.
    private long readMiniCutoff(Stream stream) {
        long value = readUInt32(stream,
                ByteUtil.decode(new byte[]{}));
        if (4096L != ArrayConverter.convertToLong(Long.valueOf(value), 10)) {
            throw new ProjectException(StringHelper.format(ByteUtil.decode(new byte[]{}), new Object[]{ArrayConverter.box(Integer.valueOf(4096))}));
        }
        return value;
    }

    /**
     * A mismatch throws ProjectException before any other field is read.
     */
    private void checkSignature(Stream stream) {
        long signature = readSignature(stream);
        long baseSignature = ByteConverter.readInt64(signatureBytes, 0);
        if (baseSignature != signature) {
            throw new ProjectException(ByteUtil.decode(new byte[]{}));
        }
    }

    /**
     * Read next 4 bytes
     */
    private int readInt32(Stream stream, String fieldName) {
        if (stream.getPosition() + 4L > stream.getLength()) {
            throw new ProjectException(
                    StringHelper.concatStrings(new String[]{}));
        }

        byte[] buff = new byte[4];
        stream.read(buff, 0, buff.length);
        return LittleEndianReader.readInt(buff);
    }

    /**
     * Read next 8 bytes
     */
    private long readSignature(Stream stream) {
        byte[] buff = new byte[8];
        stream.read(buff, 0, buff.length);
        return LittleEndianReader.readLong(buff);
    }

    /**
     * Same bounds check as readInt32, but the bytes go through readUnsignedInt and are held as a
     * long.
     */
    private long readUInt32(Stream stream, String fieldName) {
        if (stream.getPosition() + 4L > stream.getLength()) {
            throw new ProjectException(
                    StringHelper.concatStrings(new String[]{}));
        }

        byte[] buff = new byte[4];
        stream.read(buff, 0, buff.length);
        return LittleEndianReader.readUnsignedInt(buff);
    }

    /**
     * Read next 2 bytes
     */
    private int readUInt16(Stream stream, String fieldName) {
        // Two-byte counterpart, used for every 2-byte header field.
        if (stream.getPosition() + 2L > stream.getLength()) {
            throw new ProjectException(
                    StringHelper.concatStrings(new String[]{}));
        }

        byte[] buff = new byte[2];
        stream.read(buff, 0, buff.length);
        return LittleEndianReader.readShort(buff);
    }

    /**
     * Pairs a sector shift with its byte size, where the size is 2 to the power of the shift: 6
     * gives 64, 9 gives 512 and 12 gives 4096.
     */
    private static class SectorSize {
        private static final SectorSize MINI_SECTOR = new SectorSize(6, (short) 64);
        private static final SectorSize SECTOR_512 = new SectorSize(9, (short) 512);
        private static final SectorSize SECTOR_4096 = new SectorSize(12, (short) 4096);

        private int shift;
        private short size;

        SectorSize(int shift, short size) {
            this.setShift(shift);
            this.setSize(size);
        }

        int getShift() {
            return shift;
        }

        private void setShift(int value) {
            shift = value;
        }

        short getSize() {
            return size;
        }

        private void setSize(short value) {
            size = value;
        }

        /**
         * A shift of 6 selects MINI_SECTOR. A shift matching none of the listed entries throws
         * ProjectException.
         */
        static SectorSize forShift(int shift) {
            if (ArrayConverter.castToInt(Integer.valueOf(SECTOR_512.getShift()), 8) == ArrayConverter.castToInt(
                    Integer.valueOf(shift), 8)
                    || ArrayConverter.castToInt(Integer.valueOf(SECTOR_4096.getShift()),
                    8) == ArrayConverter.castToInt(Integer.valueOf(shift), 8)) {
                return SECTOR_512;
            }
            if (ArrayConverter.castToInt(Integer.valueOf(MINI_SECTOR.getShift()), 8) == ArrayConverter.castToInt(
                    Integer.valueOf(shift), 8)) {
                return MINI_SECTOR;
            }

            throw new ProjectException(StringHelper.format(ByteUtil.decode(new byte[]{}), new Object[]{ArrayConverter.box(Integer.valueOf(shift))}));
        }
    }
}
