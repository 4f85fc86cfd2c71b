package com.belvovio.signature.internal.odf.text;

/** <summary>
 Represents an illustration index.
 </summary>*/
public class IllustrationIndex extends ElementBase
{
	private String styleName;
	private String name;
	/**
	 * Tri-state flag: 255 means unset, 1 is written as "true", and any other value as "false".
	 */
	private byte protectedValue;
	private String protectionKey;
	private IllustrationIndexSource indexSource;
	private IndexBody indexBody;
	/**
	 * Indices 0 and 1 are child element names, read in readXml by local name. Indices 2 to 5 are
	 * attribute names handled in parseAttributes. Reordering the table shifts both switches.
	 */
	private static final com.belvovio.signature.internal.core.api.support.odf.names.NameTable ATTRIBUTES = new com.belvovio.signature.internal.core.api.support.odf.names.NameTable("illustration-index-source", "index-body", "text:style-name", "text:name", "text:protected", "text:protection-key");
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
				// Local names carry no prefix, so the prefixed attribute names at 2 to 5 never
				// match here. Any other child is skipped.
				int ics = ATTRIBUTES.indexOf(reader.getLocalName());
				switch (ics)	{
					// A repeated source or body child replaces the one read before it.
					case 0:						this.indexSource = new IllustrationIndexSource(reader);
						break;					case 1:						this.indexBody = new IndexBody(reader);
						break;					default:						reader.skip();
						bDontRead = true;
						break;					}			}
			else if (reader.getNodeType() == 15 && com.belvovio.signature.internal.core.api.support.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName))	{
					break;	}		}	}

	/** <summary>
	 Reads the attributes, matching by qualified name first and by resolved name second.
	 </summary>*/
	private void parseAttributes(com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlReader reader)
	{
			while (reader.moveToNextAttribute())		{
				if ("xmlns".equals(reader.getPrefix()))	{
						continue;	}
				boolean handled = true;

				// The child names at 0 and 1 have no case here, so attributes carrying those names
				// are ignored.
				switch (ATTRIBUTES.indexOf(reader.getName()))				{
					case 2:						styleName = reader.getValue();
						break;					case 3:						name = reader.getValue();
						break;					case 4:						protectedValue = parseBooleanValue(reader.getValue());
						break;					case 5:						protectionKey = reader.getValue();
						break;					default:						handled = false;
						break;				}

				if (!handled)				{
					// Falls back to the namespace-resolved name for documents that use another
					// prefix. Attributes that match neither way are dropped.
					int ics = ATTRIBUTES.indexOf(resolveQualifiedName(reader));

					switch (ics)					{
						case 2:							styleName = reader.getValue();
							break;						case 3:							name = reader.getValue();
							break;						case 4:							protectedValue = parseBooleanValue(reader.getValue());
							break;						case 5:							protectionKey = reader.getValue();
							break;					}				}			}

			// Returns to the element so readXml can test isEmptyElement before reading children.
			reader.moveToElement();		}
	/** <summary>
	 Initializes a new instance from the XML reader.
	 </summary>
	 <param name="reader"> Xml reader. </param>*/
	public IllustrationIndex(com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}
	/** <summary>
	 Initializes a new instance with default values.
	 </summary>*/
	public IllustrationIndex()
	{
		resetState();
	}
	/** <summary>
	 Sets the attribute defaults.
	 </summary>*/
	@Override
	protected void initializeAttributes()
	{
		protectedValue = (byte)255;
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
		// Gives writeXml both children for an instance built without a reader. writeXml needs both
		// to be non-null.
		this.indexSource = new IllustrationIndexSource();
		this.indexBody = new IndexBody();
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
		if (this.styleName != null)	{
				writer.writeAttributeString("text:style-name", this.styleName);	}
		// Always written, even when no name was read, unlike the optional attributes around it.
		writer.writeAttributeString("text:name", this.name);
		if (this.protectedValue != (byte)255)	{
				writer.writeAttributeString("text:protected", this.protectedValue == 1 ? "true" : "false");	}
		if (this.protectionKey != null)	{
				writer.writeAttributeString("text:protection-key", this.protectionKey);	}
		// Children follow all attributes and are written source first, then body, regardless of
		// the order they were read in.
		this.indexSource.writeXml("text", writer, "illustration-index-source");
		this.indexBody.writeXml("text", writer, "index-body");
		writer.writeEndElement();
	}
}
