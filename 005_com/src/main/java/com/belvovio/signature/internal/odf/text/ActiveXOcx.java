/*
 * Holds one ActiveX control description (class id, optional license and relationship id, a
 * persistence kind and a list of OcxPrElement entries) and moves it to and from XML. Reading runs
 * readAttributes first, then parses each ocxPr child into the list. Writing emits the element in
 * its fixed namespace, declares the r prefix when needed, then writes the entries in list order.
 * Entries built in code through ocxPrAdder go into the same list that writeXml walks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.helpers.NameTable;
import com.belvovio.signature.internal.odf.helpers.TypeHelper;

import java.util.Iterator;

public class ActiveXOcx extends ElementBase
{

    private String classId;
    private String license;
    private String relId;
    /**
     * Persistence kind held as an id; PersistTypeNames turns it into a name on write and back into
     * an id on read, and it starts at 0.
     */
    private int persistence;
    private GenericList<OcxPrElement> ocxPrs;
    /**
     * Public hook for building entries in code; each call goes through createOcxPr, so entries
     * made here and entries read from XML share one list.
     */
    public com.belvovio.signature.internal.odf.text.OcxPrElement.AddOcxPrDelegate ocxPrAdder;

    @Override
    protected void initDefaults()
    {
        persistence = 0;
        ocxPrs = new GenericList<>();
    }

    @Override
    protected void initDelegates()
    {
        ocxPrAdder = new com.belvovio.signature.internal.odf.text.OcxPrElement.AddOcxPrDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ActiveXOcxElementData.AddOcxPrInternal()";
            }

            @Override
            public OcxPrElement createOcxPr()
            {
                return ActiveXOcx.this.createOcxPr();
            }

        };
    }

    @Override
    protected void initRequiredElements()
    {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName)
    {
        writer.writeStartElement("ax", localName, "http://schemas.microsoft.com/office/2006/activeX");
        // The r prefix is declared only when no enclosing element has bound the relationships
        // namespace, so r:id resolves without a duplicate declaration.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeWithNamespace("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        writer.writeAttribute("ax:classid", classId);
        // license and r:id are written only when set, whereas classid and persistence are written
        // every time.
        if (license != null)
            writer.writeAttribute("license", license);
        if (relId != null)
            writer.writeAttribute("r:id", relId);
        writer.writeAttribute("ax:persistence", PersistTypeNames.getPersistName(persistence));
        Iterator iterator = ocxPrs.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                OcxPrElement ocxPr = (OcxPrElement)iterator.next();
                ocxPr.writeXml("ax", writer, "ocxPr");
            }
        }
        finally
        {
            // Disposal sits in finally so the iterator is released even when an entry's writeXml
            // throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Appends a new empty entry and returns it for the caller to fill; its place in the written
     * output is fixed when it is created.
     */
    private OcxPrElement createOcxPr()
    {
        OcxPrElement ocxPr = new OcxPrElement();
        ocxPrs.addItem(ocxPr);
        return ocxPr;
    }

    public final String getClassId()
    {
        return classId;
    }

    public final void setClassId(String classId)
    {
        this.classId = classId;
    }

    public final String getLicense()
    {
        return license;
    }

    public final void setLicense(String license)
    {
        this.license = license;
    }

    public final String getRelId()
    {
        return relId;
    }

    public final void setRelId(String relId)
    {
        this.relId = relId;
    }

    public final int getPersistence()
    {
        return persistence;
    }

    public final void setPersistence(int persistence)
    {
        this.persistence = persistence;
    }

    public final OcxPrElement[] getOcxPrs()
    {
        return ocxPrs.toArray(new OcxPrElement[0]);
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        // The name is captured before the attribute walk, so the loop can recognise the matching
        // end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // After reader.skip() the reader already sits on the next node, so skip makes the next
        // pass test only isEof instead of calling read() and passing over that node.
        boolean skip = false;
        // Node type 15 is the end element, node type 1 a child element
        while ((skip && !reader.isEof() || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            skip = false;
            if (reader.getNodeType() == 1)
            {
                // Child names use the attribute table; only index 0, ocxPr, is parsed, and any
                // other child is skipped whole.
                switch (attrNames.indexOf(reader.getLocalName()))
                {
                case 0x0:
                    OcxPrElement ocxPr = new OcxPrElement(reader);
                    ocxPrs.addItem(ocxPr);
                    break;

                default:
                    reader.skip();
                    skip = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        String ns = reader.getNamespaceUri();
        // Namespace declarations are passed over; any other attribute not in the table, or one
        // named ocxPr since index 0 has no case here, stops the read with a BaseException.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Attributes in the element's own namespace are matched by local name, others by full name
            switch (attrNames.indexOf(StringUtils.equalsNullSafe(reader.lookupNamespace(reader.getPrefix()), ns) ? reader.getLocalName() : reader.getName()))
            {
            // For example, ax:classid with ax bound to the element's namespace is looked up as
            // classid, giving index 1, while r:id in another namespace is looked up by full name,
            // giving 3.
            case 0x1:
                classId = reader.getValue();
                break;

            case 0x2:
                license = reader.getValue();
                break;

            case 0x3:
                relId = reader.getValue();
                break;

            case 0x4:
                persistence = PersistTypeNames.getPersistId(reader.getValue());
                break;

            default:
                throw new BaseException(StringUtils.concatAll(
                    new String[] {
                        "Unknown attribute \"", reader.getName(), "\""
                    }));
            }
        }
        // Returns the reader from the last attribute to the element, so isEmptyElement in readXml
        // tests the element itself.
        reader.moveToElement();
    }

    public ActiveXOcx(XmlReader reader)
    {
        readFrom(reader);
    }

    public ActiveXOcx()
    {
        resetState();
    }

    private static final NameTable attrNames = new NameTable(
        new String[] {
            "ocxPr", "classid", "license", "r:id", "persistence"
        });

}
