/*
 * Holds the attributes and up to two child elements of a form control element, reads them from an
 * XmlReader and writes them back through an XmlWriter. readXml records the element's local name
 * and lets parseAttributes fill the fields from the attributes. It then walks the child nodes,
 * building a PropertiesElement or an EventListenersParser for the two known children and skipping
 * any other child, until it reaches the matching end tag. A single NameTable, attributeNames,
 * serves both the child-element lookup and the attribute lookup, and every switch case is keyed to
 * a position in it. writeXml writes every attribute except form:id and form:value only when it is
 * non-null or differs from the value setDefaults assigns, then the children, then the end tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.compat.office.shared.parsers.util.NameTable;
import com.belvovio.signature.internal.compat.office.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.compat.office.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.compat.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.compat.office.shared.ms.System.Xml.XmlWriter;

/**
 * Represents the form:radio tag.
 */
public class RadioElementData extends ShapeElementBase
{
    private String name;
    private String controlImplementation;
    private String formId;
    private String bind;
    private boolean currentSelected;
    private boolean disabled;
    private String label;
    private boolean printable;
    private boolean selected;
    /**
     * Holds an unsigned 32-bit tab index in a long, so its range is 0..4294967295 and it never
     * goes negative.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private String dataField;
    /**
     * Numeric codes produced by the parseValue methods of FlatOr3dMapper, ImagePosition and
     * HorizontalAlignment, and turned back into text by their formatValue methods in writeXml.
     */
    private int visualEffect;
    private int imagePosition;
    private int imageAlign;
    /**
     * Both children stay null until readXml meets them, and writeXml writes each child only when
     * it is non-null.
     */
    private PropertiesElement propertiesElement;
    private EventListenersParser eventListenersElement;
    /**
     * Built in initDelegates; each anonymous object only reports a fixed identifier string through
     * getDelegateId.
     */
    private PropertiesElement.PropertyDelegate addPropertiesDelegate;
    private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

    /**
     * Default value of the "form:image-align" attribute.
     */
    public static final int defaultImageAlign = HorizontalAlignment.parseValue("center");

