/*
 * Represents a whole document as the root of a node tree whose only accepted children are
 * sections, and drives its loading, saving and page layout. Loading runs from the constructors
 * through load, which retries a failed explicit format with detection, into loadDocument, which
 * picks a reader by a numeric format code. Saving runs from the public save methods, which buffer
 * into memory, through saveStream and the private save into saveCore, which picks a writer by the
 * save format code. Several collections and caches are created lazily and reset to null in
 * cloneNode so a clone rebuilds its own. The cached page layout built by updatePageLayout is
 * shared by page counting, page info and rendering.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.UriUtils;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Clock;
import com.belvovio.signature.internal.pdf.TimeStamp;
import com.belvovio.signature.internal.pdf.Page3;
import com.belvovio.signature.internal.pdf.FileHelper;
import com.belvovio.signature.internal.pdf.FileSource;
import com.belvovio.signature.internal.pdf.FileSources;
import com.belvovio.signature.internal.pdf.EncryptionInfo;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Represents the root document node.
 */
public class Document2 extends DrawingDocument<Node3> implements SectionAttributes {
    /**
     * Creates an empty document; a top level document is filled from the blank document resource.
     */
    @SuppressWarnings({"ConstantConditions", "BooleanMethodIsAlwaysInverted"})
    Document2(final boolean topLevelDoc) throws Exception {
        // Only the top-level path loads the blank resource and then resets every section's
        // attributes to defaults. The loading constructors pass false, so they start without blank
        // content and get it only from their own stream.
        if (topLevelDoc) {
            loadBlankDocument();

            for (final SectionNode2 section : getSections())
                section.getSectionAttrs().resetDefaults();
        }
    }

    public Document2() throws Exception {
        // The public no-argument constructor always takes the top-level path, giving a document
        // filled from the blank resource.
        this(true);
    }

    /**
     * Opens an existing document from a path.
     *
     * @param fileName the path to the existing file to load the document from.
     */
    public Document2(final String fileName) throws Exception {
        this(fileName, null);
    }

