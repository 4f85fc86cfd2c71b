/*
 * Holds a data-pilot sort-info element: a sort mode and an order stored as int codes, plus an
 * optional data-field name, all taken from attributes. The mode is converted through
 * SubtotalTypeMapper and the order through SortOrderMapper, both when reading and when writing.
 * Child elements are skipped.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class DataPilotSortInfoElement extends ElementBase
{
	public abstract static class Adder extends Delegate
	{
	}

	public abstract static class Setter extends Delegate
	{
	}

	/**
	 * sortMode and order hold mapper codes, where 0 also stands for a value the mapper did not
	 * recognise.
	 */
	private int sortMode;

	private String dataField;

	private int order;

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
		while ((flag ? source.isNodeAvailable() : source.readNextNode()) && (source.getNodeType() != 15 || !StringUtils.equalsNullSafe(source.getName(), elem)))
		{
			// Here flag alone picks the test: after a skip only isNodeAvailable is asked, with no
			// fallback to readNextNode, so the loop ends if the skip left no node.
			flag = false;
			if (source.getNodeType() != 1)
			{
				continue;
			}
			// No case matches, so every child element is skipped.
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
					sortMode = SubtotalTypeMapper.parse(source.getAttributeValue());
					break;
				case 1:
					dataField = source.getAttributeValue();
					break;
				case 2:
					// An order value missing from SortOrderMapper's table, such as "sideways", is
					// stored as 0.
					order = SortOrderMapper.parse(source.getAttributeValue());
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
						order = SortOrderMapper.parse(source.getAttributeValue());
						break;
					case 1:
						dataField = source.getAttributeValue();
						break;
					case 0:
						sortMode = SubtotalTypeMapper.parse(source.getAttributeValue());
						break;
				}
			}
		}
		source.moveToElement();
	}

	public DataPilotSortInfoElement(XmlReader source)
	{
		readFrom(source);
	}

	public DataPilotSortInfoElement()
	{
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		// Both default to 0, the same code the mappers give an unknown name. An element with
		// neither attribute still writes both back, formatted from 0.
		sortMode = 0;
		order = 0;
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
		// sort-mode and order are written every time, while data-field is written only when one
		// was read.
		target.writeAttributeString("table:sort-mode", SubtotalTypeMapper.format(sortMode));
		if (dataField != null)
		{
			target.writeAttributeString("table:data-field", dataField);
		}
		target.writeAttributeString("table:order", SortOrderMapper.format(order));
		target.writeEndElement();
	}

	private static final NameTable attributeNames = new NameTable("table:sort-mode", "table:data-field", "table:order");
}