    /**
     * Positions 0 and 1 are child element local names and positions 2 to 18 are qualified
     * attribute names; the case labels in readXml and parseAttributes depend on this order, so
     * inserting or moving an entry shifts the meaning of every later case.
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
            "form:current-selected",
            "form:disabled",
            "form:label",
            "form:printable",
            "form:selected",
            "form:tab-index",
            "form:tab-stop",
            "form:title",
            "form:value",
            "form:data-field",
            "form:visual-effect",
            "form:image-position",
            "form:image-align",
       });

    /**
     * Called when <b>RadioData</b> Xml node is being parsed.
     * 
     * @param reader - xml reader.
     */
    @Override
    protected void readXml(XmlReader reader)
    {

        // Captured before the attributes are walked, while the reader stands on the element
        // itself; the loop below compares end tags against this name.
        String rootElementName = reader.getLocalName();
        // Attributes must be consumed first because read() moves past the element and its
        // attributes.
        parseAttributes(reader);
        // A self-closing element has no children and no separate end tag, so reading stops after
        // its attributes.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skipping an unknown element the reader already stands on the next node
        boolean isUnknown = false;
        // Short-circuit order matters: when isUnknown is set, read() is not called, so the node
        // reached by skip() is examined instead of being stepped over; an EOF after a skip falls
        // through to read(), which ends the loop.
        while ((isUnknown && !reader.isEof()) || reader.read())
        {
            isUnknown = false;
            // 1 = element node
            if (reader.getNodeType() == 1)
            {
                // Only indices 0 and 1 are handled here; a child whose local name matches no
                // entry, or matches an attribute entry, falls to the default branch.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        {
                            // A second properties child replaces the first, so the last one in the
                            // document wins.
                            propertiesElement = new PropertiesElement(reader);
                            break;
                        }

                    case 1:
                        {
                            eventListenersElement = new EventListenersParser(reader);
                            break;
                        }

                    default:
                        {
                            // skip() moves past the whole unknown subtree and leaves the reader on
                            // the following node, which the flag tells the loop header to process.
                            reader.skip();
                            isUnknown = true;
                            break;
                        }
                }

            }
            // 15 = end element node
            else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), rootElementName))
            {
                // Only the end tag whose local name equals the root's name ends parsing; other end
                // tags are passed over.
                return;
            }
        }
    }

    /**
     * Copies each recognised attribute into its field, converting booleans, the tab index and the
     * enumerated values. A repeated attribute overwrites the earlier value, and any attribute that
     * is unrecognised under both lookups is ignored.
     */
    private void parseAttributes(XmlReader reader)
    {

        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no control data and are skipped before any lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean attributeParsed = true;
            // First lookup uses the name exactly as written in the document, prefix included, for
            // example "form:name".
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
                        this.bind = reader.getValue();
                        break;
                    }

                case 6:
                    {
                        // XmlConvert.toBoolean converts the XML boolean text; a value it cannot
                        // convert makes the call fail rather than leaving the field unchanged.
                        currentSelected = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                case 7:
                    {
                        disabled = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                case 8:
                    {
                        label = reader.getValue();
                        break;
                    }

                case 9:
                    {
                        printable = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                case 10:
                    {
                        selected = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }

                case 11:
                    {
                        // The mask keeps only the low 32 bits as a non-negative long; for example,
                        // a 32-bit result with every bit set becomes 4294967295L instead of -1.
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
                        dataField = reader.getValue();
                        break;
                    }

                case 16:
                    {
                        // The text is mapped to an int code; writeXml omits the attribute when
                        // that code is 0.
                        visualEffect = FlatOr3dMapper.parseValue(reader.getValue());
                        break;
                    }

                case 17:
                    {
                        imagePosition = ImagePosition.parseValue(reader.getValue());
                        break;
                    }

                case 18:
                    {
                        imageAlign = HorizontalAlignment.parseValue(reader.getValue());
                        break;
                    }

                // A miss here is not final: the flag sends the attribute to the second lookup
                // below.
                default:
                    {
                        attributeParsed = false;
                        break;
                    }
            }

            if (!attributeParsed)
            {
                // The name produced by resolveQualifiedName is looked up in the same table, so an
                // attribute written with a different prefix can still reach the matching case; the
                // cases below mirror the first switch field for field.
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
                            this.bind = reader.getValue();
                            break;
                        }

                    case 6:
                        {
                            currentSelected = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                    case 7:
                        {
                            disabled = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                    case 8:
                        {
                            label = reader.getValue();
                            break;
                        }

                    case 9:
                        {
                            printable = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }

                    case 10:
                        {
                            selected = XmlConvert.toBoolean(reader.getValue());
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
                            dataField = reader.getValue();
                            break;
                        }

                    case 16:
                        {
                            visualEffect = FlatOr3dMapper.parseValue(reader.getValue());
                            break;
                        }

                    case 17:
                        {
                            imagePosition = ImagePosition.parseValue(reader.getValue());
                            break;
                        }

                    case 18:
                        {
                            imageAlign = HorizontalAlignment.parseValue(reader.getValue());
                            break;
                        }

                    // Attributes still unknown after both lookups are dropped and are not written
                    // back by writeXml.
                    default:
                        {
                            break;
                        }
                }

            }

        }

        // Returns the reader from the last attribute to the owning element, so the caller's
        // isEmptyElement check and later read() calls act on the element.
        reader.moveToElement();
    }

    /**
     * Builds the object by handing the reader to the inherited load.
     */
    public RadioElementData(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Builds an empty object through the inherited resetState instead of reading XML.
     */
    public RadioElementData()
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // These values match the checks in writeXml, which omits an attribute whenever its field
        // still holds the value set here; string fields and the two children are not touched.
        currentSelected = false;
        disabled = false;
        printable = true;
        selected = false;
        tabIndex = 0L;
        tabStop = true;
        visualEffect = 0;
        imagePosition = 0;
        // Uses the code that HorizontalAlignment assigns to "center", so writeXml writes
        // form:image-align only when the alignment differs from that code.
        imageAlign = defaultImageAlign;
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate is an anonymous class whose only behaviour is returning a constant
        // identifier.
        addPropertiesDelegate = new PropertiesElement.PropertyDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_RadioElementData.AddPropertiesInternal()";
            }
        };

        setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_RadioElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };

        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_RadioElementData.AddEventListenersInternal()";
            }
        };

        setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_RadioElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    /**
     * No child objects are created in advance; the two children are created only while readXml
     * parses them.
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
        // The null third argument passes no namespace URI, so the element takes its namespace from
        // the prefix alone.
        writer.writeStartElement(prefix, elementName, null);
        if (name != null)
        {
            writer.writeAttributeString("form:name", name);
        }

        if (controlImplementation != null)
        {
            writer.writeAttributeString("form:control-implementation", controlImplementation);
        }

        // Written without a null check, unlike the conditional string attributes around it.
        writer.writeAttributeString("form:id", formId);
        if (bind != null)
        {
            writer.writeAttributeString("xforms:bind", bind);
        }

        // Written only when true, and inside this guard the ternary yields "true".
        if (currentSelected)
        {
            writer.writeAttributeString("form:current-selected", currentSelected ? "true" : "false");
        }

        if (disabled)
        {
            writer.writeAttributeString("form:disabled", disabled ? "true" : "false");
        }

        if (label != null)
        {
            writer.writeAttributeString("form:label", label);
        }

        // Since printable defaults to true, only a false value is written, as the literal "false".
        if (!printable)
        {
            writer.writeAttributeString("form:printable", printable ? "true" : "false");
        }

        if (selected)
        {
            writer.writeAttributeString("form:selected", selected ? "true" : "false");
        }

        // Masked the same way as on input, so only a non-zero unsigned tab index reaches the
        // output.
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

        // Also written without a null check.
        writer.writeAttributeString("form:value", value);
        if (dataField != null)
        {
            writer.writeAttributeString("form:data-field", dataField);
        }

        // A code of 0 matches the default from setDefaults and produces no attribute.
        if (visualEffect != 0)
        {
            writer.writeAttributeString("form:visual-effect", FlatOr3dMapper.formatValue(visualEffect));
        }

        if (imagePosition != 0)
        {
            writer.writeAttributeString("form:image-position", ImagePosition.formatValue(imagePosition));
        }

        if (imageAlign != defaultImageAlign)
        {
            writer.writeAttributeString("form:image-align", HorizontalAlignment.formatValue(imageAlign));
        }

        // Children must follow all attributes, because an XmlWriter cannot add attributes once
        // element content has started; the fixed "form" and "office" prefixes are used whatever
        // prefix this element has.
        if (propertiesElement != null)
        {
            propertiesElement.writeXml("form", writer, "properties");
        }

        if (eventListenersElement != null)
        {
            eventListenersElement.writeXml("office", writer, "event-listeners");
        }

        // Closes the element opened at the start, after both optional children.
        writer.writeEndElement();
    }
}