    /**
     * Opens an existing document from a path.
     *
     * @param fileName    the path to the existing file to load the document from.
     * @param loadOptions additional options used when opening the document.
     */
    public Document2(String fileName, final LoadOptions2 loadOptions)
            throws Exception {
        // Passing false skips the blank resource, so the content comes only from the file opened
        // below.
        this(false);
        Adapters.checkArgument(fileName, "fileName");
        originalFileName = fileName;
        // The directory of the file becomes the default base for mapFileName. loadDocument
        // replaces it later when the load options carry a non-empty base URI.
        baseUri = PathUtils.getDirectoryName(fileName);

        final PageSource stream;
        // There are three routes. A URI with a crypto provider asks checkAccess first, a URI
        // without one opens from the path directly, and a plain path goes through
        // Adapters.openFile.
        if (UriUtils.isUri(fileName))
            if (loadOptions != null && loadOptions.getCryptoProvider() != null) {
                final ResourceData args = new ResourceData("", fileName,
                        2);
                // A result of 0 lets the path be opened as usual, and 2 uses the bytes the
                // provider placed in args, or no stream when those are empty. Any other result
                // leaves the stream null.
                switch (loadOptions.getCryptoProvider().checkAccess(args)) {
                    case 0:
                        stream = FileSources.fromPath(fileName);
                        break;

                    case 2:
                        stream = args.isEmpty() ? null : new ByteSource(args.getData());
                        break;

                    default:
                        stream = null;
                        break;
                }
            } else
                stream = FileSources.fromPath(fileName);
        else
            stream = Adapters.openFile(fileName);

        // A null stream ends construction without an exception, leaving a document with no loaded
        // content.
        if (stream == null)
            return;

        // The stream opened here is closed even when load throws.
        try {
            load(stream, loadOptions);
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    /**
     * Opens an existing document from the stream.
     *
     * @param stream Stream that contains document.
     */
    Document2(final PageSource stream) throws Exception {
        this(stream, null);
    }

    public Document2(InputStream stream) throws Exception {
        this(PageSource.of(stream));
    }

    /**
     * Opens an existing document from the stream.
     *
     * @param stream      Stream that contains document.
     * @param loadOptions Additional options used when opening the document.
     */
    Document2(final PageSource stream, final LoadOptions2 loadOptions)
            throws Exception {
        this(false);

        // A null stream is rejected before load, which would otherwise fail on its first call to
        // the stream.
        if (stream == null)
            throw new NullPointerException("stream");

        load(stream, loadOptions);
    }

    public Document2(InputStream stream, LoadOptions2 loadOptions) throws Exception {
        this(PageSource.of(stream), loadOptions);
    }

    /**
     * The name of the template document attached to the document.
     */
    public String getAttachedTemplate() {
        // Reads the template name from the shared drawing settings, so it reflects whatever the
        // loader stored there.
        return getDrawingSettings().template;
    }

    @Override
    public int getNodeType() {
        return 1;
    }

    /**
     * Returns a collection of built-in document properties.
     */
    public BuiltInDocumentProperties getBuiltInProperties() {
        return builtInProperties;
    }

    /**
     * Returns a collection of custom document properties.
     */
    public CopyableNode getCustomProperties() {
        return customProperties;
    }

    /**
     * Returns the mail merge settings of the document, created on first access.
     */
    public MailMergeOptions getMailMerge() {
        // The options object is bound to this document on first access. cloneNode nulls the field,
        // so a clone creates its own instead of sharing this one.
        if (mailMerge == null)
            mailMerge = new MailMergeOptions(this);
        return mailMerge;

    }

    /**
     * Determines what editing restrictions to apply to a document.
     */
    public int getProtectionType() {
        return getDrawingSettings().protection.getProtectionLevel();
    }

    /**
     * Provides access to sections collection
     */
    public SectionCollection2 getSections() {
        // The collection is created lazily and bound to this document. cloneNode resets it so the
        // clone's collection wraps the clone.
        if (sections == null)
            sections = new SectionCollection2(this);
        return sections;
    }

    /**
     * Gets the first section in the document.
     */
    public SectionNode2 getFirstSection() {
        // Node type 2 is the only child type isValidChild accepts, so the first selected child can
        // be cast to a section.
        return (SectionNode2) selectNode(2,
                0,
                false);
    }

    /**
     * Gets the last section in the document.
     */
    public SectionNode2 getLastSection() {
        // Same query as getFirstSection with index -1 in place of 0.
        return (SectionNode2) selectNode(2,
                -1,
                false);
    }

    /**
     * Provides access to options controlling the viewing of an open document.
     */
    public ViewOptions getViewOptions() {
        return getDrawingSettings().viewSettings;
    }


    /**
     * Provides access to compatibility options controlling compatibility with other word processors.
     */
    public WordCompatSettings getWordCompatSettings() {
        return getDrawingSettings().compatSettings;
    }

    public MailMergeOptions2 getMailMergeOptions2() {
        return getDrawingSettings().writerTarget;
    }

    /**
     * Allows to set hyphenation options for the document
     */
    public HyphenationOptions getHyphenationOptions() {
        return getDrawingSettings().hyphenation;
    }

    /**
     * Returns <c>true</c> if the document has any revisions.
     */
    public boolean hasRevisions() {
        // getRevisions creates the collection on first use, so even this check allocates it.
        return getRevisions().getCount() != 0;
    }

    /**
     * Returns <c>true</c> if the document has macros.
     */
    public boolean hasMacros() {
        // Only the compound macro storage is checked; macroBytes alone does not count.
        return macros != null;
    }

    /**
     * Gets a value indicating whether raw data, subdocuments or embedded objects are set
     */
    final boolean hasContent() {
        // True if any of the three kinds of attached data is present. Each check treats null and
        // empty alike.
        return hasRawData() || hasSubDocuments() || hasEmbeddedObjects();
    }

    /**
     * Gets a value indicating whether non-empty raw data is set into the document
     */
    final boolean hasRawData() {
        return rawData != null && rawData.length > 0;
    }

    /**
     * Gets a value indicating whether there are subdocuments set into the document
     */
    final boolean hasSubDocuments() {
        return subDocuments != null && subDocuments.size() > 0;
    }

    /**
     * Gets a value indicating whether there are objects set into the document
     */
    final boolean hasEmbeddedObjects() {
        return embeddedObjects != null && embeddedObjects.size() > 0;
    }

    /**
     * Option controlling the automatic tab spacing of a document
     */
    public double getDefaultTabStop() {
        // The setting is held in twips and divided by 20 to give points, so a stored 720 reads
        // back as 36.0.
        return getDrawingSettings().defaultTabStop / 20.0;
    }

    public void setDefaultTabStop(final double value) {
        // Zero and negative tab stops are rejected before anything is stored.
        if (value <= 0)
            throw new IllegalArgumentException("Parameter name: value");

        getDrawingSettings().defaultTabStop = Adapters.toTwips(value);
    }

    @Override
    final ThemeOverride getSectionsRoot() {
        return themeOverride;
    }

    final void setThemeOverride(final ThemeOverride themeOverride) {
        this.themeOverride = themeOverride;
        // The override is told its source document right after assignment, so it is attached to
        // this document and not to one it came from.
        this.themeOverride.attachSource(this);
    }

    /**
     * Provides access to the global font table
     */
    public FontCollection getFontTable() {
        return fontTable;
    }

    /**
     * Provides access to the global list table
     */
    public ItemCollection getListTable() {
        return listTable;
    }

    final byte[] getContentBytes() {
        return contentBytes;
    }

    final void setContentBytes(final byte[] value) {
        contentBytes = value;
    }

    final ByteSource getSourceStream() {
        return sourceStream;
    }

    final void setSourceStream(final ByteSource value) {
        sourceStream = value;
    }

    final byte[] getPackageBytes() {
        return packageBytes;
    }

    final void setPackageBytes(final byte[] value) {
        packageBytes = value;
    }

    final byte[] getRawData() {
        return rawData;
    }

    final void setRawData(final byte[] value) {
        rawData = value;
    }

    final ArrayList getSubDocuments() {
        return subDocuments;
    }

    final void setSubDocuments(final ArrayList value) {
        subDocuments = value;
    }

    final ArrayList getEmbeddedObjects() {
        return embeddedObjects;
    }

    final void setEmbeddedObjects(final ArrayList value) {
        embeddedObjects = value;
    }

    /**
     * Auxiliary properties for macros
     */
    final CompoundStorage getMacros() {
        return macros;
    }

    final void setMacros(final CompoundStorage value) {
        macros = value;
    }

    final byte[] getMacroBytes() {
        return macroBytes;
    }

    final void setMacroBytes(final byte[] value) {
        macroBytes = value;
    }

    final ArrayList getExtraParts() {
        return extraParts;
    }

    final void setExtraParts(final ArrayList value) {
        extraParts = value;
    }

    final int getOriginalLoadFormatCode() {
        return originalLoadFormatCode;
    }

    final void setOriginalLoadFormatCode(final int value) {
        originalLoadFormatCode = value;
    }

    /**
     * Provides access to the variable collection
     */
    @Override
    public DocVariableCollection getVariables() {
        return super.getVariables();
    }

    /**
     * Gets or sets the document level structured tag.
     */
    public StructuredTag getStructuredTag() {
        return structuredTag;
    }

    public void setStructuredTag(final StructuredTag value) {
        structuredTag = value;
        // Ownership is set on every assignment, linking the tag back to this document.
        structuredTag.setOwner(this);
    }

    final String getBaseUri() {
        return baseUri;
    }

    final void setBaseUri(final String value) {
        baseUri = value;
    }


    /**
     * The file name the document was loaded from.
     */
    public String getOriginalFileName() {
        return originalFileName;
    }

    final String getOutputPath() {
        return outputPath;
    }

    public int getOriginalLoadFormat() {
        return originalLoadFormat;
    }

    public SignatureCollector getSettings() {
        return settings;
    }

    /**
     * Sets the font manager
     */
    public void setFontManager(final FontManager value) {
        fontManager = value;
    }

    final FontManager getFontManager() {
        // The shared instance is returned without being stored, so a later setFontManager call
        // still takes effect.
        return fontManager != null ? fontManager : FontManager.getInstance();
    }

    @Override
    final FontSubstitutionResolver getMacroHandler() {
        // The resolver is created once per document and cached. cloneNode nulls the cache so the
        // clone gets one built for itself.
        if (fontSubstitution == null) {
            fontSubstitution = new FontSubstitutionResolver(this);
        }

        return fontSubstitution;
    }

    final FrameModel getFrameModel() {
        return frameModel;
    }

    final void setFrameModel(final FrameModel value) {
        frameModel = value;
    }

    final ResourceMapping getResourceMap() {
        return resourceMap;
    }

    final void setResourceMap(final ResourceMapping value) {
        resourceMap = value;
    }

    /**
     * Returns the current id value and increments the counter
     */
    final int nextId() {
        // Post-increment returns the value before adding one. The first call returns 256000000,
        // the next 256000001, and so on.
        return idCounter++;
    }

    /**
     * Creates a duplicate of the node
     *
     * @param isCloneChildren True to recursively clone the subtree under the specified node;
     *                        false to clone only the node itself.
     */
    @Override
    final Node3 cloneNode(final boolean isCloneChildren,
                                  final CloneOptions copyOptions) {
        // The base class copies the node tree. The fields below then replace the references the
        // clone would otherwise share with this document.
        final Document2 ret = (Document2) super.cloneNode(isCloneChildren,
                copyOptions);

        // Each property collection is replaced by the result of cloneAttributes rather than
        // keeping the original's reference.
        ret.builtInProperties = (BuiltInDocumentProperties) builtInProperties.cloneAttributes();
        ret.customProperties = (CopyableNode) customProperties.cloneAttributes();

        // Going through setStructuredTag makes the cloned tag's owner the clone, not this
        // document.
        if (structuredTag != null)
            ret.setStructuredTag((StructuredTag) structuredTag.cloneNode(true,
                    copyOptions));
        if (themeOverride != null)
            ret.themeOverride = themeOverride.copy();
        if (compatibilityOptions != null)
            ret.compatibilityOptions = compatibilityOptions.copy();

        // The font table, list table, display options and render settings are always present, so
        // they are copied without null checks.
        ret.fontTable = fontTable.copy();
        ret.listTable = listTable.deepCopy();
        ret.displayOptions = displayOptions.copy();
        ret.renderSettings = renderSettings.copy();

        // Lazily built collections and caches are cleared so their getters rebuild them against
        // the clone. With pageLayout null, the clone recomputes its layout on the first page
        // query.
        ret.sections = null;
        ret.mailMerge = null;
        ret.pageLayout = null;
        ret.annotationMap = null;
        ret.sectionNumbering = null;
        ret.attributes = null;
        ret.revisions = null;
        ret.fontSubstitution = null;
        ret.bookmarkCache = null;

        // The clone gets a new author record built from the same author and date values.
        if (authorInfo != null)
            ret.authorInfo = new AuthorInfo3(authorInfo.getAuthor(),
                    authorInfo.getDate());

        // Walks the clone's nodes of type 28 and clears their XPath bindings; the original's
        // bindings are untouched.
        for (StructuredDocumentTag sdt : (Iterable<StructuredDocumentTag>) ret.collectNodes(28,
                true))
            sdt.getXPathBinding().clearBindings();

        // Compatibility rules in the clone's drawing settings are replaced with a copy of this
        // document's rules.
        ret.getDrawingSettings().compatRules = getDrawingSettings().compatRules.copy();

        return ret;
    }

    /**
     * Accepts a visitor.
     *
     * @param visitor The visitor that will visit the nodes.
     */
    @Override
    public boolean accept(final NodeVisitor3 visitor)

            throws Exception {
        // Dispatches through visitDocument, which calls back into visitEnter and visitLeave below.
        return visitDocument(visitor);
    }

    @Override
    final int visitEnter(final NodeVisitor3 visitor)

            throws Exception {
        return visitor.enterDocument(this);
    }

    @Override
    final int visitLeave(final NodeVisitor3 visitor)

            throws Exception {
        return visitor.leaveDocument(this);
    }

    private ContentTypeHolder save(final PageSource stream,
                              final String fileName,
                              SaveOptionsBase saveOptions)

            throws Exception {

        // Missing options come from the file extension, or from a GuideValues default when no file
        // name is given, as when saving to a stream.
        if (saveOptions == null)
            saveOptions = fileName == null ? new GuideValues() : SaveOptionsBase.fromExtension(fileName);

        // One context object carries the document, target stream, file name and options through
        // the streaming pre-pass and into saveCore.
        final ShapeLayoutContext saveInfo = new ShapeLayoutContext(this, stream, fileName, saveOptions);
        DocumentSaveVisitor saver = null;
        ContentTypeHolder ret;

        // Formats that support streaming run a DocumentSaveVisitor pass first and pass its map to
        // the context. finishSave is called only after saveCore has returned.
        if (saveOptions.supportsStreaming()) {
            saver = new DocumentSaveVisitor();
            saver.save(saveInfo);

            saveInfo.setAnnotations(saver.getAbstractMap());
        }

        // The legacy-compression path skips both the argument check and the file handling, passing
        // the context straight to saveCore.
        if (saveOptions.usesLegacyCompression())
            ret = saveCore(saveInfo, saveOptions);
        else
            if (stream == null && !StringHelper2.isNotEmpty(fileName))
                throw new IllegalArgumentException("The arguments " +
                        "Stream and fileName cannot be null or empty string.");
            else
                if (stream == null) {
                    // A missing target directory is created before any file is opened.
                    final String dirName = PathUtils.getDirectoryName(fileName);
                    if (StringHelper2.isNotEmpty(dirName) && !FileHelper.exists(dirName))
                        FileHelper.createDirectory(dirName);

                    // When a handler resolves for these options, saveCore runs without a file
                    // being opened here.
                    if (ContentUtils.resolveHandler(saveOptions) != null)
                        ret = saveCore(saveInfo, saveOptions);
                    else {
                        // The file source becomes the context's document model for saveCore and is
                        // closed even if saving throws.
                        final FileSource stm = Adapters.openFileSource(fileName);
                        try {
                            saveInfo.documentModel = stm;
                            ret = saveCore(saveInfo, saveOptions);
                        } finally {
                            stm.close();
                        }
                    }
                } else
                    ret = saveCore(saveInfo, saveOptions);


        if (saver != null)
            saver.finishSave();

        return ret;
    }

    public ContentTypeHolder save(
            OutputStream stream, int saveFormat)
            throws Exception {
        // Output goes to an in-memory buffer first, so the caller's stream receives bytes only
        // after the whole save has succeeded.
        final ByteSource memStream = new ByteSource();
        final ContentTypeHolder result;

        // Maps the numeric format to an options object and continues as the SaveOptionsBase
        // overload does.
        result = saveStream(memStream, SaveOptionsBase.fromSaveFormat(saveFormat));

        // The buffer is rewound so the copy starts from its first byte and not from where writing
        // stopped.
        memStream.seek(0);
        Metrics.copyStream(memStream, stream);

        return result;
    }

    /**
     * Saves the whole document to a stream using the specified save options.
     *
     * @param stream      The stream to save to.
     * @param saveOptions Allows to specify additional options, such as desired file format when saving the document.
     * @return Corresponding save file type.
     */
    public ContentTypeHolder save(
            OutputStream stream, SaveOptionsBase saveOptions)
            throws Exception {
        // Same buffering as the format-code overload, with the caller's options passed through
        // unchanged.
        final ByteSource memStream = new ByteSource();
        final ContentTypeHolder result;

        result = saveStream(memStream, saveOptions);

        memStream.seek(0);
        Metrics.copyStream(memStream, stream);

        return result;
    }


    private ContentTypeHolder saveStream(final PageSource stream,
                                    final SaveOptionsBase saveOptions)

            throws Exception {
        // A null stream is allowed only for legacy-compression saves. A file name of null is
        // passed on, so the private save uses the stream path.
        if (!saveOptions.usesLegacyCompression() &&
                stream == null)
            throw new NullPointerException("stream");
        return save(stream, null, saveOptions);
    }

    /**
     * Ensures that minimal content of the document is present
     */
    public void ensureMinimum() {
        // Compatibility settings are brought to their minimum before a section is added or
        // checked.
        getCompatibility().ensureMinimum();

        SectionNode2 section = getFirstSection();

        if (section == null) {
            // An empty document gets a new section appended so that section.ensureMinimum always
            // has a target.
            section = (SectionNode2) appendChild(new SectionNode2(this));
        }

        section.ensureMinimum();
    }

    /**
     * Updates all list label values in the document.
     */
    public void updateListLabels()

            throws Exception {
        ListNumberingVisitor.run(this);
    }

    final AuthorInfo3 getAuthorInfo() {
        return authorInfo;
    }


    final String mapFileName(final String src)
            throws Exception {
        // The source is joined to baseUri, or used alone when that is null, and then made
        // absolute. With baseUri "docs" and src "a.png", the result is the full path of
        // docs/a.png.
        return PathUtils.getFullPath(PathUtils.combine(baseUri != null ? baseUri : "",
                src));
    }


    @Override
    final boolean isValidChild(final Node3 child) {
        // Only nodes of type 2, the type getFirstSection casts to a section, may be children.
        return child.getNodeType() == 2;
    }

    final void load(final PageSource soruceStream,
                    LoadOptions2 options)

            throws Exception {
        // An empty stream gives the blank document instead of an attempt to read a format.
        if (soruceStream.getLength() <= 0) {
            loadBlankDocument();
            return;
        }

        if (options == null) {
            options = new LoadOptions2();
        }

        // Trust settings from the options are applied before either load attempt.
        if (options.getTrustSettings() != null) {
            setTrustSettings(options.getTrustSettings());
        }

        // A failed load with an explicit format is retried with format detection
        if (options.getLoadFormat() != 0) {
            // The start position is kept so a failed explicit-format attempt can rewind and retry
            // from the same place.
            final long startStreamPosition = soruceStream.getPosition();

            try {
                loadDocument(soruceStream, options);
                return;
            } catch (final Exception ignored) {
                // The failure is swallowed. A copy of the options with format 0 is used, so the
                // retry runs format detection; no retry happens when the format was 0 already.
                final LoadOptions2 newOptions = options.copy();
                newOptions.setLoadFormat(0);
                options = newOptions;

                soruceStream.seek(startStreamPosition);
            }
        }

        loadDocument(soruceStream,
                options);
    }

    private void loadDocument(final PageSource stream,
                              LoadOptions2 options) throws Exception {
        try {
            // A stream already read to its end, for example one just written, is rewound so
            // reading starts at byte 0.
            if (stream.getPosition() == stream.getLength())
                stream.seek(0);

            // Trust settings flow both ways: the options' settings go to the document, or the
            // document's existing settings go back into the options.
            if (options != null)
                if (options.getTrustSettings() != null)
                    setTrustSettings(options.getTrustSettings());
                else if (getTrustSettings() != null)
                    options.setTrustSettings(getTrustSettings());

            // Compatibility rules, crypto provider and encryption from the options are stored
            // before any reader runs, so readers can see them.
            layoutMarker = options.getCompatRules();
            setCryptoProvider(options.getCryptoProvider());
            setEncryption(options.getEncryption());

            if (StringHelper2.isNotEmpty(options.getBaseUri()))
                baseUri = options.getBaseUri();

            LoadInfo formatOptions = null;

            // Format 0 means detect. The detector also returns LoadInfo, which some readers below
            // receive as formatOptions and which is null otherwise.
            originalLoadFormat = options.getLoadFormat();
            if (originalLoadFormat == 0) {
                final FormatDetector detector = new FormatDetector();
                formatOptions = detector.detect(stream, options.getCryptoInfo());
                originalLoadFormat = formatOptions.getLoadFormat();
            }

            // The tracker starts at the current position and records the position after reading,
            // so it covers only the bytes this load used.
            final SizeTracker tracker = new SizeTracker(stream.getPosition());
            EncryptableReader reader;

            // Each group of numeric format codes maps to one reader. For example, any code from 20
            // to 27 uses EncryptedDocumentReader.
            switch (originalLoadFormat) {
                case 10:
                case 11:
                case 12:
                    reader = new StreamDocumentReader(stream, options, formatOptions, this);
                    break;

                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                    reader = new EncryptedDocumentReader(stream, options, formatOptions, this);
                    break;

                case 30:
                    reader = new RtfReader(stream, options, this);
                    break;

                case 31:
                    reader = ServiceRegistry.newReader(stream, options, this);
                    break;

                case 50:
                    reader = new HtmlDocumentReader(stream, options, formatOptions, this);
                    break;

                case 51:
                    reader = new MhtmlStreamReader(stream, options, this);
                    break;

                case 60:
                case 61:
                    reader = new OdfImporter(stream, options, this);
                    break;

                // Crypto information given in the options takes precedence over what detection
                // found. If neither exists, the reader gets null.
                case 62:
                    EncryptionInfo crypto = null;
                    if (options.getCryptoInfo() != null)
                        crypto = options.getCryptoInfo();
                    else if (formatOptions != null)
                        crypto = formatOptions.getCryptoInfo();

                    reader = new ListDocumentReader(stream, crypto,
                            options.getAllowTrailingWhitespaceForListItems(), this);
                    break;

                case 52:
                    reader = new MobiReader(stream, this);
                    break;

                default:
                    // Unknown codes fail with the format's printable name. The catch below wraps
                    // this exception like any other.
                    throw new DocumentException("Unknown file format: " + FormatNames.toString(originalLoadFormat));
            }

            // An encrypted source is not read here. Loading restarts on the stream the reader
            // provides, with the same options, which can go through detection again.
            if (reader.isEncrypted()) {
                loadDocument(reader.getStream(),
                        options);
                return;
            }

            reader.read();
            tracker.recordTransferred(stream.getPosition());

            // After reading, a RevisionVisitor is attached with the same options, and dirty fields
            // are updated only when the options ask for it.
            final RevisionVisitor xmlVisitor = new RevisionVisitor();
            xmlVisitor.attach(this, options);

            if (options.getUpdateDirtyFields())
                NodeUpdater.applyForced(this);

        } catch (final Exception ex) {
            // Every failure inside the load passes through wrapException before reaching the
            // caller.
            throw DocumentLoader2.wrapException(ex);
        }
    }

    final LayoutMarker getLayoutMarker() {
        return layoutMarker;
    }

    private void loadBlankDocument()

            throws Exception {
        hasChildNodes();

        // The blank content comes from an embedded resource and goes through the same load path
        // with default options; the stream is closed in finally.
        final PageSource stream = FileSources.fromResource("Aspose.Words.Resources.Blank.doc");
        try {
            this.load(stream, (LoadOptions2) null);
        } finally {
            stream.close();
        }

        // Author, company, times and last-saved-by are cleared, the application name is set and
        // the revision number is set to 1, so the new document does not show the resource's
        // values.
        getBuiltInProperties().setAuthor("");
        getBuiltInProperties().setCompany("");
        getBuiltInProperties().setCreateTimeValue(TimeStamp.EMPTY);
        getBuiltInProperties().setLastSavedBy("");
        getBuiltInProperties().setLastSavedTimeValue(TimeStamp.EMPTY);
        getBuiltInProperties().setNameOfApplication("Aspose.Words");
        getBuiltInProperties().setRevisionNumber(1);

        // After the blank load, defaults are applied to compatibility, UI compatibility is turned
        // off, system font embedding is disabled and automatic field update is switched off.
        getCompatibility().applyDefaults();

        getDrawingSettings().compatSettings.setUICompat97To2003(false);

        getStyles().setEmbedSystemFonts(false);

        getDrawingSettings().fieldUpdate = false;
    }


    private ContentTypeHolder saveCore(final ShapeLayoutContext context,
                                       final SaveOptionsBase options)
            throws Exception {
        // The handler resolved here decides at the end whether the writer runs under
        // ContentUtils.runWithHandler or directly.
        final ElementHandler saver = ContentUtils.resolveHandler(options);

        if (context.documentModel == null)
            options.usesLegacyCompression();

        if (options != null &&
                options.getLegacyOptions() != null)
            setTrustSettings(options.getLegacyOptions());

        // The output path is taken from the save context and kept for getOutputPath.
        outputPath = context.outputPath;

        // The last-saved time is stamped only when the options request it, using the current
        // clock.
        if (options.getUpdateLastSavedTimeProperty())
            getBuiltInProperties().setLastSavedTimeValue(Clock.now());

        // Render settings take effects from these options before any writer runs.
        renderSettings.applyEffects(this, options);

        // Fields are updated only for non-streaming saves that ask for it. The scope guard is
        // disposed even when the update throws.
        if (!options.supportsStreaming() && options.getUpdateFields()) {
            final ScopeGuard guard = new ScopeGuard(this);
            try {
                NodeUpdater.applyPreserving(this);
            } finally {
                guard.dispose();
            }
        }

        final ResourceResolver exporter;

        // Each save format code maps to a writer. Codes 41 and 46 both use XpsDocumentWriter, and
        // 100 to 105 all use PageImageRenderer.
        switch (options.getSaveFormat()) {

            case 10:
            case 11:

                exporter = new Doc97Writer();
                break;

            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:

                exporter = new DocxPackageWriter();
                break;

            case 30:
                exporter = new RtfBodyWriter();
                break;

            case 31:
                exporter = new WordMlExporter();
                break;

            case 40:
                exporter = new PdfExporter();
                break;

            case 41:

                exporter = new XpsDocumentWriter();
                break;

            case 46:

                exporter = new XpsDocumentWriter();
                break;

            case 42:
                exporter = new XamlDocumentExporter();
                break;

            case 44:
                exporter = new SvgSaveStep();
                break;

            case 45:
                exporter = new HtmlDocumentWriter();
                break;

            case 47:
                exporter = new PostScriptExporter();
                break;

            case 48:
                exporter = new PclExporter();
                break;

            case 50:
                exporter = new MhtmlSaver();
                break;

            case 51:
                exporter = new HtmlConverter();
                break;

            case 52:
                exporter = new EpubExporter();
                break;

            case 60:
            case 61:

                exporter = new OdtExporter();
                break;

            case 71:
            case 72:

                exporter = new XamlDocumentWriter();
                break;

            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
                exporter = new PageImageRenderer();
                break;

            case 70:
                exporter = new PlainTextExporter();
                break;

            default:
                // Any code not listed is rejected before a writer is created.
                throw new IllegalArgumentException("Invalid file format requested.");
        }

        // The chosen writer is always wrapped in a ResolverAdapter, on both the handler path and
        // the direct path.
        final ResourceResolver wrapper = new ResolverAdapter(exporter);
        if (saver != null) {
            return ContentUtils.runWithHandler(saver, context, wrapper);
        }

        final ContentTypeHolder saveHandler = wrapper.resolve(context);

        RenderOptionsBase exportOptions;
        // Layout XML is written only when a page layout already exists and the options are render
        // options; saveCore itself never builds a layout.
        if (pageLayout != null &&
                (exportOptions = Adapters.safeCast(options, RenderOptionsBase.class)) != null) {
            final LayoutXmlWriter xmlWriter = new LayoutXmlWriter(pageLayout.getLayout());
            xmlWriter.writeDocument(exportOptions.getExportStream());
        }

        return saveHandler;
    }

    @Override
    final void beginUpdate() {
        // Begin and end calls nest through a counter, so each beginUpdate must be matched by one
        // endUpdate.
        updateDepth++;
    }

    @Override
    final void endUpdate() {
        updateDepth--;
    }

    @Override
    final boolean isUpdating() {
        // True only when no update scope is open and pendingLayout is set.
        return updateDepth == 0 && pendingLayout;
    }

    final CompatibilityOptions getCompatibilityOptions() {
        return compatibilityOptions;
    }

    final void setCompatibilityOptions(final CompatibilityOptions value) {
        compatibilityOptions = value;
    }

    final PageLayout ensurePageLayout(final boolean updateLayout)
            throws Exception {
        // A layout is built only when none is cached and the caller asks for it; otherwise the
        // cached value, possibly null, is returned.
        if (!hasPageLayout() && updateLayout)
            updatePageLayout();
        return pageLayout;
    }

    final void clearPageLayout() {
        pageLayout = null;
    }

    final boolean hasPageLayout() {
        return pageLayout != null;
    }

    final PageLayout getPageLayout()

            throws Exception {
        // Always asks for a layout, so the result is built on demand if missing.
        return ensurePageLayout(true);
    }

    final RenderSettings getRenderSettings() {
        return renderSettings;
    }

    final HashMap getAnnotationMap() {
        // The map is created on first access. updatePageLayout and cloneNode clear it, so it
        // always belongs to the current layout.
        if (annotationMap == null)
            annotationMap = new HashMap();

        return annotationMap;
    }

    /**
     * Gets the number of pages in the document.
     */
    public int getPageCount()

            throws Exception {
        // Counting pages forces a layout if none is cached, so the first call on a large document
        // can be costly.
        return ensurePageLayout(true).getCount();
    }

    public RevisionCollection getRevisions() {
        if (revisions == null)
            revisions = new RevisionCollection(this);
        return revisions;
    }

    public DisplayOptions getDisplaySettings() {
        return displayOptions;
    }

    public void updatePageLayout()
            throws Exception {
        // The old annotation map is discarded because it belongs to the layout being replaced.
        annotationMap = null;

        final RenderSettings effects = renderSettings;

        final RenderSettings bag = effects;
        final DisplayOptions displaySettings = getDisplaySettings();

        // Hidden text and paragraph mark visibility are copied into the render settings only when
        // consumeFlag(true) returns true for the display settings.
        if (displaySettings.consumeFlag(true)) {
            bag.isShowHiddenText(displaySettings.isShowHiddenText());
            bag.isShowParagraphMarks(displaySettings.isShowParagraphMarks());
        }

        final RevisionOptions revisionOptions;
        // Revision display options are copied into the settings bag only when consumeFlag(true)
        // returns true for them.
        if ((revisionOptions = displaySettings.getRevisionOptions()).consumeFlag(true)) {
            bag.getSettingsBag().setShowInsertions(!revisionOptions.getShowRevisionMarks());
            bag.getSettingsBag().setShowMoves(revisionOptions.getShowOriginalRevision());
            bag.getSettingsBag().setShowDeletions(!revisionOptions.getShowRevisionBars());
            bag.getSettingsBag().setShowFormats(revisionOptions.getShowRevisionBalloons());

            bag.getSettingsBag().setMarkupKinds(new RevisionMarkupKind[]{
                    revisionOptions.getInsertedTextFormat(),
                    revisionOptions.getDeletedTextFormat(),
                    revisionOptions.getMoveFromFormat(),
                    revisionOptions.getMoveToFormat(),
                    revisionOptions.getCommentFormat()
            });

            Brush2 revisionColor;
            // A bar color that resolves to either DEFAULT_COLOR or ALTERNATE_COLOR is replaced by
            // the color for index 11 before being used as the insert color.
            if (Brush2.areEqual(revisionColor = RevisionStyler.colorForIndex(revisionOptions.getRevisionBarsColor()),
                    Brush2.DEFAULT_COLOR) ||
                    Brush2.areEqual(revisionColor, Brush2.ALTERNATE_COLOR))
                revisionColor = RevisionStyler.colorForIndex(11);

            bag.getSettingsBag().setInsertColor(revisionColor);

            // The delete color is built from the comment color option and falls back to index 11
            // when it resolves to DEFAULT_COLOR or to null.
            if (Brush2.areEqual(revisionColor = RevisionStyler.colorForIndex(revisionOptions.getCommentColor()),
                    Brush2.DEFAULT_COLOR) ||
                    revisionColor == null)
                revisionColor = RevisionStyler.colorForIndex(11);

            bag.getSettingsBag().setDeleteColor(revisionColor);
            bag.getSettingsBag().setShadeRatio(revisionOptions.getRevisionBarsWidth());
        }

        // The layout is rebuilt from the render settings just updated and cached for page counts
        // and rendering.
        pageLayout = PageLayout.create(this, renderSettings);
    }

    final Page3 renderPage(final int index, final RenderVisitor visitor)
            throws Exception {
        // Forces a layout if needed. An index out of range is not checked here, unlike in
        // getPageInfo.
        return visitor.createPage(ensurePageLayout(true).getPage(index),
                renderSettings);
    }

    final Page3 renderPages(final PageRange range,
                           final long length,
                           final int numPages,
                           final RenderVisitor visitor)
            throws Exception {
        // A start or end index at or past the page count gives null for that side instead of
        // failing, and both go to createPairPage.
        final RowLayout3 firstPage =
                range.getStartPage() < getPageCount() ?
                        ensurePageLayout(true).getPage(range.getStartPage())
                        : null,
                secondPage = range.getEndPage() < getPageCount() ?
                        ensurePageLayout(true).getPage(range.getEndPage()) : null;

        return visitor.createPairPage(firstPage,
                secondPage,
                length,
                numPages,
                renderSettings);
    }

    /**
     * Gets information about the page with the specified index.
     *
     * @param index The index to the specified page (zero-based)
     * @return The structure that contains information about the page.
     */
    public PageSizeInfo getPageInfo(final int index)
            throws Exception {
        // The index is validated as a one-page range before the layout is queried.
        checkPageRange(index, 1);
        return new PageSizeInfo(ensurePageLayout(true).getPage(index));
    }

    final void checkPageRange(final int pageIndex, final int pageCount)

            throws Exception {
        // With 5 pages, index 3 with count 2 passes because 3+2=5. Count 3 fails because 6>5, and
        // index 5 fails the first test.
        if (pageIndex < 0 || pageIndex > getPageCount() - 1)
            throw new IllegalArgumentException("Parameter name: pageIndex");

        if (pageCount <= 0 || pageIndex + pageCount > getPageCount())
            throw new IllegalArgumentException("Parameter name: pageCount");
    }

    public SectionNumbering getSectionNumbering() {
        // Created on first use and cleared in cloneNode, like the other lazy members.
        if (sectionNumbering == null)
            sectionNumbering = new SectionNumbering(this);
        return sectionNumbering;
    }

    public AttributeHolder getAttributes() {
        if (attributes == null)
            attributes = new AttributeHolder(this);
        return attributes;
    }

    /**
     * Gets the section attribute set directly on the document.
     *
     * @param attrId Identifier of the attribute.
     * @return The value set directly or <code>null</code> if the attribute value isn't set.
     */
    @SuppressWarnings({"DeprecatedIsStillUsed", "deprecation"})
    @Override
    @Deprecated
    public Object getDirectSectionAttr(final int attrId) {
        return getDrawingSettings().sectionAttrs.getDirectSectionAttr(attrId);
    }

    /**
     * Gets the default value of the section attribute.
     *
     * @param attrId The attribute's id.
     * @return A default value of the section attribute.
     */
    @SuppressWarnings({"DeprecatedIsStillUsed", "deprecation"})
    @Override
    @Deprecated
    public Object fetchInheritedSectionAttr(final int attrId) {
        return DocumentSettings.fetchDefault(attrId);
    }

    /**
     * Gets the section attribute value, falling back to the default value.
     *
     * @param attrId The attribute's id.
     * @return A value of the section attribute.
     */
    @SuppressWarnings({"DeprecatedIsStillUsed", "deprecation"})
    @Override
    @Deprecated
    public Object fetchSectionAttr(final int attrId) {
        Object value;
        // A value set directly wins, and only a null falls back to the default table.
        if ((value = getDirectSectionAttr(attrId)) != null)
            return value;

        return fetchInheritedSectionAttr(attrId);
    }

    /**
     * Sets the section attribute value on the document and on every section.
     *
     * @param attrId The identifier of the setting to be set.
     * @param value  The value to be set.
     */
    @SuppressWarnings({"DeprecatedIsStillUsed", "deprecation"})
    @Override
    @Deprecated
    public void setSectionAttr(final int attrId, final Object value) {
        // The value is written to the document-level settings and then to each existing section,
        // so sections added later get only the document-level value.
        getDrawingSettings().sectionAttrs.setSectionAttr(attrId, value);
        for (final SectionNode2 sect : getSections()) {
            sect.setSectionAttr(attrId, value);
        }
    }

    public DocumentSettings3 getFontDefaults() {
        // Created on first use. It is not reset in cloneNode, so the clone keeps whatever the
        // field held.
        if (fontDefaults == null)
            fontDefaults = new DocumentSettings3();
        return fontDefaults;
    }

    final FieldResult getFieldResult(final BinaryDataNode bookmarkStart) {
        // Returns null when no result has been cached yet, whether or not the cache map exists.
        if (bookmarkCache != null)
            return (FieldResult) bookmarkCache.get(bookmarkStart);
        return null;
    }

    final void setFieldResult(final BinaryDataNode bookmarkStart,
                              final FieldResult result) {
        // The cache is keyed by the bookmark start node. clearBookmarkCache and cloneNode drop it
        // as a whole.
        if (bookmarkCache == null)
            bookmarkCache = new HashMap();

        bookmarkCache.put(bookmarkStart,
                result);
    }

    final void clearBookmarkCache() {
        bookmarkCache = null;
    }

    final TimeStamp getLastSavedTime() {
        // An empty timestamp is replaced with the current time on first read and kept, so repeated
        // calls return the same value.
        if (TimeStamp.areEqual(lastSavedTimeValue,
                TimeStamp.EMPTY))
            lastSavedTimeValue = Clock.now();

        return lastSavedTimeValue;
    }

    static {
        char[] separatorChars = new char[]{'/', '\\'};
    }

    /**
     * The property collections start empty and are replaced by the loader or by cloneNode.
     */
    private BuiltInDocumentProperties builtInProperties = new BuiltInDocumentProperties();


    private CopyableNode customProperties = new CopyableNode();

    private StructuredTag structuredTag;
    private ThemeOverride themeOverride;


    private FontCollection fontTable = new FontCollection();
    private ItemCollection listTable = new ItemCollection();

    private SignatureCollector settings = new SignatureCollector();
    private FrameModel frameModel;
    private byte[] contentBytes;

    private ByteSource sourceStream;
    private byte[] packageBytes;
    private byte[] rawData;

    private ArrayList subDocuments;

    private ArrayList embeddedObjects;
    private CompoundStorage macros;

    private byte[] macroBytes;
    private ArrayList extraParts;

    private int originalLoadFormatCode;
    private String originalFileName;


    private String outputPath;


    private int originalLoadFormat;
    private String baseUri;

    private LayoutMarker layoutMarker;

    /**
     * Render options read by updatePageLayout and saveCore, and copied in cloneNode.
     */
    private RenderSettings renderSettings = new RenderSettings();

    private SectionCollection2 sections;

    private MailMergeOptions mailMerge;

    /**
     * Cached layout built by updatePageLayout. Null means not built or cleared, and
     * ensurePageLayout rebuilds it on request.
     */
    private PageLayout pageLayout;

    private HashMap annotationMap;
    private SectionNumbering sectionNumbering;

    private AttributeHolder attributes;

    private RevisionCollection revisions;

    private HashMap bookmarkCache;

    /**
     * Source of the values handed out by nextId, starting at 256000000.
     */
    private int idCounter = 256000000;

    private DocumentSettings3 fontDefaults;
    private ResourceMapping resourceMap;
    private CompatibilityOptions compatibilityOptions;
    private DisplayOptions displayOptions = new DisplayOptions();
    /**
     * Read only by isUpdating, together with updateDepth.
     */
    private boolean pendingLayout;
    /**
     * Nesting depth of open beginUpdate calls. It is zero when no update is open.
     */
    private int updateDepth;
    private AuthorInfo3 authorInfo;

    /**
     * Starts empty, which makes getLastSavedTime stamp it with the current time on first read.
     */
    private TimeStamp lastSavedTimeValue = TimeStamp.EMPTY;
    private FontManager fontManager;
    private FontSubstitutionResolver fontSubstitution;
}
