package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.vendor.office.shared.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.TextReader2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.MarkupCompatibilityProcessor;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.RunMap;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.SegmentedCharReader;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.XmlReaderFactory;
import com.belvovio.signature.internal.vendor.office.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.RecipientEntry;
import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.SchemaSet;
import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.shared.ms.System.Xml.XmlWriter;

/**
 * Represents part parser.
 */
public abstract class PartParser {

    /**
     * Only the constructor taking a PartBase sets this field; after the other constructor it stays
     * null.
     */
    private PartBase parentPart;

    /**
     * Gets parent part.
     *
     * @return The parent part.
     */
    protected PartBase getParentPart() {
        return this.parentPart;
    }

    /**
     * Only the constructor taking a ContentTypeBase sets this field; after the other constructor
     * it stays null.
     */
    private ContentTypeBase sourceStream;

    /**
     * Gets the incoming source stream.
     *
     * @return The source stream.
     */
    protected ContentTypeBase getSourceStream() {
        return this.sourceStream;
    }

    /**
     * Guards single use. Both parsePart and startWriting set this flag, so an instance either
     * reads or writes one part, once.
     */
    private boolean parsed = false;

    /**
     * Null until parsePart has run.
     */
    private XmlReader xmlReader;

    /**
     * Gets the XmlReader created by parsePart.
     *
     * @return The XML reader.
     */
    protected XmlReader getXmlReader() {
        return this.xmlReader;
    }

    /**
     * Stored as a RecipientEntry but handed out through getXmlWriter as an XmlWriter. It is null
     * until startWriting has run.
     */
    private RecipientEntry xmlWriter;

    /**
     * Gets the XmlWriter created by startWriting.
     *
     * @return The XML writer.
     */
    protected XmlWriter getXmlWriter() {
        return this.xmlWriter;
    }

    private PartBase2 context;

    /**
     * Gets the part context.
     *
     * @return The context.
     */
    protected PartBase2 getContext() {
        return this.context;
    }

    /**
     * Holds the bytes written by xmlWriter until finishWriting copies them into the context.
     */
    private MemoryStream outputBuffer;

    /**
     * Create part parser
     *
     * @param context      Base context
     * @param parentPart   Parent part.
     */
    protected PartParser(PartBase2 context, PartBase parentPart) {
        this.context = context;
        this.parentPart = parentPart;
    }

    /**
     * Create part parser.
     *
     * @param context      Base context.
     * @param sourceStream Outer source stream.
     */
    protected PartParser(PartBase2 context, ContentTypeBase sourceStream) {
        this.context = context;
        this.sourceStream = sourceStream;
    }

    /**
     * Implemented by subclasses to read or build the part content.
     */
    protected abstract void parseContent(String... args);

    /**
     * Starts parsing the part by creating the XML reader over the context stream.
     *
     * @param xmlSchemaSetSchemas The schema set for the reader.
     * @param namespaceList The namespace list passed to the reader.
     * @param ignoredNamespaces The ignored namespaces passed to the reader.
     * @param omitUnknownElements Flag passed to the reader.
     * @param isMarkupCompatibilityProcessed If true markup compatibility tags will be processed.
     */
    protected final void parsePart(SchemaSet xmlSchemaSetSchemas, OrderedDictionary<String, String> namespaceList, String ignoredNamespaces,
                                   boolean omitUnknownElements, boolean isMarkupCompatibilityProcessed) {
        // A second call throws whether the first was parsePart or startWriting, because both share
        // the same flag.
        if (parsed) {
            throw new BaseException(StringUtils.concatAll("Parsing must be started once time per instance of PartParser. ", "One instance of PartParser corresponds to one part."));
        }

        // The flag is set before the reader is built, so even if building fails, this instance
        // cannot be used again.
        parsed = true;

        this.xmlReader = XmlReaderFactory.readXml(this.wrapStream(xmlSchemaSetSchemas, isMarkupCompatibilityProcessed), xmlSchemaSetSchemas, namespaceList, ignoredNamespaces, omitUnknownElements);
    }

    /**
     * Sets correct reader for xml file processing.
     * @param schema The schema of the xml file.
     * @param isMarkupCompatibilityProcessed If true markup compatibility tags will be processed.
     * @return The reader over the context stream.
     */
    private TextReader2 wrapStream(final SchemaSet schema, final boolean isMarkupCompatibilityProcessed) {
        boolean isConflictingPrefixesExist = schema == null && false;

        // The reader is built over the context's stream, not over sourceStream.
        RandomAccessStream baseStream = this.getContext().getStream();

        if (isMarkupCompatibilityProcessed) {
            // Stripping comments may replace the stream, and every later step works on the result.
            baseStream = MarkupCompatibilityProcessor.stripComments(baseStream);
        }

        // The position is saved because processMarkup reads through the stream. Restoring it lets
        // the char reader start where scanning began.
        long position = baseStream.getPosition();

        RunMap markupRuns =
                MarkupCompatibilityProcessor.processMarkup(baseStream, isConflictingPrefixesExist);

        // Rewinds to the saved position before the stream is handed to the reader.
        baseStream.seek(position, 0);

        // Pairs the rewound stream with the markup runs found above; both must refer to the same
        // stream.
        return new SegmentedCharReader(baseStream, markupRuns);
    }

    /**
     * Mark as complete.
     */
    protected void markComplete() {
        // Releases the context's resources, so call this only after the reader or writer is no
        // longer needed.
        this.context.releaseResources(true);
    }

    /**
     * Starts writing the new part. Initialize xmlWriter
     */
    protected void startWriting() {
        // This is the same single-use guard as parsePart, so an instance that has already parsed
        // cannot write.
        if (this.parsed) {
            throw new MissingPartException(StringUtils.concatAll("Parsing must be started once time per instance of PartParser. ", "One instance of PartParser corresponds to one part."));
        } else {
            this.parsed = true;
        }

        // Each part gets a fresh buffer, written as UTF-8.
        this.outputBuffer = new MemoryStream();
        this.xmlWriter = new RecipientEntry(this.outputBuffer, Encoding.getUTF8());
        xmlWriter.setIndentation(4);
        // The flag is 1 when the context's writer settings ask for indentation and 0 otherwise;
        // the indentation width is 4.
        xmlWriter.setWriteFlags((this.getContext().getWriterSettings().isIndented()) ? 1 : 0);
        xmlWriter.setAutoFlush(true);
    }

    /**
     * Finish writing. Closing xmlWriter
     */
    protected void finishWriting() {
        // Requires a prior startWriting call; without it, xmlWriter and outputBuffer are null.
        this.xmlWriter.flush();
        this.xmlWriter.close();
        this.xmlWriter.endDocument();
        // The whole buffer is copied into the context as the part's new content.
        this.getContext().setContent(this.outputBuffer.toArray());
    }
}
