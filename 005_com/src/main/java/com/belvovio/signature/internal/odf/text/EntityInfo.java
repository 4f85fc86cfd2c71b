/*
 * Holds one entity description read from the entityName, entityId and entityType attributes of an
 * XML element, and writes it back as an element with the same three attributes. readXml takes the
 * attributes first, then walks the element's children and skips each one, because no child element
 * is mapped. The entityType text goes through GeoAddressLevel.parseName on reading and formatName
 * on writing, and resetFields gives it 0 as its starting value.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.pptx.util.NameIndex;

public class EntityInfo extends XmlElementBase
{
	private String entityName;
	private String entityId;
	private int entityType;
	/**
	 * One table serves the attribute names, and index 0, 1 or 2 picks the field that
	 * readAttributes sets.
	 */
	private static final NameIndex elementNames = new NameIndex("entityName",
			"entityId", "entityType");

	@Override
	protected void readXml(com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader reader)
	{
		String name = reader.getLocalName();
		// Attributes are read before the empty-element check so that a self-closing element still
		// gets its values.
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unknownContent = false;
		// After skip() the reader already sits past the unknown subtree, so unknownContent makes
		// the next pass test that node instead of calling read(), which would step over a sibling.
		while (unknownContent && !reader.isEof() || reader.read())
		{
			// 15 = end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), name))
			{
				break;
			}
			unknownContent = false;
			// 1 = element
			if (reader.getNodeType() == 1)
			{
				// The switch has only a default branch, so every child element is skipped, even
				// one named like an attribute.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						unknownContent = true;
						break;
				}
			}
		}
	}

	private void readAttributes(com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean supported = true;
			// The reader's own name is tried first; when it matches none of the three, the lookup
			// is repeated with resolveQualifiedName, and a name unknown to both lookups is
			// ignored.
			switch (elementNames.indexOf(reader.getName()))
			{
				case 0:
					entityName = reader.getValue();
					break;
				case 1:
					entityId  = reader.getValue();
					break;
				case 2:
					entityType = GeoAddressLevel.parseName(reader.getValue());
					break;
				default:
					supported = false;
					break;
			}
			if (!supported)
			{
				switch (elementNames.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						entityName = reader.getValue();
						break;
					case 1:
						entityId  = reader.getValue();
						break;
					case 2:
						entityType = GeoAddressLevel.parseName(reader.getValue());
						break;
				}
			}
		}
		// Returns the reader from its last attribute to the element itself, which isEmptyElement
		// and read() in readXml work from.
		reader.moveToElement();
	}

	public EntityInfo(com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	public EntityInfo()
	{
		resetState();
	}

	@Override
	protected void resetFields() {
		entityType = 0;
	}

	@Override
	protected void setDelegates()
	{
	}

	@Override
	protected void saveReferences() {
	}

	@Override
	public void writeXml(String prefix, com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter writer, String ns)
	{
		// The ns argument goes into the local-name slot and null into the namespace slot.
		writer.writeStartElement(prefix, ns, null);
		writer.writeAttributeString("entityName", entityName);
		writer.writeAttributeString("entityId", entityId);
		// entityType is always written; if no attribute was read it still holds 0 from
		// resetFields, and the output is whatever formatName returns for 0.
		writer.writeAttributeString("entityType", GeoAddressLevel.formatName(entityType));
		writer.writeEndElement();
	}

	public static abstract class AddEntityHandler extends com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate {

	}

	public static abstract class SetEntityHandler extends com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate {

	}
}
