/*
 * Holds the attributes and two optional child elements of an ODF form button, reading them from an
 * XmlReader and writing them back through an XmlWriter. readXml first pulls every attribute
 * through readAttributes. It then walks the child nodes, building a PropertiesElement or an
 * EventListenersParser for the matching children and skipping all others. Both readers look names
 * up in one NameTable, where positions 0 and 1 are child element names and 2 to 22 are attribute
 * names. Each default that initDefaults sets is exactly the value for which writeXml leaves that
 * attribute out.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.adapter.shared.impl.parsing.NameTable;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlWriter;

/**
 * Form of button element data
 */
@SuppressWarnings("JavaDoc")
public class ButtonElement extends ShapeElementBase {
    /**
     * The <code>form:name</code> attribute specifies the name of the
     * form component
     */
    private String name;
    /**
     * The <code>form:control-implementation</code> attribute value of the
     * form component
     */
    private String controlImplementation;
    /**
     * The <code>form:id</code> attribute specifies the identifier of the
     * form component
     */
    private String controlId;
    /**
     * The <code>xforms:bind</code> attribute value of the form component
     */
    private String bind;
    /**
     * The <code>form:button-type</code> attribute specifies the button type of
     * the button
     */
    private int buttonType;
    /**
     * The <code>form:disabled</code> attribute determines whether the form
     * component is disabled.
     * <p>Default value is <code>false</code>.
     */
    private boolean disabled;
    /**
     * The <code>form:label</code> attribute specifies the label of the button
     */
    private String label;
    /**
     * The <code>form:image-data</code> attribute specifies the image of the
     * button
     */
    private String imageData;
    /**
     * The <code>form:printable</code> attribute determines whether the form
     * component is printed.
     * <p>Default value is <code>true</code>.
     */
    private boolean printable;
    /**
     * The <code>form:tab-index</code> attribute specifies the tab index of the form
     * component
     */
    private long tabIndex;
    /**
     * The <code>form:tab-stop</code> attribute value of the form component.
     * <p>Default value is <code>true</code>
     */
    private boolean tabStop;
    /**
     * The <code>office:target-frame</code> attribute specifies the target frame
     * of the hyperlink.
     * <p>Default value is <code>_blank</code>
     */
    private String targetFrame;
    /**
     * The <code>xlink:href</code> attribute value of the button
     */
    private String href;
    /**
     * The <code>form:title</code> attribute specifies the title of the button
     */
    private String title;
    /**
     * The <code>form:value</code> attribute specifies the current value of the
     * form component
     */
    private String value;
    /**
     * The <code>form:image-position</code> attribute specifies the relative position
     * of the button's image
     */
    private int imagePosition;
    /**
     * Specifies the horizontal alignment of a button image.
     * <p>The default value is <code>center</code>.
     */
    private int imageAlign;
    /**
     * The <code>form:default-button</code> attribute determines whether the button
     * is a default button
     */
    private boolean defaultButton;
    /**
     * The <code>form:toggle</code> attribute specifies whether the button is a
     * toggle button or not
     */
    private byte toggle;
    /**
     * The <code>form:focus-on-click</code> attribute specifies whether the focus
     * is moved to the button after the user has clicked on it
     */
    private byte focusOnClick;
    /**
     * The <code>form:xforms-submission</code> attribute value of the control
     */
    private String xformsSubmission;
    /**
     * The <code>form:properties</code> element of the control
     */
    private PropertiesElement propertiesElement;
    /**
     * The <code>office:event-listeners</code> element of the control
     */
    private EventListenersParser eventListeners;
    /**
     * Four delegate objects created by initDelegates; each one only reports a fixed identifier
     * string through getDelegateId.
     */
    private PropertiesElement.PropertyDelegate addPropertiesDelegate;
    private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
    
    /**
     * Numeric codes for the push button type and for centered image alignment, computed once from
     * the lookup tables when the class loads. They serve as defaults in initDefaults and as the
     * values writeXml omits.
     */
    public static final int PUSH = FormButtonType.parseValue("push");
    public static final int CENTER = HorizontalAlignment.parseValue("center");
    
