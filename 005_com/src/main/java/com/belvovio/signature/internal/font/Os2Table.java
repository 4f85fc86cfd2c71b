/*
 * Reads an OS/2 table from a BinaryReader field by field, with the version field deciding how much
 * is read. Version 0 stops after usWinDescent, version 1 also reads the two code page ranges, and
 * version 2 or higher also reads sxHeight through usMaxContext. Fields that are not reached keep
 * their Java defaults of 0 or null.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;

public class Os2Table {
    public int version;
    public short xAvgCharWidth;
    public int usWeightClass;
    public int usWidthClass;
    public int fsType;
    public short ySubscriptXSize;
    public short ySubscriptYSize;
    public short ySubscriptXOffset;
    public short ySubscriptYOffset;
    public short ySuperscriptXSize;
    public short ySuperscriptYSize;
    public short ySuperscriptXOffset;
    public short ySuperscriptYOffset;
    public short yStrikeoutSize;
    public short yStrikeoutPosition;
    public short sFamilyClass;
    public byte[] panose;
    public long ulUnicodeRange1;
    public long ulUnicodeRange2;
    public long ulUnicodeRange3;
    public long ulUnicodeRange4;
    public byte[] achVendId;
    public int fsSelection;
    public int usFirstCharIndex;
    public int usLastCharIndex;
    public short sTypoAscender;
    public short sTypoDescender;
    public short sTypoLineGap;
    public int usWinAscent;
    public int usWinDescent;
    public long ulCodePageRange1;
    public long ulCodePageRange2;
    public short sxHeight;
    public short sCapHeight;
    public int usDefaultChar;
    public int usBreakChar;
    public int usMaxContext;

    /**
     * Remaps fsSelection bit 0 to 0x2, bit 1 to 0x4, bit 4 to 0x8 and bit 5 to 0x1. In OpenType
     * terms this puts bold at 0x1 and italic at 0x2, matching the low bits of
     * FontHeader.getStyleFlags. For example, fsSelection 0x0021 gives 0x0003.
     */
    public final int getSelectionFlags() {
        return ((((this.fsSelection & 0xFFFF & 0x0001) != 0) ? 0x0002 : 0)
                | (((this.fsSelection & 0xFFFF & 0x0002) != 0) ? 0x0004 : 0)
                | (((this.fsSelection & 0xFFFF & 0x0010) != 0) ? 0x0008 : 0)
                | (((this.fsSelection & 0xFFFF & 0x0020) != 0) ? 0x0001 : 0));
    }

    public Os2Table(BinaryReader reader) {
        this.version = reader.readUInt16();
        this.xAvgCharWidth = reader.readInt16();
        this.usWeightClass = reader.readUInt16();
        this.usWidthClass = reader.readUInt16();
        this.fsType = reader.readUInt16();
        this.ySubscriptXSize = reader.readInt16();
        this.ySubscriptYSize = reader.readInt16();
        this.ySubscriptXOffset = reader.readInt16();
        this.ySubscriptYOffset = reader.readInt16();
        this.ySuperscriptXSize = reader.readInt16();
        this.ySuperscriptYSize = reader.readInt16();
        this.ySuperscriptXOffset = reader.readInt16();
        this.ySuperscriptYOffset = reader.readInt16();
        this.yStrikeoutSize = reader.readInt16();
        this.yStrikeoutPosition = reader.readInt16();
        this.sFamilyClass = reader.readInt16();
        this.panose = reader.readBytes(10);
        this.ulUnicodeRange1 = reader.readInt64();
        // ulUnicodeRange2 to 4 are read only when the version is above 0. For version 0 they stay
        // 0, and achVendId follows ulUnicodeRange1 directly.
        if (((this.version & 0xFFFF) > 0)) {
            this.ulUnicodeRange2 = reader.readInt64();
            this.ulUnicodeRange3 = reader.readInt64();
            this.ulUnicodeRange4 = reader.readInt64();
        }

        this.achVendId = reader.readBytes(4);
        this.fsSelection = reader.readUInt16();
        this.usFirstCharIndex = reader.readUInt16();
        this.usLastCharIndex = reader.readUInt16();

        this.sTypoAscender = reader.readInt16();
        this.sTypoDescender = reader.readInt16();
        this.sTypoLineGap = reader.readInt16();
        this.usWinAscent = reader.readUInt16();
        this.usWinDescent = reader.readUInt16();

        // Version 0 data ends after the Windows ascent and descent.
        if (((this.version & 0xFFFF) <= 0)) {
            return;
        }

        this.ulCodePageRange1 = reader.readInt64();
        this.ulCodePageRange2 = reader.readInt64();

        // Version 1 ends after the code page ranges, and the remaining fields stay 0.
        if (((this.version & 0xFFFF) <= 1)) {
            return;
        }

        this.sxHeight = reader.readInt16();
        this.sCapHeight = reader.readInt16();
        this.usDefaultChar = reader.readUInt16();
        this.usBreakChar = reader.readUInt16();
        this.usMaxContext = reader.readUInt16();
    }
}
