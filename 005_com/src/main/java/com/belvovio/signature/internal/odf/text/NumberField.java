/*
 * Reads and writes a numeric form field element: four double values, naming and binding strings,
 * flags, two unsigned 32-bit limits, and optional properties and event-listeners child elements.
 * readXml first takes the attributes through readAttributes, then reads the children, building a
 * PropertiesElement or EventListenersParser for the two known child names and skipping any other
 * element. writeXml emits the same attributes and children, leaving out most attributes whose
 * value equals the default set in setDefaults. attributeNames serves both the element switch
 * (indices 0 and 1) and the attribute switches (2 to 18), so its order has to stay in step with
 * the case numbers.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.adapter.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlWriter;

public class NumberField extends ShapeElementBase
{
    /**
     * The four doubles start as NaN in setDefaults, are read through parseDoubleValue, and are
     * always written.
     */
    private double value;
    private double currentValue;
    private double minValue;
    private double maxValue;
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private boolean disabled;
    /**
     * Unsigned 32-bit count held in a long; its default 0xffffffffL is not written.
     */
    private long maxLength;
    private boolean printable;
    private boolean readOnly;
    /**
     * Unsigned 32-bit value held in a long; its default 0 is not written.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private boolean convertEmptyToNull;
    private String dataField;
    /**
     * Filled from a properties child element; it stays null if none was read, and then no child is
     * written.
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
        new NameTable("properties", "event-listeners", "form:value", "form:current-value", "form:min-value",
                            "form:max-value", "form:name", "form:control-implementation", "form:id", "xforms:bind",
                            "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index",
                            "form:tab-stop", "form:title", "form:convert-empty-to-null", "form:data-field");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Kept so the loop stops at the end tag whose name matches this element's.
        String startName = reader.getName();

        readAttributes(reader);
        // An empty element has no content or end tag to read.
        if (reader.isEmptyElement()) return;

        // Set after skip(), which already leaves the reader on the following node. The next pass
        // then examines that node instead of calling read() and passing over it.
        boolean moveToContent = false;
        // Node type 15 is an end element; stop at the end of the start element.
        while (((moveToContent && !reader.isEof()) || reader.read()) &&
               ((reader.getNodeType() != 15) || !StringUtils.equalsNullSafe(reader.getName(), startName)))
        {
            moveToContent = false;
            // Node type 1 is an element.
            if (reader.getNodeType() == 1)
            {
                // Children are matched by local name, so their prefix plays no part; a repeated
                // properties or event-listeners child replaces the one read before it.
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

            // Indices 0 and 1 are child element names with no case here, so an attribute named
            // properties or event-listeners falls through to the retry, which also has no case for
            // them, and is dropped.
            boolean processed = true;
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 2:
                    // The text is turned into a double by the inherited parseDoubleValue.
                    value = parseDoubleValue(reader.getValue());
                    break;
                case 3:
                    currentValue = parseDoubleValue(reader.getValue());
                    break;
                case 4:
                    minValue = parseDoubleValue(reader.getValue());
                    break;
                case 5:
                    maxValue = parseDoubleValue(reader.getValue());
                    break;
                case 6:
                    name = reader.getValue();
                    break;
                case 7:
                    controlImplementation = reader.getValue();
                    break;
                case 8:
                    id = reader.getValue();
                    break;
                case 9:
                    bind = reader.getValue();
                    break;
                case 10:
                    disabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 11:
                    // The mask keeps only the low 32 bits, so a result of -1 is stored as
                    // 4294967295, the same as the default.
                    maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 12:
                    printable = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 13:
                    readOnly = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 14:
                    // Masked like maxLength; for example "5" is stored as 5.
                    tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 15:
                    tabStop = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 16:
                    title = reader.getValue();
                    break;
                case 17:
                    convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 18:
                    dataField = reader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }
            // Runs only when the local name matched no case; an attribute missing both lookups is
            // ignored.
            if (!processed)
            {
                // Retry with the resolved qualified name.
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 2:
                        value = parseDoubleValue(reader.getValue());
                        break;
                    case 3:
                        currentValue = parseDoubleValue(reader.getValue());
                        break;
                    case 4:
                        minValue = parseDoubleValue(reader.getValue());
                        break;
                    case 5:
                        maxValue = parseDoubleValue(reader.getValue());
                        break;
                    case 6:
                        name = reader.getValue();
                        break;
                    case 7:
                        controlImplementation = reader.getValue();
                        break;
                    case 8:
                        id = reader.getValue();
                        break;
                    case 9:
                        bind = reader.getValue();
                        break;
                    case 10:
                        disabled = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 11:
                        maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 12:
                        printable = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 13:
                        readOnly = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 14:
                        tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 15:
                        tabStop = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 16:
                        title = reader.getValue();
                        break;
                    case 17:
                        convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 18:
                        dataField = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element after the attribute walk, so readXml's
        // isEmptyElement and read() act on the element.
        reader.moveToElement();
    }

    /**
     * Builds the field from reader through the inherited readFrom.
     */
    public NumberField(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    /**
     * Starts from resetState instead of reading XML.
     */
    public NumberField()
    {
        super();
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // NaN stands for a value not given in the XML; writeXml still writes all four doubles
        // through toStringDouble.
        value = Double.NaN;
        currentValue = Double.NaN;
        minValue = Double.NaN;
        maxValue = Double.NaN;
        disabled = false;
        // All 32 bits set; writeXml treats this value as the default and leaves form:max-length
        // out.
        maxLength = 0xffffffffL;
        // printable and tabStop default to true, so writeXml writes them only when they are false.
        printable = true;
        readOnly = false;
        tabIndex = 0L;
        tabStop = true;
        convertEmptyToNull = false;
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_NumberElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_NumberElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_NumberElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_NumberElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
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
        // Attributes are written first, in table order, then the two optional children, then the
        // end tag.
        writer.writeStartElement(nsPrefix, tagName, null);

        // The four doubles are written on every call, including when they still hold NaN.
        writer.writeAttributeString("form:value", XmlConvert.toStringDouble(value));
        writer.writeAttributeString("form:current-value", XmlConvert.toStringDouble(currentValue));
        writer.writeAttributeString("form:min-value", XmlConvert.toStringDouble(minValue));
        writer.writeAttributeString("form:max-value", XmlConvert.toStringDouble(maxValue));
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
        // Compares the low 32 bits with the default: 4294967295 is left out, while 100 is written
        // as "100".
        if ((maxLength & 0xffffffffL) != 0xffffffffL)
            writer.writeAttributeString("form:max-length", XmlConvert.toStringLong(maxLength));
        if (!printable)
            writer.writeAttributeString("form:printable", printable ? "true" : "false");
        if (readOnly)
            writer.writeAttributeString("form:readonly", readOnly ? "true" : "false");
        // tab-index is left out at its default 0; a value of 3 is written as "3".
        if ((tabIndex & 0xffffffffL) != 0L)
            writer.writeAttributeString("form:tab-index", XmlConvert.toStringLong(tabIndex));
        if (!tabStop)
            writer.writeAttributeString("form:tab-stop", tabStop ? "true" : "false");
        if (title != null)
            writer.writeAttributeString("form:title", title);
        if (convertEmptyToNull)
            writer.writeAttributeString("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
        if (dataField != null)
            writer.writeAttributeString("form:data-field", dataField);

        // Children are written under fixed prefixes, form for properties and office for event
        // listeners, whatever prefix they were read with.
        if (properties != null)
            properties.writeXml("form", writer, "properties");
        if (eventListeners != null)
            eventListeners.writeXml("office", writer, "event-listeners");

        writer.writeEndElement();
    }
}
