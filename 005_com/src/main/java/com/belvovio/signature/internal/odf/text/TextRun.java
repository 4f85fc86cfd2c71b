/*
 * Reads and writes a text run made of start-bound and end-bound attributes and a single t child
 * that holds the text. readXml reads the attributes through readAttributes, then walks child nodes
 * until its own closing tag, collecting the text of a t element and skipping any other child.
 * writeXml always emits both bounds and passes the text to the inherited writeText.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.sheets.io.util.NameTable;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.sheets.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlWriter;

public class TextRun extends ElementBase
{

	/**
	 * Unsigned 32-bit bounds from the sb and eb attributes, kept in longs. initDefaults assigns
	 * nothing, so a bound stays at whatever value it already had when its attribute is absent.
	 */
	private long startBound;
	private long endBound;
	private String text;
	public static abstract class TextRunVisitor extends Delegate
	{
	}

	public static abstract class TextRunAdapter extends Delegate
	{
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		String nodeName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean endElementRead = false;
		for (;;)
		{
			// After a skip the reader already stands on the next node
			if (!(endElementRead && !reader.isEOF() || reader.read()))
			{
				break;
			}

			int nodeType = reader.getNodeType();
			// Node type 15 with this element's own local name ends the walk.
			if (nodeType == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), nodeName))
			{
				break;
			}

			endElementRead = false;
			switch (nodeType)
			{
				case 1:
				{
					final int VALUE_ELEMENT_ID = attributeNames.indexOf(reader.getLocalName());
					switch (VALUE_ELEMENT_ID)
					{
						// readString gives the first stretch of text. Unless the reader reports an
						// empty element, the inner loop keeps reading and appending each further
						// readString result until a node of type 15 is current.
						case 0:
						{
							this.text = reader.readString();
							if (!reader.isEmptyElement())
							{
								while (reader.getNodeType() != 15)
								{
									reader.read();
									this.text =
										StringUtils.concat(this.text, 
											reader.readString());
								}
							}
							break;
						}
						default:
							reader.skip();
							// Only the skip path sets this flag, so after a t child the next pass
							// calls read and moves past the current node.
							endElementRead = true;
							break;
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

			boolean valueAssigned = true;

			final int ATTRIBUTE_ID = attributeNames.indexOf(reader.getName());
			switch (ATTRIBUTE_ID)
			{
				case 1:
				{
					// The mask stores the low 32 bits as unsigned, so an int result of -1 becomes
					// 4294967295.
					this.startBound = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				case 2:
				{
					this.endBound = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				default:
					valueAssigned = false;
					break;
			}

			if (!valueAssigned)
			{
				// Fallback lookup by the resolveQualifiedName form of the attribute name.
				final String ATTRIBUTE_FULL_NAME = resolveQualifiedName(reader);
				switch (attributeNames.indexOf(ATTRIBUTE_FULL_NAME))
				{
					case 1:
					{
						this.startBound = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 2:
					{
						this.endBound = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
				}
			}
		}
		// Restores the reader to the element after the attribute walk, as readXml expects.
		reader.moveToElement();
	}

	public TextRun(XmlReader reader)
	{
		load(reader);
	}

	public TextRun()
	{
		super();
		resetState();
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
	protected void initCollections()
	{
	}


	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Both bounds are written every time, 0 included.
		writer.writeAttributeString("sb", XmlConvert.formatUInt32(startBound));
		writer.writeAttributeString("eb", XmlConvert.formatUInt32(endBound));
		// The text goes out as a t child under the ssml prefix through the inherited writeText.
		writeText("ssml", writer, "t", text, true);
		writer.writeEndElement();
	}

	/**
	 * Index 0 is the t child, and 1 and 2 are the sb and eb attributes.
	 */
	private static final NameTable attributeNames = new NameTable(
		"t",
		"sb",
		"eb");
}
