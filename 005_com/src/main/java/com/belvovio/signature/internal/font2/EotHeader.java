package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.common.api.shared.ex.ArgumentException;
import com.belvovio.signature.internal.common.api.shared.ex.ArgumentNullException;
import com.belvovio.signature.internal.common.api.shared.ex.InvalidOperationException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;

/**
 * That class represents header of EOT file - information, that located before font data
 */
public class EotHeader {
    /**
     * Contains size of EOT file
     */
    private long eotSize;

    /**
     * Contains size of font data in EOT file
     */
    private long fontDataSize;

    /**
     * Contains version of structure
     */
    private FontVersion version = new FontVersion();

    /**
     * Contains flags that affect font data
     * 0x04 - font must be decompressed
     * 0x10000000 - font must be de-XORed
     */
    private int flags;

    /**
     * Contains PANOSE number of the font
     */
    private BinaryHolder panose;

    /**
     * Contains id of suggested font charset
     */
    private int charset;

    /**
     * Flag which shows whether font is italic.
     */
    private boolean italic;

    /**
     * Weight of the font.
     */
    private int weight;

    private int linkType;
    private long[] unicodeRanges;
    private long[] signature;
    private long unicodeRangeFlag;
    private long[] codePageRanges;
    private String familyName;
    private String styleName;
    private String versionName;
    private String fullName;
    private String rootString;

    /**
     * Checksum of the root string.
     */
    private long checkSum;

    /**
     * Offset of the root section.
     */
    private long rootOffset;

    private String extraString;

    /**
     * Font page size.
     */
    private int pageSize;

    /**
     * Code page value, read only for version 2.2.
     */
    private long codePage;

    /**
     * Sets size of EOT file.
     */
    public final void setEotSize(long value) {
        this.eotSize = value;
    }

    /**
     * Gets size of font data in EOT file.
     */
    public final long getFontDataSize() {
        return this.fontDataSize;
    }

    /**
     * Sets size of font data in EOT file.
     */
    public final void setFontDataSize(long value) {
        this.fontDataSize = value;
    }

    /**
     * Gets version of structure.
     */
    public final FontVersion getVersion() {
        return this.version;
    }

    /**
     * Copies the given version into the version of this header.
     */
    public final void setVersion(FontVersion version) {
        version.copyTo(this.version);
    }


    /**
     * Gets flags that affect font data
     * 0x04 - font must be decompressed
     * 0x10000000 - font must be de-XORed
     */
    public final int getFlags() {
        return this.flags;
    }

    /**
     * Sets flags that affect font data
     * 0x04 - font must be decompressed
     * 0x10000000 - font must be de-XORed
     */
    public final void setFlags(int value) {
        this.flags = value;
    }

    /**
     * Sets PANOSE number of the font.
     */
    public final void setPanose(BinaryHolder value) {
        this.panose = value;
    }

    /**
     * Sets id of suggested font charset.
     */
    public final void setCharset(int value) {
        this.charset = value;
    }

    public final void setItalic(boolean value) {
        this.italic = value;
    }

    /**
     * Sets weight of typeface.
     */
    public final void setWeight(int value) {
        this.weight = value;
    }

    public final void setLinkType(int value) {
        this.linkType = value;
    }

