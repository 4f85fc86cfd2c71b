/*
 * Reads and writes a form grid control. readXml copies the element's recognised attributes into
 * fields, then walks its children. It keeps one properties element, one event-listeners element
 * and a list of column groups, and skips anything else. writeXml emits the same data back, leaving
 * out attributes that still hold the default values set in initDefaults, then writes properties,
 * event listeners and every column in list order. Parsing and writing share the fields and the
 * ATTRIBUTE_NAMES table, whose positions 0 to 2 name child elements and whose later positions name
 * attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.odf.common.NameTable;
import com.belvovio.signature.internal.odf.common.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import java.util.Iterator;

public class FormGridElement extends ElementBase
{
	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	private boolean disabled;
	private boolean printable;
	/**
	 * Holds an unsigned 32-bit tab position in a long; readAttributes masks it into 0..4294967295,
	 * and writeXml leaves out a value of zero.
	 */
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private PropertiesElement properties;
	private EventListenersParser eventListeners;
	/**
	 * Column groups in the order they appear in the input; the list is created in initDefaults and
	 * appended to by readXml.
	 */
	private GenericList<FormControlGroup> columns;
	
	private PropertiesElement.PropertyDelegate addPropertiesDelegate;
	private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
	private FormControlGroup.ControlDelegate addColumnDelegate;
	private FormControlGroup.ControlHandler appendColumnDelegate;
	/**
	 * Both switch statements use these positions as case labels, so inserting a name shifts every
	 * case after it.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("properties", "event-listeners", "column", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:printable", "form:tab-index", "form:tab-stop", "form:title");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// Taken before the attributes are visited so the loop can recognise this element's own end
		// tag.
		String startName = reader.getLocalName();
		readAttributes(reader);
		// An empty element such as <form:grid/> has no children and no end tag, so there is
		// nothing to read on to.
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipped = false;
		// skip() already moved the reader on, so read() is only called when nothing was skipped
		while (skipped && !reader.isEof() || reader.read())
		{
			// Reset each round so that the next round calls read() unless this round skips again.
			skipped = false;
			if (reader.getNodeType() == 15 /*XmlNodeType.EndElement*/ && StringUtils.equals(reader.getLocalName(), startName))
			{
				break;
			}
			if (reader.getNodeType() != 1 /*XmlNodeType.Element*/)
			{
				continue;
			}
			// Children are matched by local name, so any prefix on properties, event-listeners or
			// column is accepted.
			switch (FormGridElement.ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					// A repeated properties child replaces the earlier one, and only the last is
					// kept.
					properties = new PropertiesElement(reader);
					break;
				case 1:
					eventListeners = new EventListenersParser(reader);
					break;
				case 2:
					// Columns accumulate, so every column child is kept in document order.
					FormControlGroup column = new FormControlGroup(reader);
					columns.addItem(column);
					break;
				default:
					// An unknown child is skipped together with its whole subtree.
					reader.skip();
					skipped = true;
					break;
			}
		}
	}
	
	/**
	 * Copies each recognised attribute into its field. It looks up the qualified name as written
	 * first and the namespace-resolved name only if that fails.
	 */
	private void readAttributes(XmlReader reader)
	{
		for (; reader.moveToNextAttribute(); )
		{
			// Namespace declarations carry no data for this element.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean found = true;
			// Tries the name exactly as written, e.g. form:name. A document that binds the form
			// namespace to another prefix misses here and reaches the second switch.
			switch (FormGridElement.ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 3:
					name = reader.getValue();
					break;
				case 4:
					controlImplementation = reader.getValue();
					break;
				case 5:
					id = reader.getValue();
					break;
				case 6:
					bind = reader.getValue();
					break;
				case 7:
					disabled = XmlConvert.toBoolean(reader.getValue());
					break;
				case 8:
					printable = XmlConvert.toBoolean(reader.getValue());
					break;
				case 9:
					// Masking to the low 32 bits keeps the unsigned range: a raw int of -1 from
					// the conversion becomes 4294967295, while a non-negative value is left
					// unchanged.
					tabIndex = XmlConvert.toUInt32(reader.getValue()) & ((1L << 32) - 1);
					break;
				case 10:
					tabStop = XmlConvert.toBoolean(reader.getValue());
					break;
				case 11:
					title = reader.getValue();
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
			switch (FormGridElement.ATTRIBUTE_NAMES.indexOf(resolveAttributeName(reader)))
			{
				case 3:
					name = reader.getValue();
					break;
				case 4:
					controlImplementation = reader.getValue();
					break;
				case 5:
					id = reader.getValue();
					break;
				case 6:
					bind = reader.getValue();
					break;
				case 7:
					disabled = XmlConvert.toBoolean(reader.getValue());
					break;
				case 8:
					printable = XmlConvert.toBoolean(reader.getValue());
					break;
				case 9:
					tabIndex = XmlConvert.toUInt32(reader.getValue()) & ((1L << 32) - 1);
					break;
				case 10:
					tabStop = XmlConvert.toBoolean(reader.getValue());
					break;
				case 11:
					title = reader.getValue();
					break;
				default:
					// An attribute still unknown after both lookups is ignored.
					break;
			}
		}
		// Returns the reader from the last attribute to the element, so the isEmptyElement check
		// and the child loop in readXml start from the element node.
		reader.moveToElement();
	}
	
	public FormGridElement(XmlReader reader)
	{
		load(reader);
	}
	
	public FormGridElement()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
		// These defaults mirror the omissions in writeXml: disabled false, printable true, tab
		// index 0 and tab stop true are exactly the values it leaves out.
		this.disabled = false;
		this.printable = true;
		this.tabIndex = 0;
		this.tabStop = true;
		// columns.addItem in readXml depends on this list existing before any column is parsed.
		this.columns = new GenericList<FormControlGroup>();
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.AddPropertiesInternal()";
			}
		}
		;
		setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
			}
		}
		;
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.AddEventListenersInternal()";
			}
		}
		;
		setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		}
		;
		addColumnDelegate = new FormControlGroup.ControlDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.AddColumnInternal()";
			}
		}
		;
		appendColumnDelegate = new FormControlGroup.ControlHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_GridElementData.AppendColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ColumnElementData)";
			}
		}
		;
	}
	
	@Override
	protected void completeInitialization()
	{
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		// Every attribute must be written before the first child element, so the attribute block
		// comes first.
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
		// Only true is written, since false is the default.
		if (disabled)
		{
			writer.writeAttributeString("form:disabled", disabled ? "true" : "false");
		}
		// Printable defaults to true, so only false is written.
		if (!printable)
		{
			writer.writeAttributeString("form:printable", printable ? "true" : "false");
		}
		// A zero tab index is left out; tabIndex 3, for example, writes form:tab-index="3".
		if ((tabIndex & ((1L << 32) - 1)) != 0)
		{
			writer.writeAttributeString("form:tab-index", XmlConvert.toString(tabIndex));
		}
		if (!tabStop)
		{
			writer.writeAttributeString("form:tab-stop", tabStop ? "true" : "false");
		}
		if (title != null)
		{
			writer.writeAttributeString("form:title", title);
		}
		if (properties != null)
		{
			properties.writeXml("form", writer, "properties");
		}
		if (eventListeners != null)
		{
			eventListeners.writeXml("office", writer, "event-listeners");
		}
		// Each column is written as form:column, in list order.
		Iterator<FormControlGroup> enumerator = columns.getEnumerator();
		try
		{
			for (; enumerator.hasNext(); )
			{
				FormControlGroup descendant = enumerator.next();
				descendant.writeXml("form", writer, "column");
			}
		}
		finally
		{
			// Runs even if a column write throws, and disposes the iterator only when it
			// implements Disposable.
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}
		writer.writeEndElement();
	}
}
