/*
 * Holds the fixed header of a binary document format and converts it between bytes and fields. A
 * new-file constructor fills default values, while the reading constructor decodes the leading
 * block at a given offset. readExtended relies on the version that constructor stored: it reads
 * the offset and length words, the optional tally groups and a trailing version block, checks the
 * text lengths, and then raises warnings through readTallies. writeTo emits one fixed long layout.
 * resolveCharOffset and subdocStart map positions between the whole text and the consecutive
 * subdocument stretches whose lengths are kept here.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StreamOptions;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class BinaryDocument {
    /**
     * A fixed 16-bit identifier written first. The new-file constructor sets -23060, and the
     * reading constructor keeps whatever the file holds.
     */
    private short wIdent;
    /**
     * Format version, read as unsigned 16 bits. When the trailing version block is present,
     * readExtended overwrites it and raises it to at least 217. It selects the short layout
     * through isWord95Version and decides whether writeTo emits glyphTableA.
     */
    int version;
    private short productCode;
    short languageId;
    short languageIdFarEast;
    boolean hasDot;
    boolean hasGlossary;
    boolean isComplex;
    boolean hasPictures;
    /**
     * A 0-15 count taken from the high nibble of the first flag byte. The version block can
     * replace it with a full 16-bit value, but writeTo keeps only its low four bits.
     */
    int quickSaveCount;
    boolean encrypted;
    boolean useTable1;
    boolean readOnlyRecommended;
    boolean writeReservation;
    /**
     * When set, readExtended doubles the summed text length before its sanity check.
     */
    private boolean extendedChars;
    private boolean loadOverride;
    private boolean farEastInstall;
    boolean obfuscated;
    private short keyCode;
    int checksum;
    private byte dataFlag;
    private boolean useCrypt;
    private boolean saveShortName;
    private boolean documentEncrypted;
    private boolean hasReaderHints;
    private boolean hasAutoHyphen;
    private short minFileOffset;
    private short minLength;
    /**
     * readExtended compares the summed text length against fileLength less 2048.
     */
    int fileStart;
    int fileLength;
    private short fontCodeA;
    private short fontCodeB;
    private short fontCodeC;
    private short fontCodeD;
    private short fontCodeE;
    private short extraCodeA;
    private short extraCodeB;
    int ccpIgnored;
    private int fcFirst;
    private int fcSecond;
    /**
     * Character counts of consecutive text stretches, in the order that resolveCharOffset and
     * subdocStart walk them: main, footnote, header, macro, annotation, endnote, textbox, header
     * textbox.
     */
    int mainTextLength;
    int footnoteLength;
    int headerLength;
    private int macroLength;
    int annotationLength;
    int endnoteLength;
    int textboxLength;
    int headerTextboxLength;
    private int fcThird;
    private int lcbFirst;
    private int lcbSecond;
    private int fcFourth;
    private int lcbThird;
    private int fcFifth;
    private int fcSixth;
    private int lcbFourth;
    private int fcSeventh;
    private int lcbFifth;
    private int fcEighth;
    /**
     * Entry count of the 8-byte-per-entry table after the fixed fields. readExtended reads an
     * optional group only once this count reaches that group's threshold.
     */
    private short rgFcLcbSize;
    /**
     * These groups are created empty, so writeTo and readTallies still have objects to use when
     * readExtended reads none of them.
     */
    RevisionTallyExtended tallyExtended = new RevisionTallyExtended();
    RevisionTallyPrimary tallyPrimary = new RevisionTallyPrimary();
    RevisionTally tallyRevision = new RevisionTally();
    GlyphTableB glyphTableB = new GlyphTableB();
    private GlyphTableA glyphTableA = new GlyphTableA();
    /**
     * Set only by the reading constructor, so a header built for a new file carries null here.
     */
    private ErrorHandler errorHandler;

    /**
     * The reading constructor takes useTable1 from value 2 of the second flag byte, and writeTo
     * stores it as 512 in the flag word.
     */
    final String tableStreamName() {
        if (this.useTable1) {
            return "1Table";
        }
        return "0Table";
    }

    /**
     * Any argument other than 274 falls back to version 268 with a 164-entry table. Only 274 gets
     * the 183-entry size that also covers glyphTableA. The remaining fields get fixed starting
     * values.
     */
    BinaryDocument(int fibVersion) {
        this.wIdent = -23060;
        if (fibVersion == 274) {
            this.version = 274;
            this.rgFcLcbSize = 183;
        } else {
            this.version = 268;
            this.rgFcLcbSize = 164;
        }
        this.productCode = 24609;
        this.languageId = 1033;
        this.isComplex = true;
        this.extendedChars = true;
        this.keyCode = 191;
        this.hasAutoHyphen = true;
        this.fontCodeA = 14;
        this.fontCodeB = 22337;
        this.fontCodeC = 78;
        // Packs the first two characters of "18.4" into one 16-bit value, the first in the low
        // byte and the second shifted up by 8 ('\b' is 8). The next line packs the last two
        // characters the same way.
        this.fontCodeD = (short) ("18.4".charAt(0) | ("18.4".charAt(1) << '\b'));
        this.fontCodeE = (short) ("18.4".charAt(2) | ("18.4".charAt(3) << '\b'));
        this.extraCodeA = 1033;
        this.extraCodeB = 22;
        this.fcSixth = 1048575;
        this.fcFourth = 1048575;
        this.fcThird = 1048575;
        this.fcFirst = 51006;
        this.fcSecond = 51006;
    }

    /**
     * Decodes three flag bytes into booleans. Short-layout versions hold the text lengths here and
     * return early. Otherwise the constructor reads five code words, passes over 18 bytes, and
     * reads two more code fields and ccpIgnored, leaving the lengths to readExtended.
     */
    BinaryDocument(BinaryReader reader, ErrorHandler errorHandler, int fibStart) throws Exception {
        this.errorHandler = errorHandler;
        // The position is set absolutely, so wherever the reader was before does not matter.
        reader.getBaseStream().setPosition(fibStart);
        this.wIdent = reader.readInt16();
        // Masking keeps values above 32767 positive.
        this.version = reader.readInt16() & '\uffff';
        this.productCode = reader.readInt16();
        this.languageId = reader.readUInt16();
        this.languageIdFarEast = reader.readUInt16();
        // For example, a byte of 0x35 sets hasDot and isComplex and gives a quickSaveCount of 3.
        int flag1 = reader.readByte() & 255;
        this.hasDot = (flag1 & 1) != 0;
        this.hasGlossary = (flag1 & 2) != 0;
        this.isComplex = (flag1 & 4) != 0;
        this.hasPictures = (flag1 & 8) != 0;
        this.quickSaveCount = (flag1 & 240) >> 4;
        int flag2 = reader.readByte() & 255;
        this.encrypted = (flag2 & 1) != 0;
        this.useTable1 = (flag2 & 2) != 0;
        this.readOnlyRecommended = (flag2 & 4) != 0;
        this.writeReservation = (flag2 & 8) != 0;
        this.extendedChars = (flag2 & 16) != 0;
        this.loadOverride = (flag2 & 32) != 0;
        this.farEastInstall = (flag2 & 64) != 0;
        this.obfuscated = (flag2 & 128) != 0;
        this.keyCode = reader.readInt16();
        this.checksum = reader.readInt32();
        this.dataFlag = reader.readByte();
        int flag3 = reader.readByte() & 255;
        this.useCrypt = (flag3 & 1) != 0;
        this.saveShortName = (flag3 & 2) != 0;
        this.documentEncrypted = (flag3 & 4) != 0;
        this.hasReaderHints = (flag3 & 8) != 0;
        this.hasAutoHyphen = (flag3 & 16) != 0;
        this.minFileOffset = reader.readInt16();
        this.minLength = reader.readInt16();
        this.fileStart = reader.readInt32();
        this.fileLength = reader.readInt32();
        // In this layout, four words after ccpIgnored and one after the eight lengths are read
        // only to move past them.
        if (isWord95Version(this.version)) {
            this.ccpIgnored = reader.readInt32();
            reader.readInt32();
            reader.readInt32();
            reader.readInt32();
            reader.readInt32();
            this.mainTextLength = reader.readInt32();
            this.footnoteLength = reader.readInt32();
            this.headerLength = reader.readInt32();
            this.macroLength = reader.readInt32();
            this.annotationLength = reader.readInt32();
            this.endnoteLength = reader.readInt32();
            this.textboxLength = reader.readInt32();
            this.headerTextboxLength = reader.readInt32();
            reader.readInt32();
            return;
        }
        // writeTo writes these five code words back in the same order.
        this.fontCodeA = reader.readInt16();
        this.fontCodeB = reader.readInt16();
        this.fontCodeC = reader.readInt16();
        this.fontCodeD = reader.readInt16();
        this.fontCodeE = reader.readInt16();
        // Passes over 18 bytes that no field keeps; writeTo emits a matching 18-byte skip.
        reader.getBaseStream().seek(18L, 1);
        this.extraCodeA = reader.readUInt16();
        this.extraCodeB = reader.readInt16();
        this.ccpIgnored = reader.readInt32();
    }

    /**
     * The bound 101 is the lower end of the range isWord95Version accepts, so the two checks never
     * hold together.
     */
    final boolean isPreWord97() {
        return this.version < 101;
    }

    /**
     * Positions are relative to tblStreamStart: 88 for short-layout versions and 68 otherwise. The
     * long path reads the offset words, the text lengths and the table count. It then reads each
     * group whose threshold the count reaches, seeks to the version block, and corrects the
     * lengths. Both paths end in readTallies.
     */
    final void readExtended(BinaryReader reader, int tblStreamStart) throws Exception {
        if (isWord95Version(this.version)) {
            // The short layout stores a tail record and a skipped 16-bit word first. It puts
            // lcbThird before lcbSecond, unlike the long layout, and then reads tally entries one
            // by one in file order. This path returns before the version block and the length
            // check.
            reader.getBaseStream().setPosition(88 + tblStreamStart);
            this.tallyExtended.readTail(reader);
            reader.readUInt16();
            this.lcbFirst = reader.readInt32();
            this.lcbThird = reader.readInt32();
            this.lcbSecond = reader.readInt32();
            this.fcFifth = reader.readInt32();
            this.tallyExtended.tallyBodyAm.readFrom(reader);
            this.tallyExtended.tallyBodyAn.readFrom(reader);
            this.tallyExtended.tallyBodyAo.readFrom(reader);
            this.tallyExtended.tallyBodyAp.readFrom(reader);
            this.tallyExtended.tallyBodyAq.readFrom(reader);
            this.tallyExtended.tallyBodyAr.readFrom(reader);
            this.tallyExtended.tallyBodyAs.readFrom(reader);
            this.tallyExtended.tallyBodyAt.readFrom(reader);
            this.tallyExtended.tallyBodyAu.readFrom(reader);
            this.tallyExtended.tallyBodyAv.readFrom(reader);
            this.tallyExtended.tallyBodyAw.readFrom(reader);
            this.tallyExtended.tallyBodyAx.readFrom(reader);
            this.tallyExtended.tallyBodyAy.readFrom(reader);
            this.tallyExtended.tallyBodyAz.readFrom(reader);
            this.tallyExtended.tallyBodyBa.readFrom(reader);
            this.tallyExtended.tallyBodyBb.readFrom(reader);
            this.tallyExtended.tallyBodyBc.readFrom(reader);
            this.tallyExtended.tallyBodyBd.readFrom(reader);
            this.tallyExtended.tallyBodyBe.readFrom(reader);
            this.tallyExtended.tallyBodyBf.readFrom(reader);
            this.tallyExtended.tallyBodyBg.readFrom(reader);
            this.tallyExtended.tallyBodyBh.readFrom(reader);
            this.tallyExtended.tallyBodyBi.readFrom(reader);
            this.tallyExtended.tallyBodyBj.readFrom(reader);
            this.tallyExtended.tallyBodyBk.readFrom(reader);
            this.tallyExtended.tallyBodyBl.readFrom(reader);
            this.tallyExtended.tallyBodyBm.readFrom(reader);
            this.tallyExtended.tallyBodyBn.readFrom(reader);
            this.tallyExtended.tallyBodyBo.readFrom(reader);
            this.tallyExtended.tallyBodyBp.readFrom(reader);
            this.tallyExtended.tallyBodyBq.readFrom(reader);
            this.tallyExtended.tallyBodyBr.readFrom(reader);
            this.tallyExtended.tallyBodyBs.readFrom(reader);
            this.tallyExtended.tallyBodyBt.readFrom(reader);
            this.tallyExtended.tallyBodyBu.readFrom(reader);
            readTallies();
            return;
        }
        reader.getBaseStream().setPosition(68 + tblStreamStart);
        this.fcFirst = reader.readInt32();
        this.fcSecond = reader.readInt32();
        this.mainTextLength = reader.readInt32();
        this.footnoteLength = reader.readInt32();
        this.headerLength = reader.readInt32();
        this.macroLength = reader.readInt32();
        this.annotationLength = reader.readInt32();
        this.endnoteLength = reader.readInt32();
        this.textboxLength = reader.readInt32();
        this.headerTextboxLength = reader.readInt32();
        this.fcThird = reader.readInt32();
        this.lcbFirst = reader.readInt32();
        this.lcbSecond = reader.readInt32();
        this.fcFourth = reader.readInt32();
        this.lcbThird = reader.readInt32();
        this.fcFifth = reader.readInt32();
        this.fcSixth = reader.readInt32();
        this.lcbFourth = reader.readInt32();
        this.fcSeventh = reader.readInt32();
        this.lcbFifth = reader.readInt32();
        this.fcEighth = reader.readInt32();
        // The table count gates every group read after tallyExtended.
        this.rgFcLcbSize = reader.readInt16();
        // The table start is kept so the version block can be located from the entry count,
        // whatever number of groups was actually read.
        int beginTally200Position = (int) reader.getBaseStream().getPosition();
        this.tallyExtended.readFrom(reader);
        reader.getBaseStream().getPosition();
        // Thresholds are 108 for tallyPrimary, 136 for tallyRevision, 164 for glyphTableB and 183
        // for glyphTableA. For example, a count of 164 reads the first three groups but not
        // glyphTableA.
        if ((this.rgFcLcbSize & '\uffff') >= '\u006c') {
            RevisionTallyPrimary primary = this.tallyPrimary;
            primary.tallyRunA.readFrom(reader);
            primary.tallyRunB.readFrom(reader);
            primary.tallyRunC.readFrom(reader);
            primary.tallyRunD.readFrom(reader);
            primary.tallyRunE.readFrom(reader);
            primary.tallyRunF.readFrom(reader);
            primary.tallyRunG.readFrom(reader);
            primary.tallyRunH.readFrom(reader);
            primary.tallyRunI.readFrom(reader);
            primary.tallyRunJ.readFrom(reader);
            primary.tallyRunK.readFrom(reader);
            primary.tallyRunL.readFrom(reader);
            primary.tallyRunM.readFrom(reader);
            primary.tallyRunN.readFrom(reader);
            primary.tallyRunO.readFrom(reader);
        }
        if ((this.rgFcLcbSize & '\uffff') >= '\u0088') {
            this.tallyRevision.readFrom(reader);
        }
        if ((this.rgFcLcbSize & '\uffff') >= 164) {
            this.glyphTableB.readFrom(reader);
        }
        if ((this.rgFcLcbSize & '\uffff') >= 183) {
            this.glyphTableA.readFrom(reader);
        }
        if ((this.rgFcLcbSize & '\uffff') >= '\u006c') {
            // Each entry of the table is 8 bytes; the version block follows it.
            reader.getBaseStream().setPosition(beginTally200Position + ((this.rgFcLcbSize & '\uffff') << 3));
            // For example, a count of 164 puts this block 1312 bytes past the table start. With
            // cbExt of at least 2, the version and quickSaveCount come from here, and any version
            // below 217 is raised to 217.
            int cbExt = reader.readInt16() & '\uffff';
            if (cbExt >= 2) {
                this.version = reader.readInt16() & '\uffff';
                if (this.version < 217) {
                    this.version = 217;
                }
                this.quickSaveCount = reader.readInt16() & '\uffff';
            }
        }
        // For example, main 100 and footnote 20 with every other length zero give 121, or 242 when
        // extendedChars doubles it.
        int documentTextLength = this.mainTextLength + this.footnoteLength + this.headerLength + this.macroLength + this.annotationLength + this.endnoteLength + this.textboxLength + this.headerTextboxLength + 1;
        if (this.extendedChars) {
            documentTextLength <<= 1;
        }
        // Only for version 193, which is also the value writeTo puts in the leading version word:
        // a text sum below fileLength less 2048 makes the whole remainder main text and clears the
        // other lengths. For example, fileLength 10000 gives 7952.
        int fibT0 = this.fileLength - 2048;
        if ((this.version == 193) && documentTextLength < fibT0) {
            this.mainTextLength = fibT0;
            this.annotationLength = 0;
            this.footnoteLength = 0;
            this.headerLength = 0;
            this.macroLength = 0;
            this.annotationLength = 0;
            this.endnoteLength = 0;
            this.textboxLength = 0;
            this.headerTextboxLength = 0;
        }
        readTallies();
    }

    /**
     * Always writes the long layout with 193 as the leading version word. The first two flag bytes
     * are combined into one 16-bit word. tallyExtended, every tallyPrimary entry, tallyRevision
     * and glyphTableB are written whatever rgFcLcbSize says.
     */
    final void writeTo(PageSource stream) throws Exception {
        BinaryWriter writer = new BinaryWriter(stream, StreamOptions.getDefault());
        writer.writeInt16(this.wIdent);
        writer.writeInt16((short) 193);
        writer.writeInt16(this.productCode);
        writer.writeUInt16(this.languageId);
        writer.writeUInt16(this.languageIdFarEast);
        // Bits 0-7 carry the first flag byte's fields and bits 8-12 part of the second. For
        // example, isComplex with quickSaveCount 2 and useTable1 gives 4 | 32 | 512 = 548.
        short s = this.hasDot ? (short) 1 : (short) 0;
        s = (short) (s | (this.hasGlossary ? (short) 2 : 0));
        s = (short) (s | (this.isComplex ? (short) 4 : 0));
        s = (short) (s | (this.hasPictures ? (short) 8 : 0));
        s = (short) (s | ((short) (240 & (this.quickSaveCount << 4))));
        if (this.encrypted) {
            s |= 256;
        }
        if (this.useTable1) {
            s |= 512;
        }
        if (this.readOnlyRecommended) {
            s |= 1024;
        }
        if (this.writeReservation) {
            s |= 2048;
        }
        if (this.extendedChars) {
            s |= 4096;
        }
        writer.writeInt16(s);
        writer.writeInt16(this.keyCode);
        writer.writeInt32(this.checksum);
        writer.writeByte(this.dataFlag);
        // Uses the same bit values the reading constructor used for the third flag byte.
        byte b = this.useCrypt ? (byte) 1 : (byte) 0;
        b = (byte) (b | (byte) (this.saveShortName ? 2 : 0));
        b = (byte) (b | (byte) (this.documentEncrypted ? 4 : 0));
        b = (byte) (b | (byte) (this.hasReaderHints ? 8 : 0));
        b = (byte) (b | (byte) (this.hasAutoHyphen ? 16 : 0));
        writer.writeByte(b);
        writer.writeInt16(this.minFileOffset);
        writer.writeInt16(this.minLength);
        writer.writeInt32(this.fileStart);
        writer.writeInt32(this.fileLength);
        writer.writeInt16(this.fontCodeA);
        writer.writeInt16(this.fontCodeB);
        writer.writeInt16(this.fontCodeC);
        writer.writeInt16(this.fontCodeD);
        writer.writeInt16(this.fontCodeE);
        writer.skip(18, 1);
        writer.writeUInt16(this.extraCodeA);
        writer.writeInt16(this.extraCodeB);
        writer.writeInt32(this.ccpIgnored);
        writer.writeInt32(this.fcFirst);
        writer.writeInt32(this.fcSecond);
        writer.writeInt32(this.mainTextLength);
        writer.writeInt32(this.footnoteLength);
        writer.writeInt32(this.headerLength);
        writer.writeInt32(this.macroLength);
        writer.writeInt32(this.annotationLength);
        writer.writeInt32(this.endnoteLength);
        writer.writeInt32(this.textboxLength);
        writer.writeInt32(this.headerTextboxLength);
        writer.writeInt32(this.fcThird);
        writer.writeInt32(this.lcbFirst);
        writer.writeInt32(this.lcbSecond);
        writer.writeInt32(this.fcFourth);
        writer.writeInt32(this.lcbThird);
        writer.writeInt32(this.fcFifth);
        writer.writeInt32(this.fcSixth);
        writer.writeInt32(this.lcbFourth);
        writer.writeInt32(this.fcSeventh);
        writer.writeInt32(this.lcbFifth);
        writer.writeInt32(this.fcEighth);
        writer.writeInt16(this.rgFcLcbSize);
        writer.getBaseStream().getPosition();
        this.tallyExtended.writeTo(writer);
        RevisionTallyPrimary primary = this.tallyPrimary;
        primary.tallyRunA.writeTo(writer);
        primary.tallyRunB.writeTo(writer);
        primary.tallyRunC.writeTo(writer);
        primary.tallyRunD.writeTo(writer);
        primary.tallyRunE.writeTo(writer);
        primary.tallyRunF.writeTo(writer);
        primary.tallyRunG.writeTo(writer);
        primary.tallyRunH.writeTo(writer);
        primary.tallyRunI.writeTo(writer);
        primary.tallyRunJ.writeTo(writer);
        primary.tallyRunK.writeTo(writer);
        primary.tallyRunL.writeTo(writer);
        primary.tallyRunM.writeTo(writer);
        primary.tallyRunN.writeTo(writer);
        primary.tallyRunO.writeTo(writer);
        writer.getBaseStream().getPosition();
        this.tallyRevision.writeTo(writer);
        writer.getBaseStream().getPosition();
        this.glyphTableB.writeTo(writer, this.tallyExtended.tallyBodyAh.primary);
        writer.getBaseStream().getPosition();
        // This matches the 183-entry size the new-file constructor sets for version 274.
        if (this.version == 274) {
            this.glyphTableA.writeTo(writer);
        }
        writer.getBaseStream().getPosition();
        // The trailing block holds a count of 2, the current version and a zero word.
        // readExtended's cbExt branch reads these back into version and quickSaveCount.
        writer.writeInt16((short) 2);
        writer.writeInt16((short) this.version);
        writer.writeInt16((short) 0);
    }

    @Override
    public final String toString() {
        return StringHelper2.describe(this, "FIB");
    }

    /**
     * Subtracts each stretch length in turn until the position falls inside a stretch, and returns
     * the offset within it. For example, main 100 and footnote 20 map position 105 to 5. A
     * position beyond the header-textbox stretch throws IllegalStateException.
     */
    final int resolveCharOffset(int documentFilepos) {
        int filepos = documentFilepos;
        if (filepos < this.mainTextLength) {
            return filepos;
        }
        filepos -= this.mainTextLength;
        if (filepos < this.footnoteLength) {
            return filepos;
        }
        filepos -= this.footnoteLength;
        if (filepos < this.headerLength) {
            return filepos;
        }
        filepos -= this.headerLength;
        if (filepos < this.macroLength) {
            return filepos;
        }
        filepos -= this.macroLength;
        if (filepos < this.annotationLength) {
            return filepos;
        }
        filepos -= this.annotationLength;
        if (filepos < this.endnoteLength) {
            return filepos;
        }
        filepos -= this.endnoteLength;
        if (filepos < this.textboxLength) {
            return filepos;
        }
        filepos -= this.textboxLength;
        if (filepos < this.headerTextboxLength) {
            return filepos;
        }
        throw new IllegalStateException(StringHelper.format("Attempted to aim {0} characters past the end of the text. ", filepos));
    }

    /**
     * Adds the lengths of every stretch before subdocument number subdoc to filepos. For example,
     * main 100 and footnote 20 with subdoc 2 and filepos 5 give 125. Any subdoc outside 0 to 6
     * throws IllegalStateException.
     */
    final int subdocStart(int subdoc, int filepos) {
        int start = filepos;
        if (subdoc == 0) {
            return start;
        }
        start += this.mainTextLength;
        if (subdoc == 1) {
            return start;
        }
        start += this.footnoteLength;
        if (subdoc == 2) {
            return start;
        }
        // The macro text is skipped: subdocument 3 starts after it.
        start = start + this.headerLength + this.macroLength;
        if (subdoc == 3) {
            return start;
        }
        start += this.annotationLength;
        if (subdoc == 4) {
            return start;
        }
        start += this.endnoteLength;
        if (subdoc == 5) {
            return start;
        }
        start += this.textboxLength;
        if (subdoc == 6) {
            return start;
        }
        throw new IllegalStateException("Unknown subdocument type specified.");
    }

    /**
     * Accepts versions 101 through 105 only.
     */
    static boolean isWord95Version(int doctypeVersion) {
        return 101 <= doctypeVersion && doctypeVersion < 106;
    }

    /**
     * Reports flags, the version range, and each tally entry with a positive secondary value or
     * whose own check finds data. In the short path, tallyPrimary, tallyRevision and glyphTableB
     * are never read, so these checks see only their initial state.
     */
    private void readTallies() {
        warnIf(this.loadOverride, "LoadOverride flag is not supported in DOC format by Aspose.Words.");
        warnIf(this.farEastInstall, "Installation language is FarEast language.");
        warnIf(isWord95Version(this.version), "Document is a Word 6.0/95 document.");
        RevisionTallyExtended tally = this.tallyExtended;
        warnIf((tally.tallyBodyAb.secondary > 0) || (tally.tallyBodyAc.secondary > 0) || (tally.tallyBodyAd.secondary > 0), "Printer driver information is not supported by Aspose.Words.");
        tally = this.tallyExtended;
        warnIf(tally.tallyBodyAe.secondary > 0, "Last selection information is not supported by Aspose.Words.");
        tally = this.tallyExtended;
        // The caption warning applies only when hasDot is also set.
        warnIf((this.hasDot) && ((tally.tallyBodyBa.secondary > 0) || (tally.tallyBodyBb.secondary > 0)), "Captions/AutoCaptions are not supported, ignored.");
        tally = this.tallyExtended;
        warnIf(tally.tallyBodyBd.secondary > 0, "Spell checker information is not supported by Aspose.Words.");
        tally = this.tallyExtended;
        warnIf((tally.tallyBodyBk.secondary > 0) || (tally.tallyBodyCg.secondary > 0) || (tally.tallyBodyCn.secondary > 0), "Grammar checker information is not supported by Aspose.Words.");
        tally = this.tallyExtended;
        warnIf(tally.hasInsertMarks(), "RouteSlip information is DOC format only feature and lost if saved to another format.");
        tally = this.tallyExtended;
        warnIf(tally.tallyBodyBt.secondary > 0, "Word97/2000 save history is not supported by Aspose.Words.");
        tally = this.tallyExtended;
        warnIf((tally.tallyBodyBz.secondary > 0) || (tally.tallyBodyCa.secondary > 0) || (tally.tallyBodyCb.secondary > 0) || (tally.tallyBodyCc.secondary > 0) || (tally.tallyBodyCd.secondary > 0) || (tally.tallyBodyCe.secondary > 0) || (tally.tallyBodyCp.secondary > 0), "Document versioning is not supported by Aspose.Words.");
        tally = this.tallyExtended;
        warnIf(tally.tallyBodyCh.secondary > 0, "Pre-Word2003 additional information for ActiveX is not supported by Aspose.Words.");
        tally = this.tallyExtended;
        warnIf(tally.tallyBodyCm.secondary > 0, "Priority of a text ranges for AutoSummary is not supported, ignored.");
        RevisionTallyPrimary tallyPrimary = this.tallyPrimary;
        warnIf(tallyPrimary.tallyRunB.secondary > 0, "Threading information is not supported by Aspose.Words.");
        tallyPrimary = this.tallyPrimary;
        warnIf(tallyPrimary.tallyRunD.secondary > 0, "Hybrid multilevel lists numbering formats is not supported by Aspose.Words.");
        tallyPrimary = this.tallyPrimary;
        warnIf(tallyPrimary.tallyRunE.secondary > 0, "MSO Envelope information is not supported by Aspose.Words.");
        tallyPrimary = this.tallyPrimary;
        warnIf(tallyPrimary.tallyRunF.secondary > 0, "Language auto-detect data is not supported by Aspose.Words.");
        tallyPrimary = this.tallyPrimary;
        warnIf(tallyPrimary.tallyRunH.secondary > 0, "Grammar checker options is not supported is not supported by Aspose.Words.");
        RevisionTally tallyRevision = this.tallyRevision;
        warnIf(tallyRevision.hasUnderlineMarks(), "Grammar checker cookies is not supported is not supported by Aspose.Words.");
        tallyRevision = this.tallyRevision;
        warnIf(tallyRevision.hasStrikeMarks(), "Microsoft Text Framework data is not supported by Aspose.Words.");
        tallyRevision = this.tallyRevision;
        warnIf(tallyRevision.hasShapeMarks(), "Smart tag recognizer data is not supported by Aspose.Words.");
        tallyRevision = this.tallyRevision;
        warnIf(tallyRevision.hasHighlightMarks(), "Repair bookmarks are not supported by Aspose.Words.");
        tallyRevision = this.tallyRevision;
        warnIf(tallyRevision.hasCommentMarks(), "Consistency checker bookmarks are not supported, ignored.");
        GlyphTableB glyphTableB = this.glyphTableB;
        warnIf(glyphTableB.hasData(), "Saved revision author selection is not supported, ignored.");
    }

    /**
     * Passes 10 and the fixed text to ShapeUtils.warn. The empty argument array supplies no
     * placeholder values.
     */
    private void warnIf(boolean condition, String text) {
        if (condition) {
            ShapeUtils.warn(this.errorHandler, 10, text, new Object[0]);
        }
    }
}
