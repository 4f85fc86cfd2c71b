/*
 * Holds one document's settings and its view, page, protection and content flags as
 * package-visible fields, along with a set of helper objects that the constructor creates. Fields
 * the constructor leaves alone start as false, zero or null, so title starts as an empty string
 * while author, company, keywords and language start null. cloneDocument makes an independent
 * state by first copying every field as is and then replacing the helper objects one by one. The
 * other methods test viewMode or read and set the five allow flags together.
 */
package com.belvovio.signature.internal.fields;

final class DocumentState2 implements Cloneable
{
    int zoom;

    boolean showGrid;

    boolean snapToGrid;

    boolean showRuler;

    boolean showMargins;

    boolean showBookmarks;

    boolean showFieldCodes;

    boolean showHiddenText;

    boolean showSpecialChars;

    boolean showParagraphMarks;

    boolean showTabs;

    boolean showSpaces;

    boolean showObjects;

    /**
     * Private, unlike the other fields, so other code in the package cannot read or replace it
     * directly.
     */
    private ObjectCloner colorPalette;

    int pageCount;

    int wordCount;

    String title;

    boolean trackChanges;

    boolean autoSave;

    boolean readOnly;

    StyleFlags bookmarkTable;

    int compatLevel;

    int viewMode;

    boolean hasSections;

    boolean spellCheck;

    int revisionCount;

    MailMergeOptions2 styleSheet;

    boolean fastSave;

    boolean allowHyphenation;

    boolean allowSpacing;

    boolean allowKerning;

    boolean allowLigatures;

    boolean allowNumbering;

    DocumentProtectionSettings listTable;

    DocumentProtection fontTable;

    int defaultTabStop;

    HyphenationOptions formatTable;

    boolean hasHeader;

    boolean hasFooter;

    boolean hasFootnotes;

    int minZoom;

    int maxShapeId;

    boolean isTemplate;

    int tableCount;

    int topMargin;

    int bottomMargin;

    int columnCount;

    int copies;

    boolean isLandscape;

    int pageWidth;

    int pageHeight;

    boolean hasEmbeddedFonts;

    boolean hasCustomXml;

    int sectionIndex;

    boolean isProtected;

    int protectionType;

    String author;

    String company;

    String keywords;

    boolean isComplete;

    int lastPageIndex;

    boolean overwriteOnSave;

    boolean backupOnSave;

    boolean compressImages;

    boolean embedImages;

    boolean hideErrors;

    boolean keepFormatting;

    int dpi;

    int precision;

    boolean useColorManagement;

    boolean isDirty;

    boolean isLoaded;

    boolean isSaved;

    boolean hasMacros;

    boolean hasComments;

    boolean hasTrackedMoves;

    boolean isHidden;

    String language;

    boolean hasPassword;

    boolean allowEditing;

    boolean allowCopy;

    int revisionIndex;

    /**
     * Created in the constructor but never reassigned in cloneDocument, so a clone and its source
     * hold the same IntSet instance.
     */
    IntSet characterStyles;

    int saveFormat;

    DocumentSettings stylesMap;

    WordCompatSettings sectionTable;

    ViewOptions numberingTable;

    ScriptDefaults headerFooter;

    ListOptions relationships;

    ElementList2 customProperties;

    SchemaCollection externalLinks;

    boolean isEncryptedOnSave;

    boolean isMacroEnabled;

    boolean isFormFilled;

    boolean hasWatermark;

    boolean hasBackground;

    boolean hasTextBoxes;

    boolean hasDrawings;

    String defaultLanguage;

    boolean hasDefaultStyle;

    int zoomPercent;

    int defaultFontSize;

    boolean isPrintLayout;

    boolean isWebLayout;

    boolean isOutlineView;

    boolean isReadingView;

    boolean showPageBorders;

    boolean hasColumns;

    boolean hasLineNumbers;

    boolean hasPageNumbers;

    int outlineLevel;

    boolean isFinalized;

