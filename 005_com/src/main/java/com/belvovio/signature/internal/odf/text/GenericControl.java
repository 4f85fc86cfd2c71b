/*
 * Reads and writes a generic form control element that carries only four string attributes,
 * form:name, form:control-implementation, form:id and xforms:bind, plus optional properties and
 * event-listeners children. readXml has parseAttributes store each attribute under its qualified
 * name or, failing that, under the name from the base class's resolveAttributeName, then parses
 * child elements up to the element's own end node and skips any other child subtree. writeXml
 * emits the attributes in a fixed order followed by the children that were read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.presentation.serialization.util.NameTable;

public class GenericControl extends ElementBase {
    private String name;
    private String controlImplementation;
    private String id;
    private String xformsBind;
    /**
     * Null until a properties child is read; writeXml emits it only when set.
     */
    private PropertiesElement properties;
    private EventListenersParser eventListeners;
    private PropertiesElement.PropertyDelegate addPropertiesDelegate;
    private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        // Saved before the attribute walk so the loop can stop at this element's closing node.
        String elementName = reader.getLocalName();
        this.parseAttributes(reader);

        // No content means no children; the reader is left on the start element.
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // Stops when read fails, when a skip reached end of file, or at a type-15 node named like
        // this element.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // Only positions 0 and 1 can match, by local name, for type-1 nodes.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        this.properties = new PropertiesElement(reader);
                        continue;

                    case 1:
                        this.eventListeners = new EventListenersParser(reader);
                        continue;

                    default:
                        // Unknown children are passed over whole, and the next round uses the node
                        // the skip left.
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    /**
     * Sets the four string fields from the element's attributes; anything else is ignored.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean flag = true;
            // Qualified-name lookup; e.g. form:id gives 4, while the same attribute under another
            // prefix falls to default.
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
                default: {
                    flag = false;
                    break;
                }
            }

            // Retry with the base class's resolved name; its cases must stay in step with the
            // first switch and ATTRIBUTE_NAMES.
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
                    default: {
                        break;
                    }
                }
            }
        }

        // Returns the reader to the element so readXml can test isEmptyElement and read children.
        reader.moveToElement();
    }

    /**
     * Fills the control from the reader's current element through the base class's readFrom.
     */
    public GenericControl(XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Builds an empty control through the base class's resetState.
     */
    public GenericControl() {
        this.resetState();
    }

    @Override
    protected void setDefaults() {
    }

    @Override
    protected void initDelegates() {
        this.addPropertiesDelegate = new PropertiesElement.PropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GenericControlElementData.AddPropertiesInternal()";
            }

        };
        this.setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GenericControlElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GenericControlElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GenericControlElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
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
        // form:id is written on every call, whatever the field holds; the other three attributes
        // are written only when non-null.
        writer.writeAttributeString("form:id", this.id);
        if (this.xformsBind != null)
            writer.writeAttributeString("xforms:bind", this.xformsBind);

        // Children follow all attributes, with fixed prefixes form and office.
        if (this.properties != null)
            this.properties.writeXml("form", writer, "properties");
        if (this.eventListeners != null)
            this.eventListeners.writeXml("office", writer, "event-listeners");


        writer.writeEndElement();
    }

    /**
     * Positions 0 and 1 are child local names; 2 to 5 are qualified attribute names equal to the
     * case labels in parseAttributes.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind");
}
