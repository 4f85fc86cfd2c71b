package com.belvovio.signature.internal.c.a.s.i.wmf;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;

public final class WmfHeader {

    short fileType; // METAHEADERFILETYPE
    short version; // METAHEADERVERSION
    int fileSize; // counted in WORDs
    short objectCount; // WORD - number of objects in file
    int maxRecordSize; // size of largest record in file
    short parameterCount; // WORD - not used
    byte [] extraData;

    /**
     * fileType 1 and version 768 (0x0300) are the defaults until read() overwrites them.
     */
    public WmfHeader() {
        fileType = 1;
        version = 768;
    }

    /**
     * Reads the header and returns its size in bytes.
     */
    public int read(byte[] data, int offset) throws MetafileException
    {
        int start_offset = offset;

        // check fileType
        fileType = LittleEndianUtil.readShort(data, offset); offset += 2;
        if (fileType < 0x0001 || fileType > 0x0002)
            throw new MetafileException("Error reading WMFHeader.");

        // check headerSize
        short headerSizeInWords = LittleEndianUtil.readShort(data, offset); offset += 2;
        // The size is counted in 16-bit words. Nine words (18 bytes) are the fixed fields read
        // next, so anything smaller is rejected.
        if (headerSizeInWords < 0x0009)
            throw new MetafileException("Error reading WMFHeader.");

        // read other header info
        version = LittleEndianUtil.readShort(data, offset); offset += 2;
        fileSize = LittleEndianUtil.readInt(data, offset); offset += 4;
        objectCount = LittleEndianUtil.readShort(data, offset); offset += 2;
        maxRecordSize = LittleEndianUtil.readInt(data, offset); offset += 4;
        // skip the parameter count
        offset+= 2;

        int headerSize = headerSizeInWords * 2;

        // keep any bytes between the fixed fields and the declared header size
        if ((offset - start_offset) < headerSize)
        {
            // Extra bytes are the declared size minus the 18 fixed bytes. For example, 12 words
            // gives 24 bytes, so 6 extra bytes.
            this.extraData = new byte[headerSize - offset + start_offset];
            System.arraycopy(data, offset, extraData, 0, extraData.length);
        }

        // Returns the declared size rather than the bytes parsed, so the caller also skips past
        // the extra data.
        return headerSize;
    }

    /**
     * The size (in WORDs) of this header
     */
    public short headerSize() {
        // The header size is known to be even and 18 is even, so extraData has even length. This
        // returns the word count that was read, e.g. 9 + 3 = 12.
        return (short) (9 + (extraData != null ? extraData.length / 2 : 0));
    }

    public short getVersion() {
        return version;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int endOffset() {
        // Adds fileSize to the header size in words, so the result is in fileSize's unit.
        return getFileSize() + headerSize();
    }

    public short getFileType() {
        return fileType;
    }

    public short getObjectCount() {
        return objectCount;
    }

    public int getMaxRecordSize() {
        return maxRecordSize;
    }

    /**
     * read() skips this field, so it stays 0.
     */
    public short getParameterCount() {
        return parameterCount;
    }
}
