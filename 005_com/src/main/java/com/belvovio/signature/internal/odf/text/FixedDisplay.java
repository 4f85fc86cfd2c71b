package com.belvovio.signature.internal.odf.text;

/** <summary>
 Represents an element with display and fixed attributes.
 </summary>*/
public class FixedDisplay extends ElementBase
{
	/**
	 * Zero means unset, and writeXml then omits text:display.
	 */
	private int displayMode;
	/**
	 * Tri-state flag: 255 means unset, 1 is written as "true", and any other value as "false".
	 */
	private byte fixed;
	private String content;
	/**
	 * Used for both attribute and child lookup. No child name has a case, so all children are
	 * skipped.
	 */
	private static final com.belvovio.signature.internal.core.api.support.odf.names.NameTable ATTRIBUTES = new com.belvovio.signature.internal.core.api.support.odf.names.NameTable("text:display", "text:fixed");
	/** <summary>
	 Reads the XML.
	 </summary>
	 <param name="reader">The reader.</param>*/
	@Override
	protected void readXml(com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		// The reader is back on the element here. An empty element has no end tag to wait for.
		if (reader.isEmptyElement())	{
				return;	}
		boolean bDontRead = false;
		// after a skipped element the reader already stands on the next node
		while ((bDontRead && !reader.isEof()) || reader.read())	{
			bDontRead = false;
			if (reader.getNodeType() == 1)	{
				int ics = ATTRIBUTES.indexOf(reader.getLocalName());
				switch (ics)	{
					default:						reader.skip();
						bDontRead = true;
						break;					}			}
			else if (reader.getNodeType() == 15 && com.belvovio.signature.internal.core.api.support.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName))	{
					break;	}
			else if (reader.getNodeType()==3 || reader.getNodeType()==13 || reader.getNodeType()==14)	{
					// Text, whitespace and significant whitespace nodes are joined in document
					// order. Text inside skipped children is lost.
					this.content = com.belvovio.signature.internal.core.api.support.ms.System.StringUtils.concat(this.content, reader.getValue());	}		}	}

	/** <summary>
	 Reads the attributes, matching by qualified name first and by resolved name second.
	 </summary>*/
	private void parseAttributes(com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlReader reader)
	{
			while (reader.moveToNextAttribute())		{
				if ("xmlns".equals(reader.getPrefix()))	{
						continue;	}
				boolean handled = true;

				// Matches the name as written first. The resolved name covers documents that use a
				// different prefix for the same namespace.
				switch (ATTRIBUTES.indexOf(reader.getName()))				{
					case 0:						displayMode = FileNameFormat.parse(reader.getValue());
						break;					case 1:						fixed = parseBooleanValue(reader.getValue());
						break;					default:						handled = false;
						break;				}

				if (!handled)				{
					int ics = ATTRIBUTES.indexOf(resolveQualifiedName(reader));

					switch (ics)					{
						case 0:							displayMode = FileNameFormat.parse(reader.getValue());
							break;						case 1:							fixed = parseBooleanValue(reader.getValue());
							break;					}				}			}

			// Returns to the element so readXml can test isEmptyElement.
			reader.moveToElement();		}
	/** <summary>
	 Initializes a new instance from the XML reader.
	 </summary>
	 <param name="reader"> Xml reader. </param>*/
	public FixedDisplay(com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}
	/** <summary>
	 Initializes a new instance with default values.
	 </summary>*/
	public FixedDisplay()
	{
		resetState();
	}
	/** <summary>
	 Sets the attribute defaults.
	 </summary>*/
	@Override
	protected void initializeAttributes()
	{
		displayMode = 0;
		// The 255 sentinel keeps text:fixed out of the output until a value is read or set.
		fixed = (byte)255;
	}
	/** <summary>
	 Makes the validation.
	 </summary>*/
	@Override
	protected void validate()
	{
	}
	/** <summary>
	 Creates the default child elements.
	 </summary>*/
	@Override
	protected void initializeChildren()
	{
	}
	/** <summary>
	 Writes the XML.
	 </summary>
	 <param name="prefix"> Prefix. </param>
	 <param name="writer"> Writer. </param>
	 <param name="localName"> Local name. </param>*/
	@Override
	public void writeXml(String prefix, com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (this.displayMode != 0)	{
				writer.writeAttributeString("text:display", FileNameFormat.format(this.displayMode));	}
		if (this.fixed != (byte)255)	{
				writer.writeAttributeString("text:fixed", this.fixed == 1 ? "true" : "false");	}
		if (this.content != null)	{
				writer.writeString(this.content);	}
		writer.writeEndElement();
	}
}