    /**
     * Sets defaults that differ from Java's zero values, for example compatLevel 2, defaultTabStop
     * 720, a 1800 by 1440 page with isLandscape true, margins of 180, dpi 96 and all five allow
     * flags true. Several lines restate a zero or false the field already had.
     */
    DocumentState2()
    {
        this.colorPalette = new ObjectCloner();
        this.pageCount = 0;
        this.wordCount = 0;
        this.title = "";
        this.bookmarkTable = new StyleFlags();
        this.compatLevel = 2;
        this.viewMode = 0;
        this.spellCheck = false;
        this.revisionCount = 0;
        this.styleSheet = new MailMergeOptions2();
        this.allowHyphenation = true;
        this.allowSpacing = true;
        this.allowKerning = true;
        this.allowLigatures = true;
        this.allowNumbering = true;
        this.listTable = new DocumentProtectionSettings();
        this.fontTable = new DocumentProtection();
        this.defaultTabStop = 720;
        this.formatTable = new HyphenationOptions();
        this.minZoom = 0;
        this.maxShapeId = 4095;
        this.topMargin = 180;
        this.bottomMargin = 180;
        this.columnCount = 1;
        this.copies = 1;
        this.isLandscape = true;
        this.pageWidth = 1800;
        this.pageHeight = 1440;
        this.sectionIndex = 0;
        this.lastPageIndex = 0;
        this.dpi = 96;
        this.precision = 3;
        this.useColorManagement = true;
        this.characterStyles = new IntSet();
        this.stylesMap = new DocumentSettings();
        this.sectionTable = new WordCompatSettings();
        this.numberingTable = new ViewOptions();
        this.headerFooter = new ScriptDefaults();
        this.relationships = new ListOptions();
        this.customProperties = new ElementList2();
        this.externalLinks = new SchemaCollection();
        this.defaultFontSize = 9;
        this.showPageBorders = true;
    }

    /**
     * Starts from a shallow copy, so primitives and strings carry over unchanged. Each helper
     * object is then rebuilt from the source: most through the type's own copy call, bookmarkTable
     * from the source's data, and the two collections by walking the source. A reference field
     * that is not reassigned below stays shared with the source.
     */
    final DocumentState2 cloneDocument()
    {
        final DocumentState2 documentState = (DocumentState2)this.memberwiseClone();
        documentState.colorPalette = this.colorPalette.copy();
        documentState.styleSheet = this.styleSheet.copy();
        documentState.listTable = this.listTable.copy();
        documentState.fontTable = this.fontTable.copy();
        documentState.stylesMap = (DocumentSettings)this.stylesMap.deepClone();
        documentState.sectionTable = this.sectionTable.copy();
        documentState.numberingTable = this.numberingTable.copyOptions();
        documentState.formatTable = this.formatTable.copy();
        documentState.bookmarkTable = new StyleFlags(this.bookmarkTable.getData());
        documentState.headerFooter = this.headerFooter.copy();
        documentState.relationships = this.relationships.copy();
        final ElementList2 customProperties = this.customProperties;
        final ElementList2 customProperties2 = new ElementList2();
        // Each entry is copied and then added in the source's iteration order.
        for (final ElementName elementName : customProperties) {
            customProperties2.addEntry(elementName.copy());
        }
        documentState.customProperties = customProperties2;
        final SchemaCollection externalLinks = this.externalLinks;
        final SchemaCollection externalLinks2 = new SchemaCollection();
        // Rebuilds the collection by re-adding each entry's URI and location pair, in iteration
        // order.
        for (final SchemaEntry schemaEntry : externalLinks) {
            externalLinks2.add(schemaEntry.getUri(), schemaEntry.getLocation());
        }
        documentState.externalLinks = externalLinks2;
        return documentState;
    }

    /**
     * True only when viewMode is 3 or 4, so the constructor's default of 0 gives false.
     */
    final boolean isStructured()
    {
        return this.viewMode == 3 || this.viewMode == 4;
    }

    /**
     * A freshly built state returns true, since the constructor sets all five flags; the result is
     * false only once every one of them is cleared, for example by setAllFlags(false).
     */
    final boolean hasAnyEnabledFlag()
    {
        return this.allowHyphenation || this.allowSpacing || this.allowKerning || this.allowLigatures || this.allowNumbering;
    }

    // Sets all five allow* flags to the same value.
    final void setAllFlags(final boolean b)
    {
        // The locals only pass b along, so each of the five fields ends up equal to b, and
        // hasAnyEnabledFlag then returns b.
        final boolean allowHyphenation = b;
        this.allowSpacing = allowHyphenation;
        this.allowHyphenation = allowHyphenation;
        final boolean allowLigatures = allowHyphenation;
        this.allowKerning = allowLigatures;
        this.allowLigatures = allowLigatures;
        this.allowNumbering = b;
    }

    /**
     * Wraps Object.clone, which copies every field's value, references included. Because the class
     * implements Cloneable the checked exception is not expected, and it is rethrown unchecked if
     * it ever occurs.
     */
    private Object memberwiseClone()
    {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
