/*
 * Holds the values read from a file header and checks each one as its setter receives it. The
 * constructor chooses the checking mode: with no warnings list, an unexpected value throws
 * FormatNotSupportedException; with a list, a message is added and the value is still stored.
 * setClientVersion derives versionCode, which sets getUnicodeFlag, and every offset getter uses
 * that flag to pick one of two layouts. setFileVersion reads formatMarker to derive ostFlag, so
 * setFormatMarker must run first. isValidHeader needs setHeaderCrc, setChecksumSeed and
 * setClientVersion to have run before it.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.system.Enum;
import com.aspose.email.system.collections.generic.List;

class PstHeader
{
    /**
     * The file version codes that setFileVersion accepts, through isDefinedClientVersion; 11 and
     * 12 also count as OST versions in isOstVersion.
     */
    public static final class ClientFileFormatVersion extends Enum
    {
        public static final int OstVersion = 12;

        public static final int OstVersion55 = 11;

        public static final int PstVersion = 19;

        static
        {
            // Registering the values lets Enum.isDefined recognise 11, 12 and 19; without it the
            // lookup in isDefinedClientVersion would not know them.
            Enum.register(new SimpleEnum(ClientFileFormatVersion.class, Integer.class) {
                {
                    addConstant(StringDecoder.decode(new byte[]{}), 12L);
                    addConstant(StringDecoder.decode(new byte[]{}), 11L);
                    addConstant(StringDecoder.decode(new byte[]{}), 19L);
                }
            });
        }

        private ClientFileFormatVersion()
        {
        }
    }

    public static final class PlatformCreateVersion extends Enum
    {
        public static final int NdbPlatformNt = 1;

        public static final int NdbPlatformChi = 2;

        public static final int NdbPlatformNew = 4;

        static
        {
            Enum.register(new SimpleEnum(PlatformCreateVersion.class, Integer.class) {
                {
                    addConstant(StringDecoder.decode(new byte[]{}), 1L);
                    addConstant(StringDecoder.decode(new byte[]{}), 2L);
                    addConstant(StringDecoder.decode(new byte[]{}), 4L);
                }
            });
        }

        private PlatformCreateVersion()
        {
        }
    }

    public static final class PlatformAccessVersion extends Enum
    {
        public static final int NdbPlatformNt = 1;

        public static final int NdbPlatformChi = 2;

        public static final int NdbPlatformNt1 = 3;

        public static final int NdbPlatformNew = 5;

        static
        {
            Enum.register(new SimpleEnum(PlatformAccessVersion.class, Integer.class) {
                {
                    addConstant(StringDecoder.decode(new byte[]{}), 1L);
                    addConstant(StringDecoder.decode(new byte[]{}), 2L);
                    addConstant(StringDecoder.decode(new byte[]{}), 3L);
                    addConstant(StringDecoder.decode(new byte[]{}), 5L);
                }
            });
        }

        private PlatformAccessVersion()
        {
        }
    }

    /**
     * Derived only by setClientVersion and never set directly; it stays 0 until then, so
     * getUnicodeFlag returns 0.
     */
    private int versionCode;

    /**
     * Derived only by setFileVersion: 1 when the OST marker and an OST file version are both
     * present, else 0.
     */
    private int ostFlag;

    private long signature;

    private long headerCrc;

    private int formatMarker;

    private int clientVersion;

    private int fileVersion;

    private byte platformCreate;

    private byte platformAccess;

    private long nextBlockBid;

    private long nextPageBid;

    private long rootOffset;

    private long[] encryptionKeys;

    private long freeSpace;

    private RecordInfo rootPage;

    private long lastPageOffset;

    private byte cryptMethod;

    private byte encryptionType;

    private long checksumSeed;

    /**
     * Null means strict mode, where the setters throw; a non-null list means lenient mode, where
     * they record messages instead.
     */
    private List<String> warnings = null;

    /**
     * Passing true leaves warnings null, so each check throws on the first bad value; passing
     * false collects every problem and keeps reading.
     */
    PstHeader(boolean throwHeaderDataExceptions)
    {
        if (!throwHeaderDataExceptions) {
            this.warnings = new List<String>();
        }
    }

    public final void setChecksumSeed(long value)
    {
        checksumSeed = value;
    }

    /**
     * Masking with 0xFF returns the stored byte as unsigned, so byte 0x80 reads as 128, not -128.
     */
    public final int getEncryptionType()
    {
        return encryptionType & 0xFF;
    }

    public final void setEncryptionType(int value)
    {
        encryptionType = (byte)value;
    }

    /**
     * Only the value 0x80 passes; it is compared unsigned so a negative byte still matches.
     */
    public final void setCryptMethod(byte value)
    {
        if ((value & 0xFF) != 0x80) {
            if (this.getWarnings() == null) {
                throw new FormatNotSupportedException(StringDecoder.decode(new byte[]{}));
            }
            else {
                this.getWarnings().addItem(StringDecoder.decode(new byte[]{}));
            }
        }

        cryptMethod = value;
    }

    public final void setLastPageOffset(long value)
    {
        lastPageOffset = value;
    }

    public final RecordInfo getRootPage()
    {
        return rootPage;
    }

    public final void setRootPage(RecordInfo value)
    {
        rootPage = value;
    }

    public final void setFreeSpace(long value)
    {
        freeSpace = value;
    }

    public final long[] getEncryptionKeys()
    {
        return encryptionKeys;
    }

    public final void setEncryptionKeys(long[] value)
    {
        encryptionKeys = value;
    }

    public final long getRootOffset()
    {
        return rootOffset;
    }

    public final void setRootOffset(long value)
    {
        rootOffset = value;
    }

    public final long getNextPageBid()
    {
        return nextPageBid;
    }

    public final void setNextPageBid(long value)
    {
        nextPageBid = value;
    }

    public final long getNextBlockBid()
    {
        return nextBlockBid;
    }

    public final void setNextBlockBid(long value)
    {
        nextBlockBid = value;
    }

    /**
     * The byte is masked to unsigned before the lookup, so 0xFF is checked as 255 and fails the
     * defined set {1, 2, 3, 5}.
     */
    public final void setPlatformAccess(byte value)
    {
        if (!(isDefinedPlatformAccess(value & 0xFF))) {
            if (this.getWarnings() == null) {
                throw new FormatNotSupportedException(StringDecoder.decode(new byte[]{}));
            }
            else {
                this.getWarnings().addItem(StringDecoder.decode(new byte[]{}));
            }
        }

        platformAccess = value;
    }

    /**
     * Checked against PlatformCreateVersion, so only 1, 2 and 4 pass.
     */
    public final void setPlatformCreate(byte value)
    {
        if (!(isDefinedPlatformCreate(value & 0xFF))) {
            if (this.getWarnings() == null) {
                throw new FormatNotSupportedException(StringDecoder.decode(new byte[]{}));
            }
            else {
                this.getWarnings().addItem(StringDecoder.decode(new byte[]{}));
            }
        }

        platformCreate = value;
    }

    /**
     * The check uses ClientFileFormatVersion, so only 11, 12 and 19 pass; in lenient mode any
     * other value is still stored.
     */
    public final void setFileVersion(int value)
    {
        if (!(isDefinedClientVersion(value))) {
            if (this.getWarnings() == null) {
                throw new FormatNotSupportedException(StringDecoder.decode(new byte[]{}));
            }
            else {
                this.getWarnings().addItem(StringDecoder.decode(new byte[]{}));
            }
        }

        fileVersion = value;
        // An OST file needs both the OST format marker and an OST file version
        ostFlag = (formatMarker == 0x4F53) && isOstVersion(fileVersion) ? 1 : 0;
    }

    public final int getClientVersion()
    {
        return clientVersion;
    }

    /**
     * The check compares only the low 16 bits with 14, 15, 23 and 36, but versionCode is derived
     * from the full value.
     */
    public final void setClientVersion(int value)
    {
        if (((value & 0xFFFF) != 15) && ((value & 0xFFFF) != 14) && ((value & 0xFFFF) != 23) && ((value & 0xFFFF) != 36)) {
            if (this.getWarnings() == null) {
                throw new FormatNotSupportedException(StringDecoder.decode(new byte[]{}));
            }
            else {
                this.getWarnings().addItem(StringDecoder.decode(new byte[]{}));
            }
        }

        clientVersion = value;
        // Any other client version is handled like version 23
        versionCode = ((((clientVersion == 15) || (clientVersion == 14)) || (clientVersion == 23)) ? clientVersion : 23) & 0xFFFF;
    }

    public final void setFormatMarker(int value)
    {
        if (!(isValidFormatMarker(value))) {
            if (this.getWarnings() == null) {
                throw new FormatNotSupportedException(StringDecoder.decode(new byte[]{}));
            }
            else {
                this.getWarnings().addItem(StringDecoder.decode(new byte[]{}));
            }
        }

        formatMarker = value;
    }

    public final void setHeaderCrc(long value)
    {
        headerCrc = value;
    }

    public final void setSignature(long value)
    {
        if ((value & 0xFFFFFFFFL) != 0x4E444221L) {
            if (this.getWarnings() == null) {
                throw new FormatNotSupportedException(StringDecoder.decode(new byte[]{}));
            }
            else {
                this.getWarnings().addItem(StringDecoder.decode(new byte[]{}));
            }
        }

        signature = value;
    }

    /**
     * Only versionCode 14 or 15 gives 1; for example client version 36 maps to versionCode 23 and
     * gives 0, and so does any call made before setClientVersion.
     */
    public final int getUnicodeFlag()
    {
        return ((versionCode == 15) || (versionCode == 14)) ? 1 : 0;
    }

    public final int getOstFlag()
    {
        return ostFlag;
    }

    /**
     * Each offset getter picks between two fixed layouts using the unicode flag; here flag 0 gives
     * 200 and flag 1 gives 176.
     */
    public final int getNbtOffset()
    {
        return getUnicodeFlag() == 0 ? 200 : 176;
    }

    public final int getBbtOffset()
    {
        return getUnicodeFlag() == 0 ? 208 : 180;
    }

    public final int getAllocMapOffset()
    {
        return getUnicodeFlag() == 0 ? 184 : 168;
    }

    public final int getFreeMapOffset()
    {
        return getUnicodeFlag() == 0 ? 192 : 172;
    }

    public final int getFreeMapAltOffset()
    {
        return getUnicodeFlag() == 0 ? 216 : 184;
    }

    public final int getPageMapOffset()
    {
        return getUnicodeFlag() == 0 ? 232 : 192;
    }

    public final int getFreeMapOffset2()
    {
        return getUnicodeFlag() == 0 ? 248 : 200;
    }

    public final int getCryptFieldOffset()
    {
        return getUnicodeFlag() == 0 ? 44 : 36;
    }

    public final int getSomeOffset()
    {
        return getUnicodeFlag() == 0 ? 32 : 28;
    }

    /**
     * With flag 0 the value 516 is also the byte count that isValidHeader reads for its second
     * checksum.
     */
    public final int getRootOffsetAlt()
    {
        return getUnicodeFlag() == 0 ? 516 : 24;
    }

    /**
     * Returns null in strict mode, which the setters use to tell whether to throw.
     */
    final List<String> getWarnings()
    {
        return warnings;
    }

    // Compares the checksums computed from the header bytes with the stored values
    final boolean isValidHeader(BinaryReader reader)
    {
        // Fails at once on a null reader, before any seek is done.
        Preconditions.requireNonNull(reader, StringDecoder.decode(new byte[]{}));

        // Seeks to offset 8 from the start of the stream and hashes the next 471 bytes; a mismatch
        // with headerCrc rejects the header without a second check.
        reader.getBaseStream().seek(8L, 0);
        if (ByteArrays.computeCrc(reader.readBytes(471)) != headerCrc) {
            return false;
        }

        // Only layouts with flag 0 have the second checksum, taken over 516 bytes from offset 8
        // and compared with checksumSeed; flag 1 headers pass on the first CRC alone.
        if (getUnicodeFlag() == 0) {
            reader.getBaseStream().seek(8L, 0);
            return !(ByteArrays.computeCrc(reader.readBytes(516)) != checksumSeed);
        }
        else
            return true;
    }

    /**
     * Only the two markers 0x4D53 and 0x4F53 are valid; 0x4F53 is also the one that setFileVersion
     * needs for ostFlag.
     */
    private boolean isValidFormatMarker(int formatMarker)
    {
        return formatMarker == 0x4D53 || formatMarker == 0x4F53;
    }

    /**
     * Only the low 16 bits are looked up, so upper bits in the value do not affect the result.
     */
    private boolean isDefinedClientVersion(int clientVersion)
    {
        return Enum.isDefined(ObjectConverter.toType(ClientFileFormatVersion.class), clientVersion & 0xFFFF);
    }

    /**
     * Callers have already masked the byte to 0 to 255, so the 16-bit mask leaves the value
     * unchanged.
     */
    private boolean isDefinedPlatformCreate(int platformCreate)
    {
        return Enum.isDefined(ObjectConverter.toType(PlatformCreateVersion.class), platformCreate & 0xFFFF);
    }

    private boolean isDefinedPlatformAccess(int platformAccess)
    {
        return Enum.isDefined(ObjectConverter.toType(PlatformAccessVersion.class), platformAccess & 0xFFFF);
    }

    /**
     * Only 11 and 12 count, so file version 19 always yields ostFlag 0.
     */
    private boolean isOstVersion(int version)
    {
        return (version == 12) || (version == 11);
    }
}
