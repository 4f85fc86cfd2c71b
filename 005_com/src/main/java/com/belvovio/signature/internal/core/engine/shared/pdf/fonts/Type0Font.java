/*
 * Composite font that encodes text through a CharacterMap into two-byte codes. writeTo writes the
 * Type0 dictionary, then its descendant CIDFont, which in turn writes the descriptor and font
 * file, then a ToUnicode CMap. buildWidths and the ToUnicode map both read the encoder's
 * character-to-glyph map as it stands at write time, so writeTo belongs after all text is encoded.
 */
package com.belvovio.signature.internal.core.engine.shared.pdf.fonts;

import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.i.common.DictionaryUtils;
import com.belvovio.signature.internal.c.a.s.i.common.SortedIntMap;
import com.belvovio.signature.internal.font.CharRange;
import com.belvovio.signature.internal.font.CharacterMap;
import com.belvovio.signature.internal.font.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FormatHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.engine.shared.pdf.runtime.TypeHelper;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.pdf.writer.PdfStreamObject;
import com.belvovio.signature.internal.core.engine.shared.pdf.writer.PdfWriter;
import com.belvovio.signature.internal.pdf.writer.PdfWriter2;

///	Composite font.
public class Type0Font extends BaseFont {
    private final CidFontDictionary cidFont;
    private final PdfStreamObject toUnicode;
    private final CharacterMap encoder;

    public Type0Font(PdfContext context, int style, FontInfo metrics, int fontType, int flags) {
        super(context, style, metrics, fontType);
        this.cidFont = new CidFontDictionary(context, this);
        this.toUnicode = new PdfStreamObject(context);
        // Flag value 4 turns embedding on. The encoder is told whether the font is embedded, and
        // its third option holds only for non-embedded fonts when the settings mode is 0.
        setEmbedded(DictionaryUtils.hasFlag(flags, 4));
        encoder = new CharacterMap(metrics, this.isEmbedded(), !this.isEmbedded() && context.getSettings().getMode() == 0);
        encoder.getGlyphIndex('A');
    }

    ///	True if some chars or glyphs are missing from the font.
    public final boolean encodeText(String s0, PdfWriter2 writer, int[] glyphs) {
        // A null glyph array means the string is encoded by character; otherwise the string is not
        // used.
        if (glyphs == null) {
            return encodeChars(s0, writer);
        }

        return encodeGlyphs(glyphs, writer);
    }

    public final boolean encodeChars(String value, PdfWriter2 writer) {
        boolean missingGlyphs = false;
        for (int i = 0; i < value.length(); i++) {
            char character = value.charAt(i);
            int glyphIndex = this.encoder.getGlyphIndex((char) character);
            // An index of 0 is written and still counted as missing, while a negative index is not
            // written. So if 'AB' gives 36 and -1, only 36 is written and the result is true.
            if (glyphIndex >= 0) writer.writeUnicodeChar(glyphIndex);
            if (glyphIndex <= 0) missingGlyphs = true;
        }

        return missingGlyphs;
    }

    private boolean encodeGlyphs(int[] glyphs, PdfWriter2 writer) {
        boolean missingGlyphs = false;
        for (int glyph : glyphs) {
            // Each glyph is mapped back to its character range, and the encoder turns range and
            // character into the code to write.
            CharRange range = this.encoder.getFont().getGlyphMap().getCharRange(glyph);
            int code = this.encoder.mapGlyph(range, range.getCharacter());
            if (encodeCode(writer, code)) missingGlyphs = true;
        }

        return missingGlyphs;
    }

    private boolean encodeCode(PdfWriter2 writer, int code) {
        if (code >= 0) writer.writeUnicodeChar(code);
        if (code <= 0) return true;
        return false;
    }

    @Override
    public void writeContent(RandomAccessStream stream) {
        // The encoder writes into the font file buffer and is passed whether the font is embedded.
        this.encoder.writeTo(stream, false, this.isEmbedded());
    }

    public final String buildWidths(int defaultWidth) {
        ManagedStringBuilder widths = new ManagedStringBuilder();
        widths.appendString("[");

        // Keys are characters and values are glyph indices; each width comes from the character's
        // glyph and is listed under the glyph index.
        for (int i = 0; i < this.encoder.getCharToGlyph().size(); i++) {
            char ch = (char) this.encoder.getCharToGlyph().getKeyAt(i);
            int index = TypeHelper.convert(this.encoder.getCharToGlyph().getValueAt(i), int.class).intValue();
            int width = this.scale(this.metrics.getGlyphMap().getGlyph(ch).getAdvanceWidth());
            // Only widths that differ from the default are listed, each as the glyph index
            // followed by its width in brackets. With default 1000, glyph 36 of width 722 adds
            // 36[722], and a 1000-wide glyph adds nothing.
            if (width != defaultWidth) {
                widths.appendString(FormatHelper.formatInt(index));
                widths.appendString("[");
                widths.appendString(FormatHelper.formatInt(width));
                widths.appendString("]");
            }
        }

        widths.appendString("]");
        return widths.toString();
    }

