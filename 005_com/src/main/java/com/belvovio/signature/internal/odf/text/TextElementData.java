/*
 * Holds the attributes and up to two child elements of a text-input form control, reads them from
 * an XmlReader and writes them back through an XmlWriter. readXml records the element's local
 * name, lets parseAttributes fill the fields, then walks the child nodes. It builds a
 * PropertiesElement or an EventListenersParser for the two known children and skips any other
 * child until the matching end tag. attributeNames is shared by the child and attribute lookups,
 * with switch cases keyed to its positions. writeXml writes every attribute except form:id,
 * form:current-value and form:value only when it is non-null or differs from its setDefaults
 * value.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.compat.office.shared.parsers.util.NameTable;
import com.belvovio.signature.internal.compat.office.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.compat.office.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.compat.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.compat.office.shared.ms.System.Xml.XmlWriter;

/**
 * TextData Element Data Class.
 */
public class TextElementData extends ShapeElementBase
{
    private String name;
    private String controlImplementation;
    private String formId;
    private String bind;
    private String currentValue;
    private boolean disabled;
    /**
     * Unsigned 32-bit limit stored in a long; setDefaults starts it at 4294967295L, the largest
     * value the 0xFFFFFFFFL mask allows.
     */
    private long maxLength;
    private boolean printable;
    private boolean readonly;
    /**
     * Unsigned 32-bit tab index in a long, kept in 0..4294967295 by masking.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private boolean convertEmptyToNull;
    private String dataField;
    /**
     * Stay null unless readXml meets the matching child, and writeXml writes each one only when it
     * is non-null.
     */
    private PropertiesElement propertiesElement;
    private EventListenersParser eventListenersElement;
    /**
     * Assigned in initDelegates; each anonymous object only returns a fixed identifier from
     * getDelegateId.
     */
    private PropertiesElement.PropertyDelegate addPropertiesDelegate;
    private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

    /**
     * Positions 0 and 1 are child local names and positions 2 to 16 are qualified attribute names;
     * the case numbers in both switches rely on this exact order.
     */
    private static final NameTable attributeNames = new NameTable(
        new String[]
        {
            "properties",
            "event-listeners",
            "form:name",
            "form:control-implementation",
            "form:id",
            "xforms:bind",
            "form:current-value",
            "form:disabled",
            "form:max-length",
            "form:printable",
            "form:readonly",
            "form:tab-index",
            "form:tab-stop",
            "form:title",
            "form:value",
            "form:convert-empty-to-null",
            "form:data-field",
      });

