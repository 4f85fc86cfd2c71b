/*
 * Reads a date form control element into fields and writes it back as XML. readXml first stores
 * the element's attributes through readAttributes, then walks the child nodes, keeping a
 * properties child and an event-listeners child and skipping all others. writeXml always emits the
 * four date attributes. It writes the remaining attributes only when they are non-null or differ
 * from the values set in initDefaults, and writes the two children only when present. One static
 * attributeIndex table serves both the attribute lookups and the child lookups, so every switch
 * case number is a position in that table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.DateTime;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class DateControl extends ElementBase {
	private PropertiesElement properties;
	private EventListenersParser eventListeners;
	/**
	 * Each date field gets its own instance at construction because readAttributes and
	 * initDefaults fill it in place through cloneTo rather than assigning a new object.
	 */
	private DateTime value = new DateTime();
	private DateTime currentValue = new DateTime();
	private DateTime minValue = new DateTime();
	private DateTime maxValue = new DateTime();
	private String name;
	private String controlImplementation;
	private String elementId;
	private String bind;
	private boolean disabled;
	/**
	 * Held in a long so the full unsigned 32-bit range fits; the default 4294967295 means writeXml
	 * leaves the attribute out.
	 */
	private long maxLength;
	private boolean printable;
	private boolean readonly;
	/**
	 * Also an unsigned 32-bit value kept in a long; the default 0 is left out on write.
	 */
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private boolean convertEmptyToNull;
	private String dataField;
	/**
	 * Shared by every instance; the position of a name in this table is the case number used in
	 * readXml and readAttributes.
	 */
	private final static NameTable attributeIndex;
	/**
	 * The four delegates are created in initDelegates, and each only reports an identifying string
	 * through getDelegateId.
	 */
	private PropertiesElement.PropertyDelegate addPropertiesDelegate;
	private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

	@Override
	protected void readXml(XmlReader reader) {
		// Captured before readAttributes moves through the attributes, so the loop can recognise
		// this element's own end tag.
		String parentName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// Set after skip(), which already leaves the reader on the next node; the loop then
		// examines that node without calling read() again, so no sibling is passed over, and at
		// end of input the condition falls back to read().
		boolean needRead = false;
		while ((needRead && !reader.isEof()) || reader.read()) {
			// node type 15 is an end element
			if (reader.getNodeType() == 15
					&& StringUtils.equalsNullSafe(reader.getLocalName(), parentName)) {
				break;
			}
			needRead = false;
			// node type 1 is an element
			if (reader.getNodeType() != 1)
				continue;
			// Children are matched by local name, so their prefix is ignored; a repeated
			// properties or event-listeners child replaces the earlier one.
			switch (attributeIndex.indexOf(reader.getLocalName())) {
			case 0: {
				properties = new PropertiesElement(reader);
				break;
			}
			case 1: {
				eventListeners = new EventListenersParser(reader);
				break;
			}
			default: {
				// An unknown child element is skipped whole, together with its content.
				reader.skip();
				needRead = true;
			}
			}
		}
	}

	/**
	 * Each attribute is looked up by its name as written and, only on a miss, by its
	 * prefix-resolved name, so another prefix bound to the same namespace still maps onto the
	 * table. Names not in the table, including the child names at positions 0 and 1, are ignored,
	 * and a repeated attribute overwrites the earlier value.
	 */
	private void readAttributes(XmlReader reader) {
		boolean idx;
		while (reader.moveToNextAttribute()) {
			// Namespace declarations carry no control data and are passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			idx = true;
			switch (attributeIndex.indexOf(reader.getName())) {
			case 2:
				// For example form:value sits at position 2 of the table, so its text is parsed
				// with the invariant culture and copied into value.
				DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).cloneTo(this.value);
				break;

			case 3:
				DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).cloneTo(this.currentValue);
				break;

			case 4:
				DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).cloneTo(this.minValue);
				break;

			case 5:
				DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).cloneTo(this.maxValue);
				break;

			case 6:
				this.name = reader.getValue();
				break;

			case 7:
				this.controlImplementation = reader.getValue();
				break;

			case 8:
				this.elementId = reader.getValue();
				break;

			case 9:
				this.bind = reader.getValue();
				break;

			case 10:
				this.disabled = XmlConvert.toBoolean(reader.getValue());
				break;

			case 11:
				// Only the low 32 bits are kept, giving a value between 0 and 4294967295.
				this.maxLength = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
				break;

			case 12:
				this.printable = XmlConvert.toBoolean(reader.getValue());
				break;

			case 13:
				this.readonly = XmlConvert.toBoolean(reader.getValue());
				break;

			case 14:
				this.tabIndex = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
				break;

			case 15:
				this.tabStop = XmlConvert.toBoolean(reader.getValue());
				break;

			case 16:
				this.title = reader.getValue();
				break;

			case 17:
				this.convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
				break;

			case 18:
				this.dataField = reader.getValue();
				break;

			default:
				idx = false;
			}
			if (idx)
				continue;
			// fall back to the name with its namespace prefix resolved
			switch (attributeIndex.indexOf(resolveQualifiedName(reader))) {
			case 2:
				DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).cloneTo(this.value);
				break;

			case 3:
				DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).cloneTo(this.currentValue);
				break;

			case 4:
				DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).cloneTo(this.minValue);
				break;

			case 5:
				DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).cloneTo(this.maxValue);
				break;

			case 6:
				this.name = reader.getValue();
				break;

			case 7:
				this.controlImplementation = reader.getValue();
				break;

			case 8:
				this.elementId = reader.getValue();
				break;

			case 9:
				this.bind = reader.getValue();
				break;

			case 10:
				this.disabled = XmlConvert.toBoolean(reader.getValue());
				break;

			case 11:
				this.maxLength = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
				break;

			case 12:
				this.printable = XmlConvert.toBoolean(reader.getValue());
				break;

			case 13:
				this.readonly = XmlConvert.toBoolean(reader.getValue());
				break;

			case 14:
				this.tabIndex = (XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL);
				break;

			case 15:
				this.tabStop = XmlConvert.toBoolean(reader.getValue());
				break;

			case 16:
				this.title = reader.getValue();
				break;

			case 17:
				this.convertEmptyToNull = XmlConvert.toBoolean(reader.getValue());
				break;

			case 18:
				this.dataField = reader.getValue();
				break;
			}
		}
		// Returns the reader from the last attribute to the element node, which readXml relies on
		// for isEmptyElement and for reading the children.
		reader.moveToElement();

		return;
	}

	/**
	 * Fills the control from the element the reader is on, through the inherited readFrom.
	 */
	public DateControl(XmlReader reader) {
		super();
		readFrom(reader);
	}

	/**
	 * Builds a control without input, through the inherited resetState.
	 */
	public DateControl() {
		super();
		resetState();
	}

	@Override
	protected void initDefaults() {
		// All four dates start at DateTime.MIN_VALUE; writeXml still writes them, so an unset date
		// goes out as that minimum.
		DateTime.MIN_VALUE.cloneTo(this.value);
		DateTime.MIN_VALUE.cloneTo(this.currentValue);
		DateTime.MIN_VALUE.cloneTo(this.minValue);
		DateTime.MIN_VALUE.cloneTo(this.maxValue);
		this.disabled = false;
		// Each default here is exactly the value writeXml leaves out: 4294967295 for max-length, 0
		// for tab-index, true for printable and tab-stop, and false for the other flags.
		this.maxLength = 4294967295L;
		this.printable = true;
		this.readonly = false;
		this.tabIndex = 0L;
		this.tabStop = true;
		this.convertEmptyToNull = false;
	}

	@Override
	protected void initDelegates() {
		addPropertiesDelegate = new PropertiesElement.PropertyDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_DateElementData.AddPropertiesInternal()";
			}
		};
		setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_DateElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		};
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_DateElementData.AddEventListenersInternal()";
			}
		};

		setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_DateElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
	}

	/**
	 * No children are created up front; properties and eventListeners stay null until read, and
	 * writeXml skips them while null.
	 */
	@Override
	protected void initChildren() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String tagName) {
		// All attributes are written before the child elements, which is why properties and
		// event-listeners come last.
		writer.writeStartElement(prefix, tagName, null);
		// Dates go out with seven fractional-second digits and the zone marker K, and copy() hands
		// the formatter a separate instance.
		writer.writeAttributeString("form:value", XmlConvert.formatDateTime(this.value.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		writer.writeAttributeString("form:current-value", XmlConvert.formatDateTime(this.currentValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		writer.writeAttributeString("form:min-value", XmlConvert.formatDateTime(this.minValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		writer.writeAttributeString("form:max-value", XmlConvert.formatDateTime(this.maxValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		if (null != this.name) {
			writer.writeAttributeString("form:name", this.name);
		}
		if (null != this.controlImplementation) {
			writer.writeAttributeString("form:control-implementation", this.controlImplementation);
		}
		// Unlike the other string attributes, form:id is written without a null check.
		writer.writeAttributeString("form:id", this.elementId);
		if (null != this.bind) {
			writer.writeAttributeString("xforms:bind", this.bind);
		}
		if (this.disabled) {
			writer.writeAttributeString("form:disabled", this.disabled ? "true" : "false");
		}
		// Masking the long to 32 bits before comparing keeps the check on the unsigned value.
		if ((this.maxLength & 0xffffffffL) != 4294967295L) {
			writer.writeAttributeString("form:max-length", XmlConvert.formatUInt32(this.maxLength));
		}
		if (!this.printable) {
			writer.writeAttributeString("form:printable", this.printable ? "true" : "false");
		}
		if (this.readonly) {
			writer.writeAttributeString("form:readonly", this.readonly ? "true" : "false");
		}
		if ((this.tabIndex & 0xffffffffL) != 0L) {
			writer.writeAttributeString("form:tab-index", XmlConvert.formatUInt32(this.tabIndex));
		}
		if (!this.tabStop) {
			writer.writeAttributeString("form:tab-stop", this.tabStop ? "true" : "false");
		}
		if (null != this.title) {
			writer.writeAttributeString("form:title", this.title);
		}
		if (this.convertEmptyToNull) {
			writer.writeAttributeString("form:convert-empty-to-null", this.convertEmptyToNull ? "true" : "false");
		}
		if (null != this.dataField) {
			writer.writeAttributeString("form:data-field", this.dataField);
		}
		if (null != this.properties) {
			this.properties.writeXml("form", writer, "properties");
		}
		if (null != this.eventListeners) {
			this.eventListeners.writeXml("office", writer, "event-listeners");
		}
		writer.writeEndElement();
	}

	static {
		// The order here fixes every case number: the two child names take 0 and 1 and the
		// attributes follow from 2 to 18, so inserting or moving a name means renumbering all
		// three switches.
		attributeIndex = new NameTable(new String[] { "properties", "event-listeners", "form:value", "form:current-value",
				"form:min-value", "form:max-value", "form:name", "form:control-implementation", "form:id", "xforms:bind",
				"form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index",
				"form:tab-stop", "form:title", "form:convert-empty-to-null", "form:data-field" });
	}
}
