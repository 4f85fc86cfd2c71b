/*
 * Reads and writes an element whose only data is the r:id attribute. parseAttributes stores that
 * value in relationshipId, and readXml then skips every child element. writeXml writes the start
 * tag, r:id and the end tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

/**
 * 
 * Element carrying a single r:id relationship attribute.
 * 
 */
public class RelationshipElement extends ElementBase
{
	/**
	 * Attribute Name Table
	 * 
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("r:id");

	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getName();

		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean move = false;

		// After reader.skip() the reader is on the next node already, so when move is set the loop
		// re-examines that node instead of asking hasNextNode to advance.
		while ((move && !reader.isEof()) || reader.hasNextNode())
		{
			move = false;

			// 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elementName))
			{
				break;
			}

			// 1: element
			if (reader.getNodeType() != 1)
			{
				continue;
			}

			// The table holds only an attribute name, so no child name reaches a case. Every child
			// element goes to default and is skipped, content included.
			switch (RelationshipElement.ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{

				default:
					reader.skip();
					move = true;
					break;
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean processed = true;

			// The table entry carries the r prefix, so a match may come only from the second
			// lookup below, which uses resolveQualifiedName.
			switch (RelationshipElement.ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName()))
			{

				case 0:
					relationshipId = reader.getAttributeValue();
					break;

				default:
					processed = false;
					break;
			}

			if (!processed)
			{
				switch (RelationshipElement.ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{

					case 0:
						relationshipId = reader.getAttributeValue();
						break;

					default:
						break;
				}
			}
		}

		reader.finishAttributes();
	}

	/**
	 * Deserialization constructor
	 * 
	 * @param reader
	 *            - XML reader
	 * 
	 */
	public RelationshipElement(XmlReader reader)
	{
		this.readFrom(reader);
	}

	/**
	 * Default Constructor
	 * 
	 */
	public RelationshipElement()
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
	protected void initContent()
	{

	}

	/**
	 * Value of the r:id attribute.
	 * 
	 */
	private String relationshipId;

	@Override
	public void writeXml(String nsPrefix, XmlWriter writer, String nodeName)
	{

		writer.writeStartElement(nsPrefix, nodeName, null);

		// r:id is written on every call. initDefaults assigns nothing to relationshipId, so a
		// default-constructed element passes null here unless setRelationshipId ran first.
		writer.writeAttributeString("r:id", this.relationshipId);

		writer.writeEndElement();
	}

	/**
	 * Gets the value of the 'r:id' attribute.
	 * 
	 * @return value of the 'r:id' attribute.
	 * 
	 */
	public final String getRelationshipId()
	{
		return relationshipId;
	}

	/**
	 * Sets the value of the 'r:id' attribute. 
	 * @param value of the 'r:id' attribute.
	 * 
	 */
	public final void setRelationshipId(String value)
	{
		relationshipId = value;
	}

	public abstract static class RelationshipElementBase extends Delegate
	{

	}

	public abstract static class RelationshipElementFactory extends Delegate
	{
		public abstract RelationshipElement createElement();
	}
}
