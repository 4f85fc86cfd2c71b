/*
 * Reads and writes a password form field element: naming and binding strings, flags, two unsigned
 * 32-bit limits, a value string, an echo character, and optional properties and event-listeners
 * child elements. readXml takes the attributes through readAttributes, then builds a
 * PropertiesElement or EventListenersParser for the two known child names and skips any other
 * element. writeXml writes the same data back, leaving out flags, limits and the echo character
 * when they equal the defaults from setDefaults, and leaving out optional strings that were never
 * set. In attributeNames, indices 0 and 1 are child element names and 2 to 14 are attribute names,
 * matching the case numbers in both switches.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.adapter.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlWriter;

public class PasswordField extends ShapeElementBase
{
    private String controlImplementation;
    private String name;
    private String id;
    private String bind;
    private boolean disabled;
    /**
     * Unsigned 32-bit count held in a long; the default 0xffffffffL is not written.
     */
    private long maxLength;
    private boolean printable;
    /**
     * Unsigned 32-bit value held in a long; the default 0 is not written.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private boolean convertEmptyToNull;
    /**
     * Defaults to '*', is read through XmlConvert.toChar, and is written only when it differs from
     * '*'.
     */
    private char echoChar;
    /**
     * Stays null unless a properties child was read; when null, no child is written.
     */
    private PropertiesElement properties;
    private EventListenersParser eventListeners;
    /**
     * Built in initDelegates; each delegate only reports a fixed id string.
     */
    private PropertiesElement.PropertyDelegate addPropertiesDelegate;
    private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

    private static final NameTable attributeNames =
        new NameTable("properties", "event-listeners", "form:name", "form:control-implementation",
                            "form:id", "xforms:bind", "form:disabled", "form:max-length", "form:printable",
                            "form:tab-index", "form:tab-stop", "form:title", "form:value",
                            "form:convert-empty-to-null", "form:echo-char");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Kept so the loop ends at the end tag whose name matches this element's.
        String startName = reader.getName();

        readAttributes(reader);
        // An empty element has no content and no end tag to read.
        if (reader.isEmptyElement()) return;

        // After skip() the reader is already on the next node. This flag makes the next pass
        // examine it instead of reading past it.
        boolean moveToContent = false;
        // Node type 15 is an end element; stop at the end of the start element.
        while (((moveToContent && !reader.isEof()) || reader.read()) &&
               ((reader.getNodeType() != 15) || !StringUtils.equalsNullSafe(reader.getName(), startName)))
        {
            moveToContent = false;
            // Node type 1 is an element.
            if (reader.getNodeType() == 1)
            {
                // Matched by local name, so the child's prefix plays no part; a second child of
                // the same name replaces the first.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        properties = new PropertiesElement(reader);
                        break;
                    case 1:
                        eventListeners = new EventListenersParser(reader);
                        break;
                    default:
                        // Unknown element; skip.
                        reader.skip();
                        moveToContent = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix())) continue;

            boolean processed = true;
            // Indices 0 and 1 have no case in either switch, so an attribute named properties or
            // event-listeners is dropped.
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 2:
                    name = reader.getValue();
                    break;
                case 3:
                    controlImplementation = reader.getValue();
                    break;
                case 4:
                    id = reader.getValue();
                    break;
                case 5:
                    bind = reader.getValue();
                    break;
                case 6:
                    disabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 7:
                    // The mask keeps only the low 32 bits, so a result of -1 is stored as
                    // 4294967295, equal to the default.
                    maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 8:
                    printable = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 9:
                    // Masked the same way as maxLength; "7" is stored as 7.
                    tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 10:
                    tabStop = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 11:
                    title = reader.getValue();
                    break;
                case 12:
                    value = reader.getValue();
                    break;
                case 13:
                    convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 14:
                    // Parsed with XmlConvert.toChar from the attribute's text.
                    echoChar = XmlConvert.toChar(reader.getValue());
                    break;
                default:
                    processed = false;
                    break;
            }
            // Reached only when the local name matched no case; an attribute that also misses this
            // lookup is ignored.
            if (!processed)
            {
                // Retry with the resolved qualified name.
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 2:
                        name = reader.getValue();
                        break;
                    case 3:
                        controlImplementation = reader.getValue();
                        break;
                    case 4:
                        id = reader.getValue();
                        break;
                    case 5:
                        bind = reader.getValue();
                        break;
                    case 6:
                        disabled = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 7:
                        maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 8:
                        printable = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 9:
                        tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 10:
                        tabStop = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 11:
                        title = reader.getValue();
                        break;
                    case 12:
                        value = reader.getValue();
                        break;
                    case 13:
                        convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 14:
                        echoChar = XmlConvert.toChar(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element, so readXml's
        // isEmptyElement and read() act on the element.
        reader.moveToElement();
    }

    /**
     * Builds the field from reader through the inherited readFrom.
     */
    public PasswordField(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    /**
     * Starts from resetState instead of reading XML.
     */
    public PasswordField()
    {
        super();
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        disabled = false;
        // All 32 bits set; writeXml treats this value as the default and leaves form:max-length
        // out.
        maxLength = 0xffffffffL;
        // printable and tabStop default to true, so writeXml writes them only when false.
        printable = true;
        tabIndex = 0L;
        tabStop = true;
        convertEmptyToNull = false;
        // writeXml compares against this same '*' to decide whether form:echo-char is needed.
        echoChar = '*';
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate is an anonymous subclass whose getDelegateId returns a fixed string naming
        // the add or set operation for properties or event listeners.
        addPropertiesDelegate = new PropertiesElement.PropertyDelegate()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    @Override
    protected void initElements()
    {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String tagName)
    {
        // Attributes go first in table order, then the optional children, then the end tag.
        writer.writeStartElement(nsPrefix, tagName, null);

        if (name != null)
            writer.writeAttributeString("form:name", name);
        if (controlImplementation != null)
            writer.writeAttributeString("form:control-implementation", controlImplementation);
        // form:id is written on every call, whether or not an id was read.
        writer.writeAttributeString("form:id", id);
        if (bind != null)
            writer.writeAttributeString("xforms:bind", bind);
        // Each flag is written only when it differs from its default, so the literal produced is
        // always the non-default one.
        if (disabled)
            writer.writeAttributeString("form:disabled", disabled ? "true" : "false");
        // Compares the low 32 bits with the default: 4294967295 is left out, while 16 is written
        // as "16".
        if ((maxLength & 0xffffffffL) != 0xffffffffL)
            writer.writeAttributeString("form:max-length", XmlConvert.toStringLong(maxLength));
        if (!printable)
            writer.writeAttributeString("form:printable", printable ? "true" : "false");
        // tab-index is left out at 0; a value of 2 is written as "2".
        if ((tabIndex & 0xffffffffL) != 0L)
            writer.writeAttributeString("form:tab-index", XmlConvert.toStringLong(tabIndex));
        if (!tabStop)
            writer.writeAttributeString("form:tab-stop", tabStop ? "true" : "false");
        if (title != null)
            writer.writeAttributeString("form:title", title);
        // form:value is written on every call, whether or not a value was read.
        writer.writeAttributeString("form:value", value);
        if (convertEmptyToNull)
            writer.writeAttributeString("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
        // With the default '*' the attribute is left out; a character such as '#' is written
        // through toStringChar.
        if (echoChar != '*')
            writer.writeAttributeString("form:echo-char", XmlConvert.toStringChar(echoChar));

        // Children use fixed prefixes, form for properties and office for event listeners,
        // whatever prefix they were read with.
        if (properties != null)
            properties.writeXml("form", writer, "properties");
        if (eventListeners != null)
            eventListeners.writeXml("office", writer, "event-listeners");

        writer.writeEndElement();
    }
}
