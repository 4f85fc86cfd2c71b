package com.belvovio.signature.internal.pdf;

/**
* Type0 font dictionary with a descendant CID font.
 * Includes ToUnicode CMap for text extraction.
*/
public final class Type0FontDict extends FontDictBase {
    private CidFontDict descendantFont;
    private PdfStream toUnicodeCMap;
    private EncodingMap encodingMap;
    private CidSystemInfoDict cidSystemInfo;

    /**
     * Initializes a new instance of the Type0FontDict class.
     * 
     * @param document PdfDocument instance.
     * @param fallbackFont Passed to the base font dictionary.
     * @param varyingWidths Passed to the base font dictionary.
     * @param fontProgram Font program with character map.
     * @throws Exception Thrown if operation fails.
     */
    public Type0FontDict(PdfDocument document, boolean fallbackFont, boolean varyingWidths, FontSource fontProgram) throws Exception {
        // The base receives a wrapper around the font program's encoding map. The raw map is also
        // kept, for widths and CIDSystemInfo.
        super(document, fallbackFont, varyingWidths, new EncodingWrapper(fontProgram.getEncodingMap()), fontProgram);
        this.encodingMap = fontProgram.getEncodingMap();
        this.cidSystemInfo = new CidSystemInfoDict(this.encodingMap);
        // The descendant CID font gets this dictionary. It is written as the only element of
        // /DescendantFonts.
        this.descendantFont = new CidFontDict(document, this);
        this.toUnicodeCMap = new PdfStream(document);
    }

    /**
     * Builds the /W widths array for CID font (CID index → width).
     * @param extraParam Unused parameter.
     * @return Widths array string.
     */
    final String buildWidths(int extraParam) {
        StringBuilder sb = new StringBuilder();
        Adapters.append(sb, "[");
        // Each mapping pairs a CID (key) with a glyph index (value). The glyph index goes through
        // the font's cmap table before its width is read.
        IntKeyMap mappings = Adapters.toIntKeyMap(encodingMap.getMappings());
        for (int idx = 0; idx < mappings.getCount(); idx++) {
            int cid = mappings.getKey(idx);
            int glyphIdx = (Integer) mappings.getValue(idx);
            int w = getGlyphWidth(getFontProgram().getTables().getCmap().lookupGlyph(glyphIdx).getIndex());
            // A width of 1000 is the PDF default for CID fonts, so leaving it out keeps the same
            // result. For example, CIDs 3 and 7 with widths 600 and 278 give "[3[600]7[278]]". No
            // mappings, or all widths at 1000, give "[]".
            if (w != 1000) // omit default width
            {
                Adapters.append(sb, NumberFormatter.formatInt(cid));
                Adapters.append(sb, "[");
                Adapters.append(sb, NumberFormatter.formatInt(w));
                Adapters.append(sb, "]");
            }
        }

        Adapters.append(sb, "]");
        return sb.toString();
    }

    /**
     * Writes the Type0 font dictionary to the PDF output.
     * 
     * @param output Output to write to.
     * @throws Exception Thrown if an error occurs.
     */
    @Override
    protected final void writeBody(Output output) throws Exception {
        output.beginDict();
        output.writeEntry("/Type", "/Font");
        output.writeEntry("/Subtype", "/Type0");
        // The text encoding decides which encoding entry is added here, if any.
        getTextEncoding().writeNothing(output);
        output.writeEntry("/BaseFont", (StringHelper.format("/{0}", getBaseFontName())));
        // PDF requires /DescendantFonts of a Type0 font to be a one-element array.
        output.writeEntry("/DescendantFonts", (StringHelper.format("[{0}]", descendantFont.getReference())));
        output.writeEntry("/ToUnicode", toUnicodeCMap.getReference());
        output.endDict();
    }

    /**
     * Prepares the descendant font and the ToUnicode CMap.
     * @param output The visitor executor.
     * @throws Exception Thrown if an error occurs.
     */
    @Override
    protected final void prepareKids(Executor output) throws Exception {
        super.prepareKids(output);
        descendantFont.visit(output);
        // The CMap content is written into the stream before the stream is visited, so it is
        // complete when processed. The base kids are prepared first.
        cidSystemInfo.writeSystemInfo(toUnicodeCMap.getWriter(), "Adobe-Identity-UCS");
        toUnicodeCMap.visit(output);
    }

    /**
     * Gets the encoding map for this font.
     * 
     * @return Encoding map.
     */
    final EncodingMap getEncodingMap() {
        return encodingMap;
    }
}
