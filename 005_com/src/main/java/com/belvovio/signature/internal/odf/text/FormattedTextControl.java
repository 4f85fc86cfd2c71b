/*
 * Reads and writes one form text control element that carries formatting and validation settings,
 * moving its form: and xforms: attributes into fields and its properties and event-listeners
 * children into child objects. readXml first hands the attributes to parseAttributes, which
 * matches each qualified name against ATTRIBUTE_NAMES and retries unmatched ones with the name
 * from the base class's resolveAttributeName, then walks child nodes until the element's own end
 * node. setDefaults sets the values that writeXml treats as unset, so a boolean or numeric
 * attribute is written only when its field differs from them. ATTRIBUTE_NAMES serves both lookups,
 * and its positions are the case labels in every switch.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.presentation.serialization.util.NameTable;

public class FormattedTextControl extends ElementBase {
    private String name;
    private String controlImplementation;
    private String id;
    private String xformsBind;
    private String currentValue;
    private boolean disabled;
    /**
     * Held in a long but kept within the unsigned 32-bit range by the masks in parseAttributes;
     * 0xFFFFFFFF (4294967295), the value from setDefaults, is the one value writeXml leaves out.
     */
    private long maxLength;
    private boolean printable;
    private boolean readonly;
    /**
     * Same unsigned 32-bit range as maxLength; 0 is the default and is never written out.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private boolean convertEmptyToNull;
    private String dataField;
    private String maxValue;
    private String minValue;
    private boolean validation;
    /**
     * Null until a properties child is read; a second properties child replaces the first, and
     * writeXml emits it only when non-null.
     */
    private PropertiesElement properties;
    private EventListenersParser eventListeners;
    /**
     * Assigned only in initDelegates; each delegate does nothing but report a fixed identifier
     * string.
     */
    private PropertiesElement.PropertyDelegate addPropertiesDelegate;
    private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before parseAttributes moves through the attributes, so the loop below can
        // recognise this element's closing node by name.
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);

        // With no content there are no children to read, so properties and eventListeners keep
        // whatever they held and the reader stays on the start element.
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // The loop ends when read returns false, when a skip has left the reader at end of file,
        // or at a node of type 15 whose local name equals elementName; skipped is cleared at once,
        // so at most one round avoids the read.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            // Only type-1 nodes are dispatched; every other node kind is passed over by the next
            // read.
            if (reader.getNodeType() == 1) {
                // Children are matched by local name against table positions 0 and 1, so a
                // properties child is taken under any prefix, unlike attributes, which are matched
                // by qualified name.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // The child parser consumes its own subtree, and the next round reads on
                        // from wherever it leaves the reader.
                        this.properties = new PropertiesElement(reader);
                        continue;

                    case 1:
                        this.eventListeners = new EventListenersParser(reader);
                        continue;

                    default:
                        // Any child not in positions 0 or 1 is passed over together with its whole
                        // subtree.
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    /**
     * Applies each attribute of the current start element to its field; an attribute matched by
     * neither lookup is ignored without error.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations hold no control data and are skipped before any lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Stays true when the first lookup matched; the default branch clears it to trigger
            // the retry below.
            boolean flag = true;
            // Matched on the full qualified name, e.g. form:title gives 13; the same attribute
            // written with any other prefix, such as f:title, misses here and goes to the retry.
            switch ((ATTRIBUTE_NAMES.indexOf(reader.getName()))) {
                case 2: {
                    this.name = reader.getValue();
                    break;
                }
                case 3: {
                    this.controlImplementation = reader.getValue();
                    break;
                }
                case 4: {
                    this.id = reader.getValue();
                    break;
                }
                case 5: {
                    this.xformsBind = reader.getValue();
                    break;
                }
                case 6: {
                    this.currentValue = reader.getValue();
                    break;
                }
                case 7: {
                    this.disabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 8: {
                    // The mask keeps only the low 32 bits as a non-negative long; a 32-bit result
                    // with all bits set becomes 4294967295, equal to the default, so that value is
                    // read in but not written back.
                    this.maxLength = (XmlConvert.toUInt32(reader.getValue()) & 0x000000FFFFFFFFL);
                    break;
                }
                case 9: {
                    this.printable = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 10: {
                    this.readonly = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 11: {
                    // Same 32-bit mask as max-length; a parsed 0 equals the default and is dropped
                    // on output.
                    this.tabIndex = (XmlConvert.toUInt32(reader.getValue()) & 0x000000FFFFFFFFL);
                    break;
                }
                case 12: {
                    this.tabStop = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 13: {
                    this.title = reader.getValue();
                    break;
                }
                case 14: {
                    this.value = reader.getValue();
                    break;
                }
                case 15: {
                    this.convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 16: {
                    this.dataField = reader.getValue();
                    break;
                }
                case 17: {
                    this.maxValue = reader.getValue();
                    break;
                }
                case 18: {
                    this.minValue = reader.getValue();
                    break;
                }
                case 19: {
                    this.validation = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                // Child-element names at positions 0 and 1 and names absent from the table all
                // land here.
                default: {
                    flag = false;
                    break;
                }
            }

            // This second switch mirrors the first case for case, so a new attribute must be added
            // to both switches and to ATTRIBUTE_NAMES at the same position.
            if (!flag) {
                // retry the lookup with the name resolved by the base class
                switch ((ATTRIBUTE_NAMES.indexOf(this.resolveAttributeName(reader)))) {
                    case 2: {
                        this.name = reader.getValue();
                        break;
                    }
                    case 3: {
                        this.controlImplementation = reader.getValue();
                        break;
                    }
                    case 4: {
                        this.id = reader.getValue();
                        break;
                    }
                    case 5: {
                        this.xformsBind = reader.getValue();
                        break;
                    }
                    case 6: {
                        this.currentValue = reader.getValue();
                        break;
                    }
                    case 7: {
                        this.disabled = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 8: {
                        this.maxLength = (XmlConvert.toUInt32(reader.getValue()) & 0x000000FFFFFFFFL);
                        break;
                    }
                    case 9: {
                        this.printable = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 10: {
                        this.readonly = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 11: {
                        this.tabIndex = (XmlConvert.toUInt32(reader.getValue()) & 0x000000FFFFFFFFL);
                        break;
                    }
                    case 12: {
                        this.tabStop = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 13: {
                        this.title = reader.getValue();
                        break;
                    }
                    case 14: {
                        this.value = reader.getValue();
                        break;
                    }
                    case 15: {
                        this.convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 16: {
                        this.dataField = reader.getValue();
                        break;
                    }
                    case 17: {
                        this.maxValue = reader.getValue();
                        break;
                    }
                    case 18: {
                        this.minValue = reader.getValue();
                        break;
                    }
                    case 19: {
                        this.validation = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    // An attribute unknown under both names is dropped.
                    default: {
                        break;
                    }
                }
            }
        }

        // Returns the reader from the last attribute to the element itself, which readXml relies
        // on before asking isEmptyElement and reading children.
        reader.moveToElement();
    }

    /**
     * Fills the control from the element the reader currently stands on, through the base class's
     * readFrom.
     */
    public FormattedTextControl(XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Builds an empty control through the base class's resetState.
     */
    public FormattedTextControl() {
        this.resetState();
    }

    @Override
    protected void setDefaults() {
        this.disabled = false;
        this.maxLength = 0xFFFFFFFFL;
        this.printable = true;
        this.readonly = false;
        this.tabIndex = 0L;
        this.tabStop = true;
        this.convertEmptyToNull = false;
        this.validation = false;
    }

    @Override
    protected void initDelegates() {
        // Each of the four delegates only returns a fixed identifier string naming an add or set
        // operation on this element's properties or event listeners; none reads or changes the
        // control.
        this.addPropertiesDelegate = new PropertiesElement.PropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormattedTextElementData.AddPropertiesInternal()";
            }

        };
        this.setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormattedTextElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormattedTextElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormattedTextElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        // Attributes are written in the fixed order below, before the properties and
        // event-listeners children and the end tag, as an XML writer needs all attributes before
        // the first child.
        writer.writeStartElement(prefix, name, null);
        if (this.name != null)
            writer.writeAttributeString("form:name", this.name);
        if (this.controlImplementation != null)
            writer.writeAttributeString("form:control-implementation", this.controlImplementation);
        // form:id is written on every call, whatever the field holds, as are form:current-value,
        // form:value, form:max-value and form:min-value below; the other attributes are guarded.
        writer.writeAttributeString("form:id", this.id);
        if (this.xformsBind != null)
            writer.writeAttributeString("xforms:bind", this.xformsBind);
        writer.writeAttributeString("form:current-value", this.currentValue);
        if (this.disabled)
            writer.writeAttributeString("form:disabled", this.disabled ? "true" : "false");
        // Example: form:max-length="50" was read as 50, which differs from 4294967295 and is
        // written back as 50.
        if ((this.maxLength & 0xffffffffL) != 0xFFFFFFFFL)
            writer.writeAttributeString("form:max-length", XmlConvert.toString(this.maxLength));
        if (!this.printable)
            writer.writeAttributeString("form:printable", this.printable ? "true" : "false");
        if (this.readonly)
            writer.writeAttributeString("form:readonly", this.readonly ? "true" : "false");
        if ((this.tabIndex & 0xffffffffL) != 0)
            writer.writeAttributeString("form:tab-index", XmlConvert.toString(this.tabIndex));
        if (!this.tabStop)
            writer.writeAttributeString("form:tab-stop", this.tabStop ? "true" : "false");
        if (this.title != null)
            writer.writeAttributeString("form:title", this.title);
        writer.writeAttributeString("form:value", this.value);
        if (this.convertEmptyToNull)
            writer.writeAttributeString("form:convert-empty-to-null", this.convertEmptyToNull ? "true" : "false");
        if (this.dataField != null)
            writer.writeAttributeString("form:data-field", this.dataField);
        writer.writeAttributeString("form:max-value", this.maxValue);
        writer.writeAttributeString("form:min-value", this.minValue);
        if (this.validation)
            writer.writeAttributeString("form:validation", this.validation ? "true" : "false");
        // Children get fixed prefixes, form for properties and office for event listeners,
        // regardless of the prefix passed for this element.
        if (this.properties != null)
            this.properties.writeXml("form", writer, "properties");
        if (this.eventListeners != null)
            this.eventListeners.writeXml("office", writer, "event-listeners");


        writer.writeEndElement();
    }

    /**
     * Position matters: 0 and 1 are child local names used by readXml, while 2 to 19 are qualified
     * attribute names equal to the case labels in both switches of parseAttributes.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-value", "form:disabled", "form:max-length", "form:printable",
            "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null", "form:data-field", "form:max-value", "form:min-value", "form:validation");
}
