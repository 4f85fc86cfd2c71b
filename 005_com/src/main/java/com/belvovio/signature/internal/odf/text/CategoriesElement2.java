/*
 * Reads and writes a categories element whose only data is the table:cell-range-address attribute,
 * kept as an uninterpreted string. readXml takes that attribute through readAttributes and then
 * skips every child, because its switch has only a default branch. writeXml emits the attribute
 * only when it holds a value.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.external.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.external.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.external.office.slides.serialization.util.NameTable;

public class CategoriesElement2 extends ElementBase
{
	private String m_cellRangeAddress; // maps to attribute "table:cell-range-address" of type "String";


	// Handlers
	public static abstract class CategoriesSetHandler extends Delegate
	{
	}

	public static abstract class CategoriesAddHandler extends Delegate
	{
	}


	/**
	 * The table has a single entry, so index 0 is the only case that sets the field.
	 */
	private static final NameTable attributeNames = new NameTable(
		"table:cell-range-address"
	);

	@Override
	protected void readXml(XmlReader reader)
	{
		String final_name = reader.getLocalName();
		readAttributes(reader);

		// An empty element ends here, because it has no children or closing node to consume.
		boolean late_exit = reader.isEmptyElement();
		if(late_exit) return;

		boolean active_read = false;
		// Stops at a type-15 node whose local name equals final_name. After skip(), active_read
		// stops read() from stepping past the node skip() landed on.
		while((active_read && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getLocalName(), final_name)))
		{
			active_read = false;
			if(reader.getNodeType() == 1)
			{
				switch( attributeNames.indexOf(reader.getLocalName()))
				{
					default:
					{
						reader.skip();
						active_read = true;
						break;
					}

				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while(reader.moveToNextAttribute())
		{
			if("xmlns".equals(reader.getPrefix())) continue;

			boolean isInterested = true;
			// Tried first with the qualified name and then, on a miss, with getNormalizedName's
			// form; both paths write the same field.
			switch( attributeNames.indexOf(reader.getName()))
			{
				case 0:
				{				
			    	m_cellRangeAddress = reader.getValue();
					break;
				}

				default:
					isInterested = false;
			}

			if(!isInterested)
			{
				switch( attributeNames.indexOf(getNormalizedName(reader)))
				{
					case 0:
					{				
				    	m_cellRangeAddress = reader.getValue();
						break;
					}

				}
			}
		}
		// Returns the reader to the element so that readXml's empty-element test looks at the
		// element and not at an attribute.
		reader.moveToElement(); // Return to the element node
	}


	public CategoriesElement2 (XmlReader reader)
	{
			readFrom(reader);
	}

	public CategoriesElement2 () 
	{ 
		resetState();
	}



	@Override
	protected void initializeDefaults()
	{
	}

	@Override
	protected void initializeDelegates()
	{
	}
	@Override
	protected void createRequiredElements()
	{
	}

	@Override
	public void writeXml(String namespace, XmlWriter writer, String name)
	{
		writer.writeStartElement(namespace, name, null);
		// Null means the attribute was never read or set. It is then omitted rather than written
		// with an empty value.
		if(m_cellRangeAddress != null)
		{
			writer.writeAttributeString("table:cell-range-address", m_cellRangeAddress);
		}
		writer.writeEndElement();
	}

}
