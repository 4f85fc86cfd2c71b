package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.CodePageHelper;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.common.FontNameHelper;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * {@code \fonttbl} destination handler.
 */
final class FontDestination extends RtfHandler {

    /**
     * Context-based constructor.
     */
    FontDestination(final DocumentState documentState) {
        super(documentState);
        resetFont();
    }

    /**
     * Group completion event.
     *
     * @throws Exception
     */
    @Override
    final void endDestination() throws Exception {
        if (getCurrentNode().getType() != 2) {
            documentState.setDefaultCodePage(codePage);
            return;
        }
        flushFont();
        final DocumentState state = documentState;
        state.fontCollection.clear();
        final NamedObject defaultFont = state.getFontByIndex(state.getStyleSheet().getDefaultFontIndex());
        state.fontCollection.addAscii(defaultFont);
        state.fontCollection.addOther(defaultFont);
        if (!defaultFont.hasFontObject() && FontNameHelper.containsFont(state.getDocument().getFontList(), defaultFont.getName())) {
            state.fontCollection.addFarEast(defaultFont);
        }
        state.fontCollection.addBidi(defaultFont);
        final RunProperties2 defaults = state.getDocument().getDocumentDefaults().getDefaultRunProperties();
        defaults.setAsciiFontObj(state.getStyleSheet().asciiFontIndex != -1
                ? state.getFontByIndex(state.getStyleSheet().asciiFontIndex) : NamedObject.fromId(131073));
        defaults.setOtherFontObj(state.getStyleSheet().otherFontIndex != -1
                ? state.getFontByIndex(state.getStyleSheet().otherFontIndex) : NamedObject.fromId(131076));
        defaults.setBiFontObj(state.getStyleSheet().biFontIndex != -1
                ? state.getFontByIndex(state.getStyleSheet().biFontIndex) : NamedObject.fromId(131074));
        defaults.setFarEastFontObj(state.getStyleSheet().farEastFontIndex != -1
                ? state.getFontByIndex(state.getStyleSheet().farEastFontIndex) : NamedObject.fromId(131075));
        if (documentState.getStyleSheet().farEastFontIndex != -1) {
            final String fontName = documentState.getFontName(documentState.getStyleSheet().farEastFontIndex);
            documentState.setFontCharset(fontName);
        }
        documentState.setDefaultCodePage(-1);
    }

    /**
     * Subgroup entering event.
     */
    @Override
    final void beginGroup() {
        applyName();
    }

    /**
     * Subgroup exiting event.
     */
    @Override
    final void endGroup() {
        flushFont();
    }

    /**
     * Control token processing.
     *
     * @param token Control token.
     * @throws Exception
     */
    @Override
    final void readControlWord(final RtfToken token) throws Exception {
        switch (KEYWORDS.indexOf(token.getName())) {
            case 0:
                applyName();
                fontIndex = token.getNumber();
                return;
            case 1:
                font.setCharset(token.getNumber());
                codePage = CodePageHelper.codePageOf(font.getCharset(), documentState.getStyleSheet().getDefaultCodePage());
                documentState.setDefaultCodePage(codePage);
                return;
            case 2:
                font.setFamily(0);
                return;
            case 3:
                font.setFamily(1);
                return;
            case 4:
                font.setFamily(2);
                return;
            case 5:
                font.setFamily(3);
                return;
            case 6:
                font.setFamily(4);
                return;
            case 7:
                font.setFamily(5);
                return;
            case 8:
                font.setPitch(token.getNumber());
                return;
        }
        final int themeCode = RtfThemeTables.getThemeFontCode(token.getName());
        if (themeCode != -2147483648) {
            fontFamily = themeCode;
            return;
        }
        handleUnknown(token);
    }

    /**
     * Stores the current font, if it is named, and starts a new one.
     */
    private void applyName() {
        if (StringHelper2.isNotBlank(font.getName())) {
            flushFont();
            resetFont();
        }
    }

    /**
     * Text token processing.
     *
     * @param token Text token.
     */
    @Override
    final void readText(final RtfToken token) {
        switch (getCurrentNode().getType()) {
            case 2:
                if (font != null && !StringHelper2.isBlank(token.getText())) {
                    if (!token.isEmptyText()) {
                        final String name = token.getTextWithoutSemicolon();
                        nameCodePage = FontNameHelper.extractCodePage(name);
                        font.setName(FontNameHelper.extractFontName(name));
                    }
                    return;
                }
                break;
            case 3:
                font.setAltName(token.getText());
                return;
            case 4:
                byte[] signatureBytes;
                if ((signatureBytes = token.getTextBytes()).length == 10) {
                    font.setPanose(signatureBytes);
                    return;
                }
                break;
            case 5:
                final DocumentState2 settings = documentState.getDocument().getSettings();
                settings.showHiddenText = false;
                final int length = token.getTextLength();
                int entryLength;
                // each entry starts with its length in characters
                for (int offset = 0; offset < length; offset += entryLength) {
                    entryLength = Adapters.convert(token.readBytes(offset, 8), 0) << 1;
                    final byte[] entryBytes = token.readBytes(offset, entryLength);
                    final String entryText = Adapters.decodeUnicode(entryBytes);
                    final int style = FontStyleParser.parseFontStyle(
                            StringHelper.trimChar(entryText, '\u0000').toLowerCase(), documentState);
                    final boolean highBytes = Adapters.hasHighBytes(entryBytes);
                    if (highBytes) {
                        settings.showHiddenText = true;
                    }
                    font.addEmbeddedData(entryBytes, 0, style, highBytes);
                }
                break;
        }
    }

    /*
     * child groups of a font entry
     */
    @Override
    final RtfHandler acceptChild(final NodeToken node) {
        switch (node.getType()) {
            case 3:
            case 4:
                documentState.setDefaultCodePage(documentState.getStyleSheet().getDefaultCodePage());
                return this;
            case 5:
                getDocument().getSettings().showBookmarks = true;
                return this;
        }
        return null;
    }

    /*
     * reset font
     */
    private void resetFont() {
        font = new FontInfo2();
        fontIndex = 0;
        font.setCharset(-1);
        fontFamily = 0;
    }

    /*
     * add font to collection
     */
    private void flushFont() {
        if (fontIndex >= 0 && StringHelper2.isNotBlank(font.getName())) {
            if (!font.hasCharset()) {
                font.setCharset(nameCodePage != -1 ? nameCodePage : 1);
            }
            documentState.getFontTable().put(fontIndex, font, fontFamily);
        }
    }

    /**
     * Control table.
     */
    private static final ElementNameTable KEYWORDS = new ElementNameTable(new String[]{
            "\\f",
            "\\fcharset",
            "\\fnil",
            "\\froman",
            "\\fswiss",
            "\\fmodern",
            "\\fscript",
            "\\fdecor",
            "\\fprq"});
    private FontInfo2 font;
    private int fontIndex;
    private int fontFamily;
    private int codePage;
    private int nameCodePage;

    /*
     * initial font entry
     */
    {
        font = new FontInfo2();
    }

    /*
     * no font index read yet
     */
    {
        fontIndex = -1;
    }

}
