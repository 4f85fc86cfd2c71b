/*
 * Reads an ODF form checkbox element from an XmlReader into fields, and writes it back with an
 * XmlWriter. readContent first hands the element's attributes to readAttributes, which maps each
 * name through the shared attributeNames table to a field. It then walks the children, keeping a
 * properties child and an event-listeners child and skipping every other element with its subtree.
 * writeXml emits the start element, then only those attributes whose fields differ from the
 * defaults set in initFields, then the two child objects when present. The case numbers in
 * readContent and readAttributes are positions in attributeNames, so the table order is part of
 * the parsing rules.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class CheckboxControl extends ShapeElementBase
{
    /**
     * These String attributes stay null when absent from the input; writeXml writes name,
     * controlImplementation, bind, label, title and dataField only when they are non-null.
     */
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private boolean disabled;
    private String label;
    private boolean printable;
    /**
     * Held as a long so that the full unsigned 32-bit range read in readAttributes fits, 0 to
     * 4294967295; 0 is the default and is not written.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private String dataField;
    /**
     * Integer codes produced by the parse methods of FlatOr3dMapper, ImagePosition and
     * HorizontalAlignment, and turned back into text by their toXmlValue; a visualEffect or
     * imagePosition of 0 is not written.
     */
    private int visualEffect;
    private int imagePosition;
    private int imageAlign;
    /**
     * Both fields use ControlStateParser codes; currentState is written only when it is non-zero,
     * and state only when it differs from defaultState.
     */
    private int currentState;
    private boolean isTristate;
    private int state;
    /**
     * Null until a properties child is read; a second properties child replaces the first, and
     * writeXml writes it under the form prefix.
     */
    private PropertiesElement properties;
    /**
     * Null until an event-listeners child is read; a later one replaces it, and writeXml writes it
     * under the office prefix.
     */
    private EventListenersParser eventListeners;
    /**
     * Set in initDelegates; each of these objects holds only an identifier string.
     */
    private PropertiesElement.PropertyDelegate addPropertiesDelegate;
    private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
    /**
     * Parsed once in the static block from "center" and "unchecked", so comparing with them uses
     * the same encoding as values read from attributes.
     */
    public static final int defaultImageAlign;
    public static final int defaultState;
    /**
     * Positions 0 and 1 are child element names and 2 to 19 are attribute names; the switch cases
     * below are these positions, so inserting or reordering entries breaks the mapping.
     */
    private static final NameTable attributeNames;
    
    /**
     * Builds the control from the element the reader stands on, through the inherited readFrom.
     */
    public CheckboxControl(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    /**
     * Builds a control without XML, through the inherited resetState.
     */
    public CheckboxControl() {
        this.resetState();
    }
    
    /**
     * Expects the reader on the checkbox's start tag; the local name taken from that tag is what
     * ends the child loop.
     */
    @Override
    protected void readContent(final XmlReader xmlReader) {
        final String str = xmlReader.getLocalName();
        // Attributes are read before the empty check, because a self-closing element still carries
        // attributes.
        this.readAttributes(xmlReader);
        // A self-closing element has no end tag, so the loop below would otherwise read on into
        // the following siblings.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so no read() is needed then
        boolean skipped = false;
        // node type 1 is an element, 15 an end element
        while ((skipped && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), str))) {
            // Cleared on each pass, so after a child is parsed by its constructor the next pass
            // calls read(). The loop ends when read() finds no more nodes, when a skip leaves the
            // reader at end of file, or at the first end tag named like the opening element.
            skipped = false;
            // Text, whitespace, comments and other non-element nodes are passed over.
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            // Children are matched by local name, so any prefix on properties or event-listeners
            // is accepted. Entries 2 to 19 all contain a colon and can never equal a local name,
            // so only cases 0 and 1 can match here.
            final int elementIndex = CheckboxControl.attributeNames.indexOf(xmlReader.getLocalName());
            switch (elementIndex) {
                default: {
                    // skip() moves past the whole unknown element, including its children, and
                    // leaves the reader on the node after it.
                    xmlReader.skip();
                    skipped = true;
                    break;
                }
                case 0: {
                    // skipped stays false after this constructor returns, so the next pass calls
                    // read() again.
                    this.properties = new PropertiesElement(xmlReader);
                    break;
                }
                case 1: {
                    this.eventListeners = new EventListenersParser(xmlReader);
                    break;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xmlReader) {
        // moveToNextAttribute visits each attribute of the element in turn and returns false after
        // the last one.
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix hold no form data and are passed over.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // b records whether the qualified name as written matched; only the default branch
            // clears it.
            boolean b = true;
            // The qualified name as written is looked up first: form:name gives 2 and sets name.
            switch (CheckboxControl.attributeNames.indexOf(xmlReader.getName())) {
                default: {
                    b = false;
                    break;
                }
                case 2: {
                    this.name = xmlReader.getValue();
                    break;
                }
                case 3: {
                    this.controlImplementation = xmlReader.getValue();
                    break;
                }
                case 4: {
                    this.id = xmlReader.getValue();
                    break;
                }
                case 5: {
                    this.bind = xmlReader.getValue();
                    break;
                }
                case 6: {
                    this.disabled = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 7: {
                    this.label = xmlReader.getValue();
                    break;
                }
                case 8: {
                    this.printable = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 9: {
                    // The mask leaves the low 32 bits as an unsigned value whatever toUInt32
                    // returns, so an int result of -1 becomes 4294967295 and tabIndex lies in 0 to
                    // 4294967295.
                    this.tabIndex = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    break;
                }
                case 10: {
                    this.tabStop = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 11: {
                    this.title = xmlReader.getValue();
                    break;
                }
                case 12: {
                    this.value = xmlReader.getValue();
                    break;
                }
                case 13: {
                    this.dataField = xmlReader.getValue();
                    break;
                }
                case 14: {
                    // Enumerated attributes are stored as codes from their parser classes and
                    // written back through the matching toXmlValue.
                    this.visualEffect = FlatOr3dMapper.parse(xmlReader.getValue());
                    break;
                }
                case 15: {
                    this.imagePosition = ImagePosition.parse(xmlReader.getValue());
                    break;
                }
                case 16: {
                    this.imageAlign = HorizontalAlignment.parse(xmlReader.getValue());
                    break;
                }
                case 17: {
                    this.currentState = ControlStateParser.parse(xmlReader.getValue());
                    break;
                }
                case 18: {
                    this.isTristate = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 19: {
                    this.state = ControlStateParser.parse(xmlReader.getValue());
                    break;
                }
            }
            if (!b) {
                // not matched by its raw name: retry with the name resolved by the base class
                switch (CheckboxControl.attributeNames.indexOf(this.getPrefixedName(xmlReader))) {
                    // These cases mirror the first switch one for one, so a new attribute must be
                    // added to both; an attribute that matches neither is ignored and its field
                    // keeps its value.
                    case 2: {
                        this.name = xmlReader.getValue();
                        break;
                    }
                    case 3: {
                        this.controlImplementation = xmlReader.getValue();
                        break;
                    }
                    case 4: {
                        this.id = xmlReader.getValue();
                        break;
                    }
                    case 5: {
                        this.bind = xmlReader.getValue();
                        break;
                    }
                    case 6: {
                        this.disabled = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    }
                    case 7: {
                        this.label = xmlReader.getValue();
                        break;
                    }
                    case 8: {
                        this.printable = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    }
                    case 9: {
                        this.tabIndex = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                        break;
                    }
                    case 10: {
                        this.tabStop = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    }
                    case 11: {
                        this.title = xmlReader.getValue();
                        break;
                    }
                    case 12: {
                        this.value = xmlReader.getValue();
                        break;
                    }
                    case 13: {
                        this.dataField = xmlReader.getValue();
                        break;
                    }
                    case 14: {
                        this.visualEffect = FlatOr3dMapper.parse(xmlReader.getValue());
                        break;
                    }
                    case 15: {
                        this.imagePosition = ImagePosition.parse(xmlReader.getValue());
                        break;
                    }
                    case 16: {
                        this.imageAlign = HorizontalAlignment.parse(xmlReader.getValue());
                        break;
                    }
                    case 17: {
                        this.currentState = ControlStateParser.parse(xmlReader.getValue());
                        break;
                    }
                    case 18: {
                        this.isTristate = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    }
                    case 19: {
                        this.state = ControlStateParser.parse(xmlReader.getValue());
                        break;
                    }
                }
            }
        }
        // Moves the reader from its last attribute back to the element node, so the isEmptyElement
        // and getNodeType calls in readContent see the element itself.
        xmlReader.moveToElement();
    }
    
    /**
     * writeXml omits each of these attributes whenever its field equals the value set here, so a
     * read-and-write pass drops them: form:printable="true" is read as true and then not written.
     */
    @Override
    protected void initFields() {
        this.disabled = false;
        this.printable = true;
        this.tabIndex = 0L;
        this.tabStop = true;
        this.visualEffect = 0;
        this.imagePosition = 0;
        // The static block has run during class initialisation before any instance exists, so
        // these defaults are already set.
        this.imageAlign = CheckboxControl.defaultImageAlign;
        this.currentState = 0;
        this.isTristate = false;
        this.state = CheckboxControl.defaultState;
    }
    
    /**
     * Each of the four delegate objects overrides only getDelegateId and returns a fixed
     * identifier string.
     */
    @Override
    protected void initDelegates() {
        this.addPropertiesDelegate = new PropertiesElement.PropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_CheckboxElementData.AddPropertiesInternal()";
            }
        };
        this.setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_CheckboxElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_CheckboxElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_CheckboxElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }
    
    /**
     * Nothing is left to set up after the fields and delegates for this element.
     */
    @Override
    protected void completeInit() {
    }
    
    /**
     * s is the prefix and s2 the local name of the element written; its namespace URI is passed as
     * null.
     */
    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        xmlWriter.writeStartElement(s, s2, null);
        if (this.name != null) {
            xmlWriter.writeAttributeString("form:name", this.name);
        }
        if (this.controlImplementation != null) {
            xmlWriter.writeAttributeString("form:control-implementation", this.controlImplementation);
        }
        xmlWriter.writeAttributeString("form:id", this.id);
        if (this.bind != null) {
            xmlWriter.writeAttributeString("xforms:bind", this.bind);
        }
        if (this.disabled) {
            xmlWriter.writeAttributeString("form:disabled", this.disabled ? "true" : "false");
        }
        if (this.label != null) {
            xmlWriter.writeAttributeString("form:label", this.label);
        }
        if (!this.printable) {
            xmlWriter.writeAttributeString("form:printable", this.printable ? "true" : "false");
        }
        // A tab index of 0 is the default and is not written.
        if ((this.tabIndex & 0xFFFFFFFFL) != 0x0L) {
            xmlWriter.writeAttributeString("form:tab-index", XmlConvert.toString(this.tabIndex));
        }
        if (!this.tabStop) {
            xmlWriter.writeAttributeString("form:tab-stop", this.tabStop ? "true" : "false");
        }
        if (this.title != null) {
            xmlWriter.writeAttributeString("form:title", this.title);
        }
        xmlWriter.writeAttributeString("form:value", this.value);
        if (this.dataField != null) {
            xmlWriter.writeAttributeString("form:data-field", this.dataField);
        }
        if (this.visualEffect != 0) {
            xmlWriter.writeAttributeString("form:visual-effect", FlatOr3dMapper.toXmlValue(this.visualEffect));
        }
        if (this.imagePosition != 0) {
            xmlWriter.writeAttributeString("form:image-position", ImagePosition.toXmlValue(this.imagePosition));
        }
        // imageAlign and state are compared with their parsed defaults rather than with 0, so a
        // control aligned "center" or in state "unchecked" writes no such attribute.
        if (this.imageAlign != CheckboxControl.defaultImageAlign) {
            xmlWriter.writeAttributeString("form:image-align", HorizontalAlignment.toXmlValue(this.imageAlign));
        }
        if (this.currentState != 0) {
            xmlWriter.writeAttributeString("form:current-state", ControlStateParser.toXmlValue(this.currentState));
        }
        if (this.isTristate) {
            xmlWriter.writeAttributeString("form:is-tristate", this.isTristate ? "true" : "false");
        }
        if (this.state != CheckboxControl.defaultState) {
            xmlWriter.writeAttributeString("form:state", ControlStateParser.toXmlValue(this.state));
        }
        // Children come after all attributes, since an XmlWriter takes attributes only before
        // element content; each child is written only if it was read.
        if (this.properties != null) {
            this.properties.writeXml("form", xmlWriter, "properties");
        }
        if (this.eventListeners != null) {
            this.eventListeners.writeXml("office", xmlWriter, "event-listeners");
        }
        xmlWriter.writeEndElement();
    }
    
    static {
        // The defaults come from parsing their XML words, so the stored codes match what
        // readAttributes stores for those words.
        defaultImageAlign = HorizontalAlignment.parse("center");
        defaultState = ControlStateParser.parse("unchecked");
        attributeNames = new NameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:label", "form:printable", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:data-field", "form:visual-effect", "form:image-position", "form:image-align", "form:current-state", "form:is-tristate", "form:state");
    }
}
