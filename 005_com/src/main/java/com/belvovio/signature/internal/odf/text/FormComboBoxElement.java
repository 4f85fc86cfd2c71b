/*
 * Maps a combo-box form control between XML and Java fields. readXml first copies the recognised
 * attributes into fields through parseAttributes. It then walks the child elements, building a
 * PropertiesElement, an EventListenersParser or one FormLabelElement per item, and skipping
 * anything else. writeXml does the reverse: it emits most optional attributes only when their
 * field differs from the value initDefaults assigns, then writes the children in a fixed order.
 * One static NameTable serves both read paths; its first three entries are child element local
 * names and the rest are qualified attribute names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.lib.office.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert;

import java.util.Iterator;

/**
 * Fields hold the parsed attribute values; fields that are never read from the XML keep the
 * initDefaults values, and several of those defaults are the exact values writeXml leaves out.
 */
public class FormComboBoxElement extends ElementBase {
    private String dataField;
    private String controlImplementation;
    private String elementId;
    private String bind;
    private String currentValue;
    private boolean disabled;
    private boolean dropdown;
    /**
     * Unsigned 32-bit value held in a long, so the range is 0 to 4294967295; the default
     * 4294967295 is omitted on write.
     */
    private long maxLength;
    private boolean printable;
    private boolean readonly;
    /**
     * Same unsigned 32-bit range and default-omission rule as maxLength.
     */
    private long size;
    /**
     * Unsigned 32-bit value whose default 0 is omitted on write.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private boolean convertEmptyToNull;
    private String dataFieldName;
    private String listSource;
    /**
     * Integer code produced by ListSourceType.parse; the default 0 is omitted on write.
     */
    private int listSourceType;
    /**
     * Three-state flag: -1 means unset and is not written, 1 is written as "true", and any other
     * value as "false".
     */
    private byte autoComplete;
    /**
     * Holds the last properties child read; it stays null when none is present.
     */
    private PropertiesElement propertiesElement;
    private EventListenersParser eventListenersElement;
    /**
     * Item children kept in document order, duplicates included, and written back in that same
     * order.
     */
    private GenericList<FormLabelElement> items;
    /**
     * The six delegates are created in initDelegates; each one only overrides getDelegateId to
     * return a fixed identifier string.
     */
    private PropertiesElement.PropertyDelegate addPropertiesDelegate;
    private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
    private FormLabelElement.AddDelegate addItemDelegate;
    private FormLabelElement.SetDelegate appendItemDelegate;

