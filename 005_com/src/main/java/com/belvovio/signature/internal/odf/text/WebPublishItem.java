/*
 * Reads and writes an element describing one published item through eight attributes. These are an
 * unsigned 32-bit id, several text fields such as divId, sourceRef and title, a sourceType
 * converted with DefinedNameType, and an autoRepublish flag. readXml reads the attributes, then
 * skips every child element because none is recognized. writeXml always writes id, divId,
 * sourceType and destinationFile, writes sourceRef, sourceObject and title only when they are not
 * null, and writes autoRepublish only when it is true. The two nested delegate types declare no
 * members.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class WebPublishItem extends ElementBase
{
    /**
     * A long that holds an unsigned 32-bit value. initDefaults does not set it, so without an id
     * attribute it keeps its field default of 0.
     */
    private long id;
    private String divId;
    /**
     * Stored as the integer that DefinedNameType.parse returns, and written back with
     * DefinedNameType.format. initDefaults sets it to 0.
     */
    private int sourceType;
    private String sourceRef;
    private String sourceObject;
    private String destinationFile;
    private String title;
    private boolean autoRepublish;
    /**
     * Indices 0 to 7 follow this order, and both switches in readAttributes depend on it.
     */
    private static final NameTable attributeNames = new NameTable("id", "divId", "sourceType", "sourceRef",
            "sourceObject", "destinationFile", "title", "autoRepublish");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Captured before the attributes are visited, so the matching end tag can be found by
        // name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no closing tag, so returning here keeps the loop from reading into
        // later nodes.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // skip() already moved the reader on, so read() is only needed when nothing was skipped or the input ended;
        // node type 15 is an end element, 1 a start element
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (attributeNames.getIndex(reader.getLocalName()))
                {
                    // No child name is handled, so each child element is skipped together with its
                    // subtree.
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are skipped, since they are not item data.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean found = true;
            // The name as written is tried first. If none of the eight cases matches, the switch
            // below retries with the name from resolveQualifiedName.
            switch (attributeNames.getIndex(reader.getName()))
            {
                case 0:
                    // The mask keeps only the low 32 bits as a non-negative long, so a 32-bit
                    // all-ones result becomes 4294967295.
                    this.id = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    this.divId = reader.getValue();
                    break;
                case 2:
                    this.sourceType = DefinedNameType.parse(reader.getValue());
                    break;
                case 3:
                    this.sourceRef = reader.getValue();
                    break;
                case 4:
                    this.sourceObject = reader.getValue();
                    break;
                case 5:
                    this.destinationFile = reader.getValue();
                    break;
                case 6:
                    this.title = reader.getValue();
                    break;
                case 7:
                    this.autoRepublish = XmlConvert.parseBoolean(reader.getValue());
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
            {
                switch (attributeNames.getIndex(this.resolveQualifiedName(reader)))
                {
                    case 0:
                        this.id = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 1:
                        this.divId = reader.getValue();
                        break;
                    case 2:
                        this.sourceType = DefinedNameType.parse(reader.getValue());
                        break;
                    case 3:
                        this.sourceRef = reader.getValue();
                        break;
                    case 4:
                        this.sourceObject = reader.getValue();
                        break;
                    case 5:
                        this.destinationFile = reader.getValue();
                        break;
                    case 6:
                        this.title = reader.getValue();
                        break;
                    case 7:
                        this.autoRepublish = XmlConvert.parseBoolean(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns from the attributes to the element node before readXml checks isEmptyElement.
        reader.moveToElement();
    }

    public WebPublishItem(XmlReader reader)
    {
        readFrom(reader);
    }

    public WebPublishItem()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // Only sourceType and autoRepublish are given defaults here, and the id and string fields
        // are left as they are.
        this.sourceType = 0;
        this.autoRepublish = false;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void completeInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // id, divId, sourceType and destinationFile are written with no null or default check.
        writer.writeAttributeString("id", XmlConvert.formatUInt32(this.id));
        writer.writeAttributeString("divId", this.divId);
        writer.writeAttributeString("sourceType", DefinedNameType.format(this.sourceType));
        if (this.sourceRef != null)
        {
            writer.writeAttributeString("sourceRef", this.sourceRef);
        }
        if (this.sourceObject != null)
        {
            writer.writeAttributeString("sourceObject", this.sourceObject);
        }
        writer.writeAttributeString("destinationFile", this.destinationFile);
        if (this.title != null)
        {
            writer.writeAttributeString("title", this.title);
        }
        if (this.autoRepublish)
        {
            // This is reached only when autoRepublish is true, so the written text is always "1".
            writer.writeAttributeString("autoRepublish", this.autoRepublish ? "1" : "0");
        }
        writer.writeEndElement();
    }

    /**
     * A Delegate subtype with no members. WebPublishItems uses it as a field type, as it does the
     * appender below.
     */
    public static abstract class WebPublishItemAdder extends Delegate
    {
    }

    public static abstract class WebPublishItemAppender extends Delegate
    {
    }
}
