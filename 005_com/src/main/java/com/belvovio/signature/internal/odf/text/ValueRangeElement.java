/*
 * Holds the attributes and the optional properties and event-listeners children of an ODF form
 * value-range control, read from an XmlReader and written through an XmlWriter. readXml takes all
 * attributes through readAttributes, then scans the children, building the two known ones and
 * skipping the rest. Every name resolves through one NameTable in which 0 and 1 are child names
 * and 2 to 17 are attribute names. The scalar defaults set by initDefaults are the values writeXml
 * leaves out. Step sizes use 0xFFFFFFFF as their unset marker, and parsing fills the repeat delay
 * into the instance's own TimeSpan object in place.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.adapter.shared.impl.parsing.NameTable;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.TimeSpan;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlWriter;

/**
 * Form of value range element data
 */
@SuppressWarnings("JavaDoc")
public class ValueRangeElement extends ShapeElementBase {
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
     * The <code>form:disabled</code> attribute determines whether the form
     * component is disabled.
     * <p>Default value is <code>false</code>.
     */
    private boolean disabled;
    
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
     * The <code>form:title</code> attribute specifies the title of the form
     * component
     */
    private String title;
    
    /**
     * The <code>form:value</code> attribute specifies the current value of the
     * form component
     */
    private String value;
    
    /**
     * The <code>form:max-value</code> attribute specifies the maximum value of the
     * form component
     */
    private String maxValue;
    
    /**
     * The <code>form:min-value</code> attribute specifies the minimum value of the
     * form component
     */
    private String minValue;
    
    /**
     * The <code>form:step-size</code> attribute specifies the step size of the
     * form component
     */
    private long stepSize;
    
    /**
     * The <code>form:page-step-size</code> attribute specifies the page step size
     * of the form component
     */
    private long pageStepSize;
    
    /**
     * The <code>form:delay-for-repeat</code> attribute value of the form component
     */
    private TimeSpan delayForRepeat = new TimeSpan();
    
    /**
     * The <code>form:orientation</code> attribute specifies the orientation of
     * the form component
     */
    private int orientation;
    
    /**
     * The <code>form:properties</code> element of the control
     */
    private PropertiesElement propertiesElement;
    
    /**
     * The <code>office:event-listeners</code> element of the control
     */
    private EventListenersParser eventListeners;
    
    /**
     * Created by initDelegates; each delegate only reports a fixed identifier string.
     */
    private PropertiesElement.PropertyDelegate addPropertiesDelegate;
    private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
    /**
     * Shared default for the repeat delay. initDefaults calls copyTo with the instance's own
     * TimeSpan as target instead of assigning this object. writeXml compares the field against it
     * before writing form:delay-for-repeat.
     */
    public static final TimeSpan DEFAULT_DELAY = TimeSpan.DEFAULT_VALUE.copy();
    
    /**
     * Form of value range element data attribute and child element names
     */
    private static final NameTable
            ATTRIBUTE_NAMES = new NameTable(
            "properties", // ------------------0
            "event-listeners", // -------------1
            "form:name", // -------------------2
            "form:control-implementation", // -3
            "form:id", // ---------------------4
            "xforms:bind", // -----------------5
            "form:disabled", // ---------------6
            "form:printable", // -------------7
            "form:tab-index", // ------------8
            "form:tab-stop", // -------------9
            "form:title", // ----------------10
            "form:value", // ----------------11
            "form:max-value", // ------------12
            "form:min-value", // ------------13
            "form:step-size", // ------------14
            "form:page-step-size", // -------15
            "form:delay-for-repeat", // -----16
            "form:orientation" // -----------17
    );
    
