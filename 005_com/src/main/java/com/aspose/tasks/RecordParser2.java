/*
 * Reads one tagged record from a byte array into a NameRecord and returns the offset just past it.
 * parse calls fixed readers in a set order, and each one advances the shared offset field. Most
 * readers check a 2-byte big-endian tag, read a 4-byte length or size, and then read the value.
 * Strings are decoded as ASCII or Unicode, depending on the field. A wrong tag throws
 * ManagedException, so the call order in parse must match the byte layout of the record. After the
 * bold flag, 6-byte items are skipped until isRecordType43 matches.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.errors2.ManagedException;
import com.aspose.tasks.private_.encoding.EncodingProvider;

class RecordParser2 {
    private final byte[] data;
    private NameRecord record;
    private int offset;

    RecordParser2(byte[] data) {
        this.data = data;
    }

    int parse(NameRecord record, int offset) {
        this.record = record;
        this.offset = offset;

        readStyleNames();
        readNameStrings();
        readFamilyNames();
        readStyle();
        readWeight();
        readVersionBlock();

        readBoldFlag();

        // Each skipped item is exactly 6 bytes. The loop ends only when isRecordType43 reports
        // true at the current offset.
        while (BinaryReadUtils.isRecordType43(data, this.offset) == false) {
            skipRecord();
        }

        // Steps over the matching 6-byte item, so the returned offset points just past it.
        this.offset += 6;

        return this.offset;
    }

    /**
     * Expects tag 44 and a size of exactly 2, then passes over those two bytes without storing
     * them. The block is always 8 bytes.
     */
    private void readVersionBlock() {
        if (ByteReader.readBigEndian(data, offset, 2) != 44L) {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
        offset += 2;

        if (ByteReader.readBigEndian(data, offset, 4) != 2L) {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
        offset += 4;

        // Skip the two data bytes.
        offset += 2;
    }

    /**
     * Reads two tagged, length-prefixed strings: tag 0x1C gives the ASCII name and tag 0x48 gives
     * the Unicode subfamily.
     */
    private void readFamilyNames() {
        if (ByteReader.readBigEndian(data, offset, 2) != (long) 0x1C) {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
        offset += 2;

        int len = (int) ByteReader.readBigEndian(data, offset, 4);
        offset += 4;
        byte[] bytes = BinaryReadUtils.copyBytes(data, offset, len);
        record.setName(EncodingProvider.getAscii().getString(bytes));
        offset += len;

        if (ByteReader.readBigEndian(data, offset, 2) != (long) 0x48) {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
        offset += 2;

        int len2 = (int) ByteReader.readBigEndian(data, offset, 4);
        offset += 4;
        byte[] bytes2 = BinaryReadUtils.copyBytes(data, offset, len2);
        record.setSubfamily(EncodingProvider.getUnicode().getString(bytes2));
        offset += len2;
    }

    /**
     * Tag 0x1E and a fixed size of 4 come before a 4-byte big-endian weight; 10 bytes in total.
     */
    private void readWeight() {
        if (ByteReader.readBigEndian(data, offset, 2) != (long) 0x1E) {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
        offset += 2;

        if (ByteReader.readBigEndian(data, offset, 4) != 4L) {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
        offset += 4;

        record.setWeight((int) ByteReader.readBigEndian(data, offset, 4));
        offset += 4;
    }

    private void readStyleNames() {
        int len = (int) ByteReader.readBigEndian(data, offset, 4);
        offset += 4;
        byte[] bytes = BinaryReadUtils.copyBytes(data, offset, len);
        offset += len;
        record.setVersion(EncodingProvider.getAscii().getString(bytes));

        if (ByteReader.readBigEndian(data, offset, 2) != (long) 0x47) {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
        offset += 2;

        int len2 = (int) ByteReader.readBigEndian(data, offset, 4);
        offset += 4;
        byte[] bytes2 = BinaryReadUtils.copyBytes(data, offset, len2);
        offset += len2;
        record.setCopyright(EncodingProvider.getUnicode().getString(bytes2));
    }

    /**
     * Same shape as readWeight, with tag 0x31. The value stored is what ContentDecoder later uses
     * as a payload offset.
     */
    private void readStyle() {
        if (ByteReader.readBigEndian(data, offset, 2) != (long) 0x31) {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
        offset += 2;

        if (ByteReader.readBigEndian(data, offset, 4) != 4L) {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
        offset += 4;

        record.setStyle((int) ByteReader.readBigEndian(data, offset, 4));
        offset += 4;
    }

    private void skipRecord() {
        offset += 6;
    }

    /**
     * Tag 26 comes before the ASCII trademark. The next 2 bytes are skipped unchecked before the
     * manufacturer's length and Unicode bytes.
     */
    private void readNameStrings() {
        if (ByteReader.readBigEndian(data, offset, 2) != 26L) {
            throw new ManagedException(ByteUtil.decode(new byte[]{}));
        }
        offset += 2;

        int len = (int) ByteReader.readBigEndian(data, offset, 4);
        offset += 4;
        byte[] bytes = BinaryReadUtils.copyBytes(data, offset, len);
        offset += len;
        record.setTrademark(EncodingProvider.getAscii().getString(bytes));

        offset += 2;
        int len2 = (int) ByteReader.readBigEndian(data, offset, 4);
        offset += 4;
        byte[] bytes2 = BinaryReadUtils.copyBytes(data, offset, len2);
        offset += len2;
        record.setManufacturer(EncodingProvider.getUnicode().getString(bytes2));
    }

    /**
     * Bold is true only when the 2-byte value here equals 33. Six bytes are consumed either way.
     */
    private void readBoldFlag() {
        record.setBold(ByteReader.readBigEndian(data, offset, 2) == 33L);
        offset += 6;
    }
}
