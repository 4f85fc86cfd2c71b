/*
 * Reads and writes a file form control element the same way as the date control, but here every
 * attribute except the flags and the two unsigned numbers is kept as plain text. readXml stores
 * the attributes through readAttributes, then walks the children, keeping one properties and one
 * event-listeners child and skipping the rest. writeXml writes all of this back. Its own static
 * attributeIndex fixes the case numbers, which differ from the date control's, so switch cases
 * cannot be copied between the two classes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class FileControl extends ElementBase
{
	private PropertiesElement properties;
	private EventListenersParser eventListeners;
	private String name;
	private String controlImplementation;
	private String elementId;
	private String bind;
	/**
	 * Kept as raw text; writeXml writes current-value and value without a null check.
	 */
	private String currentValue;
	private boolean disabled;
	/**
	 * Unsigned 32-bit value in a long; the default 4294967295 is left out on write, as is the
	 * tabIndex default of 0.
	 */
	private long maxLength;
	private boolean printable;
	private boolean readonly;
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private String value;
	/**
	 * The position of a name in this table is the case number in readXml and readAttributes.
	 */
	private static final NameTable attributeIndex;
	private PropertiesElement.PropertyDelegate addPropertiesDelegate;
	private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

	@Override
	protected void readXml(final XmlReader reader) {
		// Captured before the attributes are read so the loop can stop at this element's own end
		// tag.
		final String parentName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// After skip() the reader already stands on the next node, so this flag makes the loop
		// examine that node instead of calling read() and passing over it.
		boolean needRead = false;
		while ((needRead && !reader.isEof()) || reader.read()) {
			// node type 15 is an end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), parentName)) {
				break;
			}
			needRead = false;
			// node type 1 is an element
			if (reader.getNodeType() != 1) {
				continue;
			}
			// Matched by local name; a second properties or event-listeners child replaces the
			// first.
			switch (FileControl.attributeIndex.indexOf(reader.getLocalName())) {
			case 0: {
				this.properties = new PropertiesElement(reader);
				// continue has the same effect here as break in the date control, since nothing
				// follows the switch inside the loop.
				continue;
			}
			case 1: {
				this.eventListeners = new EventListenersParser(reader);
				continue;
			}
			default: {
				// The unknown child is skipped together with its content.
				reader.skip();
				needRead = true;
				continue;
			}
			}
		}
	}

	/**
	 * Looks up each attribute by its written name and, on a miss, by its prefix-resolved name.
	 * Names not in the table, including the two child names, are dropped, and a repeated attribute
	 * keeps its last value.
	 */
	private void readAttributes(final XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean idx = true;
			switch (FileControl.attributeIndex.indexOf(reader.getName())) {
			case 2: {
				// For example form:name is position 2 of this table, whereas in the date control
				// position 2 is form:value.
				this.name = reader.getValue();
				break;
			}
			case 3: {
				this.controlImplementation = reader.getValue();
				break;
			}
			case 4: {
				this.elementId = reader.getValue();
				break;
			}
			case 5: {
				this.bind = reader.getValue();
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
				// Only the low 32 bits are kept, so the stored value is between 0 and 4294967295.
				this.maxLength = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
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
				this.tabIndex = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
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
			default: {
				idx = false;
				break;
			}
			}
			if (idx) {
				continue;
			}
			// fall back to the name with its namespace prefix resolved
			switch (FileControl.attributeIndex.indexOf(this.resolveQualifiedName(reader))) {
			case 2: {
				this.name = reader.getValue();
				break;
			}
			case 3: {
				this.controlImplementation = reader.getValue();
				break;
			}
			case 4: {
				this.elementId = reader.getValue();
				break;
			}
			case 5: {
				this.bind = reader.getValue();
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
				this.maxLength = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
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
				this.tabIndex = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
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
			}
		}
		// Puts the reader back on the element so readXml can test isEmptyElement and then read the
		// children.
		reader.moveToElement();
	}

	/**
	 * Fills the control from the element under the reader via the inherited readFrom.
	 */
	public FileControl(final XmlReader reader) {
		this.readFrom(reader);
	}

	public FileControl() {
		this.resetState();
	}

	@Override
	protected void initDefaults() {
		this.disabled = false;
		// These are the values writeXml omits, so a control still holding them writes none of
		// these attributes.
		this.maxLength = 4294967295L;
		this.printable = true;
		this.readonly = false;
		this.tabIndex = 0L;
		this.tabStop = true;
	}

	@Override
	protected void initDelegates() {
		this.addPropertiesDelegate = new PropertiesElement.PropertyDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FileElementData.AddPropertiesInternal()";
			}
		};
		this.setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FileElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		};
		this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FileElementData.AddEventListenersInternal()";
			}
		};
		this.setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FileElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
	}

	/**
	 * No children are made ahead of time; writeXml skips properties and eventListeners while they
	 * are null.
	 */
	@Override
	protected void initChildren() {
	}

	@Override
	public void writeXml(final String prefix, final XmlWriter writer, final String tagName) {
		// All attributes precede the child elements, because attributes must be written before any
		// content of the element.
		writer.writeStartElement(prefix, tagName, null);
		if (null != this.name) {
			writer.writeAttributeString("form:name", this.name);
		}
		if (null != this.controlImplementation) {
			writer.writeAttributeString("form:control-implementation", this.controlImplementation);
		}
		writer.writeAttributeString("form:id", this.elementId);
		if (null != this.bind) {
			writer.writeAttributeString("xforms:bind", this.bind);
		}
		writer.writeAttributeString("form:current-value", this.currentValue);
		if (this.disabled) {
			writer.writeAttributeString("form:disabled", this.disabled ? "true" : "false");
		}
		// The 32-bit mask makes the comparison work on the unsigned value.
		if ((this.maxLength & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			writer.writeAttributeString("form:max-length", XmlConvert.formatUInt32(this.maxLength));
		}
		if (!this.printable) {
			writer.writeAttributeString("form:printable", this.printable ? "true" : "false");
		}
		if (this.readonly) {
			writer.writeAttributeString("form:readonly", this.readonly ? "true" : "false");
		}
		if ((this.tabIndex & 0xFFFFFFFFL) != 0x0L) {
			writer.writeAttributeString("form:tab-index", XmlConvert.formatUInt32(this.tabIndex));
		}
		if (!this.tabStop) {
			writer.writeAttributeString("form:tab-stop", this.tabStop ? "true" : "false");
		}
		if (null != this.title) {
			writer.writeAttributeString("form:title", this.title);
		}
		writer.writeAttributeString("form:value", this.value);
		if (null != this.properties) {
			this.properties.writeXml("form", writer, "properties");
		}
		if (null != this.eventListeners) {
			this.eventListeners.writeXml("office", writer, "event-listeners");
		}
		writer.writeEndElement();
	}

	static {
		// The two child names hold positions 0 and 1 and the attributes 2 to 14; changing the
		// order means renumbering both attribute switches and the child switch in readXml.
		attributeIndex = new NameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-value", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:value");
	}
}
