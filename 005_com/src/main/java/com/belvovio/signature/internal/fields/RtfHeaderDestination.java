/*
 * Reads the outer document group. It maps header control words to code page, default font and
 * language settings on the style sheet and document. It stores document-level texts such as the
 * title, the language, name-value entries and list names. For each child group it either creates a
 * dedicated handler or keeps the group itself. One GlyphList is shared by the list and list
 * override handlers it creates, and FontDestination reads the font indices stored here when the
 * font table ends.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.GlyphList;

/**
 * RTF header reader.
 */
final class RtfHeaderDestination extends RtfStateHandler {

    /**
     * Context-based constructor.
     */
    RtfHeaderDestination(final DocumentState context) {
        super(context);
        // This is kept separately for endGroup, which reads the bookmark and token handler
        // accessors of the same state that is passed to super.
        this.context = context;
    }

    @Override
    final void beginDestination(final RtfToken token) throws Exception {
        switch (getCurrentNode().getType()) {
            case 27:
                // Each type 27 group starts with neither a name nor a value, so values from a
                // previous entry never carry over.
                entryName = null;
                entryValue = null;
                break;
            default:
                super.beginDestination(token);
        }
    }

    /**
     * element completion event
     */
    @Override
    final void endDestination() throws Exception {
        switch (getCurrentNode().getType()) {
            case 27:
                // The pair is added even when only one text arrived; in that case the value is
                // null.
                getDocument().getHeaderEntries().add(entryName, entryValue);
                break;
            default:
                super.endDestination();
        }
    }

    /**
     * group completion event
     */
    @Override
    final void endGroup() {
        // This runs on every subgroup exit, so the bookmark count follows the token handler's
        // count as parsing advances.
        context.getBookmarks().setBookmarkCount(context.getTokenHandler().getCount());
    }

    /**
     * text token handling
     *
     * @throws Exception
     */
    @Override
    final void readText(final RtfToken token) throws Exception {
        switch (getCurrentNode().getType()) {
            case 0:
                super.readText(token);
                break;
            case 25:
                getDocument().getSettings().title = token.getText();
                break;
            case 26:
                getDocument().getSettings().language = token.getText();
                break;
            case 27:
                // The first text of the entry becomes the name, and each later text overwrites the
                // value: texts "a", "b" and "c" give name "a" and value "c".
                if (entryName == null) {
                    entryName = token.getText();
                } else {
                    entryValue = token.getText();
                }
                break;
            case 88:
                // The trailing semicolon is dropped before the list name is stored.
                documentState.getListState().add(token.getTextWithoutSemicolon());
                break;
            case 114:
                EntryListParser.addEntry(token.getText(), getDocument().getSettings().fontTable.getEntries());
                break;
            case 115:
                // The text is read through RtfByteReader, and only the name it yields goes into
                // the bookmark table.
                RtfByteReader reader = new RtfByteReader(token.getText());
                getDocument().getSettings().bookmarkTable.add(reader.readName());
                break;
            default:
                super.readText(token);
        }
    }

