/*
 * Parses a WordML wordDocument into a Document2. read walks the root's children, dispatching each
 * known top-level element to a reader helper and skipping the rest, then runs shape, list and page
 * post-processing. Embedded binData payloads are decoded into binaryParts, from which readOleData
 * and readEditData parse compound-file storages for OLE objects and document-level binary data.
 * Smart tag type names collected during read feed isTableOpen, which ParagraphReader reaches
 * through isRowOpen. The class also acts as the AbstractNodeWriter the helpers write through, and
 * throws for cell and field operations it does not support.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Base64;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CompoundFileReader;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Reads WordML (Microsoft Word 2003 XML) documents and populates a {@link Document2}.
 */
final class WordMlReader extends AbstractNodeWriter implements EncryptableReader
{
    // ------------------------------------------------------------------------
    // Instance state
    // ------------------------------------------------------------------------

    private WmlElementReader reader;
    /**
     * Decoded binData payloads keyed by their name attribute, filled by deployFields and read by
     * getEmbeddedData; a repeated name replaces the earlier payload.
     */
    private HashMap binaryParts = new HashMap();
    /**
     * Compound storages keyed by the entry names found in oledata.mso, looked up by getBookmark.
     */
    private HashMap oleObjects = new HashMap();
    private HashMap pendingAttributes = new HashMap();
    private HashMap namedRanges = new HashMap();
    /**
     * Holds the namespace URI plus name strings of registered smart tag types, each stored as both
     * key and value; only the keys are queried.
     */
    private HashMap ignoredElements = new HashMap();
    /**
     * Set from the constructor flag and returned by isSectionBased.
     */
    private boolean innerMode;
    private StylesReader relationships;
    private FieldProcessor fieldProcessorRef;
    // ------------------------------------------------------------------------
    // Element names
    // ------------------------------------------------------------------------

    /**
     * Element names and file extensions, matched by index in the switches below.
     */
    private static final ElementNameTable KNOWN_TAGS = new ElementNameTable(
        "SmartTagType",             // 0
        "DocumentProperties",       // 1
        "CustomDocumentProperties", // 2
        "fonts",                    // 3
        "frameset",                 // 4
        "lists",                    // 5
        "styles",                   // 6
        "divs",                     // 7
        "docOleData",               // 8
        "docSuppData",              // 9
        "shapeDefaults",            // 10
        "bgPict",                   // 11
        "docPr",                    // 12
        "body",                     // 13
        "namespaceuri",             // 14
        "name",                     // 15
        "binData",                  // 16
        ".emz",                     // 17
        ".wmz",                     // 18
        ".pcz",                     // 19
        "txbxContent"               // 20
    );

    // ------------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------------

    WordMlReader(PageSource source, Document2 document, LoadOptions2 options,
                 boolean innerMode, StylesReader relationships, FieldProcessor fieldProcessor,
                 NoteReferenceHandler nameRegistry) throws Exception
    {
        // The base constructor receives the shared textbox handler from ServiceRegistry, so that
        // class's static initializer runs before any reader is built.
        super(document, options, 13, null, ServiceRegistry.getTextboxHandler(), nameRegistry);

        this.innerMode = innerMode;
        this.relationships = relationships;
        this.fieldProcessorRef = fieldProcessor;
        this.reader = new WmlElement(source,
            options.getTrustSettings(), 13);
    }

    // ------------------------------------------------------------------------
    // Core parsing methods
    // ------------------------------------------------------------------------

