/*
 * Builds one fixed graph of shared handler and reader objects in a static initializer, then hands
 * those same instances to every document, glossary, content-type and custom-XML reader its factory
 * methods create. Several objects need each other, so they are constructed first and linked
 * afterwards through setters; the revision writer is injected back into four objects built before
 * it. The getters expose the shared instances, so any state held in them is shared by all readers
 * made here.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ContentTypesPackage;
import com.belvovio.signature.internal.pdf.OpcPackage;
import com.belvovio.signature.internal.pdf.Part;

/**
 * Holds shared reader instances and creates document readers.
 */
final class DocumentServices
{
    /**
     * Each static field is assigned once, in the static block below, and nowhere else in this
     * class.
     */
    private static ElementContext3 commonRegistry;
    private static RevisionWriter2 loader;
    private static CommentWriter relsCache;
    private static ContentElementHandler2 partsStore;

    private static ParagraphPropertiesChangeParser relationships;
    private static BodyContentReader partFactory;
    private static DrawingReader1 readerFactory;
    private static SectionRevisionReader xmlWriters;
    private static TableCellRevisionReader statistics;
    private static StylesPartReader documentReaders;

    private static NumberingParser signatureReaders;
    private static StyleMapper writerPool;
    private static RecipientsReader defaults;

    static
    {
        defaults = new RecipientsReader();
        commonRegistry = new ElementContext3();
        statistics = new TableCellRevisionReader();

        TableContext tableContext = new TableContext();

        // partsStore takes both readers in its constructor, and the two setters then give each
        // reader a back-reference to partsStore, which cannot exist before it is built.
        HyperlinkHandler2 smartTagReader1 = new HyperlinkHandler2();
        SmartTagReader smartTagReader2 = new SmartTagReader();
        partsStore = new ContentElementHandler2(smartTagReader1, smartTagReader2);
        smartTagReader1.setContentHandler(partsStore);
        smartTagReader2.setFallbackReader(partsStore);

        // parserState wraps partsStore, so partsStore must already exist here; parserState is only
        // passed on to readerFactory.
        ParserState parserState = new ParserState(partsStore);
        relationships = new ParagraphPropertiesChangeParser(commonRegistry, defaults);
        relsCache = new CommentWriter(commonRegistry, relationships);
        // loader needs relsCache, partsStore and defaults, so it comes after all three; the four
        // setters below then link it into objects that were created before it existed.
        loader = new RevisionWriter2(relsCache, partsStore, defaults);

        partsStore.setRevisionWriter(loader);
        relationships.setChangeHandler(loader);
        commonRegistry.setRevisionWriter(loader);
        defaults.setChangeHandler(loader);

        // One aux instance is shared by xmlWriters, partFactory and readerFactory.
        ParagraphPropertiesParser aux = new ParagraphPropertiesParser(relationships, partsStore);
        xmlWriters = new SectionRevisionReader(aux);

        partFactory = new BodyContentReader(aux);

        VmlShapeImporter shapesReader = new VmlShapeImporter();
        readerFactory = new DrawingReader1(partFactory, commonRegistry, aux, tableContext, parserState,
                                           smartTagReader1, loader, shapesReader);
        documentReaders = new StylesPartReader(relationships, commonRegistry);
        signatureReaders = new NumberingParser(relationships, commonRegistry, shapesReader);
        writerPool = new StyleMapper(partFactory, relationships, xmlWriters);
    }

    /**
     * Each call creates a new body reader from the caller's package, part, document, options and
     * policy, plus the shared documentReaders, partFactory, signatureReaders and defaults.
     */
    static DocumentBodyReader createDocumentReader(OpcPackage formatContext, Part part, Document2 reportContext, ReaderOptions options, CompatibilityOptions policy)
            throws Exception
    {
        return new DocumentBodyReader(formatContext, part, reportContext, options, policy,
                                      documentReaders, partFactory, signatureReaders, defaults);
    }

    /**
     * Only the part comes from the caller; the package, document, options and compatibility
     * settings are all newly constructed.
     */
    static DocumentBodyReader createDefaultDocumentReader(Part part)
            throws Exception
    {
        return new DocumentBodyReader(new ContentTypesPackage(), part, new Document2(),
                                      new ReaderOptions(), new CompatibilityOptions(), documentReaders, partFactory,
                                      signatureReaders, defaults);
    }

    /**
     * The eight factories below differ only in the number 1 to 4 passed to the constructor and,
     * for 3 and 4, an attribute map; each returns a new object bound to the shared partsStore.
     */
    static ContentTypesReader createContentTypesWriter()
    {
        return new ContentTypesReader(partsStore, 1);
    }

    static ContentTypesReader createRelsWriter()
    {
        return new ContentTypesReader(partsStore, 2);
    }

    static ContentTypesReader createAttributeWriter(AttributeMap attributeMap)
    {
        return new ContentTypesReader(partsStore, 3, attributeMap);
    }

    static ContentTypesReader createAttributeRelsWriter(AttributeMap attributeMap)
    {
        return new ContentTypesReader(partsStore, 4, attributeMap);
    }

    static CustomXmlReader createContentTypesReader()
    {
        return new CustomXmlReader(partsStore, 1);
    }

    static CustomXmlReader createRelsReader()
    {
        return new CustomXmlReader(partsStore, 2);
    }

    static CustomXmlReader createAttributeReader(AttributeMap attributeMap)
    {
        return new CustomXmlReader(partsStore, 3, attributeMap);
    }

    static CustomXmlReader createAttributeRelsReader(AttributeMap attributeMap)
    {
        return new CustomXmlReader(partsStore, 4, attributeMap);
    }

    static InsDelElementHandler createDigitalSignatureReader(AbstractNodeWriter rtfReader)
    {
        return new InsDelElementHandler(rtfReader, commonRegistry, partsStore, loader);
    }

    /**
     * Mirrors createDocumentReader, but builds a GlossaryReader and takes a StructuredTag in place
     * of the document.
     */
    static GlossaryReader createSignedReader(OpcPackage context, Part part,
                                             StructuredTag size, ReaderOptions textReader,
                                             CompatibilityOptions options)
            throws Exception
    {
        return new GlossaryReader(context, part, size, textReader,
                                  options, documentReaders, partFactory, signatureReaders, defaults);
    }

    /**
     * These return the shared instances themselves, so a change made through them affects every
     * reader built by this class.
     */
    static ElementContext3 getRegistry()
    {
        return commonRegistry;
    }

    static ParagraphPropertiesChangeParser getRelationships()
    {
        return relationships;
    }

    static BodyContentReader getPartFactory()
    {
        return partFactory;
    }

    static DrawingReader1 getReaderFactory()
    {
        return readerFactory;
    }

    static StyleMapper getWriterPool()
    {
        return writerPool;
    }

    static SectionRevisionReader getXmlWriters()
    {
        return xmlWriters;
    }

    static TableCellRevisionReader getStatistics()
    {
        return statistics;
    }
}
