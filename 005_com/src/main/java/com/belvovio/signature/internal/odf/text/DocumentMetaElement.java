package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.parser.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

/**
 * Holds the office version attribute and at most one <meta> child. It reads them from XML and
 * writes them back under the office namespace.
 */
public class DocumentMetaElement extends ElementBase {
    private String officeVersion;

    private DocumentMetaElement2 meta;

    /**
     * A factory that adds the <meta> element.
     */
    private DocumentMetaElement2.DocumentMetaFactory metaAccessor;

    /**
     * A mutator delegate for the <meta> element.
     */
    private DocumentMetaElement2.DocumentMetaBase metaMutator;

    /**
     * The switch cases depend on these positions: "meta" must stay at 0 and "office:version" at 1.
     * Inserting or reordering names sends them to the wrong branch.
     */
    private static final NameTable nameIndex = new NameTable(
            "meta",
            "office:version");

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before readAttributes moves onto the attributes. The loop stops at the end tag
        // with this local name.
        String startName = reader.getLocalName();
        boolean isEmpty;

        readAttributes(reader);
        // This check is only valid because readAttributes ends with moveToElement. A self-closing
        // element has no children to read.
        isEmpty = reader.isEmptyElement();

        if (isEmpty)
            return;

        // node types: 1 is an element, 15 is an end element
        boolean skipRead = false;
        // After skip() the reader already sits on the following node, so read() must not run again
        // or that node would be lost. The EOF test ends the loop when the skip reached the end of
        // input.
        while (((skipRead && !reader.isEof()) || reader.read())
                && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            skipRead = false;
            if (reader.getNodeType() == 1) {
                switch (nameIndex.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated <meta> replaces the earlier one, so only the last is kept.
                        meta = new DocumentMetaElement2(reader);
                        break;
                    default:
                        // Unknown children are dropped with their content and are not written
                        // back.
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        boolean parsedAttr = false;

        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (nameIndex.indexOf(reader.getName())) {
                case 1:
                    officeVersion = reader.getValue();
                    parsedAttr = true;
                    break;
            }
            // Reset so the next attribute gets both lookups again.
            if (parsedAttr) {
                parsedAttr = false;
                continue;
            }

            // Reached only when the name as written, e.g. "office:version", missed. It retries
            // under the name resolveQualifiedName returns.
            switch (nameIndex.indexOf(resolveQualifiedName(reader)))            {
                case 1:
                    officeVersion = reader.getValue();
                    break;
            }
        }

        reader.moveToElement();
    }

    /**
     * Reads the element from the current position of the specified {@link XmlReader},
     * which must be pointed to the corresponding element.
     * 
     * @param reader
     *            The {@link XmlReader}. Must not be null.
     */
    public DocumentMetaElement(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Constructs a new, empty element.
     */
    public DocumentMetaElement() {
        resetState();
    }

    /**
     * Initialize fields to their default values.
     */
    @Override
    protected void initFields() {
        // Nothing
    }

    /**
     * Initialize accessors and mutators fields to their default values.
     */
    @Override
    protected void initAccessors() {
        metaAccessor = new DocumentMetaElement2.DocumentMetaFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentMetaElementData.AddMetaInternal()";
            }

            @Override
            public DocumentMetaElement2 createMeta() {
                return addMeta();
            }
        };

        metaMutator = new DocumentMetaElement2.DocumentMetaBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentMetaElementData.SetMetaInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData)";
            }
        };
    }

    @Override
    protected void initCollections() {
        // Nothing
    }

    /**
     * Write the current instance.
     * 
     * @param nsPrefix
     *            Not used; the element is written with the "office" prefix.
     * @param writer
     *            The {@link XmlWriter}. Must not be null.
     * @param localName
     *            The element local name to be used as the name of the XML element.
     */
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        // declare namespaces
        writer.writeStartElement("office", localName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        // "ooo" is declared on every write. The other prefixes are declared only when the writer
        // has none bound to that namespace yet.
        writer.writeAttributeString("xmlns", "ooo", null, "http://openoffice.org/2004/office");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null)
            writer.writeAttributeString("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");

        if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null)
            writer.writeAttributeString("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");

        if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null)
            writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            writer.writeAttributeString("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");

        // attributes
        if (officeVersion != null)
            writer.writeAttribute("office:version", officeVersion);

        // elements
        if (meta != null)
            meta.writeXml("office", writer, "meta");

        // A null version or <meta> is omitted, so an empty instance writes just the element and
        // its declarations.
        writer.writeEndElement();
    }

    /**
     * Access the <meta> element. If the element is not set, returns null.
     * To set the element use the {@link #getMetaAccessor()} accessor.
     */
    public final DocumentMetaElement2 getMeta() {
        return meta;
    }

    /**
     * Returns the factory delegate that adds the <meta> element.
     */
    public final DocumentMetaElement2.DocumentMetaFactory getMetaAccessor() {
        return metaAccessor;
    }

    /**
     * Factory method, creates a new <meta> element and sets it.
     * Throws if the element is already set.
     */
    private DocumentMetaElement2 addMeta() {
        // A second createMeta call through the accessor throws rather than replacing the child.
        // Apart from readXml, this is the only place meta is set.
        if (meta != null)
            throw new BaseException("Only one <meta> element can be added.");

        meta = new DocumentMetaElement2();
        return meta;
    }
}
