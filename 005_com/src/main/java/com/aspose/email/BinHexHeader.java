package com.aspose.email;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.internal.conversion.Operators;
import com.aspose.email.internal.text2.ArrayCopier;

// The BinHex 4.0 header of Macintosh MIME file

class BinHexHeader implements Cloneable {
    // The name of file
    private byte[] name;

    // The length of the data fork
    private long dataLength;

    // The length of the resource fork
    private long resourceLength;

    // The pad byte following the name
    private int padByte;

    // The name length
    private int nameLength;

    // The Macintosh file type
    private int fileType;

    // The Macintosh file creator
    private int creator;

    // The Macintosh file flags
    private int flags;

    // The CRC-16
    private int crc;

    public BinHexHeader() {

    }

    public BinHexHeader(byte[] data) {
        // Check length
        if (data.length < 23) {
            throw new ArgumentException2(StringDecryptor.decrypt(new byte[]{}));
        }

        int nameLen = Operators.toInt(data[0], 6);
        // Check whether the data is long enough to hold the name
        if (data.length - 22 < nameLen) {
            throw new BinHexException(
                    StringDecryptor.decrypt(new byte[]{}));
        }

        if (63 < nameLen || 1 > nameLen) {
            throw new BinHexException(
                    StringDecryptor.decrypt(new byte[]{}));
        }

        int p = nameLen + 2; // 1 byte for length + 1 byte of zero
        int crc = Crc16Util.crcOf(data, p + 18);
        int actualCrc = Crc16Util.readShort(data, p + 18);
        if (crc != actualCrc) {
            throw new BinHexException(
                    StringDecryptor.decrypt(new byte[]{}));
        }

        if (data[nameLen + 1] != 0) { // Check zero
            throw new BinHexException(
                    StringDecryptor.decrypt(new byte[]{}));
        }

        // Get the name
        nameLength = nameLen;
        name = new byte[nameLen];
        ArrayCopier.copy(ArrayBase.wrapVector(data), 1, ArrayBase.wrapVector(name), 0, nameLength);

        this.padByte = data[nameLength + 1] & 0xFF;

        // Get the Macintosh file attributes
        fileType = Crc16Util.readInt(data, p);
        creator = Crc16Util.readInt(data, p + 4);
        flags = Crc16Util.readShort(data, p + 8) & (int)0xFFFF;

        // Get the fork lengths
        dataLength = Crc16Util.readInt(data, p + 10);
        resourceLength = Crc16Util.readInt(data, p + 14);

        this.crc = actualCrc;
    }

    public BinHexHeader copy() throws CloneNotSupportedException {
        BinHexHeader res = Operators.castTo(super.clone(), BinHexHeader.class);
        res.name = Operators.castTo(ArrayBase.wrapVector(name).deepClone(), byte[].class);
        return res;
    }

    public byte[] toBytes() {
        // Prepare the buffer
        int sz =
            1 // Name length
                + getNameLength()
                + 1 // Pad byte.
                + 4 // Macintosh file type
                + 4 // Macintosh file creator
                + 2 // Finder flags
                + 4 // Data fork's length
                + 4 // Resource fork's length
                + 2 // Header CRC
                ;

        byte[] buff = new byte[sz];

        int p = 0;

        // Set the name
        buff[p++] = (byte)nameLength;
        ArrayCopier.copy(ArrayBase.wrapVector(name), 0, ArrayBase.wrapVector(buff), p, nameLength);
        p += getNameLength();

        // Write the pad byte
        buff[p++] = (byte)this.padByte;

        // Write the Macintosh file attributes
        p += Crc16Util.writeInt(buff, p, fileType);
        p += Crc16Util.writeInt(buff, p, creator);
        p += Crc16Util.writeShort(buff, p, flags);

        // Write the fork lengths
        p += Crc16Util.writeInt(buff, p, dataLength);
        p += Crc16Util.writeInt(buff, p, resourceLength);

        // Compute and write the CRC
        crc = Crc16Util.crcOf(buff, p);
        Crc16Util.writeShort(buff, p, crc);

        return buff;
    }

    /**
     * Returns the data fork length in bytes
     *
     * @return the data fork length
     */
    public long getDataLength() {
        return dataLength;
    }

    /**
     * Returns file name length in bytes
     *
     * @return file name length
     */
    public int getNameLength() {
        return nameLength;
    }

    /**
     * Returns the resource fork length in bytes
     *
     * @return the resource fork length
     */
    public long getResourceLength() {
        return resourceLength;
    }
}
