/*
 * Reads and writes a hidden form control that holds string attributes plus at most one properties
 * child and one event-listeners child. readXml first copies recognised attributes into fields,
 * then walks the children up to the matching end tag, skipping any other element. writeXml writes
 * the attributes before the two optional children. No defaults are set, so an attribute absent
 * from the input leaves its field null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.common.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class FormHiddenElement extends ElementBase
{
	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	private String value;
	private PropertiesElement properties;
	private EventListenersParser eventListeners;
	
	private PropertiesElement.PropertyDelegate addPropertiesDelegate;
	private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
	/**
	 * Positions 0 and 1 are child element names and positions 2 to 6 are attribute names; the case
	 * labels below depend on these positions.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:value");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// Taken before the attributes are visited so the loop can stop at this element's own end
		// tag.
		String startName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag to wait for.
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
			// Matched by local name, so a child's prefix does not matter; a second properties or
			// event-listeners child replaces the first.
			switch (FormHiddenElement.ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					properties = new PropertiesElement(reader);
					break;
				case 1:
					eventListeners = new EventListenersParser(reader);
					break;
				default:
					// An unknown child is skipped with its whole subtree.
					reader.skip();
					skipped = true;
					break;
			}
		}
	}
	
	/**
	 * Copies each recognised attribute into its field, trying the written qualified name first and
	 * the namespace-resolved name second.
	 */
	private void readAttributes(XmlReader reader)
	{
		for (; reader.moveToNextAttribute(); )
		{
			// Namespace declarations are not attributes of the control.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean found = true;
			// A document using another prefix for the form namespace misses this lookup and falls
			// through to the second switch.
			switch (FormHiddenElement.ATTRIBUTE_NAMES.indexOf(reader.getName()))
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
			switch (FormHiddenElement.ATTRIBUTE_NAMES.indexOf(resolveAttributeName(reader)))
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
					value = reader.getValue();
					break;
				default:
					// An attribute unmatched by both lookups is dropped.
					break;
			}
		}
		// Moves the reader back from the last attribute to the element, so readXml's
		// isEmptyElement check reads the element node.
		reader.moveToElement();
	}
	
	public FormHiddenElement(XmlReader reader)
	{
		load(reader);
	}
	
	public FormHiddenElement()
	{
		resetState();
	}
	
	/**
	 * Nothing to set: all fields are references that start as null, which the null checks in
	 * writeXml for name, control implementation and bind rely on.
	 */
	@Override
	protected void initDefaults()
	{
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_HiddenElementData.AddPropertiesInternal()";
			}
		}
		;
		setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_HiddenElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		}
		;
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_HiddenElementData.AddEventListenersInternal()";
			}
		}
		;
		setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_HiddenElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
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
		// Every attribute is written before either child element, because attributes cannot follow
		// element content.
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
		writer.writeAttributeString("form:value", value);
		if (properties != null)
		{
			// Children use fixed prefixes: properties goes under form and event listeners under
			// office.
			properties.writeXml("form", writer, "properties");
		}
		if (eventListeners != null)
		{
			eventListeners.writeXml("office", writer, "event-listeners");
		}
		writer.writeEndElement();
	}
}