    /**
     * Reads Form of value range element from specified {@link XmlReader}
     */
    @Override
    protected void readXml(XmlReader reader) {
        String elementName;
        // Read before readAttributes moves onto attributes, where getLocalName would report an
        // attribute name instead of this element's.
        elementName = reader.getLocalName();
        // readAttributes ends back on the element, so isEmptyElement below tests the element
        // itself.
        readAttributes(reader);
        // A self-closing element ends here without any child scan.
        if (reader.isEmptyElement())
            return;
        // Raised after reader.skip(). While it is set and input remains, read() is not called, so
        // the node skip() stopped on is examined instead of being passed over.
        boolean skip = false;
        // after a skip the reader already stands on the next node
        for (; ((skip) && !reader.isEOF()) || reader.read(); ) {
            skip = false;
            // A type 15 node with this element's local name closes the scan; one with another name
            // belongs to a nested element.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                break;
            // Only type 1 nodes are candidates for child matching.
            if (reader.getNodeType() != 1)
                continue;
            // Children are matched by local name only, so their prefix does not matter. Only
            // indices 0 and 1 lead to parsing, since prefixed attribute entries never equal a
            // local name.
            final int index = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
            switch (index) {
                case 0:
                    // Built from the reader at the child's position. A repeated properties child
                    // replaces the earlier one, and the same holds for event-listeners.
                    propertiesElement = new PropertiesElement(reader);
                    break;
                case 1:
                    eventListeners = new EventListenersParser(reader);
                    break;
                default:
                    // Unrecognised children are skipped with their whole subtree.
                    reader.skip();
                    skip = true;
                    break;
            }
        }
    }
    
