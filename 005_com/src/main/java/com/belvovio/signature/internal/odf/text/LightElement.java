/*
 * Reads and writes a light source element with four attributes: diffuse color and direction as
 * strings, and the enabled and specular flags as three-state bytes. readXml stores the attributes
 * through readAttributes and skips all child content. writeXml always writes the direction and
 * writes the other three only when they were set.
 */
package com.belvovio.signature.internal.odf.text;

public class LightElement extends ElementBase
{
	// fields
	private String diffuseColor;
	private String direction;
	/**
	 * Three states: -1 unset, 1 written as true, any other value written as false.
	 */
	private byte enabled;
	private byte specular;
	private static final com.belvovio.signature.internal.c.a.s.i.util.NameTable ATTRIBUTE_NAMES =
			new com.belvovio.signature.internal.c.a.s.i.util.NameTable(
				new String[] {"dr3d:diffuse-color", "dr3d:direction", "dr3d:enabled", "dr3d:specular"});

	@Override
	protected void readXml(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader)
	{
		boolean continueFlag = false;
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		while ((continueFlag && !reader.isEOF()) || reader.read())
		{
			continueFlag = false;
			// node type 1 is an element start, 15 an element end
			if (reader.getNodeType() == 1)
			{
				// No cases, so every child element is skipped and none is kept.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						continueFlag = true;
						break;
				}
			}
			else if (reader.getNodeType() == 15 &&
					com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(),
							elementName))
			{
				break;
			}
		}
	}

	private void readAttributes(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean found = true;
			// Lookup by the written name first, then by the name resolveQualifiedName gives, with
			// the same field assignments in both switches.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
					diffuseColor = reader.getValue();
					break;
				case 1:
					direction = reader.getValue();
					break;
				case 2:
					// The byte comes from parseBooleanValue; writeXml turns it back into text by
					// the three-state rule given at the field.
					enabled = parseBooleanValue(reader.getValue());
					break;
				case 3:
					specular = parseBooleanValue(reader.getValue());
					break;
				default:
					found = false;
					break;
			}
			if (!found)
			{
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						diffuseColor = reader.getValue();
						break;
					case 1:
						direction = reader.getValue();
						break;
					case 2:
						enabled = parseBooleanValue(reader.getValue());
						break;
					case 3:
						specular = parseBooleanValue(reader.getValue());
						break;
				}
			}
		}
		// Leaves the reader on the element for the isEmptyElement test in readXml.
		reader.moveToElement();
	}

	public LightElement(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	public LightElement()
	{
		resetState();
	}

	@Override
	protected void initializeFields()
	{
		// -1 marks an unset flag
		enabled = -1;
		specular = -1;
	}

	@Override
	protected void initializeDelegates()
	{
	}

	@Override
	protected void completeInitialization()
	{
	}

	@Override
	public void writeXml(String ns, com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		if (diffuseColor != null)
			writer.writeAttributeString("dr3d:diffuse-color", diffuseColor);
		// Written even when no direction attribute was read.
		writer.writeAttributeString("dr3d:direction", direction);
		if (enabled != -1)
			writer.writeAttributeString("dr3d:enabled", ((enabled == 1) ? "true" : "false"));
		if (specular != -1)
			writer.writeAttributeString("dr3d:specular", ((specular == 1) ? "true" : "false"));
		writer.writeEndElement();
	}

	/**
	 * Delegate types with no members of their own.
	 */
	public abstract static class LightElementBase
		extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate
	{
	}

	public abstract static class LightElementFactory
		extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate
	{
	}
}
