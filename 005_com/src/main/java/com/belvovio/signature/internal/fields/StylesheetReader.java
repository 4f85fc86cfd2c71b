/*
 * Parses a binary stylesheet from the document stream into the IndexBody passed to the
 * constructor. readStylesheet seeks to the position held in document.fib and reads a header with
 * counts, default font names, a table of extra per-style entries and default property chunks. It
 * then walks one length-prefixed record per style, and each record yields an ElementAttributes
 * whose properties are decoded by three sub-readers. Those sub-readers share this reader's stream
 * field and its two property caches. The first record that cannot be decoded stops the loop with a
 * warning, after which the extra entries can be merged into the added styles.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.FileTimeValue;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StringHelper;

/// <summary>
/// Class that provides methods that allow to read stylesheet.
/// </summary>
final class StylesheetReader {

    /**
     * Destination for every parsed style; the header also writes default properties and extra data
     * into it.
     */
    private IndexBody styles;
    private StyleDataReader styleDataReader;
    private CharacterPropReader characterPropReader;
    private SprmReader2 paragraphPropReader;
    /**
     * Set only at the start of readStylesheet; readCharacterProps and readParagraphProps read from
     * it, so they work only during that call.
     */
    private BinaryReader stream;
    /**
     * The same cache instances are passed to every character and paragraph property read for the
     * whole stylesheet.
     */
    private RecordFlags characterPropCache = new RecordFlags();
    private InlineState paragraphPropCache = new InlineState();
    private TextRange2 context;
    /**
     * Built from the owner of styles and applied to the character properties of each style after
     * that style is added.
     */
    private NumberingApplier styleNameIndex;
    private static boolean debugEnabled = false;

    StylesheetReader(TextRange2 context, IndexBody styles) throws Exception {
        // The three sub-readers share this context; its offset, dataStream, fileInfo and
        // addWarning are also used directly here.
        this.context = context;
        this.styles = styles;
        this.characterPropReader = new CharacterPropReader(context);
        this.paragraphPropReader = new SprmReader2(context);
        this.styleDataReader = new StyleDataReader(context);
        this.styleNameIndex = new NumberingApplier(styles.getOwner());
    }

    final void readStylesheet(BinaryReader stream, BinaryDocument document) throws Exception {
        // An empty stylesheet leaves styles untouched apart from the warning.
        if (document.fib.stylesheetRef.length == 0) {
            reportWarning("Document contains empty stylesheet.");
            return;
        }
        this.stream = stream;
        stream.getStream().seek(document.fib.stylesheetRef.offset);
        // size counts the header bytes after this length word, which is why the header ends at
        // start + size.
        int size = stream.readUInt16() & 0xffff;
        long start = stream.getStream().getPosition();
        int styleCount = stream.readUInt16() & 0xffff;
        // stdSize is the fixed-header size of each style record; it decides which optional header
        // fields are read and where the name starts.
        int stdSize = stream.readUInt16() & 0xffff;
        stream.readUInt16();
        int baseCount = stream.readUInt16() & 0xffff;
        int fixedCount;
        // Any fixed count other than 15 aborts the parse. styles is brought to its minimum set,
        // style 0 loses its paragraph properties, and no records are read.
        if ((fixedCount = stream.readUInt16() & 0xffff) != 15) {
            this.reportWarning("Invalid fixed styles count, ignore whole stylesheet.");
            this.styles.ensureMinimum();
            this.styles.findStyleByIdentifier(0, false).getParaProps().clear();
            return;
        }
        stream.readUInt16();
        RunProperties2 defaultRun;
        (defaultRun = this.styles.getDefaultParaProps()).setNameAscii(this.context.dataStream.getString(stream.readInt16()));
        defaultRun.setNameFarEast(this.context.dataStream.getString(stream.readInt16()));
        defaultRun.setNameOther(this.context.dataStream.getString(stream.readInt16()));
        // The bidirectional name gets a default first and is replaced only when the header still
        // has bytes left, so a shorter header keeps the default.
        defaultRun.setNameBi(RunProperties2.getDefaultBiFontName());
        long end = start + size;
        if (stream.getStream().getPosition() < end) {
            defaultRun.setNameBi(this.context.dataStream.getString(stream.readInt16()));
        }
        if (stream.getStream().getPosition() < end) {
            // With baseCount of 157 or more the existing entries are kept, and new ones are
            // appended only when not already present.
            if (baseCount <= 156) {
                this.styles.getExtraData().clearEntries();
            }
            int extraCount = baseCount;
            StylesheetReader self = this;
            this.stream.readUInt16();
            StyleExtraData extra = self.styles.getExtraData();
            // One Int32 per entry: bits 0, 3, 1 and 2 become booleans and bits 4 to 15 a 12-bit
            // value. For example, 0x35 sets bits 0 and 2 and gives the value 3.
            for (int entryIndex = 0; entryIndex < extraCount; entryIndex++) {
                int entryFlags;
                boolean flag = ((entryFlags = self.stream.readInt32()) & 1) != 0;
                ExtraStyleEntry entry = new ExtraStyleEntry(entryIndex, flag, (entryFlags & 8) != 0, (entryFlags & 2) != 0, (entryFlags >> 4) & 0xfff, (entryFlags & 4) != 0);
                if (!extra.containsEntry(entry)) {
                    extra.getEntries().add(entry);
                }
            }
        }
        else {
            // A header that ends before the entry table resets the extra data instead of reading
            // it.
            this.styles.getExtraData().resetEntries();
        }
        if (stream.getStream().getPosition() < end) {
            StylesheetReader self = this;
            StringHelper.format("\nReading defaults.");
            int defaultsLength = self.stream.readInt32();
            // Lengths are checked against the bytes left in the whole stream, not in the header.
            if (!self.isAvailableLength(defaultsLength)) {
                self.reportWarning("Invalid stylesheet defaults length, defaults are ignored.");
            } else {
                byte[] defaults = self.stream.readBytes(defaultsLength);
                self.paragraphPropReader.readChunk(defaults, self.styles.getDefaultParaProps(), self.paragraphPropCache);
                // Keys 190 and 350 are removed right after parsing, so they are absent from the
                // defaults even if the chunk set them.
                self.styles.getDefaultParaProps().remove(190);
                self.styles.getDefaultParaProps().remove(350);
                int charLength = self.stream.readInt32();
                if (!self.isAvailableLength(charLength)) {
                    self.reportWarning("Invalid stylesheet defaults length, defaults are ignored.");
                } else {
                    byte[] charDefaults = self.stream.readBytes(charLength);
                    ParagraphFormat paraFormat = new ParagraphFormat();
                    self.characterPropReader.readChunk(charDefaults, paraFormat, self.characterPropCache);
                }
            }
        }
        // However much of the header was read, style records begin at its declared end.
        stream.getStream().seek(end);
        int cbStd = stdSize;
        int count = styleCount;
        BinaryDocument document1 = document;
        StylesheetReader self = this;
        BinaryDocument document2 = document1;
        boolean unicode = !BinaryDocument.isNewFormat(document1.format);
        int stylesheetEnd = document1.fib.stylesheetRef.offset + document1.fib.stylesheetRef.length;
        // Two bounds apply, the declared count and the absolute end of the stylesheet, so a
        // shorter stylesheet ends the loop early without a warning.
        for (int styleIndex = 0; styleIndex < count && self.stream.getStream().getPosition() < stylesheetEnd; styleIndex++) {
            boolean unicodeFlag = unicode;
            int styleSize = cbStd;
            int index = styleIndex;
            StylesheetReader self1 = self;
            int cbStyle;
            int valid;
            // A zero length marks an empty slot: only the length word is consumed, and the slot
            // counts as valid.
            if ((cbStyle = self.stream.readUInt16() & 0xffff) == 0) {
                valid = 1;
            } else {
                int styleStart = (int) self1.stream.getStream().getPosition();
                int idx = index;
                StylesheetReader self2 = self1;
                ElementAttributes style = null;
                int rawInfo;
                // The low 12 bits are the identifier; bits 13 and 14 are kept as separate flags.
                int styleIdent = (rawInfo = self2.stream.readUInt16() & 0xffff) & 0xfff;
                boolean idFlag13 = (rawInfo & 0x2000) != 0;
                boolean idFlag14 = (rawInfo & 0x4000) != 0;
                int rawType;
                int styleType;
                // Only types 1 to 4 create a style. A type word of 0x0015 gives type 5 and is
                // rejected, while 0x0012 gives type 2 with base identifier 1.
                if ((styleType = (rawType = self2.stream.readUInt16() & 0xffff) & 0xf) > 0 && styleType <= 4) {
                    (style = ElementAttributes.create(styleType, idx, styleIdent, null)).setBaseIdentifier((rawType >> 4) & 0xfff);
                    style.idFlag13 = idFlag13;
                    style.idFlag14 = idFlag14;
                    style.setLinkedIdentifier(((self2.stream.readUInt16() & 0xffff) >> 4) & 0xfff);
                    self2.stream.readUInt16();
                    TextRange2 context;
                    // The flags word exists only when context.offset does not count as new format;
                    // otherwise these settings keep the values create gave them.
                    if (!BinaryDocument.isNewFormat((context = self2.context).offset)) {
                        int flagsWord;
                        style.setLocked(((flagsWord = self2.stream.readUInt16() & 0xffff) & 1) != 0);
                        style.setHidden((flagsWord & 2) != 0);
                        style.setUnhideWhenUsed((flagsWord & 0xc) != 0);
                        style.setCustomFlag((flagsWord & 0x10) != 0);
                        style.setDeleteFlag((flagsWord & 0x20) != 0);
                        style.setRevisionFlag((flagsWord & 0x40) != 0);
                        style.setStyleFlag9((flagsWord & 0x100) != 0);
                        style.setPrimary((flagsWord & 0x200) != 0);
                        style.styleFlag10 = (flagsWord & 0x400) != 0;
                        style.setStyleFlag11((flagsWord & 0x800) != 0);
                        style.isQuickStyle((flagsWord & 0x1000) != 0);
                    }
                }
                else
                    self2.reportWarning(StringHelper.format("Invalid style type value 0x{0:x2}, style is ignored.", styleType));
                ElementAttributes current = style;
                // A rejected type leaves style null, which ends the whole loop below.
                if (style == null)
                    valid = 0;
                else {
                    TextRange2 context;
                    // Identifier 0 in new-format documents gets fixed character values before its
                    // own character chunk is read.
                    if (current.getStyleIdentifier() == 0 && BinaryDocument.isNewFormat((context = self1.context).offset)) {
                        current.getCharProps().setValue(1090, false);
                        current.getCharProps().setValue(1240, false);
                        current.getCharProps().setValue(1250, false);
                        current.getCharProps().setValue(1270, false);
                        current.getCharProps().setValue(1510, 2);
                    }
                    int hasExtra = 0;
                    // The next identifier, link offset and outline level are read only when
                    // stdSize exceeds 10 bytes. A stored next identifier of 0 becomes 4095.
                    if (styleSize > 10) {
                        int extraWord;
                        current.setNextIdentifier((extraWord = self1.stream.readUInt16() & 0xffff) & 0xfff);
                        if (current.getNextIdentifier() == 0)
                            current.setNextIdentifier(4095);
                        // Bit 12 signals revision data at the end of the record, which is read
                        // after the body.
                        hasExtra = (extraWord & 0x1000) != 0 ? 1 : 0;
                        current.setLinkOffset(self1.stream.readInt32());
                        current.setOutlineLevel(((self1.stream.readUInt16() & 0xffff) >> 4) & 0xfff);
                    }
                    // Seeking by stdSize skips any fixed-header bytes this code does not read,
                    // however many that is.
                    self1.stream.getStream().seek(styleStart + styleSize);
                    // Names start at an even offset from the record start.
                    StylesheetReader.alignStreamToWord(self1.stream.getStream(), styleStart);
                    String text = ShapeUtils.readString(self1.stream, unicodeFlag, true);
                    int consumed;
                    // A name running past the record length makes the record corrupt, which ends
                    // the loop.
                    if ((consumed = (int) self1.stream.getStream().getPosition() - styleStart) > cbStyle) {
                        self1.stream.getStream().seek(styleStart + cbStyle);
                        StylesheetReader.alignStreamToWord(self1.stream.getStream(), styleStart);
                        valid = 0;
                    } else {
                        // The name field may carry aliases after commas: "Heading,H1,Title" gives
                        // the name Heading and the aliases H1 and Title.
                        String[] names = StringHelper.split(text, ',');
                        current.setName(names[0]);
                        // Properties are read only if bytes remain after the name.
                        if (consumed < cbStyle) {
                            int remaining = cbStyle - consumed;
                            int startPos = styleStart;
                            ElementAttributes style2 = current;
                            StylesheetReader self3 = self1;
                            StringHelper.format("\nReading '{1}', {0}.", style2.getType(), style2.getName());
                            int bodyStart = (int) self3.stream.getStream().getPosition();
                            int ok = 0;
                            // Each later chunk is read only while the position is still inside the
                            // remaining bytes. ok stays 0 when a needed chunk is skipped, and for
                            // types 1 and 2 when fewer than 6 or 2 bytes remain.
                            switch (style2.getType()) {
                                case 1:
                                    if (remaining >= 6) {
                                        StylesheetReader.alignStreamToWord(self3.stream.getStream(), startPos);
                                        self3.readCharacterProps(style2.getCharProps());
                                        if ((self3.stream.getStream().getPosition() - bodyStart) < remaining) {
                                            StylesheetReader.alignStreamToWord(self3.stream.getStream(), startPos);
                                            self3.readParagraphProps(style2.getParaProps());
                                            ok = 1;
                                        }
                                    }
                                    break;
                                case 2:
                                    if (remaining >= 2) {
                                        StylesheetReader.alignStreamToWord(self3.stream.getStream(), startPos);
                                        self3.readParagraphProps(style2.getParaProps());
                                        ok = 1;
                                    }
                                    break;
                                case 3:
                                    // Type 3 styles are SheetData and carry three chunks in order:
                                    // style data, piece data, then a paragraph chunk.
                                    SheetData sheet = (SheetData) style2;
                                    StylesheetReader.alignStreamToWord(self3.stream.getStream(), startPos);
                                    SheetData sheetForHo = sheet;
                                    StylesheetReader self4 = self3;
                                    BinaryData binary = new BinaryData(self4.stream);
                                    self4.styleDataReader.read(binary.getData(), sheetForHo);
                                    if ((self3.stream.getStream().getPosition() - bodyStart) < remaining) {
                                        StylesheetReader.alignStreamToWord(self3.stream.getStream(), startPos);
                                        SheetData sheetForQk = sheet;
                                        StylesheetReader self5 = self3;
                                        PropertyRecord propRecord = new PropertyRecord(self5.stream, false, self5.context.offset);
                                        self5.characterPropReader.readPieceData(propRecord.getData(), sheetForQk);
                                        if ((self3.stream.getStream().getPosition() - bodyStart) < remaining) {
                                            StylesheetReader.alignStreamToWord(self3.stream.getStream(), startPos);
                                            SheetData sheetForIn = sheet;
                                            StylesheetReader self6 = self3;
                                            EmbeddedDataBlock block = new EmbeddedDataBlock(self6.stream, false);
                                            self6.paragraphPropReader.readChunk(block.getData(), sheetForIn);
                                            ok = 1;
                                        }
                                    }
                                    break;
                                case 4:
                                    // Type 4 reads one character chunk with no length check.
                                    StylesheetReader.alignStreamToWord(self3.stream.getStream(), startPos);
                                    self3.readCharacterProps(style2.getCharProps());
                                    ok = 1;
                                    break;
                                default:
                                    throw new IllegalStateException("Unknown style type.");
                            }
                            // A corrupt body only warns; the style is still added below.
                            if (ok == 0)
                                self3.reportWarning(StringHelper.format("Style definition for Istd 0x{0:x2} is corrupt, ignored.", style2.getIstd()));
                            // Key 10010 is removed from both property sets after every body.
                            current.getParaProps().remove(10010);
                            current.getCharProps().remove(10010);
                            StylesheetReader.alignStreamToWord(self1.stream.getStream(), styleStart);
                            int end2;
                            int diff;
                            // Bytes left before the record end are read as revision data when the
                            // extra bit was set, and otherwise only trigger a warning.
                            if ((diff = (end2 = styleStart + cbStyle) - (int) self1.stream.getStream().getPosition()) > 0) {
                                if (hasExtra != 0) {
                                    int start2 = styleStart;
                                    ElementAttributes style3 = current;
                                    StylesheetReader self4 = self1;
                                    short extraLen;
                                    // A positive Int16 length opens a block: a skipped word, a
                                    // file time, and an Int16 file-name index into
                                    // context.fileInfo.
                                    if ((extraLen = self1.stream.readInt16()) > 0) {
                                        self4.stream.readUInt16();
                                        BinaryReader stream1;
                                        FileTimeValue fileTime = ShapeUtils.readFileTime((stream1 = self4.stream).readInt32());
                                        short fileNameIndex = self4.stream.readInt16();
                                        String fileName = self4.context.fileInfo.getFileName(fileNameIndex);
                                        // For type 1 the current character properties are copied,
                                        // cleared and read again from the block; the copy becomes
                                        // a Revision owner carrying the file name and time.
                                        if (style3.getType() == 1) {
                                            StylesheetReader.alignStreamToWord(self4.stream.getStream(), start2);
                                            ParagraphFormat paraFormat2 = (ParagraphFormat) style3.getCharProps().deepCopy();
                                            style3.getCharProps().clear();
                                            self4.readCharacterProps(style3.getCharProps());
                                            style3.getCharProps().setOwner(new Revision(paraFormat2, fileName, fileTime));
                                        }
                                        // Paragraph properties follow the same copy, clear, reread
                                        // and Revision steps for every type.
                                        StylesheetReader.alignStreamToWord(self4.stream.getStream(), start2);
                                        RunProperties2 runSaved = (RunProperties2) style3.getParaProps().deepCopy();
                                        style3.getParaProps().clear();
                                        self4.readParagraphProps(style3.getParaProps());
                                        style3.getParaProps().setOwner(new Revision(runSaved, fileName, fileTime));
                                    }
                                }
                                else
                                    self1.reportWarning(StringHelper.format("Invalid extra data in style '{0}', ignored.", current.getName()));
                            }
                        }
                        // Seeking to the declared end puts the next record in place however many
                        // bytes the body readers consumed.
                        self1.stream.getStream().seek(styleStart + cbStyle);
                        StylesheetReader.alignStreamToWord(self1.stream.getStream(), styleStart);
                        String[] aliases = new String[names.length - 1];
                        System.arraycopy(names, 1, aliases, 0, aliases.length);
                        // Identifier 0 may not have a base, so any base other than 4095 is
                        // replaced by 4095.
                        if (current.getStyleIdentifier() == 0 && current.getBaseIdentifier() != 4095) {
                            self1.reportWarning("Normal style is based on other style which is not allowed, corrected.");
                            current.setBaseIdentifier(4095);
                        }
                        // The style is added before numbering is applied to its character
                        // properties.
                        self1.styles.addStyleWithAliases(current, aliases);
                        self1.styleNameIndex.applyNumbering(current.getCharProps());
                        valid = 1;
                    }
                }
            }
            // One bad record discards every record after it; styles added earlier remain.
            if (valid == 0) {
                self.reportWarning(StringHelper.format("Style definition for Istd 0x{0:x2} is corrupt, rest of stylesheet is ignored.", styleIndex));
                break;
            }
        }
        // A context.offset of 268 or less triggers quick-style marking from the extra entries.
        if (this.context.offset <= 268)
            this.markQuickStyles();
        // Uses the same 156 threshold that decided whether existing entries were cleared before
        // the table was read.
        if (baseCount <= 156)
            this.syncStyleFlags();
    }

    /**
     * Marks each entry other than identifier 65 whose getOutlineLevel lies between 1 and 34 as a
     * quick style, along with the matching style if styles has one; levels 0 and 35 are skipped.
     */
    private void markQuickStyles() {
        for (int i = 0; i < this.styles.getExtraData().getEntries().getCount(); i++) {
            ExtraStyleEntry entry;
            if ((entry = this.styles.getExtraData().getEntries().getAt(i)).getStyleIdentifier() != 65 && entry.getOutlineLevel() > 0 && entry.getOutlineLevel() < 35) {
                entry.setQuickStyle(true);
                ElementAttributes style;
                if ((style = this.styles.findStyleByIdentifier(entry.getStyleIdentifier(), false)) != null)
                    style.isQuickStyle(true);
            }
        }
    }

    /**
     * Copies primary, quick-style and outline level from the matching entry onto every style
     * except identifier 65; a locked entry also clears flags 9 and 11 on both. Styles with no
     * entry are left alone.
     */
    private void syncStyleFlags() {
        StyleExtraData extra = this.styles.getExtraData();
        for (ElementAttributes style : this.styles) {
            ElementAttributes current;
            ExtraStyleEntry entry;
            if ((current = style).getStyleIdentifier() != 65 && (entry = extra.getEntries().findByIdentifier(current.getStyleIdentifier())) != null) {
                current.setPrimary(entry.isPrimary());
                current.isQuickStyle(entry.isQuickStyle());
                current.setOutlineLevel(entry.getOutlineLevel());
                if (entry.isLocked()) {
                    current.setStyleFlag9(false);
                    current.setStyleFlag11(false);
                    entry.setStyleFlag9(false);
                    entry.setStyleFlag11(false);
                }
            }
        }
    }

    private void readCharacterProps(ParagraphFormat format) throws Exception {
        // Reads one character record at the current stream position, so stream must already be set
        // by readStylesheet.
        PropertyRecord propRecord = new PropertyRecord(this.stream, false, this.context.offset);
        this.characterPropReader.read(propRecord, format, this.characterPropCache);
    }

    private void readParagraphProps(RunProperties2 props) throws Exception {
        // Reads one paragraph block at the current stream position using the shared paragraph
        // cache.
        EmbeddedDataBlock block = new EmbeddedDataBlock(this.stream, false);
        this.paragraphPropReader.readChunk(block.getData(), props, this.paragraphPropCache);
    }

    private boolean isAvailableLength(int length) throws Exception {
        // A negative length always fails. With a stream length of 100 and position 90, a length of
        // 10 fits and 11 does not.
        if (length < 0)
            return false;
        long remaining = this.stream.getStream().getLength() - this.stream.getStream().getPosition();
        return length <= remaining;
    }

    // Pads the stream position to an even offset relative to start, extending the stream if needed.
    private static void alignStreamToWord(PageSource stream, int start) throws Exception {
        // With start 100 and position 105 the offset 5 is odd, so the position becomes 106; at
        // position 104 nothing moves.
        int diff;
        if (MathHelper.isOdd(diff = (int) stream.getPosition() - start)) {
            int next = (int) stream.getPosition() + 1;
            if (stream.getLength() < next)
                stream.setLength(next);
            stream.seek(next);
        }
    }

    private void reportWarning(String message) {
        // Warnings are dropped when the context has no addWarning callback, and every warning uses
        // the same WarningSources codes.
        if (this.context.addWarning != null)
            this.context.addWarning.warning(new WarningSources(16777216, 10, message));
    }
}
