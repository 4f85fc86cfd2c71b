/*
 * Holds the state shared while a document is written as RTF: the source context, the output
 * writer, the body writer, one handler of each kind, a ColorTable, an AuthorList, a StringList,
 * and flags that the handlers toggle while walking content. Each handler receives this object and
 * reaches the writer, the document and the other handlers through its getters. updateCodePage
 * keeps the writer's text encoding in step with the character set of the current font.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

/**
 * RTF format writing context.
 */
class RtfContext {

    private ShapeLayoutContext reader;
    private RtfWriter writer;
    private RtfBodyWriter parser;
    private AnchorWriter textHandler;
    private FieldHandler fieldHandler;
    private CellPropertiesWriter tableHandler;
    private SectionHandler sectionHandler;
    private RtfFormFieldWriter pictureHandler;
    private ShapeWriter2 objectHandler;
    private ColorTable keywordIndex;
    private StringList stateStack;
    private AuthorList styleIndex;
    /**
     * getUnknownKeywords returns this list itself, so callers add to this same instance.
     */
    private ArrayList<String> unknownKeywords =
      new ArrayList<String>();

    private boolean inField;
    private int listId;
    private int listLevel;
    private boolean inTable;
    private boolean inShape;

    /**
     * Code page currently applied to the writer; updateCodePage compares against it to skip
     * repeated encoding changes.
     */
    private int codePage;
    private FontCollection encoding;

    RtfContext(ShapeLayoutContext reader, RtfBodyWriter parser, RtfOutput output) throws Exception {
        this.reader = reader;
        // Fonts are embedded for the document before any handler exists; the resulting collection
        // is returned by getEncoding.
        this.encoding = FontEmbedder.embedDocumentFonts(reader.doc);
        this.parser = parser;
        this.writer = new RtfWriter(output,
            reader.saveOptions.getPrettyFormat());
        // Handlers are created after reader, parser and writer are assigned, so the context each
        // one receives already returns those from its getters.
        textHandler = new AnchorWriter(this);
        fieldHandler = new FieldHandler(this);
        tableHandler = new CellPropertiesWriter(this);
        sectionHandler = new SectionHandler(this);
        pictureHandler = new RtfFormFieldWriter(this);
        objectHandler = new ShapeWriter2(this);
        keywordIndex = new ColorTable(true);
        styleIndex = new AuthorList(true);
        stateStack = new StringList();
        // Starts at 1252, the same fallback updateCodePage uses, so a font resolving to 1252
        // leaves the encoding untouched.
        codePage = 1252;
    }

    /**
     * Update character encoding by font name.
     */
    final void updateCodePage(String faceName) {
        // A null or empty face name changes nothing.
        if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(faceName)) {
            int codePage = 1252;
            FontInfo2 fontInfo =
                reader.doc.getFontCollection().getByName(faceName);
            if (fontInfo != null) {
                // A font missing from the collection, or a charset with no known code page, falls
                // back to 1252.
                codePage = com.belvovio.signature.internal.pdf.CodePages.codePageOf(fontInfo.getCharset(), 1252);
            }
            // The writer's encoding is replaced only on a change: a font mapping to 1251 after
            // 1252 switches it, and a second 1251 font does nothing.
            if (codePage != this.codePage) {
                com.belvovio.signature.internal.pdf.TextEncoding encoding =
                    com.belvovio.signature.internal.pdf.TextEncoding.forCodePage(codePage);
                this.writer.setEncoding(encoding);
                this.codePage = codePage;
              }
        }
    }

    /**
     * Find index of font in font table.
     */
    final int getSymbolIndex(String faceName) {
        return reader.doc.getFontCollection().getIndex(faceName);
    }

    final int getKeywordIndex(NamedObject obj) {
        // Uses the default ASCII font name as the prefix.
        return getKeywordIndexWithPrefix(obj, RunProperties2.getDefaultAsciiFontName());
    }

    final int getKeywordIndexWithPrefix(NamedObject obj, String prefix) {
        // Qualifies the object's name with the sections root and the prefix, then finds the
        // result's position in the font table.
        return getSymbolIndex(
          NamedObject.qualify(obj, reader.doc.getSectionsRoot(), prefix));
    }

    final int getValueIndex(com.belvovio.signature.internal.pdf.Brush2 color) {
        // Position of the color in the ColorTable created in the constructor.
        return keywordIndex.indexOfColor(color);
    }

    final Document2 getDocument() {
        return reader.doc;
    }

    final ColorTable getKeywordIndexTable() {
        return keywordIndex;
    }

    final ArrayList<String> getUnknownKeywords() {
        return unknownKeywords;
    }

    final StringList getStateStack() {
        return stateStack;
    }

    final AuthorList getStyleIndex() {
        return styleIndex;
    }

    final ShapeLayoutContext getReader() {
        return reader;
    }

    final CompactFormatOptions getWriterOptions() {
        // Casts the save options, so this throws ClassCastException when they are of another type.
        return (CompactFormatOptions)reader.saveOptions;
    }

    final RtfWriter getWriter() {
        return writer;
    }

    final RtfBodyWriter getParser() {
        return parser;
    }

    final AnchorWriter getTextHandler() {
        return textHandler;
    }

    final FieldHandler getFieldHandler() {
        return fieldHandler;
    }

    final CellPropertiesWriter getTableHandler() {
        return tableHandler;
    }

    final SectionHandler getSectionHandler() {
        return sectionHandler;
    }

    final RtfFormFieldWriter getPictureHandler() {
        return pictureHandler;
    }

    final ShapeWriter2 getObjectHandler() {
        return objectHandler;
    }

    final boolean isInField() {
        return inField;
    }

    final void setInField(boolean value) {
        this.inField = value;
    }

    final int getListId() {
        return listId;
    }

    final void setListId(int value) {
        this.listId = value;
    }

    final int getListLevel() {
        return listLevel;
    }

    final void setListLevel(int value) {
        this.listLevel = value;
    }

    final boolean isInTable() {
        return inTable;
    }

    final void setInTable(boolean value) {
        this.inTable = value;
    }

    final boolean isInShape() {
        return inShape;
    }

    final void setInShape(boolean value) {
        this.inShape = value;
    }

    final FontCollection getEncoding() {
        return encoding;
    }
}
