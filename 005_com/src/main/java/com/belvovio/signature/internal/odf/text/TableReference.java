/*
 * Reads and writes an element whose only content is an optional table:id attribute. readXml takes
 * that attribute and then skips every child up to the element's closing tag. Nested content is
 * therefore dropped, and writeXml writes the element with at most that one attribute.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.parsing.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class TableReference extends ElementBase
{
	private String tableId;
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("table:id");
	@Override
	protected void readXml(XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node
		boolean skipped = false;
		while (skipped && !reader.isEOF() || reader.read())
		{
			// 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
			{
				break;
			}
			skipped = false;
			// 1: element
			if (reader.getNodeType() == 1)
			{
				// The switch has only a default branch, so every child element is skipped; the
				// flag keeps the loop from reading past the node the skip lands on.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					default:
					{
						reader.skip();
						skipped = true;
					}
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean used = true;
			// Matches the name as written first, then retries below with the resolved qualified
			// name; any other attribute is ignored.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
				{
					this.tableId = reader.getValue();
					break;
				}
				default:
				{
					used = false;
					break;
				}
			}
			// retry with the resolved qualified name
			if (!used)
			{
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
					{
						this.tableId = reader.getValue();
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}
	public TableReference(XmlReader reader)
	{
		this.readFrom(reader);
	}
	public TableReference()
	{
		this.resetState();
	}
	@Override
	protected void initDefaults()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void initRequiredElements()
	{
	}

	@Override
	public void writeXml(String namespace, XmlWriter writer, String type)
	{
		writer.writeStartElement(namespace, type, null);
		// A null id means no attribute is written, which leaves an empty element.
		if (this.tableId != null)
		{
			writer.writeAttributeString("table:id", this.tableId);
		}
		writer.writeEndElement();
	}

}