    /**
     * Called when TextData Xml node is being parsed.
     * 
     * @param reader - xml reader.
     */
    @Override
    protected void readXml(XmlReader reader)
    {

        // Read while the reader is still on the element, before parseAttributes moves across its
        // attributes.
        String rootElementName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children to read, so the method returns once its
        // attributes are stored.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skipping an unknown element the reader already stands on the next node
        boolean isUnknown = false;
        // With isUnknown set, the condition short-circuits and skips read(), so the node that
        // skip() landed on is processed; otherwise each pass advances one node.
        while ((isUnknown && !reader.isEof()) || reader.read())
        {
            isUnknown = false;
            // 1 = element node
            if (reader.getNodeType() == 1)
            {
                // Child elements are matched by local name; only "properties" and
                // "event-listeners" have cases.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        {
                            propertiesElement = new PropertiesElement(reader);
                            break;
                        }

                    case 1:
                        {
                            // A repeated event-listeners child replaces the earlier parser,
                            // leaving the last one.
                            eventListenersElement = new EventListenersParser(reader);
                            break;
                        }

                    default:
                        {
                            // skip() consumes the unknown child with its whole subtree.
                            reader.skip();
                            isUnknown = true;
                            break;
                        }
                }

            }
            // 15 = end element node
            else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), rootElementName))
            {
                // Parsing ends only at an end tag whose local name equals the recorded root name.
                return;
            }
        }
    }

    /**
     * Stores each recognised attribute in its field. A name that misses on the first lookup is
     * resolved with resolveQualifiedName and looked up again, and a name that misses both lookups
     * is ignored. A repeated attribute keeps its last value.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declaration attributes are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean attributeParsed = true;
            // First attempt matches the attribute name exactly as it appears, prefix and all.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 2:
                    {
                        name = reader.getValue();
                        break;
                    }

                case 3:
                    {
                        controlImplementation = reader.getValue();
                        break;
                    }

                case 4:
                    {
                        formId = reader.getValue();
                        break;
                    }

                case 5:
                    {
                        bind = reader.getValue();
                        break;
                    }

                case 6:
                    {
                        currentValue = reader.getValue();
                        break;
                    }

                case 7:
                    {
                        disabled = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                case 8:
                    {
                        // Masked to the low 32 bits, so an all-ones 32-bit result is stored as
                        // 4294967295L, the same as the default.
                        maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }

                case 9:
                    {
                        printable = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                case 10:
                    {
                        readonly = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                case 11:
                    {
                        tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }

                case 12:
                    {
                        tabStop = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                case 13:
                    {
                        title = reader.getValue();
                        break;
                    }

                case 14:
                    {
                        value = reader.getValue();
                        break;
                    }

                case 15:
                    {
                        // Parsed with the same boolean conversion as the other flags; it defaults
                        // to false in setDefaults.
                        convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                case 16:
                    {
                        dataField = reader.getValue();
                        break;
                    }

                default:
                    {
                        // Marks the attribute for the qualified-name lookup that follows.
                        attributeParsed = false;
                        break;
                    }
            }

            if (!attributeParsed)
            {
                // Second attempt uses the resolved name against the same table; these cases assign
                // the same fields as the first switch.
                String attributeName = resolveQualifiedName(reader);
                switch (attributeNames.indexOf(attributeName))
                {
                    case 2:
                        {
                            name = reader.getValue();
                            break;
                        }

                    case 3:
                        {
                            controlImplementation = reader.getValue();
                            break;
                        }

                    case 4:
                        {
                            formId = reader.getValue();
                            break;
                        }

                    case 5:
                        {
                            bind = reader.getValue();
                            break;
                        }

                    case 6:
                        {
                            currentValue = reader.getValue();
                            break;
                        }

                    case 7:
                        {
                            disabled = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                    case 8:
                        {
                            maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                            break;
                        }

                    case 9:
                        {
                            printable = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                    case 10:
                        {
                            readonly = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                    case 11:
                        {
                            tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                            break;
                        }

                    case 12:
                        {
                            tabStop = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                    case 13:
                        {
                            title = reader.getValue();
                            break;
                        }

                    case 14:
                        {
                            value = reader.getValue();
                            break;
                        }

                    case 15:
                        {
                            convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                    case 16:
                        {
                            dataField = reader.getValue();
                            break;
                        }

                    default:
                        {
                            // An attribute unknown to both lookups is silently dropped.
                            break;
                        }
                }

            }
        }

        // Puts the reader back on the element after the attribute walk, which the isEmptyElement
        // check and the child loop in readXml rely on.
        reader.moveToElement();
    }

    /**
     * Populates the object through the inherited load.
     */
    public TextElementData(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Creates an unread instance through the inherited resetState.
     */
    public TextElementData()
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        disabled = false;
        // Equals 0xFFFFFFFF, so on output a maximum length at this value is treated as unset and
        // omitted.
        maxLength = 4294967295L;
        printable = true;
        readonly = false;
        tabIndex = 0L;
        tabStop = true;
        convertEmptyToNull = false;
    }

    /**
     * Creates the four delegate objects, each returning a constant identifier string.
     */
    @Override
    protected void initDelegates()
    {
        addPropertiesDelegate = new PropertiesElement.PropertyDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.AddPropertiesInternal()";
            }
        };

        setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };

        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.AddEventListenersInternal()";
            }
        };

        setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    /**
     * Nothing is pre-built; the two children appear only when parsed.
     */
    @Override
    protected void initElements()
    {
        // do nothing
    }

    /**
     * Writes the element as Xml.
     * 
     * @param prefix - element's namespace prefix.
     * @param writer - xml writer.
     * @param elementName - element name.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName)
    {
        // Opens the element with the caller's prefix and name and no namespace URI.
        writer.writeStartElement(prefix, elementName, null);
        if (name != null)
        {
            writer.writeAttributeString("form:name", name);
        }

        if (controlImplementation != null)
        {
            writer.writeAttributeString("form:control-implementation", controlImplementation);
        }

        // form:id is written without a null check, like form:current-value and form:value below.
        writer.writeAttributeString("form:id", formId);
        if (bind != null)
        {
            writer.writeAttributeString("xforms:bind", bind);
        }

        writer.writeAttributeString("form:current-value", currentValue);
        if (disabled)
        {
            writer.writeAttributeString("form:disabled", disabled ? "true" : "false");
        }

        // Example: a parsed value of 255 differs from 4294967295 and is written as "255"; the
        // default value produces no attribute.
        if ((maxLength & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeAttributeString("form:max-length", XmlConvert.formatUInt32(maxLength));
        }

        // printable defaults to true, so this writes only "false".
        if (!printable)
        {
            writer.writeAttributeString("form:printable", printable ? "true" : "false");
        }

        if (readonly)
        {
            writer.writeAttributeString("form:readonly", readonly ? "true" : "false");
        }

        // Only a non-zero tab index is written.
        if ((tabIndex & 0xFFFFFFFFL) != 0)
        {
            writer.writeAttributeString("form:tab-index", XmlConvert.formatUInt32(tabIndex));
        }

        if (!tabStop)
        {
            writer.writeAttributeString("form:tab-stop", tabStop ? "true" : "false");
        }

        if (title != null)
        {
            writer.writeAttributeString("form:title", title);
        }

        writer.writeAttributeString("form:value", value);
        // Written only when true, matching the false default.
        if (convertEmptyToNull)
        {
            writer.writeAttributeString("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
        }

        if (dataField != null)
        {
            writer.writeAttributeString("form:data-field", dataField);
        }

        // Attributes are complete before the children start, as XmlWriter requires; the children
        // use fixed "form" and "office" prefixes.
        if (propertiesElement != null)
        {
            propertiesElement.writeXml("form", writer, "properties");
        }

        if (eventListenersElement != null)
        {
            eventListenersElement.writeXml("office", writer, "event-listeners");
        }

        // Closes the element opened at the start.
        writer.writeEndElement();
    }
}