    @Override
    public void writeTo(PdfWriter stream) {
        // The Type0 dictionary goes first and refers to the descendant and ToUnicode objects,
        // which are written after it.
        this.writeType0Dict(stream);
        this.cidFont.writeTo(stream);
        this.writeToUnicode(stream);
    }

    @Override
    protected String createResourceName() {
        ManagedStringBuilder builder = new ManagedStringBuilder();

        builder.appendString("F");

        // Each character of the formatted object number is shifted by 17 code points, so digit 0
        // becomes A; if the number formats as 00012, the name is FAAABC.
        final String ref = StringUtils.format("{0:D5}", super.getObjectNumber());
        int offset = 'A' - '0';
        for (int i = 0; i < ref.length(); i++) {
            builder.appendChar((char) (ref.charAt(i) + offset));
        }

        return builder.toString();
    }

    private void writeType0Dict(PdfWriter d1) {
        d1.writeObjectHeader(this);

        d1.beginDictionary();
        d1.writeEntry("/Type", "/Font");
        d1.writeEntry("/Subtype", "/Type0");
        d1.writeEntry("/Encoding", "/Identity-H");
        d1.writeEntry("/BaseFont", StringUtils.format("/{0}", this.getFontName()));
        d1.writeEntry("/DescendantFonts", StringUtils.format("[{0}]", this.cidFont.getReference()));
        d1.writeEntry("/ToUnicode", this.toUnicode.getReference());
        d1.endDictionary();
        d1.writeObjectEnd();
    }

    private void writeToUnicode(PdfWriter d1) {
        this.toUnicode.appendLine("/CIDInit /ProcSet findresource begin");
        this.toUnicode.appendLine("11 dict begin");
        this.toUnicode.appendLine("begincmap");
        this.toUnicode.appendLine("/CIDSystemInfo");
        this.toUnicode.appendLine("<< /Registry (Adobe)");
        this.toUnicode.appendLine("/Ordering (UCS)");
        this.toUnicode.appendLine("/Supplement 0");
        this.toUnicode.appendLine(">> def");
        this.toUnicode.appendLine("/CMapName /Adobe-Identity-UCS def");
        this.toUnicode.appendLine("/CMapType 2 def");
        // Codes are two bytes wide, matching the Identity-H encoding named in the Type0
        // dictionary.
        this.toUnicode.appendLine("1 begincodespacerange");
        this.toUnicode.appendLine("<0000><FFFF>");
        this.toUnicode.appendLine("endcodespacerange");
        this.writeCharMap();
        this.toUnicode.appendLine("endcmap");
        this.toUnicode.appendLine("CMapName currentdict /CMap defineresource pop");
        this.toUnicode.appendLine("end");
        this.toUnicode.appendLine("end");
        this.toUnicode.writeTo(d1);
    }

    private void writeCharMap() {
        SortedIntMap map = this.buildCharMap();
        this.toUnicode.appendLineFormatted("{0} beginbfchar", FormatHelper.formatInt(map.size()));
        for (int i = 0; i < map.size(); i++) {
            int glyph = map.getKeyAt(i);
            int unicode = TypeHelper.convert(map.getValueAt(i), int.class).intValue();
            this.toUnicode.appendLineFormatted3("<{0}><{1}>", FormatHelper.formatHex4(glyph),
                FormatHelper.formatHex4(unicode));
        }

        this.toUnicode.appendLine("endbfchar");
    }

    private SortedIntMap buildCharMap() {
        // The character-to-glyph map is inverted and keyed by glyph, so pairs come out in glyph
        // order; character A mapped to glyph 36 gives a pair with 36 first and 0x41 second.
        SortedIntMap map = new SortedIntMap();
        for (int i = 0; i < this.encoder.getCharToGlyph().size(); i++) {
            int ch = this.encoder.getCharToGlyph().getKeyAt(i);
            int glyph = TypeHelper.convert(this.encoder.getCharToGlyph().getValueAt(i), int.class).intValue();
            map.put(glyph, ch);
        }

        return map;

    }
}