    /**
     * Form of button element data attribute and child element names
     */
    private static final NameTable
            ATTRIBUTE_NAMES = new NameTable(
            "properties", // ------------------0
            "event-listeners", // -------------1
            "form:name", // -------------------2
            "form:control-implementation", // -3
            "form:id", // ---------------------4
            "xforms:bind", // -----------------5
            "form:button-type", // ------------6
            "form:disabled", // ---------------7
            "form:label", // ------------------8
            "form:image-data", // -------------9
            "form:printable", // -------------10
            "form:tab-index", // -------------11
            "form:tab-stop", // --------------12
            "office:target-frame", // --------13
            "xlink:href", // -----------------14
            "form:title", // -----------------15
            "form:value", // -----------------16
            "form:image-position", // --------17
            "form:image-align", // -----------18
            "form:default-button", // --------19
            "form:toggle", // ----------------20
            "form:focus-on-click", // --------21
            "form:xforms-submission" // ------22
    );
    
    /**
     * Reads Form of button element from specified {@link XmlReader}
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Captured before readAttributes moves the reader onto attributes, where getLocalName
        // would report an attribute name. The loop below needs this name to recognise the
        // element's own closing tag among nested nodes.
        String elementName;
        elementName = reader.getLocalName();
        // readAttributes leaves the reader back on the element node, which the emptiness check
        // below relies on.
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so the method stops here and
        // neither child field is assigned.
        if (reader.isEmptyElement())
            return;
        // Raised after reader.skip(), which has already moved past an unknown subtree. While the
        // flag is set and input remains, the loop condition does not call read(). Without it, the
        // node after an unknown child would be lost, for example a properties element that
        // directly follows an unrecognised one.
        boolean skip = false;
        // after a skip the reader already stands on the next node
        for (; ((skip) && !reader.isEOF()) || reader.read(); ) {
            skip = false;
            // A type 15 node carrying this element's local name is taken as its closing tag and
            // ends the loop. A type 15 node with another name belongs to a nested element and
            // falls through to the check below.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                break;
            // Only type 1 nodes are matched as children; every other node type is passed over.
            if (reader.getNodeType() != 1)
                continue;
            // Children are matched by local name, so form:properties and an unprefixed properties
            // both land on index 0. Entries 2 and above carry a prefix and can never equal a local
            // name.
            final int index = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
            switch (index) {
                case 0:
                    // The reader is handed to the child constructor while positioned on that
                    // child. A second properties child replaces the one read earlier, and
                    // event-listeners behaves the same way.
                    propertiesElement = new PropertiesElement(reader);
                    break;
                case 1:
                    eventListeners = new EventListenersParser(reader);
                    break;
                default:
                    // Unknown children are skipped together with their whole subtree instead of
                    // being parsed.
                    reader.skip();
                    skip = true;
                    break;
            }
        }
    }
    
    /**
     * Reads members of Form of button element from specified {@link XmlReader}
     */
    private void readAttributes(XmlReader reader) {
        boolean parsed;
        // Visits each attribute of the element once. When two attributes map to the same field the
        // later one wins, and names absent from the table change nothing.
        for (; reader.moveToNextAttribute(); ) {
            // Under the XML namespaces rules, attributes with the xmlns prefix are namespace
            // declarations, not form data, so they are never matched.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            parsed = true;
            // The first lookup uses the name exactly as written, prefix included, so form:name
            // hits index 2 directly. Indices 0 and 1 have no case in either switch, so an
            // attribute named properties or event-listeners is ignored.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 2:
                    name = reader.getValue();
                    break;
                case 3:
                    controlImplementation = reader.getValue();
                    break;
                case 4:
                    controlId = reader.getValue();
                    break;
                case 5:
                    bind = reader.getValue();
                    break;
                case 6:
                    buttonType = FormButtonType.parseValue(reader.getValue());
                    break;
                case 7:
                    disabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 8:
                    label = reader.getValue();
                    break;
                case 9:
                    imageData = reader.getValue();
                    break;
                case 10:
                    printable = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 11:
                    // Masking with 0xFFFFFFFFL keeps only the low 32 bits, so the stored tab index
                    // lies in 0 to 4294967295 and is never negative; a raw -1 is stored as
                    // 4294967295.
                    tabIndex = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
                    break;
                case 12:
                    tabStop = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 13:
                    targetFrame = reader.getValue();
                    break;
                case 14:
                    href = reader.getValue();
                    break;
                case 15:
                    title = reader.getValue();
                    break;
                case 16:
                    value = reader.getValue();
                    break;
                case 17:
                    // ImagePosition.parseValue returns 0 for any name outside its table. 0 is also
                    // the default here, so an unrecognised position reads back as the default and
                    // is left out on write.
                    imagePosition = ImagePosition.parseValue(reader.getValue());
                    break;
                case 18:
                    imageAlign = HorizontalAlignment.parseValue(reader.getValue());
                    break;
                case 19:
                    defaultButton = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 20:
                    // Kept as a byte rather than a boolean so that the unset state (-1 from
                    // initDefaults) stays distinct from an explicit value; focus-on-click below
                    // works the same way.
                    toggle = parseBooleanValue(reader.getValue());
                    break;
                case 21:
                    focusOnClick = parseBooleanValue(reader.getValue());
                    break;
                case 22:
                    xformsSubmission = reader.getValue();
                    break;
                default:
                    // Sends this attribute to the second, namespace-resolved lookup; only names
                    // not found in their written form reach it.
                    parsed = false;
                    break;
            }
            // fall back to the namespace-resolved attribute name
            if (!parsed) {
                // These cases mirror the first switch one for one. A new attribute needs an entry
                // in the name table, a case in both switches and a branch in writeXml, or it is
                // read under only one spelling or never written.
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 2:
                        name = reader.getValue();
                        break;
                    case 3:
                        controlImplementation = reader.getValue();
                        break;
                    case 4:
                        controlId = reader.getValue();
                        break;
                    case 5:
                        bind = reader.getValue();
                        break;
                    case 6:
                        buttonType = FormButtonType.parseValue(reader.getValue());
                        break;
                    case 7:
                        disabled = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 8:
                        label = reader.getValue();
                        break;
                    case 9:
                        imageData = reader.getValue();
                        break;
                    case 10:
                        printable = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 11:
                        tabIndex = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
                        break;
                    case 12:
                        tabStop = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 13:
                        targetFrame = reader.getValue();
                        break;
                    case 14:
                        href = reader.getValue();
                        break;
                    case 15:
                        title = reader.getValue();
                        break;
                    case 16:
                        value = reader.getValue();
                        break;
                    case 17:
                        imagePosition = ImagePosition.parseValue(reader.getValue());
                        break;
                    case 18:
                        imageAlign = HorizontalAlignment.parseValue(reader.getValue());
                        break;
                    case 19:
                        defaultButton = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 20:
                        toggle = parseBooleanValue(reader.getValue());
                        break;
                    case 21:
                        focusOnClick = parseBooleanValue(reader.getValue());
                        break;
                    case 22:
                        xformsSubmission = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node. readXml then tests
        // isEmptyElement and reads children from that position.
        reader.moveToElement();
    }
    
    /**
     * Initializes a new instance of the Form of button element class
     * and read properties from specified xml reader
     */
    public ButtonElement(XmlReader reader) {
        readFrom(reader);
    }
    
    /**
     * Initializes a new instance of the Form of button element class
     */
    public ButtonElement() {
        resetState();
    }
    
    @Override
    protected void initDefaults() {
        // Each value set here is the one writeXml treats as the default and omits. Changing a
        // default without changing the matching check in writeXml would make a read-write round
        // trip add or drop attributes.
        buttonType = PUSH;
        disabled = false;
        printable = true;
        tabIndex = 0;
        tabStop = true;
        targetFrame = "_blank";
        imagePosition = 0;
        imageAlign = CENTER;
        defaultButton = false;
        // -1 marks toggle and focus-on-click as unspecified, so writeXml emits neither attribute
        // unless a value was read.
        toggle = -1;
        focusOnClick = -1;
    }
    
    @Override
    protected void initDelegates() {
        // Each anonymous delegate only returns a fixed identifier string from getDelegateId, and
        // every string is distinct.
        addPropertiesDelegate = new PropertiesElement.PropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ButtonElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ButtonElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ButtonElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ButtonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }
    
    /**
     * Nothing to prepare here: the element keeps scalar attributes and two single child objects,
     * with no collections.
     */
    @Override
    protected void initCollections() {
    }
    
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String elementName) {
        // All attributes are written straight after the start element and before any child,
        // because an XmlWriter accepts attributes only until element content begins.
        writer.writeStartElement(nsPrefix, elementName, null);
        if (this.name != null)
            writer.writeAttributeString("form:name", this.name);
        if (this.controlImplementation != null)
            writer.writeAttributeString("form:control-implementation", this.controlImplementation);
        // form:id is written on every call, whatever controlId holds.
        writer.writeAttributeString("form:id", this.controlId);
        if (this.bind != null)
            writer.writeAttributeString("xforms:bind", this.bind);
        // Only button types other than push reach the output; FormButtonType.formatValue turns the
        // stored code back into its name.
        if (this.buttonType != PUSH)
            writer.writeAttributeString("form:button-type", FormButtonType.formatValue(this.buttonType));
        if (this.disabled)
            writer.writeAttributeString("form:disabled", this.disabled ? "true" : "false");
        if (this.label != null)
            writer.writeAttributeString("form:label", this.label);
        if (this.imageData != null)
            writer.writeAttributeString("form:image-data", this.imageData);
        if (!this.printable)
            writer.writeAttributeString("form:printable", this.printable ? "true" : "false");
        // A tab index of 0, the default, is left out, while a tab index of 5 is written as 5.
        if ((this.tabIndex & 0xFFFFFFFFL) != 0)
            writer.writeAttributeString("form:tab-index", XmlConvert.toString(this.tabIndex));
        if (!this.tabStop)
            writer.writeAttributeString("form:tab-stop", this.tabStop ? "true" : "false");
        // targetFrame is written whenever it differs from _blank, the default set in initDefaults.
        if (!"_blank".equals(this.targetFrame))
            writer.writeAttributeString("office:target-frame", this.targetFrame);
        if (this.href != null)
            writer.writeAttributeString("xlink:href", this.href);
        if (this.title != null)
            writer.writeAttributeString("form:title", this.title);
        // Like form:id, form:value is written on every call.
        writer.writeAttributeString("form:value", this.value);
        if (this.imagePosition != 0)
            writer.writeAttributeString("form:image-position", ImagePosition.formatValue(this.imagePosition));
        if (this.imageAlign != CENTER)
            writer.writeAttributeString("form:image-align", HorizontalAlignment.formatValue(this.imageAlign));
        if (this.defaultButton)
            writer.writeAttributeString("form:default-button", this.defaultButton ? "true" : "false");
        // The output has three states: -1 writes nothing, 1 writes true, and any other byte writes
        // false (0, for example, becomes false).
        if (this.toggle != -1)
            writer.writeAttributeString("form:toggle", this.toggle == 1 ? "true" : "false");
        if (this.focusOnClick != -1)
            writer.writeAttributeString("form:focus-on-click", this.focusOnClick == 1 ? "true" : "false");
        if (this.xformsSubmission != null)
            writer.writeAttributeString("form:xforms-submission", this.xformsSubmission);
        // Children follow all attributes: properties under the form prefix first, then event
        // listeners under the office prefix. Each is written only when present.
        if (propertiesElement != null)
            propertiesElement.writeXml("form", writer, "properties");
        if (this.eventListeners != null)
            this.eventListeners.writeXml("office", writer, "event-listeners");
        // Closes the element after its children.
        writer.writeEndElement();
    }
}
