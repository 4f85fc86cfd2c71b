/*
 * A document walk sends every non-empty run, each list label and the two hyphen characters through
 * a TextRunBuilder, which calls back into onText. addFontStyle then resolves the font for that
 * run's style and records the glyphs in a FontHandler cached per style and name. collectFonts
 * turns those handlers into a FontCollection and reuses existing full data blocks where allowed.
 * embedFonts and embedDocumentFonts merge that collection with the document's style fonts.
 * visitDocumentStart must run before any text callback, because it sets log, fontLookup and
 * warningSink.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.FontHandler;
import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.common.SystemFonts;

// Collects the fonts used by a document and embeds them.
final class FontEmbedder extends NodeVisitor3 implements ParagraphWriter2 {
    /**
     * Keyed by "style+fontName", for example "3+Arial" for bold italic Arial. Each value is a
     * FontHandler.
     */
    private Options subsetCache;
    private FontSubstitutionResolver fontLookup;
    private TextRunBuilder log;
    private ErrorHandler warningSink;
    /**
     * This is the inverse of the fullEmbed argument passed to the constructor.
     */
    private boolean subsetOnly;
    private boolean embedSystemFonts;
    /**
     * Counts the currently open fields of type 68 or 36. visitFieldStart raises it and
     * visitFieldEnd lowers it.
     */
    private int nestingDepth;

    private FontEmbedder(boolean fullEmbed, boolean embedSystemFonts) {
        this.subsetCache = new Options();
        this.subsetOnly = !fullEmbed;
        this.embedSystemFonts = embedSystemFonts;
    }

    @Override
    public final int visitDocumentStart(Document2 document) {
        var layout = document.getLayout();
        // The builder is given this object as its writer, so the text passed to processText
        // arrives back through onText and the other ParagraphWriter2 callbacks.
        this.log = new TextRunBuilder(this, layout, 1);
        this.fontLookup = document.getMacroHandler();
        this.warningSink = document.getWarningCallback();
        return 0;
    }

    @Override
    public final int visitParagraphStart(Paragraph2 paragraph) throws Exception {
        // List labels are drawn as text, so their glyphs are collected using the label's own
        // format.
        if (paragraph.isListItem()) {
            this.log.processText(paragraph.getListLabel().getLabelString(), paragraph.getListLabel().getLabelFormat());
        }
        return 0;
    }

    @Override
    public final int visitRun(TextRun8 run) throws Exception {
        // Empty runs are skipped, so they never create a cache entry.
        if (run.getText().length() != 0) {
            this.log.processText(run.getText(), run.getRunFormat());
        }
        return 0;
    }

    @Override
    public final int visitFieldStart(BinaryDataNode field) {
        if (field.getFieldType() == 68 || field.getFieldType() == 36) {
            nestingDepth++;
        }
        return 0;
    }

    @Override
    public final int visitFieldEnd(SeparatorNode separator) {
        if (separator.getFieldType() == 68 || separator.getFieldType() == 36) {
            nestingDepth--;
        }
        return 0;
    }

    /**
     * Starts from a subset copy of the document's style fonts and adds the collected fonts. When
     * fullEmbed is false, each font lacking a style-0 data block is filled, either from the
     * document's own font of that name or from the font source. A system font is filled this way
     * only when embedSystemFonts is true.
     */
    static FontCollection embedFonts(DrawingDocument document, boolean fullEmbed, boolean embedSystemFonts) throws Exception {
        var collectedFonts = collectFonts(document, fullEmbed, embedSystemFonts);
        var fontTable = document.getStyles().copyAndSubset();
        fontTable.addAll(collectedFonts);
        if (!fullEmbed) {
            for (var font : fontTable) {
                // Only the regular style slot, index 0, decides whether a font still needs data.
                var styleIdx = FontSubstitutionResolver.toStyleIndex(0);
                if (font.hasDataBlock(styleIdx)) {
                    continue;
                }
                if (embedSystemFonts || !SystemFonts.isSystemFont(font.getName())) {
                    var existingFont = document.getStyles().getByName(font.getName());
                    // An existing block in the document's own font is merged in, in preference to
                    // reading the font source.
                    if (existingFont != null && existingFont.hasDataBlock(styleIdx)) {
                        font.mergeFrom(existingFont);
                        continue;
                    }
                    var fontInfo = document.getLayoutOptions().findFontOrFallback(font.getName(), 0);
                    var familyName = fontInfo.getFamilyName();
                    // Skips the font if the fallback resolved to a different family, if that
                    // family is a system font and embedSystemFonts is false, or if embedding is
                    // restricted.
                    if ((embedSystemFonts || !SystemFonts.isSystemFont(familyName)) && isFontUsable(font.getName(), fontInfo)) {
                        // Font sources larger than 4194304 bytes are not embedded. A warning names
                        // the family instead.
                        if (fontInfo.getFontSource().getSize() > 4194304) {
                            var message = StringHelper.format("Font '{0}' is not embedded due to exceeding the maximum allowed size of {1:N0} bytes.", familyName, 4194304);
                            logWarning(document.getTemplate(), message);
                            continue;
                        }

                        font.embedFontStream(fontInfo);
                    }
                }
            }
        }

        return fontTable;
    }

    /**
     * Runs a fresh FontEmbedder over the document, then builds one FontInfo2 per cached handler.
     * When the document has no font by that name, a new FontInfo2 is built from the name alone.
     */
    private static FontCollection collectFonts(DrawingDocument document, boolean fullEmbed, boolean embedSystemFonts) throws Exception {
        var embedder = new FontEmbedder(fullEmbed, embedSystemFonts);
        document.accept(embedder);
        var fonts = new FontCollection();
        for (var font : (Iterable<FontHandler>) embedder.subsetCache.getValues()) {
            FontInfo2 fontUsed;
            var fontInfo = document.getStyles().getByName(font.getName());
            if (fontInfo != null) {
                // The clone has its blocks cleared, so only the block added below ends up in the
                // result.
                fontUsed = fontInfo.deepClone();
                fontUsed.clearDataBlocks();
                // When fullEmbed is false or the handler is compact, an existing non-subset block
                // for the same style is reused instead of writing the handler.
                if (!fullEmbed || font.isCompact()) {
                    var fontEntry = fontInfo.getDataBlock(FontSubstitutionResolver.toStyleIndex(font.getStyle()));
                    if (fontEntry != null && !fontEntry.isSubset()) {
                        fontUsed.addDataBlock(fontEntry);
                        fonts.addFont(fontUsed);
                        continue;
                    }
                }
            } else {
                fontUsed = new FontInfo2(font.getName());
            }

            // Otherwise the handler's bytes are written out and stored with format 1 and the
            // handler's style index. The finally block closes the stream even when writeRaw
            // throws.
            var stream = new ByteSource();
            try {
                font.writeRaw(stream);
                fontUsed.addBlockData(stream.toArray(), 1, FontSubstitutionResolver.toStyleIndex(font.getStyle()), !font.isCompact());
            } finally {
                stream.close();
            }

            fonts.addFont(fontUsed);
        }

        return fonts;
    }

    /**
     * When showBookmarks is set, fonts are collected with showHiddenText as fullEmbed and
     * showFieldCodes as embedSystemFonts. When showHiddenText is false, embeddedFonts is the
     * document's own styles object, so addAll adds to it directly.
     */
    static FontCollection embedDocumentFonts(DrawingDocument document) throws Exception {
        var flags = document.getDrawingSettings();
        var embeddedFonts = document.getStyles();
        if (flags.showBookmarks) {
            if (flags.showHiddenText) {
                embeddedFonts = document.getStyles().copyAndSubset();
            }

            var layoutFonts = collectFonts(document, flags.showHiddenText, flags.showFieldCodes);
            embeddedFonts.addAll(layoutFonts);
        } else {
            // Without showBookmarks nothing is collected. Every style font is subset, and a
            // warning is logged only if either of the other two flags was set.
            embeddedFonts.subsetEach();
            if (flags.showFieldCodes || flags.showHiddenText) {
                logWarning(document.getTemplate(), "Fonts are not embedded, despite either 'EmbedSystemFonts' or 'SaveSubsetFonts' is set to 'true' due to 'EmbedTrueTypeFonts' option is set to 'false'.");
            }
        }

        return embeddedFonts;
    }

    /**
     * bidi picks the bold and italic flags. With 1 the Bi flags are used. With 0 the Bi flags are
     * used only when attribute 400 equals 1. Any other value, such as the 3 sent for hyphens, uses
     * the plain flags.
     */
    private void addFontStyle(CharacterFormat format, String text, int bidi) {
        String fontName = format.getFontName(bidi);
        boolean bold;
        boolean italic;
        switch (bidi) {
            case 1:
                bold = format.getBoldBi();
                italic = format.getItalicBi();
                break;
            case 0:
                if ((int) format.fetchAttribute(400) == 1) {
                    bold = format.getBoldBi();
                    italic = format.getItalicBi();
                } else {
                    bold = format.getBold();
                    italic = format.getItalic();
                }

                break;
            default:
                bold = format.getBold();
                italic = format.getItalic();
                break;
        }

        // style is a bitmask: 0 regular, 1 bold, 2 italic, 3 bold italic.
        int style;
        if (bold) {
            style = 1;
            if (italic) {
                style = 3;
            }
        } else {
            style = italic ? 2 : 0;
        }

        var font = fontLookup.findFontOrFallback(fontName, style);
        // Text whose lookup fell back to another family, or whose font restricts embedding, is
        // ignored.
        if (!isFontUsable(fontName, font)) {
            return;
        }

        if (!embedSystemFonts && SystemFonts.isSystemFont(font.getFamilyName())) {
            return;
        }

        var key = StringHelper.format("{0}+{1}", style, fontName);
        var subsetHandler = (FontHandler) subsetCache.get(key);
        if (subsetHandler == null) {
            // This is true only when subsetOnly is set and the source is at most 4194304 bytes.
            // For example, a 5000000-byte font with subsetOnly set gives false and logs the
            // warning below.
            var embedFullFont = font.getFontSource().getSize() <= 4194304 && subsetOnly;
            var nestedField = hasNestedField();
            if (!embedFullFont && subsetOnly) {
                var msg = StringHelper.format("Font subset embedded for font '{0}' due to exceeding the maximum allowed size of {1:N0} bytes.", fontName, 4194304);
                logWarning(warningSink, msg);
            }

            // Inside a field of type 68 or 36, the handler is created with embed true whatever the
            // font size is.
            subsetHandler = createSubset(font, style, fontName, embedFullFont | nestedField);
            subsetCache.add(key, subsetHandler);
        }

        // A key first cached outside such a field is replaced by a handler created with embed true
        // once it is reached inside one. The local subsetHandler keeps the earlier handler for the
        // rest of this call.
        if (hasNestedField() && !subsetHandler.isCompact()) {
            subsetCache.set(key, createSubset(font, style, fontName, true));
        }

        // Only non-compact handlers record the glyphs of text.
        if (!subsetHandler.isCompact()) {
            subsetHandler.mapAllGlyphs(text);
        }
    }

    /**
     * The requested name must equal the resolved family name under StringHelper2.areEqual.
     */
    private static boolean isFontUsable(String expectedFamilyName, FontInfo font) {
        if (!StringHelper2.areEqual(expectedFamilyName, font.getFamilyName())) {
            return false;
        }

        return !font.isEmbeddingRestricted();
    }

    private static FontHandler createSubset(FontInfo fontInfo, int fontStyle, String fontName, boolean embed) {
        var subset = fontInfo.createFontHandler(embed);
        subset.setStyle(fontStyle);
        subset.setName(fontName);
        return subset;
    }

    /**
     * With a null sink the message is dropped silently.
     */
    private static void logWarning(ErrorHandler warningSink, String message) {
        if (warningSink == null) {
            return;
        }

        warningSink.warning(new WarningSources(262144, 0, message));
    }

    @Override
    public final void onText(CharacterFormat format, String text, int position) {
        addFontStyle(format, text, position);
    }

    @Override
    public final void onTab(CharacterFormat format) {
    }

    @Override
    public final void onLineBreak(CharacterFormat format) {
    }

    @Override
    public final void onPageBreak(CharacterFormat format) {
    }

    @Override
    public final void onColumnBreak(CharacterFormat format) {
    }

    @Override
    public final void onSectionBreak(CharacterFormat format) {
    }

    @Override
    public final void onCellEnd(CharacterFormat format) {
    }

    @Override
    public final void onNonBreakingHyphen(CharacterFormat format) {
        // Passes 3 as bidi, so the plain bold and italic flags choose the style when U+2011 is
        // recorded.
        addFontStyle(format, "\u2011", 3);
    }

    @Override
    public final void onSoftHyphen(CharacterFormat format) {
        // Uses the same path as the non-breaking hyphen, so U+00AD is recorded under the plain
        // style.
        addFontStyle(format, "\u00ad", 3);
    }

    @Override
    public final void onParagraphEnd(CharacterFormat format, boolean country) {
    }

    private boolean hasNestedField() {
        if (nestingDepth > 0) {
            return true;
        }

        return false;
    }
}
