package com.belvovio.signature.internal.odf.text;

/** <summary>
 Represents an element with a condition and an is-hidden flag.
 </summary>*/
public class HiddenCondition extends ElementBase
{
	/**
	 * Written back even when no condition was read, because writeXml emits it unconditionally.
	 */
	private String condition;
	/**
	 * Tri-state flag: 255 means unset, 1 is written as "true", and any other value as "false".
	 */
	private byte hidden;
	private String content;
	/**
	 * Used for both attribute and child lookup. No child name has a case, so every child element
	 * is skipped.
	 */
	private static final com.belvovio.signature.internal.core.api.support.odf.names.NameTable ATTRIBUTES = new com.belvovio.signature.internal.core.api.support.odf.names.NameTable("text:condition", "text:is-hidden");
	/** <summary>
	 Reads the XML.
	 </summary>
	 <param name="reader">The reader.</param>*/
	@Override
	protected void readXml(com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())	{
				return;	}
		boolean bDontRead = false;
		// after a skipped element the reader already stands on the next node
		while ((bDontRead && !reader.isEof()) || reader.read())	{
			bDontRead = false;
			if (reader.getNodeType() == 1)	{
				int ics = ATTRIBUTES.indexOf(reader.getLocalName());
				switch (ics)	{
					// Skipping consumes the child together with its text, so only direct text of
					// this element reaches content.
					default:						reader.skip();
						bDontRead = true;
						break;					}			}
			else if (reader.getNodeType() == 15 && com.belvovio.signature.internal.core.api.support.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName))	{
					break;	}
			else if (reader.getNodeType()==3 || reader.getNodeType()==13 || reader.getNodeType()==14)	{
					// Text, whitespace and significant whitespace nodes are appended in document
					// order.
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

				// Matches the name as written first. The namespace-resolved name below covers
				// other prefixes; unknown attributes are dropped.
				switch (ATTRIBUTES.indexOf(reader.getName()))				{
					case 0:						condition = reader.getValue();
						break;					case 1:						hidden = parseBooleanValue(reader.getValue());
						break;					default:						handled = false;
						break;				}

				if (!handled)				{
					int ics = ATTRIBUTES.indexOf(resolveQualifiedName(reader));

					switch (ics)					{
						case 0:							condition = reader.getValue();
							break;						case 1:							hidden = parseBooleanValue(reader.getValue());
							break;					}				}			}

			// Returns from the attributes to the element so readXml can test isEmptyElement.
			reader.moveToElement();		}
	/** <summary>
	 Initializes a new instance from the XML reader.
	 </summary>
	 <param name="reader"> Xml reader. </param>*/
	public HiddenCondition(com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}
	/** <summary>
	 Initializes a new instance with default values.
	 </summary>*/
	public HiddenCondition()
	{
		resetState();
	}
	/** <summary>
	 Sets the attribute defaults.
	 </summary>*/
	@Override
	protected void initializeAttributes()
	{
		// Only the flag needs a sentinel. condition stays null until read.
		hidden = (byte)255;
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
		// Always written, unlike text:is-hidden, which is omitted while unset.
		writer.writeAttributeString("text:condition", this.condition);
		if (this.hidden != (byte)255)	{
				writer.writeAttributeString("text:is-hidden", this.hidden == 1 ? "true" : "false");	}
		if (this.content != null)	{
				writer.writeString(this.content);	}
		writer.writeEndElement();
	}
}
