/*
 * Parses and writes a form control element. read_attributes copies its form and xforms attributes
 * into fields, and readXml turns properties and event-listeners children into nested objects while
 * skipping other children. initDefaults sets disabled and readonly to false and printable to true.
 * writeXml writes each optional attribute only when it is non-null or differs from that default,
 * then writes the nested children. attributeIndex is shared between element and attribute
 * matching, so its order ties the switch statements together.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.vendor.presentation.impl.names.NameTable;
import com.belvovio.signature.internal.shaded.vendor.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.shaded.vendor.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.vendor.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.presentation.ms.System.Xml.XmlWriter;

public class FormControlElement2 extends ElementBase {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private boolean disabled;
    private String imageData;
    private boolean printable;
    private boolean readonly;
    private String title;
    private String dataField;
    /**
     * Built from a properties child; a later properties child replaces an earlier one. writeXml
     * emits it under the form prefix when it is non-null.
     */
    private PropertiesElement properties;
    /**
     * Built from an event-listeners child, with later ones replacing earlier ones. writeXml emits
     * it under the office prefix when it is non-null.
     */
    private EventListenersParser eventListeners;
    /**
     * This field and the three after it are filled by initDelegates with objects whose
     * getDelegateId returns a fixed identifier string.
     */
    private PropertiesElement.PropertyDelegate addPropertiesDelegate;
    private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
    /**
     * Indices 0 and 1 are child element names, matched by local name in readXml. Indices 2 to 11
     * are qualified attribute names, matched in read_attributes. Reordering this list shifts every
     * case label below.
     */
    private static final NameTable attributeIndex = new NameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:image-data", "form:printable", "form:readonly", "form:title", "form:data-field");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop stops at the end tag named like this element.
        String elementName = reader.getLocalName();
        read_attributes(reader);
        // An empty element has no children and no end tag, so only its attributes are read.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isSkipped = false;
        // after skip() the reader already stands on the next node; 1 is an element, 15 an end element
        while ((isSkipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getLocalName(), elementName))) {
            isSkipped = false;
            if (reader.getNodeType() == 1) {
                // For example, a form:properties child has local name "properties", gives index 0
                // and becomes a PropertiesElement. Any name other than index 0 or 1 is skipped.
                switch (attributeIndex.indexOf(reader.getLocalName())) {
                    case 0:
                        this.properties = new PropertiesElement(reader);
                        continue;
                    case 1:
                        this.eventListeners = new EventListenersParser(reader);
                        continue;
                    default:
                        reader.skip();
                        isSkipped = true;
                        continue;
                }
            }
        }
    }

    private void read_attributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            } else {
                // Marks a match in the first switch, so the second lookup runs only for names that
                // did not match as written.
                boolean isKnown = false;
                // Looks up the name as written. For example, "form:printable" gives index 8, and a
                // value "false" sets printable to false.
                switch (attributeIndex.indexOf(reader.getName())) {
                    case 2:
                        this.name = reader.getValue();
                        isKnown = true;
                        break;
                    case 3:
                        this.controlImplementation = reader.getValue();
                        isKnown = true;
                        break;
                    case 4:
                        this.id = reader.getValue();
                        isKnown = true;
                        break;
                    case 5:
                        this.bind = reader.getValue();
                        isKnown = true;
                        break;
                    case 6:
                        this.disabled = XmlConvert.toBoolean(reader.getValue());
                        isKnown = true;
                        break;
                    case 7:
                        this.imageData = reader.getValue();
                        isKnown = true;
                        break;
                    case 8:
                        this.printable = XmlConvert.toBoolean(reader.getValue());
                        isKnown = true;
                        break;
                    case 9:
                        this.readonly = XmlConvert.toBoolean(reader.getValue());
                        isKnown = true;
                        break;
                    case 10:
                        this.title = reader.getValue();
                        isKnown = true;
                        break;
                    case 11:
                        this.dataField = reader.getValue();
                        isKnown = true;
                        break;
                }
                // retry with the resolved qualified name
                if (!isKnown) {
                    // The cases here repeat the index-to-field mapping of the first switch and
                    // must stay in step with it and with attributeIndex.
                    switch (attributeIndex.indexOf(resolveQualifiedName(reader))) {
                        case 2:
                            this.name = reader.getValue();
                            break;
                        case 3:
                            this.controlImplementation = reader.getValue();
                            break;
                        case 4:
                            this.id = reader.getValue();
                            break;
                        case 5:
                            this.bind = reader.getValue();
                            break;
                        case 6:
                            this.disabled = XmlConvert.toBoolean(reader.getValue());
                            break;
                        case 7:
                            this.imageData = reader.getValue();
                            break;
                        case 8:
                            this.printable = XmlConvert.toBoolean(reader.getValue());
                            break;
                        case 9:
                            this.readonly = XmlConvert.toBoolean(reader.getValue());
                            break;
                        case 10:
                            this.title = reader.getValue();
                            break;
                        case 11:
                            this.dataField = reader.getValue();
                            break;
                    }
                }
            }
        }
        // Moves the reader from the last attribute back to the element, so readXml can test
        // isEmptyElement and start reading children.
        reader.moveToElement();
    }

    public FormControlElement2(XmlReader reader) {
        read_from(reader);
    }

    public FormControlElement2() {
        reset_state();
    }

    @Override
    protected void initDefaults() {
        // These values match the tests in writeXml. disabled and readonly are written only when
        // true, and printable only when false, so a default is left out of the output.
        this.disabled = false;
        this.printable = true;
        this.readonly = false;
    }

    @Override
    protected void initDelegates() {
        this.addPropertiesDelegate = new PropertiesElement.PropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageFrameElementData.AddPropertiesInternal()";
            }
        };
        this.setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageFrameElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageFrameElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageFrameElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // The element takes the caller's prefix and no namespace URI. The attribute prefixes form,
        // xforms and office appear only as literal text in names and are not declared here.
        writer.writeStartElement(prefix, localName, null);
        if (this.name != null) {
            writer.writeAttributeString("form:name", this.name);
        }
        if (this.controlImplementation != null) {
            writer.writeAttributeString("form:control-implementation", this.controlImplementation);
        }
        // form:id is the only attribute written without a check, so its value goes to
        // writeAttributeString even when null.
        writer.writeAttributeString("form:id", this.id);
        if (this.bind != null) {
            writer.writeAttributeString("xforms:bind", this.bind);
        }
        if (this.disabled) {
            writer.writeAttributeString("form:disabled", this.disabled ? "true" : "false");
        }
        if (this.imageData != null) {
            writer.writeAttributeString("form:image-data", this.imageData);
        }
        // For example, after reading form:printable="false", this writes "false" back, while the
        // default true writes nothing.
        if (!this.printable) {
            writer.writeAttributeString("form:printable", this.printable ? "true" : "false");
        }
        if (this.readonly) {
            writer.writeAttributeString("form:readonly", this.readonly ? "true" : "false");
        }
        if (this.title != null) {
            writer.writeAttributeString("form:title", this.title);
        }
        if (this.dataField != null) {
            writer.writeAttributeString("form:data-field", this.dataField);
        }
        // The children come after all attributes, with properties before event-listeners, because
        // the writer takes attributes only before child content.
        if (this.properties != null) {
            this.properties.writeXml("form", writer, "properties");
        }
        if (this.eventListeners != null) {
            this.eventListeners.writeXml("office", writer, "event-listeners");
        }
        writer.writeEndElement();
    }
}
