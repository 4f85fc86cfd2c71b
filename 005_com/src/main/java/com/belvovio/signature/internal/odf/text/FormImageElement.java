/*
 * Reads and writes an image form control that carries link, frame, button-type and value
 * attributes plus optional properties and event-listeners children. readXml copies recognised
 * attributes into fields, then walks the children to the matching end tag, skipping unknown ones.
 * writeXml writes the attributes first, then the two children. The defaults from initDefaults are
 * the values writeXml leaves out, so a control that keeps them writes none of those attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.common.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class FormImageElement extends ElementBase
{
	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	/**
	 * Holds a value produced by FormButtonType.parse, which FormButtonType.getName turns back into
	 * text on write.
	 */
	private int buttonType;
	private boolean disabled;
	private String imageData;
	private boolean printable;
	/**
	 * Unsigned 32-bit tab position kept in a long; the read side masks it into 0..4294967295.
	 */
	private long tabIndex;
	private boolean tabStop;
	private String targetFrame;
	private String href;
	private String title;
	private String value;
	private PropertiesElement properties;
	private EventListenersParser eventListeners;
	
	private PropertiesElement.PropertyDelegate addPropertiesDelegate;
	private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
	/**
	 * Computed once when the class loads; it serves both as the default and as the value writeXml
	 * omits.
	 */
	public static final int BUTTON_TYPE_PUSH = FormButtonType.parse("push");
	/**
	 * Positions 0 and 1 are child names and 2 to 15 are attribute names, matching the case labels
	 * in both switches.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:button-type", "form:disabled", "form:image-data", "form:printable", "form:tab-index", "form:tab-stop", "office:target-frame", "xlink:href", "form:title", "form:value");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// Taken before the attributes are visited so the loop can stop at this element's own end
		// tag.
		String startName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no content or end tag to read.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipped = false;
		// skip() already moved the reader on, so read() is only called when nothing was skipped
		while (skipped && !reader.isEof() || reader.read())
		{
			// Reset each round so that read() runs next time unless another skip happens.
			skipped = false;
			if (reader.getNodeType() == 15 /*XmlNodeType.EndElement*/ && StringUtils.equals(reader.getLocalName(), startName))
			{
				break;
			}
			if (reader.getNodeType() != 1 /*XmlNodeType.Element*/)
			{
				continue;
			}
			// Matched by local name; a later properties or event-listeners child replaces an
			// earlier one.
			switch (FormImageElement.ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					properties = new PropertiesElement(reader);
					break;
				case 1:
					eventListeners = new EventListenersParser(reader);
					break;
				default:
					// An unknown child is skipped with its subtree, leaving the reader on the
					// following node.
					reader.skip();
					skipped = true;
					break;
			}
		}
	}
	
	/**
	 * Copies each recognised attribute into its field, using the written qualified name first and
	 * the namespace-resolved name as a fallback.
	 */
	private void readAttributes(XmlReader reader)
	{
		for (; reader.moveToNextAttribute(); )
		{
			// Namespace declarations are not control attributes.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean found = true;
			// Fails for a document that uses another prefix for a known namespace, which then
			// reaches the second switch.
			switch (FormImageElement.ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 2:
					name = reader.getValue();
					break;
				case 3:
					controlImplementation = reader.getValue();
					break;
				case 4:
					id = reader.getValue();
					break;
				case 5:
					bind = reader.getValue();
					break;
				case 6:
					// The button-type text is converted at once, so the field stores whatever
					// FormButtonType.parse returns.
					buttonType = FormButtonType.parse(reader.getValue());
					break;
				case 7:
					disabled = XmlConvert.toBoolean(reader.getValue());
					break;
				case 8:
					imageData = reader.getValue();
					break;
				case 9:
					printable = XmlConvert.toBoolean(reader.getValue());
					break;
				case 10:
					// Keeps only the low 32 bits, so a raw int of -1 from the conversion becomes
					// 4294967295.
					tabIndex = XmlConvert.toUInt32(reader.getValue()) & ((1L << 32) - 1);
					break;
				case 11:
					tabStop = XmlConvert.toBoolean(reader.getValue());
					break;
				case 12:
					targetFrame = reader.getValue();
					break;
				case 13:
					href = reader.getValue();
					break;
				case 14:
					title = reader.getValue();
					break;
				case 15:
					value = reader.getValue();
					break;
				default:
					found = false;
					break;
			}
			if (found)
			{
				continue;
			}
			// retry with the namespace-resolved attribute name
			switch (FormImageElement.ATTRIBUTE_NAMES.indexOf(resolveAttributeName(reader)))
			{
				case 2:
					name = reader.getValue();
					break;
				case 3:
					controlImplementation = reader.getValue();
					break;
				case 4:
					id = reader.getValue();
					break;
				case 5:
					bind = reader.getValue();
					break;
				case 6:
					buttonType = FormButtonType.parse(reader.getValue());
					break;
				case 7:
					disabled = XmlConvert.toBoolean(reader.getValue());
					break;
				case 8:
					imageData = reader.getValue();
					break;
				case 9:
					printable = XmlConvert.toBoolean(reader.getValue());
					break;
				case 10:
					tabIndex = XmlConvert.toUInt32(reader.getValue()) & ((1L << 32) - 1);
					break;
				case 11:
					tabStop = XmlConvert.toBoolean(reader.getValue());
					break;
				case 12:
					targetFrame = reader.getValue();
					break;
				case 13:
					href = reader.getValue();
					break;
				case 14:
					title = reader.getValue();
					break;
				case 15:
					value = reader.getValue();
					break;
				default:
					break;
			}
		}
		// Returns the reader from the last attribute to the element before readXml checks
		// isEmptyElement.
		reader.moveToElement();
	}
	
	public FormImageElement(XmlReader reader)
	{
		load(reader);
	}
	
	public FormImageElement()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
		// Each default here matches an omission test in writeXml, so an untouched control writes
		// none of these attributes.
		this.buttonType = FormImageElement.BUTTON_TYPE_PUSH;
		this.disabled = false;
		this.printable = true;
		this.tabIndex = 0;
		this.tabStop = true;
		// _blank is also the literal writeXml compares against when deciding to omit the frame.
		this.targetFrame = "_blank";
	}
	
	@Override
	protected void initDelegates()
	{
		// Each delegate only returns a fixed identifier string from getDelegateId.
		addPropertiesDelegate = new PropertiesElement.PropertyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageElementData.AddPropertiesInternal()";
			}
		}
		;
		setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		}
		;
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageElementData.AddEventListenersInternal()";
			}
		}
		;
		setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		}
		;
	}
	
	@Override
	protected void completeInitialization()
	{
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		// Attributes all precede the child elements, since no attribute may follow element
		// content.
		writer.writeStartElement(prefix, name, null);
		if (this.name != null)
		{
			writer.writeAttributeString("form:name", this.name);
		}
		if (controlImplementation != null)
		{
			writer.writeAttributeString("form:control-implementation", controlImplementation);
		}
		writer.writeAttributeString("form:id", id);
		if (bind != null)
		{
			writer.writeAttributeString("xforms:bind", bind);
		}
		// Only a button type other than push is written, named by FormButtonType.getName.
		if (buttonType != BUTTON_TYPE_PUSH)
		{
			writer.writeAttributeString("form:button-type", FormButtonType.getName(buttonType));
		}
		if (disabled)
		{
			writer.writeAttributeString("form:disabled", disabled ? "true" : "false");
		}
		if (imageData != null)
		{
			writer.writeAttributeString("form:image-data", imageData);
		}
		if (!printable)
		{
			writer.writeAttributeString("form:printable", printable ? "true" : "false");
		}
		// Zero, the default, is omitted; any other index is written in decimal.
		if ((tabIndex & ((1L << 32) - 1)) != 0)
		{
			writer.writeAttributeString("form:tab-index", XmlConvert.toString(tabIndex));
		}
		if (!tabStop)
		{
			writer.writeAttributeString("form:tab-stop", tabStop ? "true" : "false");
		}
		// Compared against the literal _blank, so any other frame name, such as _self, is written.
		if (!"_blank".equals(targetFrame))
		{
			writer.writeAttributeString("office:target-frame", targetFrame);
		}
		if (href != null)
		{
			writer.writeAttributeString("xlink:href", href);
		}
		if (title != null)
		{
			writer.writeAttributeString("form:title", title);
		}
		writer.writeAttributeString("form:value", value);
		// Children follow the attributes, with properties under the form prefix and event
		// listeners under office.
		if (properties != null)
		{
			properties.writeXml("form", writer, "properties");
		}
		if (eventListeners != null)
		{
			eventListeners.writeXml("office", writer, "event-listeners");
		}
		writer.writeEndElement();
	}
}