    /**
     * Reads members of Form of value range element from specified {@link XmlReader}
     */
    private void readAttributes(XmlReader reader) {
        boolean parsed;
        // Each attribute is visited once. For duplicate names the later value wins, and unknown
        // names leave every field unchanged.
        for (; reader.moveToNextAttribute(); ) {
            // Namespace declarations carry the xmlns prefix and hold no form data, so they are not
            // matched.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            parsed = true;
            // Tries the qualified name as written first, so form:step-size maps to index 14
            // directly.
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
                    this.bind = reader.getValue();
                    break;
                case 6:
                    disabled = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 7:
                    printable = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 8:
                    // Keeps only the low 32 bits, so the value stays within 0 to 4294967295; a raw
                    // -1 becomes 4294967295.
                    tabIndex = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
                    break;
                case 9:
                    tabStop = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 10:
                    title = reader.getValue();
                    break;
                case 11:
                    value = reader.getValue();
                    break;
                case 12:
                    maxValue = reader.getValue();
                    break;
                case 13:
                    minValue = reader.getValue();
                    break;
                case 14:
                    // Masked like the tab index. A step size that comes out as 4294967295 equals
                    // the default marker and is therefore not written back.
                    stepSize = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
                    break;
                case 15:
                    pageStepSize = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
                    break;
                case 16:
                    // The inherited parseDuration yields the delay, which is copied into the
                    // existing delayForRepeat object rather than replacing it.
                    parseDuration(reader.getValue()).copyTo(delayForRepeat);
                    break;
                case 17:
                    // AxisOrientation turns the text into an integer code; 0 is the default and is
                    // not written.
                    orientation = AxisOrientation.parseValue(reader.getValue());
                    break;
                default:
                    // Sends this attribute to the namespace-resolved lookup below.
                    parsed = false;
                    break;
            }
            // fall back to the namespace-resolved attribute name
            if (!parsed) {
                // Must mirror the first switch case for case. Adding an attribute means changing
                // the name table, both switches and writeXml together.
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
                        this.bind = reader.getValue();
                        break;
                    case 6:
                        disabled = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 7:
                        printable = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 8:
                        tabIndex = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
                        break;
                    case 9:
                        tabStop = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 10:
                        title = reader.getValue();
                        break;
                    case 11:
                        value = reader.getValue();
                        break;
                    case 12:
                        maxValue = reader.getValue();
                        break;
                    case 13:
                        minValue = reader.getValue();
                        break;
                    case 14:
                        stepSize = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
                        break;
                    case 15:
                        pageStepSize = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
                        break;
                    case 16:
                        parseDuration(reader.getValue()).copyTo(delayForRepeat);
                        break;
                    case 17:
                        orientation = AxisOrientation.parseValue(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns to the element node so that readXml can test for emptiness and read children.
        reader.moveToElement();
    }
    
    /**
     * Initializes a new instance of the Form of value range element class
     * and read properties from specified xml reader
     */
    public ValueRangeElement(XmlReader reader) {
        readFrom(reader);
    }
    
    /**
     * Initializes a new instance of the Form of value range element class
     */
    public ValueRangeElement() {
        resetState();
    }
    
    @Override
    protected void initDefaults() {
        // These defaults pair with the omission checks in writeXml; changing one side alone makes
        // a read-write round trip add or lose attributes.
        disabled = false;
        printable = true;
        tabIndex = 0L;
        tabStop = true;
        // 0xFFFFFFFF, the largest 32-bit unsigned value, marks an unset step size and page step
        // size; writeXml omits either one while it holds this value.
        stepSize = 0xFFFFFFFFL;
        pageStepSize = 0xFFFFFFFFL;
        // The field keeps its own TimeSpan object. Attribute parsing writes into that object in
        // place, so the field must never refer to DEFAULT_DELAY itself.
        DEFAULT_DELAY.copyTo(delayForRepeat);
        orientation = 0;
    }
    
    @Override
    protected void initDelegates() {
        // Each anonymous delegate only returns a fixed identifier string from getDelegateId.
        addPropertiesDelegate = new PropertiesElement.PropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ValueRangeElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ValueRangeElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ValueRangeElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ValueRangeElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }
    
    /**
     * No collections to prepare: the element keeps scalar attributes and two single child objects.
     */
    @Override
    protected void initCollections() {
    }
    
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String elementName) {
        // Attributes go right after the start element, before any child, because an XmlWriter
        // accepts attributes only until content starts.
        writer.writeStartElement(nsPrefix, elementName, null);
        if (this.name != null)
            writer.writeAttributeString("form:name", this.name);
        if (this.controlImplementation != null)
            writer.writeAttributeString("form:control-implementation", this.controlImplementation);
        // form:id, form:value, form:max-value and form:min-value are written on every call; the
        // other string attributes only when non-null.
        writer.writeAttributeString("form:id", this.controlId);
        if (this.bind != null)
            writer.writeAttributeString("xforms:bind", this.bind);
        if (this.disabled)
            writer.writeAttributeString("form:disabled", this.disabled ? "true" : "false");
        if (!this.printable)
            writer.writeAttributeString("form:printable", this.printable ? "true" : "false");
        if ((this.tabIndex & 0xFFFFFFFFL) != 0)
            writer.writeAttributeString("form:tab-index", XmlConvert.toString(this.tabIndex));
        if (!this.tabStop)
            writer.writeAttributeString("form:tab-stop", this.tabStop ? "true" : "false");
        if (this.title != null)
            writer.writeAttributeString("form:title", this.title);
        writer.writeAttributeString("form:value", this.value);
        writer.writeAttributeString("form:max-value", this.maxValue);
        writer.writeAttributeString("form:min-value", this.minValue);
        // Written only when the low 32 bits differ from the 0xFFFFFFFF marker, so a step of 10 is
        // written and the default is not.
        if ((this.stepSize & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttributeString("form:step-size", XmlConvert.toString(this.stepSize));
        if ((this.pageStepSize & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttributeString("form:page-step-size", XmlConvert.toString(this.pageStepSize));
        // Written only when TimeSpan.notEquals reports a difference from DEFAULT_DELAY;
        // formatDuration receives the result of copy() on the field.
        if (TimeSpan.notEquals(this.delayForRepeat, DEFAULT_DELAY))
            writer.writeAttributeString("form:delay-for-repeat", formatDuration(this.delayForRepeat.copy()));
        // Orientation code 0, the default, is omitted; other codes are turned back into names by
        // AxisOrientation.formatValue.
        if (this.orientation != 0)
            writer.writeAttributeString("form:orientation", AxisOrientation.formatValue(this.orientation));
        // Children follow the attributes, properties under the form prefix first and then event
        // listeners under the office prefix, each only when present.
        if (propertiesElement != null)
            propertiesElement.writeXml("form", writer, "properties");
        if (this.eventListeners != null)
            this.eventListeners.writeXml("office", writer, "event-listeners");
        // Closes the element after all children.
        writer.writeEndElement();
    }
}
