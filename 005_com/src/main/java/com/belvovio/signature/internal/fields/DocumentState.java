/*
 * Holds the shared state of one RTF import: the target document, load options, the font, style,
 * color and list tables, caches of object ids and strings, and a token handler and builder that
 * both receive this object. The reader drives it. The token handler's context supplies the current
 * token, font index and run properties, and getCodePage combines these with font charsets and
 * locale ids to choose the code page for the next token. setProperty writes each value both to the
 * settings map and to the current context's property set. Warnings go to the load options' trust
 * settings, and are dropped when there are no options or no sink.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.common.ObjectIdMap;
import com.belvovio.signature.internal.common.TextEncoding;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.CodePages;
import com.belvovio.signature.internal.common.FontSupport;

class DocumentState implements IndexFunction {
    private Document2 document;
    private ColorTable tableState;
    private AuthorList listState;
    private StringList shapeState;
    private DocumentBuilder2 fieldHandler;
    private TokenHandler tokenHandler;
    private TableStateTracker bookmarks;
    private StyleSheet styleSheet;
    private FontTable fontTable;
    private GlyphList listOverrides = new GlyphList();
    /**
     * Reused list that collectElements empties and refills with a single attribute object.
     */
    private ArrayList elements = new ArrayList();
    private String fontName = "";
    private String styleName = "";
    private DocumentSettings properties = new DocumentSettings();
    /**
     * Last id handed out by nextId; starts at 0, so the first id is 1.
     */
    private int idCounter;
    /**
     * Maps objects to ids for hashOf; filled only through setObjectId.
     */
    private ObjectIdMap objectCache = new ObjectIdMap();
    /**
     * Strings by numeric id; getString turns a missing entry into an empty string.
     */
    private GlyphList stringCache = new GlyphList();
    private boolean inField;
    private LoadOptions2 context;
    private String fieldCode;
    private TextEncoding encoding = TextEncoding.DEFAULT;
    private int listLevel = 1;
    /**
     * Code page used when no font is current; -1 means unset, so the style sheet default applies.
     */
    private int defaultCodePage = -1;
    private boolean hasCodePage;
    boolean flagA;
    boolean flagB;
    RunProperties2 runProperties;

    /**
     * The style sheet must exist before the font table, which takes its font source; the builder
     * and token handler get a reference to this object before the constructor has finished.
     */
    DocumentState(Document2 doc, LoadOptions2 ctx) {
        this.document = doc;
        this.context = ctx;
        this.tableState = new ColorTable(false);
        this.listState = new AuthorList(false);
        this.shapeState = new StringList();
        this.fieldHandler = new DocumentBuilder2(this);
        this.tokenHandler = new TokenHandler(this);
        this.bookmarks = new TableStateTracker();
        this.styleSheet = new StyleSheet();
        this.fontTable = new FontTable(doc.getStyles(),
                this.styleSheet.getFontSource());
        this.fieldCode = "";
        this.runProperties = new RunProperties2();
        // All four font slots of the initial run properties start from the same default ASCII font
        // name.
        this.runProperties
                .setAsciiFontObj(NamedObject.ofName(RunProperties2
                        .getDefaultAsciiFontName()));
        this.runProperties
                .setOtherFontObj(NamedObject.ofName(RunProperties2
                        .getDefaultAsciiFontName()));
        this.runProperties
                .setFarEastFontObj(NamedObject.ofName(RunProperties2
                        .getDefaultAsciiFontName()));
        this.runProperties.setBiFontObj(NamedObject
                .ofName(RunProperties2.getDefaultAsciiFontName()));
    }

    /**
     * Does nothing when there are no load options or they have no trust settings, so warnings are
     * never mandatory; 12 is passed as a fixed source code with every warning.
     */
    final void reportWarning(int level, String message) {
        if (this.context != null && this.context.getTrustSettings() != null) {
            this.context.getTrustSettings().put(
                    new WarningSources(level, 12, message));
        }
    }

    final void reportUnsupportedElement(String tagName) {
        reportWarning(65536,
                StringHelper.format("Import of element {0} is not supported in Rtf by Aspose.Words.",
                tagName));
    }

    /**
     * The sink may be null when there are no load options; ShapeUtils.log receives it as is.
     */
    final void logMessage(String message, Object... args) {
        ShapeUtils.log(getWarningSink(), 12, message, args);
    }

    /**
     * After this call the list holds exactly one new BorderAttribute, the same instance stored
     * under propId in ps, so a change made through either path shows in both.
     */
    final void collectElements(PropertySet ps, int propId) {
        this.elements.clear();
        BorderAttribute attr = new BorderAttribute();
        ps.setValue(propId, attr);
        Adapters.addItem(this.elements, attr);
    }

    /**
     * Pre-increment, so ids run 1, 2, 3 and so on.
     */
    final int nextId() {
        return ++this.idCounter;
    }

    final String getFontName(int idx) {
        return this.fontTable.getNameAt(idx);
    }

    /**
     * A nonzero flag value wins over the name, e.g. flags 3 gives ofIndex(3) and the name looked
     * up above goes unused; only flags 0 fall back to the name.
     */
    final NamedObject getFontByIndex(int idx) {
        String name = getFontName(idx);
        int flags;
        if ((flags = this.fontTable.getFlagsAt(idx)) != 0) {
            return NamedObject.ofIndex(flags);
        }
        return NamedObject.ofName(name);
    }

    final void setProperty(int propId, Object value) {
        // these two properties keep only their low 16 bits
        if (propId == 2260 || propId == 2270) {
            // For example 70000 becomes 70000 & 65535 = 4464; the value must be an Integer for
            // these two ids, or the cast fails.
            value = Integer.valueOf(((Integer) value).intValue() & 65535);
        }
        this.properties.put(propId, value);
        // The same value goes to the current context's property set, so both stores stay in step.
        this.tokenHandler.getContext().getPropertySet().setValue(propId, value);
    }

    final void applyProperties(DocumentSettings src) {
        this.properties.addAll(src);
    }

    final Document2 getDocument() {
        return this.document;
    }

    final ColorTable getTableState() {
        return this.tableState;
    }

    final AuthorList getListState() {
        return this.listState;
    }

    final StringList getShapeState() {
        return this.shapeState;
    }

    final FontTable getFontTable() {
        return this.fontTable;
    }

    final GlyphList getListOverrides() {
        return this.listOverrides;
    }

    final DocumentBuilder2 getFieldHandler() {
        return this.fieldHandler;
    }

    final boolean isInField() {
        return this.inField;
    }

    final void setInField(boolean value) {
        this.inField = value;
    }

    final String getFieldCode() {
        return this.fieldCode;
    }

    final void setFieldCode(String value) {
        this.fieldCode = value;
    }

    final TextEncoding getEncoding() {
        return this.encoding;
    }

    final void setEncoding(TextEncoding value) {
        this.encoding = value;
    }

    final TokenHandler getTokenHandler() {
        return this.tokenHandler;
    }

    final ArrayList getElements() {
        return this.elements;
    }

    final StyleSheet getStyleSheet() {
        return this.styleSheet;
    }

    final String getFontNameValue() {
        return this.fontName;
    }

    final void setFontName(String v) {
        this.fontName = v;
    }

    final String getStyleName() {
        return this.styleName;
    }

    final void setStyleName(String v) {
        this.styleName = v;
    }

    final TableStateTracker getBookmarks() {
        return this.bookmarks;
    }

    /**
     * True only when the current token type is 29, 30 or 31, and false when there is no token
     * handler.
     */
    final boolean isInListOrTable() {
        if (this.tokenHandler == null) {
            return false;
        }
        int type;
        if ((type = this.tokenHandler.getContext().getCurrentToken().getType()) != 29
                && type != 30) {
            if (type != 31) {
                return false;
            }
        }
        return true;
    }

    final ErrorHandler getWarningSink() {
        return this.context != null ? this.context.getTrustSettings() : null;
    }

    /**
     * Returns the cached id for obj, or fallback when the cache holds no defined id for it.
     */
    @Override
    public final int hashOf(Object obj, int fallback) {
        int id;
        if (ObjectIdMap.isUndefined(id = this.objectCache.get(obj))) {
            return fallback;
        }
        return id;
    }

    public final void setObjectId(Object obj, int id) {
        this.objectCache.set(obj, id);
    }

    final void putString(int id, String value) {
        this.stringCache.set(id, value);
    }

    final String getString(int id) {
        Object value;
        if ((value = this.stringCache.get(id)) != null) {
            return (String) value;
        }
        return "";
    }

    /**
     * With no current font this returns the explicit default, or else the style sheet default.
     * Otherwise it takes the code page of the font's charset. For a right-to-left run it may
     * switch to the fallback font's charset, then chooses between that code page and one derived
     * from the bidi locale.
     */
    final int getCodePage() {
        boolean hasCharset = false;
        ContextState fs = this.tokenHandler.getContext();
        // A font index of -1 means no font is current, so no charset can be read.
        if (fs.getFontIndex() == -1) {
            if (this.defaultCodePage != -1) {
                return this.defaultCodePage;
            }
            return this.styleSheet.getDefaultCodePage();
        }
        int charset = this.fontTable.getCharsetAt(fs.getFontIndex());
        int codePage = CodePages.codePageOf(charset,
                this.styleSheet.getDefaultCodePage());
        // Runs that are not right-to-left use the font's code page unchanged.
        if (!fs.getRunProps().getBidi()) {
            return codePage;
        }
        // right-to-left text: fall back to the secondary font and the bidi locale
        int code;
        // Only a font with charset 0 is replaced, and only by a fallback font whose charset passes
        // isHebrewOrArabicCharset.
        if (charset == 0 && fs.getFallbackFontIndex() != -1
                && CodePages
                        .isHebrewOrArabicCharset(code = this.fontTable
                                .getCharsetAt(fs.getFallbackFontIndex()))) {
            codePage = CodePages.codePageOf(code,
                    this.styleSheet.getDefaultCodePage());
            charset = code;
        }
        // A nonzero charset, whether the original one or taken from the fallback font, marks the
        // font code page as explicit.
        if (charset != 0) {
            hasCharset = true;
        }
        int cp1 = codePage;
        boolean useBiLocale;
        int localeId;
        // An explicit bidi locale, flag 340, takes priority over the style sheet's default locale
        // id.
        if (useBiLocale = this.tokenHandler.getContext().getBidiSettings()
                .hasFlag(340)) {
            localeId = this.tokenHandler.getContext().getBidiSettings()
                    .getLocaleIdBi();
        } else {
            localeId = this.styleSheet.getDefaultLocaleId();
        }

        int biCodePage;
        // The locale maps to 1255, to 1256 or to 0 (none); an unset locale of -1 also gives 0.
        if (localeId != -1) {
            if (LocaleTable.isSectionKeyword(localeId)) {
                biCodePage = 1255;
            } else if (Adapters.matches(localeId, 1)) {
                biCodePage = 1256;
            } else {
                biCodePage = 0;
            }
        } else {
            biCodePage = 0;
        }

        // The locale-derived code page wins when the bidi locale was explicit or the font gave no
        // charset.
        if (biCodePage != 0) {
            if (useBiLocale) {
                return biCodePage;
            }
            if (!hasCharset) {
                return biCodePage;
            }
        }

        // For example, with charset 0, no fallback font, no flag 340 and a locale mapping to 0, a
        // locale that is not a frame keyword and a font code page not in the Hebrew/Arabic set
        // gives 1256.
        if (LocaleTable.isFrameKeyword(localeId)) {
            if (CodePages.isHebrewOrArabicCodePage(cp1)) {
                return 1252;
            }
        } else if (!CodePages.isHebrewOrArabicCodePage(cp1)) {
            if (biCodePage != 0) {
                return biCodePage;
            }
            return 1256;
        }
        return cp1;
    }

    final LoadOptions2 getContext() {
        return this.context;
    }

    final int getListLevel() {
        return this.listLevel;
    }

    final void setListLevel(int value) {
        this.listLevel = value;
    }

    /**
     * Only ever clears the far-east layout flag that read turns on, when the value is not
     * supported by the document's layout options; it never sets the flag back.
     */
    final void setFontCharset(String charsetValue) throws Exception {
        if (!FontSupport.isSupported(this.document.getLayoutOptions(),
                charsetValue))
            this.document.getDrawingSettings().sectionTable
                    .setUseFELayout(false);
    }

    /**
     * Passing -1 restores the style sheet default in getCodePage.
     */
    final void setDefaultCodePage(int v) {
        this.defaultCodePage = v;
    }

    final boolean hasCodePage() {
        return this.hasCodePage;
    }

    final void markCodePage(boolean flag) {
        this.hasCodePage = true;
    }
}