    @Override
    protected void readXml(final XmlReader reader) {
        // The name is captured before the attributes are visited so that the loop can recognise
        // this element's own closing tag.
        final String name = reader.getLocalName();
        this.parseAttributes(reader);
        // An empty element has no children and no end tag, so reading on would consume nodes that
        // belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }
        // Becomes true after reader.skip(), which already leaves the reader on the next node;
        // calling read() again would lose that node.
        boolean skipRead = false;
        // Read child nodes until the end tag of this element is reached.
        while (((skipRead && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name))) {
            skipRead = false;
            if (reader.getNodeType() == 1) {
                // Children are matched by local name, so their prefix is ignored; only table
                // indices 0 to 2 are child names.
                switch (FormComboBoxElement.attributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // A later properties child replaces an earlier one.
                        this.propertiesElement = new PropertiesElement(reader);
                        continue;
                    }
                    case 1: {
                        // As with properties, only the last event-listeners child is kept.
                        this.eventListenersElement = new EventListenersParser(reader);
                        continue;
                    }
                    case 2: {
                        // Every item child is appended, so repeated items are all kept.
                        final FormLabelElement label = new FormLabelElement(reader);
                        this.items.addItem(label);
                        continue;
                    }
                    default: {
                        // Skips an unknown child together with its whole subtree.
                        reader.skip();
                        skipRead = true;
                        continue;
                    }
                }
            }
        }
    }

    private void parseAttributes(final XmlReader reader) {
        boolean attributeParsed;
        // Visits each attribute once; when a name appears twice, the later value overwrites the
        // earlier one.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not form data, so they are passed over before the name
            // lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            attributeParsed = true;
            // The first lookup uses the qualified name as written, for example "form:size"; the
            // case numbers equal positions in attributeNames.
            switch (FormComboBoxElement.attributeNames.indexOf(reader.getName())) {
                case 3: {
                    this.dataField = reader.getValue();
                    break;
                }
                case 4: {
                    this.controlImplementation = reader.getValue();
                    break;
                }
                case 5: {
                    this.elementId = reader.getValue();
                    break;
                }
                case 6: {
                    this.bind = reader.getValue();
                    break;
                }
                case 7: {
                    this.currentValue = reader.getValue();
                    break;
                }
                case 8: {
                    this.disabled = XmlConvert.parseBoolean(reader.getValue());
                    break;
                }
                case 9: {
                    this.dropdown = XmlConvert.parseBoolean(reader.getValue());
                    break;
                }
                case 10: {
                    // The mask keeps only the low 32 bits, so a 32-bit result of -1 is stored as
                    // 4294967295, the same as the default.
                    this.maxLength = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 11: {
                    this.printable = XmlConvert.parseBoolean(reader.getValue());
                    break;
                }
                case 12: {
                    this.readonly = XmlConvert.parseBoolean(reader.getValue());
                    break;
                }
                case 13: {
                    this.size = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 14: {
                    this.tabIndex = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 15: {
                    this.tabStop = XmlConvert.parseBoolean(reader.getValue());
                    break;
                }
                case 16: {
                    this.title = reader.getValue();
                    break;
                }
                case 17: {
                    this.value = reader.getValue();
                    break;
                }
                case 18: {
                    this.convertEmptyToNull = XmlConvert.parseBoolean(reader.getValue());
                    break;
                }
                case 19: {
                    this.dataFieldName = reader.getValue();
                    break;
                }
                case 20: {
                    this.listSource = reader.getValue();
                    break;
                }
                case 21: {
                    // The string is turned into the integer code that writeXml later turns back
                    // with ListSourceType.format.
                    this.listSourceType = ListSourceType.parse(reader.getValue());
                    break;
                }
                case 22: {
                    this.autoComplete = this.parseBooleanValue(reader.getValue());
                    break;
                }
                default: {
                    // A miss on the qualified name falls through to the second lookup below.
                    attributeParsed = false;
                    break;
                }
            }
            if (attributeParsed) {
                continue;
            }
            // Retry with the normalized attribute name.
            switch (FormComboBoxElement.attributeNames.indexOf(getNormalizedName(reader))) {
                case 3: {
                    this.dataField = reader.getValue();
                    break;
                }
                case 4: {
                    this.controlImplementation = reader.getValue();
                    break;
                }
                case 5: {
                    this.elementId = reader.getValue();
                    break;
                }
                case 6: {
                    this.bind = reader.getValue();
                    break;
                }
                case 7: {
                    this.currentValue = reader.getValue();
                    break;
                }
                case 8: {
                    this.disabled = XmlConvert.parseBoolean(reader.getValue());
                    break;
                }
                case 9: {
                    this.dropdown = XmlConvert.parseBoolean(reader.getValue());
                    break;
                }
                case 10: {
                    this.maxLength = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 11: {
                    this.printable = XmlConvert.parseBoolean(reader.getValue());
                    break;
                }
                case 12: {
                    this.readonly = XmlConvert.parseBoolean(reader.getValue());
                    break;
                }
                case 13: {
                    this.size = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 14: {
                    this.tabIndex = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 15: {
                    this.tabStop = XmlConvert.parseBoolean(reader.getValue());
                    break;
                }
                case 16: {
                    this.title = reader.getValue();
                    break;
                }
                case 17: {
                    this.value = reader.getValue();
                    break;
                }
                case 18: {
                    this.convertEmptyToNull = XmlConvert.parseBoolean(reader.getValue());
                    break;
                }
                case 19: {
                    this.dataFieldName = reader.getValue();
                    break;
                }
                case 20: {
                    this.listSource = reader.getValue();
                    break;
                }
                case 21: {
                    this.listSourceType = ListSourceType.parse(reader.getValue());
                    break;
                }
                case 22: {
                    this.autoComplete = this.parseBooleanValue(reader.getValue());
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so readXml's
        // isEmptyElement check applies to the element.
        reader.moveToElement();
    }

    /**
     * Builds the element from the reader's current node through the inherited readFrom.
     */
    public FormComboBoxElement(final XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Builds an element with no XML source through the inherited resetState.
     */
    public FormComboBoxElement() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        this.disabled = false;
        this.dropdown = false;
        // This is the value that has all 32 bits set; writeXml compares against it so that a
        // default limit is not written.
        this.maxLength = 4294967295L;
        this.printable = true;
        this.readonly = false;
        this.size = 4294967295L;
        this.tabIndex = 0L;
        this.tabStop = true;
        this.convertEmptyToNull = false;
        this.listSourceType = 0;
        // Starts auto-complete as unset so that writeXml omits the attribute.
        this.autoComplete = -1;
        // The item list is created only here, and readXml appends to it.
        this.items = new GenericList<FormLabelElement>();
    }

    @Override
    protected void initDelegates() {
        this.addPropertiesDelegate = new PropertiesElement.PropertyDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AddPropertiesInternal()";
            }
        };
        this.setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        this.addItemDelegate = new FormLabelElement.AddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AddItemInternal()";
            }
        };
        this.appendItemDelegate = new FormLabelElement.SetDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ComboboxElementData.AppendItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ItemElementData)";
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        // The namespace argument is null, so the prefix alone selects the namespace used in the
        // output.
        writer.writeStartElement(prefix, localName, null);
        if (this.dataField != null) {
            writer.writeAttributeString("form:name", this.dataField);
        }
        if (this.controlImplementation != null) {
            writer.writeAttributeString("form:control-implementation", this.controlImplementation);
        }
        writer.writeAttributeString("form:id", this.elementId);
        if (this.bind != null) {
            writer.writeAttributeString("xforms:bind", this.bind);
        }
        writer.writeAttributeString("form:current-value", this.currentValue);
        if (this.disabled) {
            writer.writeAttributeString("form:disabled", this.disabled ? "true" : "false");
        }
        if (this.dropdown) {
            writer.writeAttributeString("form:dropdown", this.dropdown ? "true" : "false");
        }
        // For example, a maxLength of 10 is written as "10", while 4294967295 matches the default
        // and is omitted.
        if ((this.maxLength & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("form:max-length", XmlConvert.formatUInt32(this.maxLength));
        }
        if (!this.printable) {
            writer.writeAttributeString("form:printable", this.printable ? "true" : "false");
        }
        if (this.readonly) {
            writer.writeAttributeString("form:readonly", this.readonly ? "true" : "false");
        }
        if ((this.size & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttributeString("form:size", XmlConvert.formatUInt32(this.size));
        }
        // A tab index of 0 is the default and is left out; any other value is written unsigned.
        if ((this.tabIndex & 0xFFFFFFFFL) != 0x0L) {
            writer.writeAttributeString("form:tab-index", XmlConvert.formatUInt32(this.tabIndex));
        }
        if (!this.tabStop) {
            writer.writeAttributeString("form:tab-stop", this.tabStop ? "true" : "false");
        }
        if (this.title != null) {
            writer.writeAttributeString("form:title", this.title);
        }
        writer.writeAttributeString("form:value", this.value);
        if (this.convertEmptyToNull) {
            writer.writeAttributeString("form:convert-empty-to-null", this.convertEmptyToNull ? "true" : "false");
        }
        if (this.dataFieldName != null) {
            writer.writeAttributeString("form:data-field", this.dataFieldName);
        }
        if (this.listSource != null) {
            writer.writeAttributeString("form:list-source", this.listSource);
        }
        // A zero code matches the default and is not written.
        if (this.listSourceType != 0) {
            writer.writeAttributeString("form:list-source-type", ListSourceType.format(this.listSourceType));
        }
        // Maps the three-state byte to text: 1 gives "true", and any value other than -1 gives
        // "false".
        if (this.autoComplete != -1) {
            writer.writeAttributeString("form:auto-complete", (this.autoComplete == 1) ? "true" : "false");
        }
        // Children are written in a fixed order: properties, then event listeners, then items.
        if (this.propertiesElement != null) {
            this.propertiesElement.writeXml("form", writer, "properties");
        }
        if (this.eventListenersElement != null) {
            this.eventListenersElement.writeXml("office", writer, "event-listeners");
        }

        // An explicit iterator is used so that it can be disposed in the finally block below.
        Iterator<FormLabelElement> iterator = this.items.iterator();

        try {
            while (iterator.hasNext()) {
                ((FormLabelElement) iterator.next()).writeXml("form", writer, "item");
            }
        } finally {
            // Disposes the iterator when it supports Disposable, even if writing an item throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // Closes the element started at the top of this method.
        writer.writeEndElement();
    }

    /**
     * Shared lookup table whose positions are the case numbers in readXml and parseAttributes;
     * reordering its entries would send values to the wrong fields.
     */
    private static final NameTable attributeNames;

    static {
        // Entries 0 to 2 are child local names and entries 3 to 22 are qualified attribute names.
        attributeNames = new NameTable("properties", "event-listeners", "item", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-value", "form:disabled", "form:dropdown", "form:max-length", "form:printable", "form:readonly", "form:size", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null", "form:data-field", "form:list-source", "form:list-source-type", "form:auto-complete");
    }
}
