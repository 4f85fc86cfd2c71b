/*
 * Holds one data-pilot member: a name and two optional boolean flags read from attributes, with
 * any child elements skipped. readAttributes fills the fields, readXml discards the element body,
 * and writeXml writes the attributes back under fixed table: names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class DataPilotMemberElement extends ElementBase
{
	public abstract static class Adder extends Delegate
	{
	}

	public abstract static class Setter extends Delegate
	{
	}

	private String name;

	/**
	 * display and showDetails use -1 for an absent attribute, and writeXml emits each one only
	 * when it is not -1.
	 */
	private byte display;

	private byte showDetails;

	@Override
	protected void readXml(XmlReader source)
	{
		String elem = source.getName();
		readAttributes(source);
		if (source.isEmptyElement())
		{
			return;
		}
		boolean flag = false;
		// read child elements until the end tag of this element
		while ((flag && source.isNodeAvailable() || source.readNextNode()) && (source.getNodeType() != 15 || !StringUtils.equalsNullSafe(source.getName(), elem)))
		{
			flag = false;
			if (source.getNodeType() != 1)
			{
				continue;
			}
			// This switch has no case, so every child element is skipped whatever its name, and
			// nothing from the body is kept.
			switch (attributeNames.indexOf(source.getName()))
			{
				default:
					source.skipElement();
					flag = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader source)
	{
		while (source.moveToNextAttribute())
		{
			if ("xmlns".equals(source.getAttributePrefix()))
			{
				continue;
			}
			boolean flag = true;
			switch (attributeNames.indexOf(source.getAttributeLocalName()))
			{
				case 0:
					name = source.getAttributeValue();
					break;
				case 1:
					display = parseBooleanValue(source.getAttributeValue());
					break;
				case 2:
					showDetails = parseBooleanValue(source.getAttributeValue());
					break;
				default:
					flag = false;
					break;
			}
			if (!flag)
			{
				// retry with the prefixed attribute name
				switch (attributeNames.indexOf(resolveQualifiedName(source)))
				{
					case 2:
						showDetails = parseBooleanValue(source.getAttributeValue());
						break;
					case 1:
						display = parseBooleanValue(source.getAttributeValue());
						break;
					case 0:
						name = source.getAttributeValue();
						break;
				}
			}
		}
		source.moveToElement();
	}

	public DataPilotMemberElement(XmlReader source)
	{
		readFrom(source);
	}

	public DataPilotMemberElement()
	{
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		display = -1;
		showDetails = -1;
	}

	@Override
	protected void createDelegates()
	{
	}

	@Override
	protected void finishInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter target, String elemName)
	{
		target.writeStartElement(prefix, elemName, null);
		// table:name is written every time, even when no name attribute was read and name is still
		// null.
		target.writeAttributeString("table:name", name);
		if (display != -1)
		{
			target.writeAttributeString("table:display", display == 1 ? "true" : "false");
		}
		if (showDetails != -1)
		{
			target.writeAttributeString("table:show-details", showDetails == 1 ? "true" : "false");
		}
		target.writeEndElement();
	}

	/**
	 * The entries are prefixed attribute names. Indices 0, 1 and 2 select name, display and
	 * show-details in both switches of readAttributes.
	 */
	private static final NameTable attributeNames = new NameTable("table:name", "table:display", "table:show-details");
}
