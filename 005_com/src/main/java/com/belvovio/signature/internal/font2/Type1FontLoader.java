/*
 * Builds a FontProgram from a Type1 font definition by picking source files by alias, reading
 * their bytes, and letting three parsers call back into this loader. The chosen outline source
 * (regular or italic) is read whole into the shared stream state and handed to TextOperand, whose
 * entries and decrypted bytes come back through accept and applySubrs. Those decrypted bytes are
 * then parsed by CffTable, whose entries come back through applyCharStrings. A bold or bold-italic
 * source is parsed as a metrics file by FontMetricsTable, whose entries reach parseFontDictionary.
 * Each parsed entry has a name, matched against the keyword table by position, and an index giving
 * the kind of value it holds; the static get helpers turn those values into strings, numbers and
 * arrays, returning sentinels when the kind does not match.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.api.shared.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.impl.regex.Regex;
import com.belvovio.signature.internal.c.a.s.i.regex.RegexMatch;
import com.belvovio.signature.internal.core.api.shared.impl.regex.RegexMatchCollection;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.api.shared.ms.System.BooleanConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.api.shared.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import java.util.Iterator;

/// <summary>
/// Font loader for Type1 fonts
/// </summary>
public class Type1FontLoader extends FontLoader implements ObjectListener {

    /**
     * Sources chosen by alias in selectFontFiles. The regular or italic one supplies the outline
     * program and the bold-italic or bold one the metrics file; a slot that stays null is simply
     * not read.
     */
    private FontSource regularFont;
    private FontSource italicFont;
    private FontSource boldFont;
    private FontSource boldItalicFont;

    /**
     * Program being filled during one load. Since MetricFont can be assigned here it extends
     * BoolOperand, and parseFontPrograms tells the two apart to skip outline parsing for a
     * metrics-only font. Every callback writes into this object.
     */
    private BoolOperand fontProgram;
    /**
     * Shared with every parser this loader creates. Its data is swapped before each parse, its
     * compressed flag records whether the italic source holds the outline, and its unit size
     * follows the lenIV entry.
     */
    private StreamState fontStreamState = new StreamState();
    /**
     * Scans one character-metrics line: group 4 is the WX width, group 6 the N glyph name and
     * group 8 the B box text. For "C 65 ; WX 722 ; N A ; B 15 0 706 674 ;" these give 722, A and
     * "15 0 706 674 ", with the trailing space removed later by trim.
     */
    private static Regex glyphMetricsPattern =
            new Regex("(^\\W*(-?[0-9a-fA-F]*))|(WX\\W+(-?[\\d]+))|(N\\W+([^;\\W\r\n]+))|(B\\W+([^;\r\n]+))", 70);

    /**
     * Splits one kerning line into group 1 and group 2, the two glyph names, and group 3, the
     * amount.
     */
    private static Regex kerningPairPattern = new Regex("^\\W*([^\\W\r\n]*)\\W*([^\\W\r\n]*)\\W*(-?[\\d]*)", 70);
    /**
     * The switch statements in this class act on a name's position in this list, so case 22 is
     * CharStrings and case 51 is lenIV. Inserting or reordering names changes which case handles
     * which key.
     */
    private static final NameTable type1Keywords = new NameTable(
            "EncodingScheme",
            "FontName",
            "FamilyName",
            "Weight",
            "ItalicAngle",
            "UnderlinePosition",
            "UnderlineThickness",
            "CapHeight",
            "XHeight",
            "Ascender",
            "Descender",
            "StdHW",
            "StdVW",
            "IsFixedPitch",
            "FontBBox",
            "StartCharMetrics",
            "StartComposites",
            "StartKernPairs",
            "StartTrackKern",
            "AdobeStandardEncoding",
            "FontSpecific",
            "JIS12-88-CFEncoding",
            "CharStrings",

            "version",
            "Notice",
            "FullName",
            "isFixedPitch",
            "Encoding",
            "PaintType",
            "FontType",
            "FontMatrix",
            "UniqueID",
            "Metrics",
            "StrokeWidth",

            "RD",
            "ND",
            "NP",
            "Subrs",
            "OtherSubrs",
            "BlueValues",
            "OtherBlues",
            "FamilyBlues",
            "FamilyOtherBlues",
            "BlueScale",
            "BlueShift",
            "BlueFuzz",
            "StemSnapH",
            "StemSnapV",
            "ForceBold",
            "LanguageGroup",
            "password",
            "lenIV",
            "MinFeature",
            "RndStemUp"
    );

    /**
     * Picks the source files, creates the program type that matches them, and fills it through
     * parseFontPrograms. A regular or italic source gives a full BoolOperand; otherwise a bold or
     * bold-italic source gives a metrics-only MetricFont. FontException2 passes through unchanged,
     * and any other RuntimeException is wrapped in a Type1FontException that keeps the cause.
     */
    @Override
    public FontProgram load(FontDefinition fontDefinition) {
        try {
            selectFontFiles(fontDefinition);

            // Outline sources take priority. With both regular and bold sources the program is a
            // BoolOperand, and the bold file still supplies metrics in the later step of
            // parseFontPrograms.
            if ((this.italicFont != null) || (this.regularFont != null)) {
                this.fontProgram = new BoolOperand(fontDefinition);
            } else if ((this.boldItalicFont != null) || (this.boldFont != null)) {
                this.fontProgram = new MetricFont(fontDefinition);
            }

            this.parseFontPrograms();
            return this.fontProgram;
        } catch (FontException2 ex) {
            // Font errors are rethrown as they are, so callers see their original type instead of
            // the generic wrapper.
            throw ex;
        } catch (RuntimeException ex) {
            throw new Type1FontException("Unexpected font parsing exception", ex);
        }
    }

    /**
     * Assigns sources to the four slots by alias. A lone source with no alias is taken as the
     * regular font. Otherwise sources are scanned from last to first, so when two share an alias
     * the one earlier in the array wins, and a source whose alias matches none of the four is
     * ignored.
     */
    private void selectFontFiles(FontDefinition fontDefinition) {
        if (fontDefinition == null) {
            throw new FontDataException("Font creation error. Could not find the font.");
        }

        // An empty source array also takes this branch; the loop then runs zero times and every
        // slot stays null.
        if ((fontDefinition.getSources().length != 1) || (fontDefinition.getSources()[0].getAlias() != null)) {
            for (int i = fontDefinition.getSources().length - 1; i >= 0; i--) {
                // This check is a separate if, not part of the chain below, so the compressed flag
                // ends up set by whichever regular or italic source comes first in the array. With
                // sources [regular, italic], index 1 sets it true and then index 0 sets it false,
                // so the regular file is the one read.
                if (StringUtils.equalsNullSafe(fontDefinition.getSources()[i].getAlias(), NumberOperand.getRegularAlias())) {
                    this.regularFont = fontDefinition.getSources()[i];
                    this.fontStreamState.setCompressed(false);
                }

                if (StringUtils.equalsNullSafe(fontDefinition.getSources()[i].getAlias(), NumberOperand.getItalicAlias())) {
                    this.italicFont = fontDefinition.getSources()[i];
                    this.fontStreamState.setCompressed(true);
                } else if (StringUtils.equalsNullSafe(fontDefinition.getSources()[i].getAlias(), NumberOperand.getBoldAlias())) {
                    this.boldFont = fontDefinition.getSources()[i];
                } else if (StringUtils.equalsNullSafe(fontDefinition.getSources()[i].getAlias(), NumberOperand.getBoldItalicAlias())) {
                    this.boldItalicFont = fontDefinition.getSources()[i];
                }
            }
        } else {
            // The single unaliased source is read as plain regular data, not through the italic
            // slot.
            this.regularFont = fontDefinition.getSources()[0];
            this.fontStreamState.setCompressed(false);
        }
    }

    /**
     * Runs the parsers in a fixed order: outline decryption, then the decrypted program, then the
     * metrics file, then the ZapfDingbats table. Each parser gets this loader as its callback only
     * while its parse runs. Each source stream is closed in a finally block once its bytes have
     * been copied.
     */
    private void parseFontPrograms() {
        // parse the font program itself; metric-only fonts have none
        if (TypeHelper.isOfType(this.fontProgram, BoolOperand.class)) {
            if (!TypeHelper.isOfType(this.fontProgram, MetricFont.class)) {
                // The compressed flag set by selectFontFiles decides whether the italic or the
                // regular source supplies the outline bytes.
                FontStreamSource regularFontSource = this.fontStreamState.isCompressed() ? this.italicFont.getSource() : this.regularFont.getSource();
                RandomAccessStream regularFontSourceStream = regularFontSource.getTableSource();

                try {
                    // Rewinds first so the copy starts at byte zero, whatever position the stream
                    // was left at.
                    regularFontSourceStream.setPosition(0L);
                    // The whole stream is copied into one array, and its length is cast to int, so
                    // the source must fit in a single int-sized buffer.
                    byte[] regularFontBytes = new byte[(int) regularFontSourceStream.getLength()];
                    regularFontSourceStream.read(regularFontBytes, 0, (int) regularFontSourceStream.getLength());

                    // TextOperand reads from the shared state, so the data must be in place before
                    // it is constructed.
                    this.fontStreamState.setData(regularFontBytes);
                    TextOperand decryptTable = new TextOperand(this.fontStreamState);
                    // While parse runs, TextOperand reports back through accept, which routes to
                    // applySubrs; that call stores the decrypted bytes the CffTable step reads
                    // next.
                    decryptTable.setListener(this);

                    try {
                        decryptTable.parse();
                    } finally {
                        // Cleared even when parse throws, so the parser keeps no reference to this
                        // loader afterwards.
                        decryptTable.setListener(null);
                    }

                    int offset = 0;
                    // Relies on applySubrs having run during the TextOperand parse, since that is
                    // the only place in this class that stores decrypted bytes on the font data.
                    this.fontStreamState.setData(this.fontProgram.getFontData().getDecryptedData());
                    final CffTable cffTable = new CffTable(this.fontStreamState);
                    // CffTable reports through accept to applyCharStrings. Any lenIV entry applied
                    // during the previous parse has already set the unit size on the shared state
                    // this parser reads.
                    cffTable.setSubtable(this);

                    try {
                        // The one-element array carries the offset into parse and back out again.
                        int[] offHolder = {offset};
                        cffTable.parse(0, offHolder);
                        offset = offHolder[0];
                    } finally {
                        cffTable.setSubtable(null);
                    }
                } finally {
                    // The stream is closed only when the source reports itself valid.
                    if ((regularFontSource != null) && regularFontSource.isValid()) {
                        regularFontSourceStream.close();
                    }
                }
            }
        }

        // A bold-italic source is preferred over a bold one as the metrics file; with neither
        // present, the metrics step is skipped.
        FontStreamSource boldFontFileSource;
        if (this.boldItalicFont != null) {
            boldFontFileSource = this.boldItalicFont.getSource();
        } else if (this.boldFont != null) {
            boldFontFileSource = this.boldFont.getSource();
        } else {
            boldFontFileSource = null;
        }

        if (boldFontFileSource != null) {
            RandomAccessStream boldFontStream = boldFontFileSource.getTableSource();

            try {
                // Rewinds before copying, as for the outline source.
                boldFontStream.setPosition(0L);
                byte[] boldFontData = new byte[(int) boldFontStream.getLength()];
                boldFontStream.read(boldFontData, 0, (int) boldFontStream.getLength());
                fontStreamState.setData(boldFontData);
                FontMetricsTable afmFontTable = new FontMetricsTable(fontStreamState);
                // FontMetricsTable reports through accept, which routes to parseFontDictionary, so
                // these metrics are applied after any outline entries.
                afmFontTable.setWriter(this);

                try {
                    afmFontTable.parseMetricsHeader();
                } finally {
                    afmFontTable.setWriter(null);
                }
            } finally {
                // As with the outline stream, closing depends on the source being valid.
                if (boldFontFileSource.isValid()) {
                    boldFontStream.close();
                }
            }
        }

        // apply the ZapfDingbats translation table
        if ("ZapfDingbats".equals(this.fontProgram.getFontName())) {
            ((FontEncoding) this.fontProgram.getEncoding()).setTranslationTable(TranslationTables.getZapfDingbats());
        }
    }

    /**
     * Single callback for all three parsers, routed by the sender's runtime type; a sender of any
     * other type is ignored. Because the parsers hold this loader only while their parse runs,
     * calls arrive only from within parseFontPrograms.
     */
    @Override
    public final void accept(Object sender) {
        if (TypeHelper.isOfType(sender, FontMetricsTable.class)) {
            parseFontDictionary(sender);
        } else if (TypeHelper.isOfType(sender, CffTable.class)) {
            applyCharStrings(sender);
        } else if (TypeHelper.isOfType(sender, TextOperand.class)) {
            applySubrs(sender);
        }
    }


    /**
     * Applies the entries of a parsed metrics file to the program's Type1FontMetrics, choosing the
     * action by the entry name's position in type1Keywords; names with no case are skipped. Most
     * numeric fields go through getNumber, so a value that cannot be read is stored as
     * -Double.MAX_VALUE.
     */
    private void parseFontDictionary(Object sender) {
        for (NameEntry entry : ((FontMetricsTable) sender).getWriter().getState()) {
            switch (type1Keywords.indexOf(entry.getName())) {
                case 0:
                    // The encoding scheme is applied only to a metrics-only font; a font with an
                    // outline program keeps the encoding read from that program.
                    if (TypeHelper.isOfType(this.fontProgram, MetricFont.class)) {
                        String value = (String) entry.getValue();
                        switch (type1Keywords.indexOf(value)) {
                            // Any scheme value other than positions 19 and 20 leaves the glyph
                            // table unchanged.
                            case 19:
                                ((FontEncoding) this.fontProgram.getEncoding()).getGlyphTable().setStandardEncoding();
                                break;
                            case 20:
                                ((FontEncoding) this.fontProgram.getEncoding()).getGlyphTable().clear();
                                // For a font-specific scheme the table is cleared first and then
                                // filled from a registry entry looked up by font name. If no entry
                                // is found, the table stays empty.
                                DocumentBuilder2 afmEncoding = CameraSource.getInstance().getRegistry().find(this.fontProgram.getFontName());
                                if (afmEncoding != null) {
                                    Iterator fravIterator = afmEncoding.getCodeTable().iterateKeys();
                                    try {
                                        while (fravIterator.hasNext()) {
                                            // Each key in the registry's code table is a code, and
                                            // the entry supplies the glyph name for it.
                                            int gidValue = TypeHelper.unbox(fravIterator.next(), int.class);
                                            ((FontEncoding) this.fontProgram.getEncoding()).getGlyphTable().setGlyphName(
                                                    gidValue, afmEncoding.getGlyphName(gidValue));
                                        }
                                    } finally {
                                        // The iterator is disposed only if it implements
                                        // Disposable; the finally runs even when setting a name
                                        // throws.
                                        if (TypeHelper.canCast(fravIterator, Disposable.class)) {
                                            ((Disposable) fravIterator).dispose();
                                        }
                                    }
                                }
                                break;
                        }
                    }

                    break;
                case 1:
                    ((Type1FontMetrics) this.fontProgram.getMetrics()).setFontName((String) entry.getValue());
                    break;
                case 2:
                    ((Type1FontMetrics) this.fontProgram.getMetrics()).setFamilyName((String) entry.getValue());
                    break;
                case 3:
                    ((Type1FontMetrics) this.fontProgram.getMetrics()).setFullName((String) entry.getValue());
                    break;
                case 17:
                    // The value is a nested StateHolder with one entry per kerning line. Only
                    // entries with index 0, which hold strings, are read.
                    for (NameEntry kerningPair : ((StateHolder) entry.getValue()).getState()) {
                        if (kerningPair.getIndex() == 0) {
                            String data = (String) kerningPair.getValue();
                            RegexMatch pairMatch = kerningPairPattern.match(data);
                            // A line the pattern cannot match adds no pair.
                            if (pairMatch.isParticipating()) {
                                String firstGlyph = pairMatch.getGroups().get(1).getValue();
                                String secondGlyph = pairMatch.getGroups().get(2).getValue();
                                String kerning = pairMatch.getGroups().get(3).getValue();
                                // A pair whose amount fails to parse is logged and skipped; pairs
                                // already added remain.
                                try {
                                    ((Type1FontMetrics) this.fontProgram.getMetrics()).
                                            addKerningPair(new GlyphName(firstGlyph), new GlyphName(secondGlyph),
                                                    NumberStrings.parseDouble(kerning));
                                } catch (FormatException2 ex) {
                                    Log.warn(StringUtils.format("Error happened during parsing kerning pair glyph1: {0}; glyph2: {1}",
                                            firstGlyph, secondGlyph));
                                }
                            }
                        }
                    }

                    break;
                case 15:
                    // Each entry with index 0 is one character-metrics line, and a line yields at
                    // most one glyph.
                    for (NameEntry metricsPair : ((StateHolder) entry.getValue()).getState()) {
                        if (metricsPair.getIndex() == 0) {
                            String data = (String) metricsPair.getValue();
                            RegexMatchCollection metricsMatches = glyphMetricsPattern.matches(data);

                            // Empty strings stand for fields the line lacks, so a line with no N
                            // field adds a glyph under an empty name.
                            String widthString = StringUtils.Empty;
                            String nameString = StringUtils.Empty;
                            String boundingBoxString = StringUtils.Empty;
                            BoundingBox fontBBox = null;

                            Iterator metricsIterator = metricsMatches.iterator();
                            try {
                                // Later matches overwrite earlier ones, so if a line holds two WX
                                // fields the last one wins.
                                while (metricsIterator.hasNext()) {
                                    RegexMatch metricsMatch = (RegexMatch) metricsIterator.next();

                                    if (metricsMatch.getGroups().get(4).isParticipating()) {
                                        widthString = metricsMatch.getGroups().get(4).getValue();
                                    }
                                    if (metricsMatch.getGroups().get(6).isParticipating()) {
                                        nameString = metricsMatch.getGroups().get(6).getValue();
                                    }
                                    if (metricsMatch.getGroups().get(8).isParticipating()) {
                                        boundingBoxString = StringUtils.trim(
                                                metricsMatch.getGroups().get(8).getValue());
                                    }
                                }
                            } finally {
                                if (TypeHelper.canCast(metricsIterator, Disposable.class)) {
                                    ((Disposable) metricsIterator).dispose();
                                }
                            }

                            // A box is kept only if it splits into exactly four parts that all
                            // parse; for "15 0 706 674" that gives a BoundingBox of 15, 0, 706,
                            // 674. Otherwise the glyph is still added, with a null box.
                            if (!StringUtils.isNullOrEmpty(boundingBoxString)) {
                                String[] boxParts = StringUtils.split(boundingBoxString, ' ', '\t');
                                if (boxParts.length == 4) {
                                    try {
                                        fontBBox = new BoundingBox(
                                                NumberStrings.parseDouble(boxParts[0]),
                                                NumberStrings.parseDouble(boxParts[1]),
                                                NumberStrings.parseDouble(boxParts[2]),
                                                NumberStrings.parseDouble(boxParts[3]));
                                    } catch (FormatException2 ex) {
                                    }
                                }
                            }

                            // If the width fails to parse with FormatException2, this glyph is
                            // skipped and a warning logged; the other glyphs are unaffected.
                            try {
                                ((Type1FontMetrics) this.fontProgram.getMetrics()).
                                        addGlyphMetrics(new GlyphName(nameString), Int32Helper.parse(widthString),
                                                fontBBox);
                            } catch (FormatException2 ex) {
                                Log.warn(StringUtils.format("Error happened during parsing glyph {0} metrics", nameString));
                            }
                        }
                    }

                    break;
                // These numeric cases store getNumber's result directly, including its
                // -Double.MAX_VALUE sentinel when the value is neither a double nor a parsable
                // string.
                case 9:
                    ((Type1FontMetrics) this.fontProgram.getMetrics()).maxWidth = getNumber(entry);
                    break;
                case 10:
                    ((Type1FontMetrics) this.fontProgram.getMetrics()).minWidth = getNumber(entry);
                    break;
                case 4:
                    ((Type1FontMetrics) this.fontProgram.getMetrics()).setAscent(getNumber(entry));
                    break;
                case 5:
                    ((Type1FontMetrics) this.fontProgram.getMetrics()).setDescent(getNumber(entry));
                    break;
                case 6:
                    ((Type1FontMetrics) this.fontProgram.getMetrics()).setLeading(getNumber(entry));
                    break;
                case 11:
                    ((Type1FontMetrics) this.fontProgram.getMetrics()).setUnderlinePosition(getNumber(entry));
                    break;
                case 12:
                    ((Type1FontMetrics) this.fontProgram.getMetrics()).setUnderlineThickness(getNumber(entry));
                    break;
                // getBoolean falls back to false for anything it cannot parse, so an unreadable
                // value reads as not fixed pitch.
                case 13:
                    ((Type1FontMetrics) this.fontProgram.getMetrics()).setFixedPitch(getBoolean(entry));
                    break;
                case 7:
                    ((Type1FontMetrics) this.fontProgram.getMetrics()).setXHeight(getNumber(entry));
                    break;
                case 8:
                    ((Type1FontMetrics) this.fontProgram.getMetrics()).setStemWidth(getNumber(entry));
                    break;
                // Only a value of exactly four parts is applied. A part that fails to parse leaves
                // the glyph box as it was.
                case 14:
                    String[] parts = StringUtils.split(
                            (String) entry.getValue(), ' ', '\t');

                    if (parts.length == 4) {
                        try {
                            ((Type1FontMetrics) this.fontProgram.getMetrics()).
                                    setGlyphBox(new BoundingBox(
                                            NumberStrings.parseDouble(parts[0]),
                                            NumberStrings.parseDouble(parts[1]),
                                            NumberStrings.parseDouble(parts[2]),
                                            NumberStrings.parseDouble(parts[3])));
                        } catch (FormatException2 ex) {
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Applies every entry CffTable collected to the program. x and this.fontProgram are the same
     * object throughout the applyEntry chain, since each caller passes one of them down.
     */
    private void applyCharStrings(Object sender) {
        for (NameEntry entry : ((CffTable) sender).getSubtable()) {
            applyEntry(this.fontProgram, entry);
        }
    }

    /**
     * Applies TextOperand's entries, then stores its decrypted bytes on the font data, where
     * parseFontPrograms reads them for the CffTable step.
     */
    private void applySubrs(Object sender) {
        TextOperand decryptTable = (TextOperand) sender;
        for (NameEntry entry : decryptTable.getEntries()) {
            applyEntry(this.fontProgram, entry);
        }

        this.fontProgram.getFontData().setDecryptedData(decryptTable.getDecryptedData());
    }

    /**
     * Replaces the program's char string table with one entry per nested entry, in parse order,
     * and maps each name to its position. For names A and B parsed in that order, indexByName maps
     * A to 0 and B to 1.
     */
    private static void setCharStringEntries(BoolOperand x, StateHolder charStrings) {
        x.getFontData().getCharStrings().entries = new CharStringEntry[charStrings.getState().size()];
        x.getFontData().getCharStrings().indexByName = new Dictionary2<>();

        for (int i = 0; i < charStrings.getState().size(); i++) {
            NameEntry entry = charStrings.getState().getAt(i);
            CharStringEntry instruction = new CharStringEntry();
            instruction.setName(entry.getName());
            // Only entries with index 8 carry byte data; any other entry keeps just its name.
            if (entry.getIndex() == 8) {
                instruction.setData((byte[]) entry.getValue());
            }

            x.getFontData().getCharStrings().entries[i] = instruction;
            x.getFontData().getCharStrings().indexByName.set_Item(instruction.getName(), i);
        }
    }

    /**
     * Builds the subroutine table with one slot per parsed item, but places each buffer by the
     * item's own index rather than its loop position. With three items indexed 0, 2 and 5, slots 0
     * and 2 are filled, slot 1 stays null and index 5 is dropped as out of range.
     */
    private static void setSubrEntries(BoolOperand x, ItemArray subrs) {
        x.getFontData().getPrivateDictionary().setSubroutines(new FontTableHolder2());
        x.getFontData().getPrivateDictionary().getSubroutines().buffers = new DataBuffer2[subrs.getItems().size()];

        for (int i = 0; i < subrs.getItems().size(); i++) {
            ArrayItem state = subrs.getItems().itemAt(i);
            DataBuffer2 buffer = new DataBuffer2();

            // An item without a byte array still yields an empty DataBuffer2 at its slot.
            if ((state.getValue() != null) && TypeHelper.isOfType(state.getValue(), byte[].class)) {
                buffer.setData(TypeHelper.castTo(state.getValue(), byte[].class));
            }

            // The bounds check keeps a negative or too large item index from throwing; such an
            // item is skipped.
            if ((state.getIndex() >= 0)
                    && (state.getIndex() < x.getFontData().getPrivateDictionary().getSubroutines().buffers.length)) {
                x.getFontData().getPrivateDictionary().getSubroutines().buffers[state.getIndex()] = buffer;
            }
        }
    }

    /**
     * Routes one parsed entry by kind. Index 3 marks a nested dictionary, which is either the
     * CharStrings table or is walked through applyEntries. Other indices are scalar or array
     * values handled by name, and names without a case are ignored. Because the getters return
     * sentinels on a kind mismatch, such a value is stored as an empty string, Integer.MIN_VALUE,
     * -Double.MAX_VALUE or false rather than raising an error.
     */
    private void applyEntry(BoolOperand x, NameEntry entry) {
        if (entry.getIndex() == 3) {
            switch (type1Keywords.indexOf(entry.getName())) {
                case 22:
                    setCharStringEntries(this.fontProgram, (StateHolder) entry.getValue());
                    break;

                // Any other nested dictionary, whether or not its name is in the table, is
                // flattened into the same program, so its keys are handled as if they appeared at
                // top level.
                default:
                    applyEntries(x, (StateHolder) entry.getValue());
                    break;
            }
        } else {
            switch (type1Keywords.indexOf(entry.getName())) {
                case 1:
                    x.getFontData().setFontName(getString(entry));
                    break;

                case 2:
                    x.getFontData().getFontInfo().setFamilyName(getString(entry));
                    break;

                case 3:
                    x.getFontData().getFontInfo().setWeight(getString(entry));
                    break;

                case 23:
                    x.getFontData().getFontInfo().setVersion(getString(entry));
                    break;

                case 24:
                    x.getFontData().getFontInfo().setNotice(getString(entry));
                    break;

                case 25:
                    x.getFontData().getFontInfo().setFullName(getString(entry));
                    break;

                case 26:
                    x.getFontData().getFontInfo().setFixedPitch(getBoolean(entry));
                    break;

                case 4:
                    x.getFontData().getFontInfo().setItalicAngle(getDouble(entry));
                    break;

                case 5:
                    x.getFontData().getFontInfo().setUnderlinePosition(getDouble(entry));
                    break;

                case 6:
                    x.getFontData().getFontInfo().setUnderlineThickness(getDouble(entry));
                    break;

                case 11:
                    x.getFontData().getPrivateDictionary().setStdHW(getString(entry));
                    break;

                case 12:
                    x.getFontData().getPrivateDictionary().setStdVW(getString(entry));
                    break;

                case 30:
                    x.getFontData().getFontMatrix().setValues(
                            getDoubleArray(entry));
                    break;

                case 31:
                    x.getFontData().setUniqueId(getInt(entry));
                    break;

                case 32:
                    x.getFontData().getMetricsDictionary().setValue(getString(entry));
                    break;

                case 33:
                    x.getFontData().setStrokeWidth(getInt(entry));
                    break;

                case 34:
                    x.getFontData().getPrivateDictionary().setRdProcedure(getString(entry));
                    break;

                case 35:
                    x.getFontData().getPrivateDictionary().setNdProcedure(getString(entry));
                    break;

                case 36:
                    x.getFontData().getPrivateDictionary().setNpProcedure(getString(entry));
                    break;

                case 14:
                    x.getFontData().getFontBBox().setValues(
                            getDoubleArray(entry));
                    break;

                case 37:
                    setSubrEntries(this.fontProgram,
                            getArray(entry));
                    break;

                case 38:
                    x.getFontData().getPrivateDictionary().setNpProcedure(entry.getValue().toString());
                    break;

                case 39:
                    x.getFontData().getPrivateDictionary().setBlueValues(
                            getDoubleArray(entry));
                    break;

                case 40:
                    x.getFontData().getPrivateDictionary().setOtherBlues(
                            getDoubleArray(entry));
                    break;

                case 41:
                    x.getFontData().getPrivateDictionary().setFamilyBlues(
                            getDoubleArray(entry));
                    break;

                case 42:
                    x.getFontData().getPrivateDictionary().setFamilyOtherBlues(
                            getDoubleArray(entry));
                    break;

                case 43:
                    x.getFontData().getPrivateDictionary().setBlueScale(getDouble(entry));
                    break;

                case 44:
                    x.getFontData().getPrivateDictionary().setBlueShift(getInt(entry));
                    break;

                case 45:
                    x.getFontData().getPrivateDictionary().setBlueFuzz(getInt(entry));
                    break;

                case 46:
                    x.getFontData().getPrivateDictionary().setStemSnapH(getString(entry));
                    break;

                case 47:
                    x.getFontData().getPrivateDictionary().setStemSnapV(getString(entry));
                    break;

                case 48:
                    x.getFontData().getPrivateDictionary().setForceBold(getBoolean(entry));
                    break;

                case 49:
                    x.getFontData().getPrivateDictionary().setLanguageGroup(getInt(entry));
                    break;

                case 50:
                    x.getFontData().getPrivateDictionary().setPassword(getInt(entry));
                    break;

                case 51:
                    x.getFontData().getPrivateDictionary().setLenIV(getInt(entry));
                    // The unit size on the shared stream state follows lenIV at once, so the
                    // CffTable parse that later reads from this state uses the new value.
                    this.fontStreamState.setUnitSize(x.getFontData().getPrivateDictionary().getLenIV());
                    break;

                case 52:
                    x.getFontData().getPrivateDictionary().setMinFeature(getString(entry));
                    break;

                case 53:
                    x.getFontData().getPrivateDictionary().setForceBold(getBoolean(entry));
                    break;

                // An Encoding entry with index 0 is a named encoding, and one with index 4 is an
                // array of explicit mappings; any other index changes nothing.
                case 27:
                    if (entry.getIndex() == 0) {
                        String encodingValue = getString(entry);
                        if ("StandardEncoding".equals(encodingValue)) {
                            ((FontEncoding) x.getEncoding()).getGlyphTable().setStandardEncoding();
                        } else {
                            // Any name other than StandardEncoding stops the load with
                            // NotSupportedException.
                            throw new NotSupportedException(
                                    StringUtils.format(
                                            "The encoding named '{0}' is not supporded",
                                            encodingValue));
                        }
                    } else if (entry.getIndex() == 4) {
                        for (ArrayItem encodingEntry : getArray(entry).getItems()) {
                            // Type 1 items hold boxed byte text of the form "start step end", and
                            // every matching code is set to .notdef. Type 2 items map the item's
                            // index, used as a code, to the ASCII glyph name in their bytes.
                            if (encodingEntry.getType() ==
                                    1) {
                                int startIndex = 1;
                                int differenceIndex = 2;
                                int endIndex = 3;
                                // "start step end" range of codes mapped to .notdef
                                RegexMatch arrayMatch =
                                        new Regex("(\\d+)\\s(\\d+)\\s(\\d+)").
                                                match(Encoding.getASCII().getString(ArrayHelper.toPrimitive(
                                                        (Byte[]) encodingEntry.getValue())));
                                // Without three digit groups in the text, the item is skipped.
                                if (arrayMatch.getGroups().get(startIndex).isParticipating() &&
                                        arrayMatch.getGroups().get(differenceIndex).isParticipating() &&
                                        arrayMatch.getGroups().get(endIndex).isParticipating()) {
                                    int start = Int32Helper.parse(arrayMatch
                                            .getGroups().get(startIndex).getValue());
                                    int difference
                                            = Int32Helper.parse(arrayMatch.getGroups
                                            ().get(differenceIndex).getValue());
                                    int end =
                                            Int32Helper.parse(arrayMatch.getGroups
                                                    ().get(
                                                    endIndex).getValue());
                                    // A step of zero or less would never advance the loop, so the
                                    // range is skipped.
                                    if (difference > 0) {
                                        for (int code = start; code <= end; code += difference) {
                                            ((FontEncoding) x.getEncoding()).getGlyphTable().setGlyphName(
                                                    code, ".notdef");
                                            // Stops before code += difference can overflow past
                                            // Integer.MAX_VALUE. With start 0, step 10 and end 25,
                                            // codes 0, 10 and 20 are set, and at 20 the test 20 >
                                            // 15 ends the loop. The pattern accepts only digits,
                                            // so end is never negative and end - difference cannot
                                            // underflow.
                                            if (code > end - difference) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else if (encodingEntry.getType() ==
                                    2) {
                                ((FontEncoding) x.getEncoding()).getGlyphTable().setGlyphName(
                                        encodingEntry.getIndex(),
                                        Encoding.getASCII().getString((byte[]) encodingEntry.getValue()));
                            }
                        }
                    }

                    break;

                case 28:
                    x.getFontData().setPaintType(getInt(entry));
                    break;

                case 29:
                    x.getFontData().setFontType(getInt(entry));
                    break;
            }
        }
    }

    /**
     * Parses an index-5 entry, a string of numbers separated by spaces or tabs. Non-empty parts
     * are counted first so the array has no gaps; "0.001 0 0 0.001 0 0" gives six values. A parse
     * failure logs a warning and returns an empty array, discarding numbers already read. Any
     * other index or an empty string also gives an empty array.
     */
    private static double[] getDoubleArray(NameEntry entry) {
        try {
            if (entry.getIndex() == 5) {
                String data = (String) entry.getValue();
                if (data.length() > 0) {
                    String[] entries = StringUtils.split(
                            StringUtils.trim(data), ' ', '\t');

                    int resultCount = 0;
                    for (String part : entries) {
                        if (!StringUtils.isNullOrEmpty(part)) {
                            resultCount++;
                        }
                    }

                    double[] result = new double[resultCount];
                    int position = 0;
                    for (String part : entries) {
                        if (!StringUtils.isNullOrEmpty(part)) {
                            result[position++] = NumberStrings.parseDouble(part);
                        }
                    }

                    return result;
                }
            }
        } catch (FormatException2 ex) {
            Log.warn(StringUtils.format("Error happened during parsing array: {0}", (String) entry.getValue()));
        }

        return new double[0];
    }

    /**
     * Only index 0 entries hold strings here; any other kind yields an empty string rather than
     * null.
     */
    private static String getString(NameEntry entry) {
        if (entry.getIndex() == 0) {
            return (String) entry.getValue();
        } else {
            return StringUtils.Empty;
        }
    }

    /**
     * Index 1 and 2 entries may hold an Integer or a Double, and a Double is converted through
     * castToInt. Any other kind or value type returns Integer.MIN_VALUE, which callers store as
     * is.
     */
    private static int getInt(NameEntry entry) {
        if ((entry.getIndex() == 2) || (entry.getIndex() == 1)) {
            if (TypeHelper.isOfType(entry.getValue(), Double.class)) {
                return TypeHelper.castToInt((TypeHelper.unbox(entry.getValue(), double.class)), 14);
            } else if (TypeHelper.isOfType(entry.getValue(), Integer.class)) {
                return TypeHelper.unbox(entry.getValue(), int.class);
            }
        }

        return Integer.MIN_VALUE;
    }

    /**
     * Accepts only an index 2 entry holding a Double; an Integer value, or any other kind, returns
     * -Double.MAX_VALUE.
     */
    private static double getDouble(NameEntry entry) {
        if ((entry.getIndex() == 2) && TypeHelper.isOfType(entry.getValue(), Double.class)) {
            return TypeHelper.unbox(entry.getValue(), double.class);
        } else {
            return -Double.MAX_VALUE;
        }
    }

    /**
     * Unlike getDouble, also accepts a string under index 0, normalized by NumberStrings and
     * parsed with the default culture. The holder starts at -Double.MAX_VALUE, which is also the
     * result for any other kind.
     */
    private static double getNumber(NameEntry entry) {
        if (entry.getIndex() == 2) {
            if (TypeHelper.isOfType(entry.getValue(), Double.class)) {
                return TypeHelper.unbox(entry.getValue(), double.class);
            }
        }

        if (entry.getIndex() == 0) {
            if (TypeHelper.isOfType(entry.getValue(), String.class)) {
                double[] result = {-Double.MAX_VALUE};
                DoubleUtil.tryParse(NumberStrings.normalize((String) entry.getValue()),
                        167, Culture.getDefault(), result);
                return result[0];
            }
        }

        return -Double.MAX_VALUE;
    }

    /**
     * Parses a string under index 0. A FormatException2 from parsing, or any other kind of entry,
     * gives false.
     */
    private static boolean getBoolean(NameEntry entry) {
        if (entry.getIndex() == 0) {
            if (TypeHelper.isOfType(entry.getValue(), String.class)) {
                try {
                    return BooleanConvert.parse((String) entry.getValue());
                } catch (FormatException2 ex) {
                }
            }
        }

        return false;
    }

    /**
     * Returns the ItemArray of an index 4 entry, or null for any other kind.
     */
    private static ItemArray getArray(NameEntry entry) {
        if (entry.getIndex() == 4) {
            return (ItemArray) entry.getValue();
        } else {
            return null;
        }
    }

    /**
     * Applies each entry of a nested dictionary, in order, to the same program; deeper nesting
     * recurses through applyEntry.
     */
    private void applyEntries(BoolOperand x, StateHolder entries) {
        for (NameEntry entry : entries.getState()) {
            applyEntry(x, entry);
        }
    }
}
