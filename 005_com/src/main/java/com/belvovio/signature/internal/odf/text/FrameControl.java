/*
 * Reads and writes a frame form control element, moving its form: and xforms: attributes,
 * including form:for and form:label, into fields and its properties and event-listeners children
 * into child objects. readXml lets parseAttributes fill the fields, trying each attribute's
 * qualified name first and then the name from the base class's resolveAttributeName, and
 * afterwards parses children up to the element's own end node. writeXml writes the fields back in
 * a fixed order, leaving out disabled and printable while they hold the values from setDefaults.
 * ATTRIBUTE_NAMES serves both the child lookup and the attribute switches, so its positions fix
 * the case labels.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.presentation.serialization.util.NameTable;

public class FrameControl extends ElementBase {
    private String name;
    private String controlImplementation;
    private String id;
    private String xformsBind;
    private boolean disabled;
    /**
     * Holds the form:for attribute, position 7 in ATTRIBUTE_NAMES, and is written back under that
     * same attribute name.
     */
    private String forName;
    private String label;
    private boolean printable;
    private String title;
    /**
     * Null until a properties child is read; a later properties child replaces an earlier one.
     */
    private PropertiesElement properties;
    private EventListenersParser eventListeners;
    private PropertiesElement.PropertyDelegate addPropertiesDelegate;
    private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        // Kept before the attributes are walked so the loop can find this element's own closing
        // node.
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);

        // An empty element has no children, so the child fields are left as they were and the
        // reader stays on the start element.
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // Ends when read fails, when a skip has reached end of file, or at a type-15 node whose
        // local name matches elementName.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // Looked up by local name, so only positions 0 and 1 can match here; a properties
                // child is accepted under any prefix.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        this.properties = new PropertiesElement(reader);
                        continue;

                    case 1:
                        this.eventListeners = new EventListenersParser(reader);
                        continue;

                    default:
                        // Unknown children are passed over with their subtree, leaving the reader
                        // on the following node.
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    /**
     * Copies each attribute of the start element into its field, first by qualified name and then
     * by the base class's resolved name; unmatched attributes are ignored.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean flag = true;
            // e.g. form:label gives 8 and form:for gives 7; a name under another prefix falls to
            // default.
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
                    // Only disabled and printable go through XmlConvert.toBoolean; the remaining
                    // attributes are kept as raw strings.
                    this.disabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 7: {
                    this.forName = reader.getValue();
                    break;
                }
                case 8: {
                    this.label = reader.getValue();
                    break;
                }
                case 9: {
                    this.printable = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 10: {
                    this.title = reader.getValue();
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }

            // Mirrors the first switch case for case; a new attribute needs a matching case in
            // both and an entry at that position in ATTRIBUTE_NAMES.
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
                        this.disabled = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 7: {
                        this.forName = reader.getValue();
                        break;
                    }
                    case 8: {
                        this.label = reader.getValue();
                        break;
                    }
                    case 9: {
                        this.printable = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 10: {
                        this.title = reader.getValue();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }

        // Puts the reader back on the element so readXml can test isEmptyElement and read
        // children.
        reader.moveToElement();
    }

    /**
     * Fills the frame from the reader's current element through the base class's readFrom.
     */
    public FrameControl(XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Builds an empty frame through the base class's resetState.
     */
    public FrameControl() {
        this.resetState();
    }

    @Override
    protected void setDefaults() {
        this.disabled = false;
        this.printable = true;
    }

    @Override
    protected void initDelegates() {
        this.addPropertiesDelegate = new PropertiesElement.PropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FrameElementData.AddPropertiesInternal()";
            }

        };
        this.setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FrameElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FrameElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FrameElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (this.name != null)
            writer.writeAttributeString("form:name", this.name);
        if (this.controlImplementation != null)
            writer.writeAttributeString("form:control-implementation", this.controlImplementation);
        // form:id is written on every call, whatever the field holds; every other attribute here
        // is guarded.
        writer.writeAttributeString("form:id", this.id);
        if (this.xformsBind != null)
            writer.writeAttributeString("xforms:bind", this.xformsBind);
        // Written only when true, so the conditional always gives "true".
        if (this.disabled)
            writer.writeAttributeString("form:disabled", this.disabled ? "true" : "false");
        if (this.forName != null)
            writer.writeAttributeString("form:for", this.forName);
        if (this.label != null)
            writer.writeAttributeString("form:label", this.label);
        // printable defaults to true, so it appears only as form:printable="false".
        if (!this.printable)
            writer.writeAttributeString("form:printable", this.printable ? "true" : "false");
        if (this.title != null)
            writer.writeAttributeString("form:title", this.title);

        // Children get the fixed prefixes form and office, whatever prefix this element was
        // written with.
        if (this.properties != null)
            this.properties.writeXml("form", writer, "properties");
        if (this.eventListeners != null)
            this.eventListeners.writeXml("office", writer, "event-listeners");


        writer.writeEndElement();
    }

    /**
     * Positions 0 and 1 are child local names for readXml; 2 to 10 are qualified attribute names
     * matching the case labels in parseAttributes.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind",
            "form:disabled", "form:for", "form:label", "form:printable", "form:title");
}
