package com.belvovio.signature.internal.odf.text;

/** <summary>
 Represents an element that holds change information.
 </summary>*/
public class ChangeInfo2 extends ElementBase
{
	private ChangeInfoElement changeInfo;
	/**
	 * The only entry is a child element name. It is matched by local name, so a change-info child
	 * under any prefix is read.
	 */
	private static final com.belvovio.signature.internal.core.api.support.odf.names.NameTable ATTRIBUTES = new com.belvovio.signature.internal.core.api.support.odf.names.NameTable("change-info");
	/** <summary>
	 Reads the XML.
	 </summary>
	 <param name="reader">The reader.</param>*/
	@Override
	protected void readXml(com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		// parseAttributes reads nothing and leaves the reader on the element, so this check sees
		// the element itself.
		if (reader.isEmptyElement())	{
				return;	}
		boolean bDontRead = false;
		// after a skipped element the reader already stands on the next node
		while ((bDontRead && !reader.isEof()) || reader.read())	{
			bDontRead = false;
			if (reader.getNodeType() == 1)	{
				int ics = ATTRIBUTES.indexOf(reader.getLocalName());
				switch (ics)	{
					// A later change-info child replaces an earlier one.
					case 0:						this.changeInfo = new ChangeInfoElement(reader);
						break;					default:						reader.skip();
						bDontRead = true;
						break;					}			}
			else if (reader.getNodeType() == 15 && com.belvovio.signature.internal.core.api.support.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName))	{
					break;	}		}	}

	/** <summary>
	 This element has no attributes to read.
	 </summary>*/
	private void parseAttributes(com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlReader reader)
	{
	}
	/** <summary>
	 Initializes a new instance from the XML reader.
	 </summary>
	 <param name="reader"> Xml reader. </param>*/
	public ChangeInfo2(com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}
	/** <summary>
	 Initializes a new instance with default values.
	 </summary>*/
	public ChangeInfo2()
	{
		resetState();
	}
	/** <summary>
	 Sets the attribute defaults.
	 </summary>*/
	@Override
	protected void initializeAttributes()
	{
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
		// Gives writeXml a child to write for an instance built without a reader.
		this.changeInfo = new ChangeInfoElement();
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
		// Always writes the child as office:change-info, whatever prefix it was read with.
		// changeInfo must not be null here.
		this.changeInfo.writeXml("office", writer, "change-info");
		writer.writeEndElement();
	}
}