    /**
     * Exactly 4 entries are required. The caller's array is stored as is, not copied.
     */
    public final void setUnicodeRanges(long[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (value.length != 4) {
            throw new ArgumentException("Length of array must be 4");
        }
        this.unicodeRanges = value;
    }

    /**
     * Exactly 2 entries are required. The caller's array is stored as is, not copied.
     */
    public final void setSignature(long[] signature) {
        if (signature == null) {
            throw new ArgumentNullException("value");
        }

        if (signature.length != 2) {
            throw new ArgumentException("Length of array must be 2");
        }
        this.signature = signature;
    }

    public final void setUnicodeRangeFlag(long unicodeRangeFlag) {
        this.unicodeRangeFlag = unicodeRangeFlag;
    }

    /**
     * Sets code page ranges of the font.
     */
    public final void setCodePageRanges(long[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (value.length != 4) {
            throw new ArgumentException("Length of array must be 4");
        }
        this.codePageRanges = value;
    }

    /**
     * Sets familyName of the font
     */
    public final void setFamilyName(String value) {
        this.familyName = value;
    }

    /**
     * Sets style of the font
     */
    public final void setStyleName(String value) {
        this.styleName = value;
    }

    /**
     * Sets version name of the font
     */
    public final void setVersionName(String value) {
        this.versionName = value;
    }

    /**
     * Sets full name of the font
     */
    public final void setFullName(String value) {
        this.fullName = value;
    }

    /**
     * Sets root string
     */
    public final void setRootString(String value) {
        this.rootString = value;
    }

    /**
     * Gets checkSum value of root string
     */
    public final long getCheckSum() {
        return this.checkSum;
    }

    /**
     * Sets checkSum value of root string
     */
    public final void setCheckSum(long value) {
        this.checkSum = value;
    }

    public final void setRootOffset(long value) {
        this.rootOffset = value;
    }

    public final void setExtraString(String value) {
        this.extraString = value;
    }

    /**
     * Sets font page size
     */
    public final void setPageSize(int value) {
        this.pageSize = value;
    }

    /**
     * Gets code page value, read only for version 2.2
     */
    public final long getCodePage() {
        return this.codePage;
    }

    /**
     * Sets code page value, read only for version 2.2
     */
    public final void setCodePage(long value) {
        this.codePage = value;
    }

    /**
     * Initializes a new instance of the {@link EotHeader} class.
     *
     * @param reader The reader to read data from.
     */
    public EotHeader(BinaryReader reader) {
        if (reader != null) {
            this.readHeader(reader);
        }
    }

    /**
     * Initializes a new instance of the {@link EotHeader} class.
     */
    public EotHeader() {
        this(null);
    }

    /**
     * Cheap check of the magic field. It reads no strings and throws nothing on short input.
     */
    public static boolean isEot(byte[] data) {
        // size of EOT header is 36 bytes
        if (data == null || data.length < 36) {
            return false;
        }
        MemoryStream eotMemoryStream = new MemoryStream(data);
        try {
            BinaryReader reader = new BinaryReader(eotMemoryStream);
            try {
                // Skip the fixed header fields up to the reserved magic value
                reader.readUInt32();
                reader.readUInt32();
                reader.readUInt32();
                reader.readUInt32();
                reader.readBytes(10);
                reader.readByte();
                reader.readByte();
                reader.readUInt32();
                reader.readUInt16();
                // The fields must be read in this exact order. Removing any read shifts the magic
                // offset.
                int reserved = (int) reader.readUInt16();
                return reserved == 0x504C;
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
        } finally {
            if (eotMemoryStream != null) {
                eotMemoryStream.dispose();
            }
        }
    }

    /**
     * Fields must be read in file order, because each read advances the reader. Any reordering
     * misparses everything after it.
     */
    public final void readHeader(BinaryReader reader) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }
        this.setEotSize(reader.readUInt32());
        this.setFontDataSize(reader.readUInt32());

        // Version is stored as a DWORD
        long fontVersion = reader.readUInt32();
        FontVersion propVal = FontVersion.fromLong(fontVersion).copy();
        this.setVersion(propVal);
        // Cast to int keeps all 32 flag bits, including 0x10000000 used for the XOR mask.
        this.setFlags((int) reader.readUInt32());
        this.setPanose(new BinaryHolder(reader.readBytes(10)));
        this.setCharset(reader.readByte() & 0xFF);
        int b = reader.readByte() & 0xFF;
        // Only the exact byte 1 marks italic. Other non-zero values are treated as not italic.
        boolean propVal1 = (b == 0x01);
        this.setItalic(propVal1);
        this.setWeight((int) reader.readUInt32());
        this.setLinkType((int) reader.readUInt16() & 0xFFFF);

        /* Magic number must be 0x504C */
        int magic = (int) reader.readUInt16() & 0xFFFF;
        // A wrong magic value aborts parsing before any variable-length field is read.
        if (magic != 0x504C) {
            throw new InvalidOperationException("Magic number for EOT file is incorrect. Maybe file is corrupted");
        }
        long[] unicodeRanges = readLongs(reader, 4);
        this.setUnicodeRanges(unicodeRanges);
        this.setSignature(readLongs(reader, 2));
        this.setUnicodeRangeFlag(reader.readUInt32());

        long[] codePageRanges = readLongs(reader, 4);

        this.setCodePageRanges(codePageRanges);
        // Each name string is preceded by a 16-bit padding that must be zero. A non-zero value
        // means the fields are misaligned or the data is corrupt.
        if ((reader.readUInt16() & 0xFFFF) != 0) {
            throw new InvalidOperationException("Padding1 is not zero. Maybe file is corrupted");
        }
        String familyName = this.readString(reader);
        this.setFamilyName(familyName);
        if ((reader.readUInt16() & 0xFFFF) != 0) {
            throw new InvalidOperationException("Padding2 is not zero. Maybe file is corrupted");
        }
        String style = this.readString(reader);
        this.setStyleName(style);

        if ((reader.readUInt16() & 0xFFFF) != 0) {
            throw new InvalidOperationException("Padding3 is not zero. Maybe file is corrupted");
        }

        String sets = this.readString(reader);
        this.setVersionName(sets);

        if ((reader.readUInt16() & 0xFFFF) != 0) {
            throw new InvalidOperationException("Padding4 is not zero. Maybe file is corrupted");
        }
        String fullName = this.readString(reader);
        this.setFullName(fullName);

        // Version 2.x adds the root string. Only 2.2 adds the checksum, root offset, extra string,
        // page size and code page.
        if ((this.getVersion().majorVersion & 0xFFFF) == 2) {
            if ((reader.readUInt16() & 0xFFFF) != 0) {
                throw new InvalidOperationException("Padding5 is not zero. Maybe file is corrupted");
            }
            byte[] rootStringBytes = reader.readBytes(reader.readUInt16() & 0xFFFF);

            String rootString = decodeString(rootStringBytes);
            this.setRootString(rootString);
            if ((this.getVersion().minorVersion & 0xFFFF) == 2) {
                this.setCheckSum(reader.readUInt32());
                // Both sides are masked to 32 bits before comparing, so upper bits of the long
                // cannot cause a mismatch.
                if ((this.getCheckSum() & 0xFFFFFFFFL) != (computeChecksum(rootStringBytes) & 0xFFFFFFFFL)) {
                    throw new InvalidOperationException("RootString checksum is incorrect. Maybe file is corrupted");
                }
                this.setRootOffset(reader.readUInt32());
                if ((reader.readUInt16() & 0xFFFF) != 0) {
                    throw new InvalidOperationException("Padding6 is not zero. Maybe file is corrupted");
                }
                String extra = this.readString(reader);
                this.setExtraString(extra);
                this.setPageSize((int) reader.readUInt32());
                this.setCodePage(reader.readUInt32());
            }
        }
    }

    /**
     * Sum of unsigned bytes modulo 2^32, XORed with the constant. Example: bytes {1, 2} sum to 3,
     * giving 3 XOR the constant. Empty input gives the constant itself.
     */
    private static long computeChecksum(byte[] rootStringBytes) {
        long constant = 0x50475342;
        long sum = 0;
        for (int i = 0; i < rootStringBytes.length; i++) {
            // Masking after every addition keeps sum a 32-bit unsigned value.
            sum = (sum & 0xFFFFFFFFL) + (rootStringBytes[i] & 0xFF);
            sum = sum & 0xFFFFFFFFL;
        }
        long result = sum ^ constant;
        return result & 0xFFFFFFFFL;
    }

    /**
     * Decodes UTF-16LE and drops a single trailing NUL character. Empty input gives an empty
     * string.
     */
    private static String decodeString(byte[] rootStringBytes) {
        String rootString = Encoding.getLittleEndianUnicode().getString(rootStringBytes);
        if (rootString.length() > 0 && rootString.charAt(rootString.length() - 1) == '\0') {
            rootString = StringUtils.substring(rootString, 0, rootString.length() - 1);
        }
        return rootString;
    }

    private String readString(BinaryReader reader) {
        // Each string is prefixed with a 16-bit byte count, so its length is at most 65535 bytes.
        byte[] nameStringBytes = reader.readBytes(reader.readUInt16() & 0xFFFF);
        return decodeString(nameStringBytes);
    }


    /**
     * Reads length consecutive unsigned 32-bit values, keeping them non-negative in longs.
     */
    private static long[] readLongs(BinaryReader reader, int length) {
        long[] data = new long[length];
        for (int i = 0; i < data.length; i++) {
            data[i] = reader.readUInt32();
        }
        return data;
    }
}
