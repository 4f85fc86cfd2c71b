/*
 * Opens a zipped OPC package, indexes each non-directory entry as a CachedResource keyed by path,
 * and resolves each part's content type from the Default and Override elements of
 * [Content_Types].xml. Relationship parts are parsed first so that later part loads can attach
 * their relationships. Worksheet, shared string, table and style parts are then read into element
 * objects by content type. The office document part named by the root relationships is loaded last
 * as the presentation. The content type and relationship schemas and the empty sheet template are
 * read once from bundled zip resources in the static initializer and shared by all instances; all
 * loading happens inside the constructor.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.core.common.runtime.lib.ResourceLoader;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.StreamPump;
import com.belvovio.signature.internal.io.file.TextReader2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoException;
import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoHeader;
import com.belvovio.signature.internal.c.a.s.i.zip.EntryReader;
import com.belvovio.signature.internal.c.a.s.i.zip.ZipArchive;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringComparer;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.ValidationEventArgs;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.ValidationEventHandler;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlNode;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReaderSettings;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlResolver;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlRootElement;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchema;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlSchemaSet;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlTextReader;

import java.util.Iterator;

class OpcPackageReader
{
    /**
     * Counter handed out by nextId; starts at 0 and is only advanced while holding the lock on
     * this instance.
     */
    private int idCounter = 0;

    /**
     * Raw bytes of emptySheet.xml from templates.zip, set once in the static initializer and
     * parsed by loadEmptySheet.
     */
    static byte[] emptySheetBytes;
    /**
     * Name of the schema file being compiled, updated by loadSchemas for each file before it is
     * read.
     */
    private static String currentPartName = "";

    /**
     * Relationships of the package root, read from /_rels/.rels near the end of initialize.
     */
    Relationships rootRelationships;

    /**
     * A content type's position in this table picks the branch of the part-loading switch in
     * initialize: 0 worksheet, 1 shared strings, 2 table, 3 styles; any type not listed falls to
     * the default branch.
     */
    private static final NameTable validContentTypes;

    /**
     * Runs once per class load: builds a URI-to-bytes map of every schema file in schemas.zip,
     * compiles the two OPC schemas from it, reads the empty sheet template and fills the content
     * type table. Each stream, enumerator and archive is disposed in a finally block even when
     * reading fails.
     */
    static
    {
        // Loads package schemas
        OrderedDictionary<String, byte[]> schemas = new OrderedDictionary<String, byte[]>();

        RandomAccessStream schemasZip = ResourceLoader.openResource("schemas.zip");

        try
        {
            ZipArchive z = ZipArchive.open(schemasZip);
            try
            {
                Iterator<CryptoHeader> iter = z.getGenericEnumerator();
                try
                {
                    while (iter.hasNext())
                    {
                        CryptoHeader zipEntry = iter.next();

                        if (zipEntry.isDirectory())
                            continue;

                        EntryReader reader = zipEntry.openReader();
                        try
                        {
                            // The buffer is sized from the entry's declared size; the loop below
                            // fills it in chunks because one read may return fewer bytes than
                            // asked for.
                            byte[] targetArray = new byte[(int)zipEntry.getSize()];

                            int totalCount = 0;
                            while (totalCount < targetArray.length)
                            {
                                int readCount = reader.read(targetArray, totalCount, targetArray.length - totalCount);

                                // 0 to the end of stream
                                if (readCount == 0)
                                    break;

                                totalCount += readCount;
                            }

                            if (StringExtensions.startsWith(zipEntry.getName(), "http"))
                            {
                                schemas.addItem(StringExtensions.concatAll("http://", StringExtensions.substringFrom(zipEntry.getName(), 5)), targetArray);
                            }
                            else
                            {
                                schemas.addItem(StringExtensions.concatAll("http://zip/", zipEntry.getName()), targetArray);
                            }
                        }
                        finally
                        {
                            if (reader != null)
                                reader.dispose();
                        }
                    }
                }
                finally
                {
                    // The enumerator is disposed only when it implements Disposable.
                    if (TypeHelper.isInstanceOf(iter, Disposable.class))
                        ((Disposable)iter).dispose();
                }
            }
            finally
            {
                if (z != null)
                    z.dispose();
            }
        }
        finally
        {
            if (schemasZip != null)
                schemasZip.dispose();
        }

        // Adapter that routes schema validation events to onSchemaValidation, which discards them.
        ValidationEventHandler validationHandler = new ValidationEventHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.Xlsx.WorkbookML.XlsxFile.schemaEventHandler(System.Object,System.Xml.Schema.ValidationEventArgs)";
            }

            @Override
            public void invoke(Object sender, ValidationEventArgs e)
            {
                onSchemaValidation(sender, e);
            }
        };

        // The same resolver over the schema map is set on every schema set compiled below.
        ZipXmlResolver resolver = new ZipXmlResolver(schemas);

        // A schema that fails to load or compile yields null here, and parts read against a null
        // set are parsed without validation.
        contentTypesSchema = loadSchema("opc-contentTypes.xsd", schemas, resolver, validationHandler);
        relationshipsSchema = loadSchema("opc-relationships.xsd", schemas, resolver, validationHandler);

        ZipArchive zi = ZipArchive.open(ResourceLoader.openResource("templates.zip"));
        try
        {
            // The template is read into an array before the archive is disposed, so loadEmptySheet
            // needs no open resource later.
            emptySheetBytes = CachedResource.readFully(zi, zi.getEntry("emptySheet.xml"));
        }
        finally
        {
            if (zi != null)
                zi.dispose();
        }

        validContentTypes = new NameTable(
                "application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml"
        );
    }

    /**
     * Wrapper that compiles a set from a single schema file.
     */
    private static XmlSchemaSet loadSchema(String schemaUri, OrderedDictionary<String, byte[]> schemas, XmlResolver resolver, ValidationEventHandler validationHandler)
    {
        return loadSchemas(new String[] {schemaUri}, schemas, resolver, validationHandler);
    }

    private static XmlSchemaSet loadSchemas(String[] schema, OrderedDictionary<String, byte[]> schemas, XmlResolver resolver, ValidationEventHandler validationHandler)
    {
        XmlSchemaSet schemaSet = new XmlSchemaSet();
        schemaSet.setXmlResolver(resolver);

        try
        {
            for (String s : schema)
            {
                currentPartName = s;

                String schemaUri = s;

                if (StringExtensions.indexOfChar(schemaUri, ':') < 0)
                    schemaUri = StringExtensions.concatAll("http://zip/", schemaUri);

                byte[] schemaBlob = TypeHelper.cast(schemas.get_Item(schemaUri), byte[].class);
                schemaSet.add(XmlSchema.read(new XmlTextReader(schemaUri, new MemoryStream(schemaBlob, false)), validationHandler));
            }
            schemaSet.compile();
        }
        catch (RuntimeException e)
        {
            ArrayHelper.processException(e);
            return null;
        }

        return schemaSet;
    }

    // Validation messages are ignored.
    private static void onSchemaValidation(Object sender, ValidationEventArgs args)
    {
    }

    /**
     * Compiled in the static initializer; null when that loading failed.
     */
    private static XmlSchemaSet contentTypesSchema;
    private static XmlSchemaSet relationshipsSchema;
    /**
     * Initialized to null; readXml applies no validation for a null schema, so parts loaded with
     * these fields are parsed unvalidated while they stay null.
     */
    private static XmlSchemaSet worksheetSchema = null;
    private static XmlSchemaSet presentationSchema = null;
    private static XmlSchemaSet sharedStringsSchema = null;
    private static XmlSchemaSet tableSchema = null;
    private static XmlSchemaSet stylesSchema = null;

    /**
     * Archive opened by the constructor; openPartStream extracts entries from it on demand.
     */
    ZipArchive zipPackage = null;
    /**
     * Every non-directory entry, keyed by its path with an ordinal comparer; each resource's name
     * field receives its content type once initialize resolves it.
     */
    OrderedDictionary<String, CachedResource> parts;
    /**
     * Keys queued for removal from parts at the end of initialize; null afterwards.
     */
    private GenericList<String> partsToRemove;

    // Shared states for unpackaging

    String[] defaultExtensions;
    /**
     * Parallel to defaultExtensions: entry i is the content type that a Default element declares
     * for extension i.
     */
    String[] overrideContentTypes;

    ContentTypes contentTypes;

    /**
     * Worksheets in the order their parts are met while enumerating parts.
     */
    GenericList<WorksheetElement> worksheets;
    PresentationPart presentation;
    SharedStringTableRoot sharedStringsPart;
    StylesPart stylesPart;

    /**
     * Must run after zipPackage is set, and its steps are ordered. Content types are resolved
     * before anything switches on item.name. Relationship parts are loaded before any loadPart
     * call, because loadPart fetches their holder through getRelationships. Queued keys are
     * removed last, so every part stays findable while loading.
     */
    private void initialize()
    {
        // Read zip entries.
        parts = new OrderedDictionary<String, CachedResource>(StringComparer.getOrdinal());
        partsToRemove = new GenericList<String>();

        Iterator<CryptoHeader> iter = zipPackage.getGenericEnumerator();
        try
        {
            while (iter.hasNext())
            {
                CryptoHeader zipEntry = iter.next();

                // Directory entries carry no data and are not treated as parts.
                if (zipEntry.isDirectory()) continue;

                CachedResource resource = new CachedResource(zipEntry);
                parts.addItem(resource.path, resource);
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iter, Disposable.class)) ((Disposable)iter).dispose();
        }

        // Load content types part.
        
        contentTypes = new ContentTypes();
        
        // Parsed with the content types schema; its children are then the Default and Override
        // elements used below.
        loadPart(contentTypes, "/[Content_Types].xml", contentTypesSchema);

        // Enumerate content types of all unknown and default mime types.
        Iterable<XmlNode> children = contentTypes.getChildren();

        GenericList<String> extensions = new GenericList<String>();
        GenericList<String> types = new GenericList<String>();

        for (XmlNode child : children)
        {
            // tryCast yields null for children that are not Default elements, so only Default
            // elements are handled in this pass.
            DefaultContentType cd = TypeHelper.tryCast(child, DefaultContentType.class);

            if (cd != null)
            {
                // set extension 
                String extension = StringExtensions.concatAll(".", cd.getExtension());
                extensions.addItem(extension);

                String contentType = cd.getContentType();
                types.addItem(contentType);

                // Every part whose path ends with the dotted extension gets this content type; for
                // example, extension "xml" becomes ".xml", which matches "/xl/sheet1.xml".
                Iterator<CachedResource> iter2 = parts.getValues().getGenericEnumerator();
                try
                {
                    while (iter2.hasNext())
                    {
                        CachedResource cachedResource = iter2.next();
                        if (StringExtensions.endsWith(cachedResource.path, extension))
                        {
                            cachedResource.name = contentType;
                        }
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(iter2, Disposable.class)) ((Disposable)iter2).dispose();
                }
            }
        }
        // The lists become arrays only after all Default elements are seen, keeping the two arrays
        // index-aligned.
        defaultExtensions = extensions.toArray(new String[0]);
        overrideContentTypes = types.toArray(new String[0]);

        // Overrides are applied in a second pass, so they replace any type a Default element gave
        // the same part.
        for (XmlNode child : children)
        {
            OverrideContentType cd = TypeHelper.tryCast(child, OverrideContentType.class);

            if (cd != null)
            {
                parts.get_Item(cd.getPartName()).name = cd.getContentType();
            }
        }

        // Queued, so the entry is dropped from parts only after every load below is done.
        partsToRemove.addItem("/[Content_Types].xml");

        // Load relationships for each part.
        Iterator<CachedResource> iter3 = parts.getValues().getGenericEnumerator();
        try
        {
            while (iter3.hasNext())
            {
                CachedResource item = iter3.next();

                // Each relationships part is parsed now and its result kept in holder, which
                // getRelationships later returns for the owning part.
                if ("application/vnd.openxmlformats-package.relationships+xml".equals(item.name))
                {
                    item.holder = loadRelationships(item.path);
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iter3, Disposable.class)) ((Disposable)iter3).dispose();
        }

        // Load worksheets
        worksheets = new GenericList<WorksheetElement>();

        Iterator<CachedResource> iter4 = parts.getValues().getGenericEnumerator();
        try
        {
            while (iter4.hasNext())
            {
                CachedResource item = iter4.next();

                // The index in validContentTypes picks the loader, and each loaded element is
                // stored in sourceInfo so the part links back to it; a part whose type was never
                // resolved is labelled "unknown".
                switch (validContentTypes.indexOf(item.name))
                {
                    case 0:
                        WorksheetElement worksheet = new WorksheetElement(this);
                        loadPart(worksheet, item.path, worksheetSchema);
                        worksheets.addItem(worksheet);
                        item.sourceInfo = worksheet;

                        break;
                    case 1:
                        // Only one shared strings part, and likewise one styles part, is kept; if
                        // several exist, the last one met replaces the earlier ones.
                        sharedStringsPart = new SharedStringTableRoot(this);
                        loadPart(sharedStringsPart, item.path, sharedStringsSchema);
                        item.sourceInfo = sharedStringsPart;
                        break;
                    case 2:
                        SheetTablesPart table = new SheetTablesPart(this);
                        loadPart(table, item.path, tableSchema);
                        item.sourceInfo = table;
                        break;
                    case 3:
                        stylesPart = new StylesPart();
                        loadPart(stylesPart, item.path, stylesSchema);
                        item.sourceInfo = stylesPart;
                        break;
                    default:
                        if (item.name == null)
                            item.name = "unknown";
                        break;
                }
                
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iter4, Disposable.class)) ((Disposable)iter4).dispose();
        }

        // Read relationships of root.
        Relationships rels = rootRelationships = getRelationships("/");
        // getRelsPath("/") gives "/_rels/.rels". getRelationships returns a new empty set when
        // that part is absent, so null here means the part is indexed but holds no loaded
        // relationships.
        if (rels == null)
        {
            throw new DocumentRuntimeArgumentException(StringExtensions.format("Error reading pptx presentation: can't find \"{0}\" entry.", getRelsPath("/")));
        }

        // Read the office document part
        String presentationPartName = rels.getRelationshipsArray("officeDocument")[0].getTarget();

        // The target of the first officeDocument relationship of the root names the main part,
        // which is read with presentationSchema.
        presentation = new PresentationPart(this);
        loadPart(presentation, presentationPartName, presentationSchema);

        // Remove [Content_Types].xml
        Iterator<String> iter5 = partsToRemove.enumerateItems();
        try
        {
            while (iter5.hasNext())
            {
                String key = iter5.next();
                // Removal happens only now, after every load that could look these keys up.
                parts.removeItemByKey(key);
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iter5, Disposable.class)) ((Disposable)iter5).dispose();
        }
        partsToRemove = null;
    }
    
    
    /**
     * When complete is false, the whole input is first copied into memory and the archive reads
     * from that buffer; when complete is true, the stream is handed to the archive as is. Any
     * failure during open or initialize surfaces as a DocumentRuntimeStateException, with the
     * cause kept inside.
     */
    OpcPackageReader(RandomAccessStream stream, boolean complete)
    {
        if (!complete)
        {
            // Read xlsx to memory stream
            byte[] buffer = new byte[4096];

            long length = 0;
            if (stream.canSeek())
                length = stream.getLength() - stream.getPosition();

            // The remaining length only sizes the initial buffer. Values above 32767, negative
            // values and the unknown length of a non-seekable stream all give 0; for example,
            // 100000 remaining bytes start an empty buffer that grows while copying.
            if (length > (1 << 15) - 1 || length < 0)
                length = 0;

            MemoryStream ms = new MemoryStream((int)length);
            int read;
            // Copies in 4096-byte chunks until read returns 0.
            while ((read = stream.read(buffer, 0, buffer.length)) != 0)
            {
                ms.write(buffer, 0, read);
            }

            // Rewound so the archive reads from the first byte.
            ms.seek(0, 0);
            stream = ms;
        }

        try
        {
            zipPackage = ZipArchive.open(stream);

            initialize();
        }
        catch (CryptoException ex)
        {
            // Caught before the general RuntimeException handler, so this archive-level failure
            // gets its own message.
            throw new DocumentRuntimeStateException("Unknown file format.", ex);
        }
        catch (RuntimeException e)
        {
            throw new DocumentRuntimeStateException("Not a Microsoft Excel 2007 workbook.", e);
        }
    }
    
    /**
     * 	Load xml stream to document part element
     *
     * 	@param {XmlRootElement} root
     * 	@param {String} name Part name in document
     * 	@param {XmlSchemaSet} schema
     */
    final void loadPart(XmlRootElement root, String name, XmlSchemaSet schema)
    {
        // Loads with no whitespace handling and no markup preprocessing.
        loadPartWithOptions(root, name, schema, false, false);
    }
    
    /**
     * 	Load xml stream to document part element
     * 	*
     * 	@param {XmlRootElement} root
     * 	@param {String} name Part name in document
     * 	@param {XmlSchemaSet} schema Optional schema for verification
     * 	@param {Boolean} keepWhitespaces Strips xml:space attributes when no schema is given
     * 	@param {Boolean} preprocessMcRequired
     */
    final void loadPartWithOptions(XmlRootElement root, String name, XmlSchemaSet schema, boolean keepWhitespaces, boolean preprocessMcRequired)
    {
        // True only when no schema is given and keepWhitespaces is set. It is passed to
        // parseMarkup and also causes xml:space and xmlns:xml to be stripped from the root after
        // reading.
        boolean removeWhitespace = ((schema == null) && keepWhitespaces);

        // Before reading, the element is wired to its part: its relationships, its CachedResource
        // with a back-link in sourceInfo, the schema in nameTable and the flag in tryFlag.
        if (TypeHelper.isOfType(root, MarkupCompatibleElement.class))
        {
            ((MarkupCompatibleElement)root).setRelatedPart(getRelationships(name));
            ((MarkupCompatibleElement)root).part = parts.get_Item(name);
            ((MarkupCompatibleElement)root).part.sourceInfo = ((MarkupCompatibleElement)root);
            ((MarkupCompatibleElement)root).nameTable = schema;
            ((MarkupCompatibleElement)root).tryFlag = keepWhitespaces;
        }

        try
        {
            boolean forceDisposal = true;
            CachedResource part = parts.get_Item(name);
            
            RandomAccessStream sourceStream;
            // Part bytes already held in memory are read through a buffer over that array. Setting
            // forceDisposal to false marks that this stream cannot be reopened from the archive.
            if (part.data != null)
            {
                MemoryStream ms = new MemoryStream(part.data, false);
                forceDisposal = false;
                sourceStream = ms;
            }
            else
            {
                // Otherwise the entry is extracted from the archive; this gives null when the
                // archive has no such entry.
                sourceStream = openPartStream(part.path);
            }

            // This exception is itself caught below and wrapped again with the part name.
            if (sourceStream == null)
                throw new DocumentRuntimeArgumentException(StringExtensions.format("Error reading pptx presentation: can't find \"{0}\" entry.", name));
            
            if (preprocessMcRequired)
            {
                // normalizeMarkup returns a replacement stream, and intFlag records on the element
                // that this was done.
                sourceStream = MarkupCompatibleElement.normalizeMarkup(sourceStream);

                if (TypeHelper.isOfType(root, MarkupCompatibleElement.class))
                {
                    ((MarkupCompatibleElement)root).intFlag = true;
                }
            }

            SegmentedReader.SegmentBuilder segments;
            // parseMarkup consumes the stream to build segments. A seekable stream is rewound to
            // where it was; a non-seekable one is replaced by a fresh extraction of the part.
            if (sourceStream.canSeek())
            {
                long prevPos = sourceStream.getPosition();
                segments = MarkupCompatibleElement.parseMarkup(sourceStream, removeWhitespace);
                sourceStream.seek(prevPos, 0);
            }
            else
            {
                // Non-seekable stream: parse it, then reopen the part
                if (!forceDisposal)
                    throw new DocumentRuntimeException("Internal exception: unknown stream.");

                // Reached only for streams taken from the archive; a stream over in-memory part
                // data cannot be reopened, so that case throws just above.
                segments = MarkupCompatibleElement.parseMarkup(sourceStream, removeWhitespace);
                sourceStream = openPartStream(part.path);
            }

            // SegmentedReader combines the raw stream with the segments that parseMarkup found.
            TextReader2 reader = new SegmentedReader(sourceStream, segments);

            // Validation against the schema, when one is given, happens inside this reader as root
            // reads from it.
            XmlReader xmlReader = readXml(reader, schema);
            root.read(xmlReader);

            if (removeWhitespace && root.getAttributes() != null)
            {
                root.getAttributes().remove("xml:space");
                root.getAttributes().remove("xmlns:xml");
            }

            // flushChildren runs only after the whole part has been read.
            if (TypeHelper.isOfType(root, MarkupCompatibleElement.class))
            {
                ((MarkupCompatibleElement) root).flushChildren();
            }
        }
        catch (RuntimeException error)
        {
            // Every RuntimeException from the steps above, including the missing-entry one, is
            // wrapped with the part name.
            throw new DocumentRuntimeArgumentException(StringExtensions.concatAll("Error reading \"", name, "\" xml part"), error);
        }
    }

    /**
     * Zip entry names carry no leading slash, so "/xl/a.xml" is looked up as "xl/a.xml". The whole
     * entry is extracted into a new memory stream and rewound; null means there is no such entry.
     */
    private RandomAccessStream openPartStream(String name)
    {
        if (name.charAt(0) == '/')
            name = StringExtensions.substringFrom(name, 1);

        CryptoHeader zipEntry = zipPackage.getEntry(name);

        if (zipEntry != null)
        {
            RandomAccessStream ms1 = new MemoryStream();
            zipEntry.extractTo(ms1);
            ms1.seek(0, 0);

            return ms1;
        }
        
        return null;
    }
    
    /**
     * @param {TextReader2} source
     * @param {XmlSchemaSet} schema
     * @return {XmlReader}
     */
    private static XmlReader readXml(TextReader2 source, XmlSchemaSet schema)
    {
        XmlReaderSettings readerSettings = new XmlReaderSettings();
        // Validation is switched on only when a schema set is given; otherwise the reader settings
        // are left at their defaults.
        if (schema != null)
        {
            readerSettings.setValidationType(4);
            readerSettings.getSchemas().addAll(schema);
        }

        return XmlReader.create(source, readerSettings);
    }
    
    /**
     * 	Get part relationships
     * 	@param {String} partPath Path to part in archive
     * 	@return {Relationships} Part relationships
     */
    private Relationships getRelationships(String partPath)
    {
        // Returns an empty Relationships, not null, when there is no rels part for partPath. When
        // the rels part exists, its holder set in initialize is returned, which is null if it was
        // not loaded as relationships.
        CachedResource relsPart = getPart(getRelsPath(partPath));
        if (relsPart == null)
        {
            return new Relationships();
        }

        return relsPart.holder;
    }
    
    /**
     * @param {String} path
     * @return {CachedResource}
     */
    final CachedResource getPart(String path)
    {
        // tryGetValue writes into this one-slot array; the slot stays null when path is not a key.
        CachedResource[] found = new CachedResource[] {null};
        parts.tryGetValue(path, found);
        return found[0];
    }

    /**
     * Inserts "_rels/" before the last path segment and appends ".rels": "/xl/workbook.xml" gives
     * "/xl/_rels/workbook.xml.rels", "/" gives "/_rels/.rels", and "a.xml" with no slash gives
     * "_rels/a.xml.rels".
     */
    static String getRelsPath(String name)
    {
        int slashIndex = StringExtensions.lastIndexOfChar(name, '/');

        String dirPath = "";
        String baseName = name;
        if (slashIndex >= 0)
        {
            dirPath = StringExtensions.substring(name, 0, slashIndex + 1);
            baseName = StringExtensions.substringFrom(name, slashIndex + 1);
        }

        return StringExtensions.concatAll(dirPath, "_rels/", baseName, ".rels");
    }

    /**
     * @param {String} partPath
     * @return {Relationships}
     */
    private Relationships loadRelationships(String partPath)
    {
        // Returns null when the entry is missing from the archive.
        RandomAccessStream relsStream = openPartStream(partPath);

        int slashIndex = StringExtensions.lastIndexOfChar(partPath, '/');
        String prefix = "";
        if (slashIndex >= 0)
        {
            // slashIndex - 6 also cuts the "/_rels" folder before the last slash: for
            // "/xl/_rels/workbook.xml.rels" the slash is at index 9, so the prefix is "/xl"; for
            // "/_rels/.rels" it is empty.
            prefix = StringExtensions.substring(partPath, 0, slashIndex - 6);
        }

        if (relsStream == null)
            return null;

        try
        {
            // The text is validated against the relationships schema compiled in the static
            // initializer, and the prefix is passed along with the reader.
            XmlReader reader = readXml(new StreamPump(relsStream, true), relationshipsSchema);

            Relationships relationships = new Relationships();
            relationships.loadRelationships(reader, prefix);
            return relationships;
        }
        catch (RuntimeException error)
        {
            throw new DocumentRuntimeArgumentException(StringExtensions.concatAll("Error reading \"", partPath, "\" relationships part"), error);
        }
    }

    /**
     *
     * 	@param {CachedResource} source
     */
    final void addPart(CachedResource source)
    {
        // Registers a part under its path so that getPart and loadPart can find it.
        parts.addItem(source.path, source);
    }

    /**
     * The lock on this instance makes each call return a distinct value across threads: 0 on the
     * first call, then 1, and so on.
     */
    final int nextId()
    {
        synchronized (this)
        {
            return idCounter++;
        }
    }

    /**
     * Fills sheet from the template bytes read in the static initializer.
     */
    static void loadEmptySheet(MarkupCompatibleElement sheet)
    {
        readXmlInto(sheet, emptySheetBytes);
    }

    /**
     * Parses resource with worksheetSchema and reads it straight into element, without the part
     * wiring, markup parsing or error wrapping that loadPartWithOptions does.
     */
    static void readXmlInto(MarkupCompatibleElement element, byte[] resource)
    {
        MemoryStream sr = new MemoryStream(resource, false);
        XmlReader reader = readXml(new StreamPump(sr, true), worksheetSchema);
        element.read(reader);
        reader.close();
    }
}
