/*
 * Stands for an element whose contents are not kept. Reading passes over its attributes and every
 * child until its own end tag, and writing produces an empty element with the given prefix and
 * name, so anything inside is lost on a round trip.
 */
package com.belvovio.signature.internal.odf.text;

public class UnknownTextBodyProperties
	extends com.belvovio.signature.internal.engine.office.slides.pptx.xmlparser.ElementBase
{
	/**
	 * The table holds only an empty string, so no child name matches and every child reaches the
	 * skip branch.
	 */
	private final static com.belvovio.signature.internal.engine.office.slides.pptx.helpers.NameTable attributeNames = 
	new com.belvovio.signature.internal.engine.office.slides.pptx.helpers.NameTable(
		"");
/** 
 Parse the existing Element using the XMLReader

*/
	@Override
	protected void readXml(com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		// readAttributes never moves the reader, so this check is made on the element itself.
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean emptyRead = false;
		while ((emptyRead && !reader.isEOF()) || reader.hasMoreContent())
		{
			// node type 15: end of an element
			if (reader.getNodeType() == 15 &&
				com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), startName))
			{
				break;
			}

			emptyRead = false;

			switch (reader.getNodeType())
			{
				// node type 1: start of an element
				case 1:
					{
						switch (attributeNames.indexOf(reader.getLocalName()))
						{
							default:
								reader.skip();
								emptyRead = true;
								break;
						}

						break;
					}
			}
		}
	}

	/**
	 * Does nothing, so every attribute is dropped.
	 */
	private void readAttributes(com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public UnknownTextBodyProperties(com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	public UnknownTextBodyProperties()
	{
		resetState();
	}

	@Override
	protected void initAttributeDefaults()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void initElements()
	{
	}

	@Override
	public void writeXml(final String prefix, final com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlWriter writer, final String localName)
	{
		// Writes no attributes and no children.
		writer.writeStartElement(prefix, localName, null);
		writer.writeEndElement();
	}
}
