/*
 * Carries one relationship id string, taken from the r:id attribute and written back as r:id.
 * readXml reads the attributes, then skips every child element up to the matching end tag, since
 * no child names are handled. relationshipId has no default, and writeXml writes it on every call.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class RelationshipRefElement extends ShapeElementBase
{

	/**
	 * Stays null until it is set or read, because initDefaults assigns nothing.
	 */
	private String relationshipId;

	private static final NameTable RELATIONSHIP_ATTRS = new NameTable("r:id");

	@Override
	protected void readXml(XmlReader reader)
	{
		String startElemName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Read child nodes up to the end tag of this element.
		boolean goToNext = false;
		while (((goToNext && !reader.isEof()) || reader.hasMoreNodes())
				&& (reader.getNodeType() != 15
						|| !StringUtils.equalsNullSafe(reader.getLocalName(), startElemName)))
		{
			goToNext = false;
			if (reader.getNodeType() == 1)
			{
				switch (RELATIONSHIP_ATTRS.indexOf(reader.getLocalName()))
				{
					default:
						reader.skipElement();
						goToNext = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean skipSwitch = true;
			// The single table entry is the prefixed name "r:id". An attribute whose local name
			// does not match it falls through to the qualified-name lookup below.
			switch (RELATIONSHIP_ATTRS.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					relationshipId = reader.getAttributeValue();
					break;

				default:
					skipSwitch = false;
					break;
			}

			if (skipSwitch)
			{
				continue;
			}

			// Not matched by local name; try the qualified name.
			switch (RELATIONSHIP_ATTRS.indexOf(resolveQualifiedName(reader)))
			{
				// A second chance for the id, using the name that resolveQualifiedName builds for
				// the attribute.
				case 0:
					relationshipId = reader.getAttributeValue();
					continue;
			}
		}
		reader.moveToElement();
	}

	public RelationshipRefElement(XmlReader reader)
	{
		super();
		readFrom(reader);
	}

	public RelationshipRefElement()
	{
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
	protected void initChildElements()
	{
	}

	@Override
	public void writeXml(XmlWriter writer, String elemNS, String elemName)
	{
		writer.writeStartElement(elemNS, elemName, null);
		writer.writeAttributeString("r:id", relationshipId);
		writer.writeEndElement();
	}

	public final String getRelationshipId()
	{
		return relationshipId;
	}

	public final void setRelationshipId(String value)
	{
		relationshipId = value;
	}

	/**
	 * Abstract delegate types. The factory's create returns a RelationshipRefElement, and the base
	 * declares nothing.
	 */
	public static abstract class RelationshipRefElementFactory extends Delegate
	{
		public abstract RelationshipRefElement create();
	}

	public static abstract class RelationshipRefElementBase extends Delegate
	{
	}
}