    /**
     * control token handling
     *
     * @throws Exception
     */
    @Override
    final void readControlWord(final RtfToken token) throws Exception {
        // The cases follow the KEYWORDS order: \ansi, \mac, \pc and \pca fix the code page, and
        // \ansicpg gives it explicitly.
        switch (KEYWORDS.indexOf(token.getName())) {
            case 0:
                documentState.getStyleSheet().setCodePage(1252);
                break;
            case 1:
                documentState.getStyleSheet().setCodePage(10000);
                break;
            case 2:
                documentState.getStyleSheet().setCodePage(437);
                break;
            case 3:
                documentState.getStyleSheet().setCodePage(850);
                break;
            case 4:
                final int codePage = token.getNumber();
                // Any number outside 0 to 65535, such as \ansicpg70000 or a negative value, falls
                // back to code page 1252.
                if (codePage >= 0 && codePage <= 65535) {
                    documentState.getStyleSheet().setCodePage(codePage);
                } else {
                    documentState.getStyleSheet().setCodePage(1252);
                }
                break;
            case 5:
                documentState.getStyleSheet().setDefaultFontIndex(token.getNumber());
                // The new default index is copied into the font table so that its name and flag
                // lookups fall back to this font.
                documentState.getFontTable().setDefaultIndex(documentState.getStyleSheet().getDefaultFontIndex());
                break;
            case 6:
                // \adeff is consumed without storing its number.
                token.getNumber();
                break;
            case 7:
                documentState.getStyleSheet().setDefaultLanguage(token.getNumber());
                break;
            case 8:
                documentState.getStyleSheet().setDefaultAltLanguage(token.getNumber());
                break;
            case 9:
                documentState.getStyleSheet().setDefaultFarEastLanguage(token.getNumber());
                break;
            case 10:
                // FontDestination.endDestination uses these four indices, when they are not -1, to
                // pick the document's default ASCII, far east, other and bidi fonts.
                documentState.getStyleSheet().asciiFontIndex = token.getNumber();
                break;
            case 11:
                documentState.getStyleSheet().farEastFontIndex = token.getNumber();
                break;
            case 12:
                documentState.getStyleSheet().otherFontIndex = token.getNumber();
                break;
            case 13:
                documentState.getStyleSheet().biFontIndex = token.getNumber();
                break;
            case 14:
                // The theme languages go to the header-footer settings, not to the style sheet.
                documentState.getDocument().getSettings().headerFooter.themeLanguage = token.getNumber();
                break;
            case 15:
                documentState.getDocument().getSettings().headerFooter.themeLanguageFarEast = token.getNumber();
                break;
            case 16:
                documentState.getDocument().getSettings().headerFooter.themeLanguageComplex = token.getNumber();
                break;
            default:
                // Control words not listed here fall through to the inherited state handling.
                super.readControlWord(token);
                break;
        }
    }

    /**
     * handler for a child group
     *
     * @throws Exception
     */
    @Override
    final RtfHandler acceptChild(final NodeToken node) throws Exception {
        // Each group type below gets a new handler instance, except types 25, 26, 27, 88, 105, 114
        // and 115. Those stay with this handler so that readText can store their text; type 105
        // then reaches the inherited readText.
        switch (node.getType()) {
            case 1:
                return new ColorTableHandler(documentState);
            case 2:
                return new FontDestination(documentState);
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 112:
            case 113:
                return new RtfPropertyHandler(documentState);
            case 7:
                return new CharacterFormatDestination(documentState);
            case 21:
                return new PictureDestination(documentState);
            case 25:
            case 26:
            case 27:
            case 88:
            case 105:
            case 114:
            case 115:
                return this;
            case 28:
                return new DrawingGroup(documentState);
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                return new RtfInlineHandler(documentState);
            case 61:
                // Both list handlers receive the same resolverCache, so they work on one GlyphList
                // per header handler.
                return new ListDestination(documentState, resolverCache);
            case 68:
                return new ListOverrideDestination(documentState, resolverCache);
            case 79:
                return new ObjectRunHandler(documentState);
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
                return new ListTextDestination(documentState);
            case 116:
                return new FootnoteDestination(documentState);
            case 121:
                return new FieldDestination(documentState);
            case 135:
                return new FileIdDestination(documentState);
            case 265:
                return new RsidCollector(documentState);
            case 267:
                return new NestedGroupDestination(documentState);
        }
        // Types not listed here get whatever the inherited handler returns.
        return super.acceptChild(node);
    }

    /*
     * document state passed to the constructor
     */
    private DocumentState context;
    /*
     * control words
     */
    private static final ElementNameTable KEYWORDS = new ElementNameTable(new String[]{"\\ansi",
            "\\mac", "\\pc", "\\pca", "\\ansicpg", "\\deff", "\\adeff", "\\deflang", "\\adeflang", "\\deflangfe",
            "\\stshfloch", "\\stshfdbch", "\\stshfhich", "\\stshfbi", "\\themelang", "\\themelangfe", "\\themelangcs"});
    private String entryName;
    private String entryValue;
    private GlyphList resolverCache;

    /*
     * shared by the list and list override handlers
     */ {
        resolverCache = new GlyphList();
    }

}