    /**
     * Reads WordML content and populates the document model.
     */
    @Override
    public final void read() throws Exception
    {
        // The space attribute is read from the current element before the loop moves into
        // children; a missing attribute reads as empty and leaves preserve-space off.
        setPreserveSpace("preserve".equals(reader.getAttributeOr("space", "")));

        // Dispatch is by index in KNOWN_TAGS; unknown top-level elements, and tags at index 14 and
        // above, fall to the default and are skipped.
        while (reader.isAtElement("wordDocument"))
        {
            switch (KNOWN_TAGS.indexOf(reader.getLocalName()))
            {
                case 1: // DocumentProperties
                    ElementUtils.readDocumentProperties(this);
                    break;

                case 2: // CustomDocumentProperties
                    ElementUtils.readFontTable(this);
                    break;

                case 3: // fonts
                    SectionUtils.readSections(this);
                    break;

                case 4: // frameset
                {
                    // A frameset creates a frame with wrap type 2 and registers it on the document
                    // before its content is read into it by readFrame.
                    FrameModel frame = new FrameModel();
                    frame.setWrapType(2);
                    ((Document2)getStyles()).addFrame(frame);
                    ContentRunUtils.readFrame(this, frame, false);
                    break;
                }

                case 5: // lists
                    fieldProcessorRef.processFields(this);
                    break;

                case 6: // styles
                {
                    // Styles are read before numbering within the same case.
                    relationships.readStyles(this);
                    FieldProcessor.readNumbering(this);
                    break;
                }

                case 7: // divs
                    ImageUtils.readImages(this);
                    break;

                case 8: // docOleData
                    // The OLE and edit data blocks are read by private methods that first decode
                    // their nested binData children.
                    readOleData();
                    break;

                case 9: // docSuppData
                    readEditData();
                    break;

                case 10: // shapeDefaults
                    CustomXmlUtils.readCustomXml(reader, bookmarkMap);
                    break;

                case 11: // bgPict
                    VmlShapeImporter.readVmlShapes(this);
                    break;

                case 12: // docPr
                    DocumentSettingsReader.readDocumentSettings(this);
                    break;

                case 13: // body
                    SectionPropertiesReader.readSectionProperties(this);
                    break;

                case 0: // SmartTagType
                {
                    // Both parts default to empty, so a smart tag type missing one child still
                    // registers the other alone; other children are ignored.
                    String name = "";
                    String localName = "";
                    while (reader.moveToNextChild())
                    {
                        switch (KNOWN_TAGS.indexOf(reader.getLocalName()))
                        {
                            case 14: // namespaceuri
                                name = reader.getValue();
                                break;
                            case 15: // name
                                localName = reader.getValue();
                                break;
                            default:
                                break;
                        }
                    }
                    // The key is the namespace URI directly followed by the name, with no
                    // separator, matching what isTableOpen builds: for example "urn:a" and "b"
                    // give "urn:ab".
                    String key = name + localName;
                    ignoredElements.put(key, key);
                    break;
                }

                default:
                    reader.skipElement();
                    break;
            }
        }

        // Post-processing
        updateShapeZOrder();
        resolveShapeIds();
        remapShapeReferences();

        // Adjust default list if there are no field updates
        if (!getLoadSettings().hasFieldUpdates())
        {
            // When load settings report no field updates and list 0 does not exist, list 0 is
            // created and attributes 190 and 350 are removed from it; an existing list 0 is left
            // untouched.
            List lists = getStyles().getLists();
            if (!lists.contains(0))
            {
                Style defaultList = lists.getOrCreate(0, true);
                defaultList.getAttributes().remove(190);
                defaultList.getAttributes().remove(350);
            }
        }

        applyPageNumberSettings();
        ensurePageStyles();
    }

    // ------------------------------------------------------------------------
    // EncryptableReader implementation
    // ------------------------------------------------------------------------

    @Override
    public final boolean isEncrypted()
    {
        // Reports no encryption and no separate stream for this format.
        return false;
    }

    @Override
    public final PageSource getStream()
    {
        return null;
    }

    @Override
    final boolean isRowOpen()
    {
        // True only when the current element is not a registered smart tag type and
        // reader.readBoolean returns false; the && short-circuits, so readBoolean is not called
        // for smart tag elements.
        return !isTableOpen() && !reader.readBoolean();
    }

    // ------------------------------------------------------------------------
    // OLE/Edit data readers
    // ------------------------------------------------------------------------

    /**
     * Reads OLE data from oledata.mso embedded binary.
     */
    private void readOleData() throws Exception
    {
        // binData children are decoded first so that oledata.mso can be found in binaryParts; if
        // that part is absent or empty, nothing is stored.
        skipToBinaryData();
        byte[] data = getEmbeddedData("oledata.mso");
        if (data != null && data.length > 0)
        {
            ByteSource stream = new ByteSource(data);
            CompoundFileReader doc = new CompoundFileReader(stream);
            // Each root storage entry yields one OLE object, stored under the entry's key.
            Iterator en = doc.getRootStorage().iterator();
            while (en.hasNext())
            {
                Map.Entry item = (Map.Entry)en.next();
                ByteSource value = (ByteSource)item.getValue();
                // The first four bytes of each entry are skipped before the entry is sliced and
                // parsed as a nested compound file.
                value.skip(4);

                byte[] oleData = Adapters.slice(value, 0, 1);
                CompoundFileReader oleDoc = new CompoundFileReader(new ByteSource(oleData));
                CompoundStorage storage = oleDoc.getRootStorage();
                oleObjects.put(item.getKey(), storage);
            }
        }
    }

    /**
     * Reads edit data from editdata.mso embedded binary.
     */
    private void readEditData() throws Exception
    {
        Document2 doc = (Document2)getStyles();
        skipToBinaryData();
        byte[] data = getEmbeddedData("editdata.mso");
        if (data != null && data.length > 0)
        {
            ByteSource stream = new ByteSource(data);
            BinaryReader dis = new BinaryReader(stream);
            // After the first ten bytes are skipped, the stream is read as records, each opened by
            // a 32-bit marker, until the position reaches the end.
            dis.readBytes(10); // MSO header
            while (stream.getPosition() < stream.getLength())
            {
                int marker = dis.readInt32();
                // Markers without a case are consumed alone, so the next four bytes are read as
                // the following marker.
                switch (marker)
                {
                    // This marker is followed by two 32-bit values that are read and dropped.
                    case (int)0xf0010000:
                        dis.readInt32();
                        dis.readInt32();
                        break;

                    case (int)0xf0070000:
                    {
                        // Record layout here: total length, eight skipped bytes, prefix length,
                        // spacing, prefix bytes, encoding, then a payload.
                        int length = dis.readInt32();
                        dis.readBytes(8);
                        int prefixLen = dis.readInt32();
                        doc.setSpacing(dis.readInt32());

                        // Prefix
                        if (prefixLen > 0)
                        {
                            doc.setPrefix(dis.readBytes(checkedLength(stream, prefixLen)));
                        }

                        int encoding = dis.readInt32();
                        // The payload size excludes the prefix and 20 bytes of fixed fields (8
                        // skipped plus the prefix-length, spacing and encoding ints); for example
                        // length 100 with a 16-byte prefix leaves 64 bytes.
                        int remaining = length - prefixLen - 20;

                        if (remaining > 0)
                        {
                            // The payload is checked against the bytes left, transformed with the
                            // record's encoding value, and parsed as a compound file whose root
                            // storage the document keeps.
                            byte[] data2 = dis.readBytes(checkedLength(stream, remaining));
                            byte[] decrypted = Adapters.transform(data2, encoding, 1);
                            ByteSource stream2 = new ByteSource(decrypted);
                            CompoundFileReader doc2 = new CompoundFileReader(stream2);
                            CompoundStorage storage = doc2.getRootStorage();
                            doc.setStorage(storage);
                        }
                        break;
                    }

                    case (int)0xf00b0000:
                        dis.readInt32();
                        dis.readInt32();
                        break;

                    case (int)0xf00d0000:
                    {
                        // The record body is copied out by its own length, its first 16 bytes are
                        // skipped, and the rest is passed to the macro reader with its exact byte
                        // count.
                        int length = dis.readInt32();
                        byte[] data2 = dis.readBytes(checkedLength(stream, length));
                        ByteSource stream2 = new ByteSource(data2);
                        stream2.skip(16);
                        MacroRecordReader macroReader = new MacroRecordReader();
                        int remaining = (int)(stream2.getLength() - stream2.getPosition());
                        macroReader.readMacros(new BinaryReader(stream2), remaining, doc);
                        break;
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------------
    // Helper methods
    // ------------------------------------------------------------------------

    private static int checkedLength(ByteSource stream, int length) throws Exception
    {
        // Rejects negative lengths and lengths past the end of the stream before any bytes are
        // read, so a corrupt record throws IllegalStateException; a length equal to the bytes left
        // passes.
        if (length < 0 || length > stream.getLength() - stream.getPosition())
            throw new IllegalStateException("Invalid record length in editdata.mso.");
        return length;
    }

    private void skipToBinaryData() throws Exception
    {
        // Steps into the current element and records its name, then visits each child while still
        // inside it: binData children are decoded through deployFields and all others are skipped.
        reader.advanceToElement();
        String local = reader.getLocalName();
        while (reader.isAtElement(local))
        {
            switch (KNOWN_TAGS.indexOf(reader.getLocalName()))
            {
                case 16: // binData
                    deployFields();
                    break;
                default:
                    reader.skipElement();
                    break;
            }
        }
    }

    /**
     * Gets the WordML settings reader for reading XML attributes.
     */
    @Override
    public final WmlElementReader getSettings()
    {
        return reader;
    }

    /**
     * Gets an OLE object by source name.
     */
    @Override
    public final NumberedItem getBookmark(String sourceName)
    {
        // Looks up the storage stored by readOleData; an unknown name returns null, and each hit
        // wraps the storage in a new OleStorageEntry.
        CompoundStorage mainDoc = (CompoundStorage)oleObjects.get(sourceName);
        if (mainDoc != null)
        {
            return new OleStorageEntry(mainDoc);
        }
        return null;
    }

    /**
     * Gets embedded binary data by name.
     */
    @Override
    public final byte[] getEmbeddedData(String sourceName)
    {
        // Returns null when no binData with this exact name was read; names are case-sensitive
        // keys.
        return (byte[])binaryParts.get(sourceName);
    }

    /**
     * Resolves a URI. In WordML, URIs are passed through unchanged.
     */
    @Override
    public final String resolveUri(String uri)
    {
        return uri;
    }

    /**
     * Checks if a field should be processed.
     *
     * @return true for non-wordml URIs, false otherwise.
     */
    @Override
    public final boolean hasField(String uri)
    {
        return !uri.startsWith("wordml://");
    }

    /**
     * Implements {@link AbstractNodeWriter#deployFields()}.
     * Reads binary data from binData element.
     */
    @Override
    public final void deployFields() throws Exception
    {
        // A binData with no name returns before readString, so nothing is stored for it.
        String name = reader.getAttributeOr("name", "");
        if (!StringHelper2.hasText(name))
            return;

        String value = reader.readString();

        String value2 = value;
        byte[] data = Base64.decode(value);

        // The extension is lowercased before lookup, so .EMZ and .emz are handled alike; .emz and
        // .wmz lose their gzip header, .pcz is unwrapped by unwrapEmf, and other extensions keep
        // the Base64-decoded bytes as they are.
        switch (KNOWN_TAGS.indexOf(PathUtils.getExtension(name).toLowerCase()))
        {
            case 17: // .emz
            case 18: // .wmz
                data = ShapeAttributeFormatter.stripGzipHeader(data);
                break;
            case 19: // .pcz
                data = ShapeAttributeFormatter.unwrapEmf(data);
                break;
        }
        // The final bytes pass through cacheBytes before being stored under the full name.
        binaryParts.put(name, cacheBytes(data));
    }

    /**
     * Implements {@link AbstractNodeWriter#handleNode(ShapeBase)}.
     */
    @Override
    public final boolean handleNode(ShapeBase shape) throws Exception
    {
        // Within a textbox, each txbxContent child makes the shape the writer's current node
        // through withCurrentNode; other children are skipped, and the method always returns
        // false.
        while (reader.isAtElement("textbox"))
        {
            switch (KNOWN_TAGS.indexOf(reader.getLocalName()))
            {
                case 20: // txbxContent
                {
                    RunContentHandler renderer = ServiceRegistry.getTextboxHandler();
                    ShapeBase currentShape = shape;
                    AbstractNodeWriter module = this;
                    RunContentHandler rendererRef = renderer;
                    module.withCurrentNode((CompositeNode)currentShape);
                    break;
                }
                default:
                    reader.skipElement();
                    break;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------------
    // AbstractNodeWriter implementations
    // ------------------------------------------------------------------------

    /**
     * Checks whether the current element was registered as a smart tag type.
     */
    @Override
    final boolean isTableOpen()
    {
        // The key is built exactly as in the SmartTagType case of read: namespace URI followed by
        // local name.
        return ignoredElements.containsKey(
            reader.getNamespaceURI() + reader.getLocalName());
    }

    /**
     * Not supported in WordML.
     */
    @Override
    final Footnote createCellRange(int rowIndex, int cellIndex)
    {
        // Cell creation, field lookup and field add are not supported by this reader and always
        // throw IllegalStateException.
        throw new IllegalStateException("Not supposed to call this.");
    }

    /**
     * Not supported in WordML.
     */
    @Override
    final void addField(Comment cellText)
    {
        throw new IllegalStateException("Not supposed to call this.");
    }

    /**
     * Not supported in WordML.
     */
    @Override
    final Comment getFieldAt(int attributeIndex)
    {
        throw new IllegalStateException("Not supposed to call this.");
    }

    /**
     * WordML is not field-based.
     */
    @Override
    final boolean isFieldBased()
    {
        return false;
    }

    /**
     * Returns whether the reader is in inner mode.
     */
    @Override
    final boolean isSectionBased()
    {
        // Reports the inner-mode flag given at construction; newReaderWithDefaults sets it true
        // and newReader sets it false.
        return this.innerMode;
    }

    /**
     * Gets the pending attributes map.
     */
    final HashMap getPendingAttributes()
    {
        // Returns the same mutable map, so changes made by callers are visible to this reader.
        return this.pendingAttributes;
    }

    /**
     * Gets the named ranges map.
     */
    final HashMap getNamedRanges()
    {
        return this.namedRanges;
    }
}
