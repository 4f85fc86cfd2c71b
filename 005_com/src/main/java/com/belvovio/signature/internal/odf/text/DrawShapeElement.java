/*
 * Reads and writes a three-dimensional scene shape element as a flat set of ten optional
 * attributes, all kept as strings except the z-index. readXml stores the attributes through
 * readAttributes and then skips every child element, so only the attributes survive a read and
 * write cycle. writeXml emits each attribute only when it was set, in a fixed order that does not
 * depend on the input, and leaves the z-index out while it holds its unset value.
 */
package com.belvovio.signature.internal.odf.text;

public class DrawShapeElement extends ElementBase
{
	// fields
	private String minEdge;
	private String maxEdge;
	/**
	 * Unsigned 32-bit z-index held in a long; initializeFields gives its unset value.
	 */
	private long zIndex;
	private String id;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	/**
	 * The case numbers in both readAttributes switches are positions in this array, so an edit
	 * here must renumber them.
	 */
	private static final com.belvovio.signature.internal.c.a.s.i.util.NameTable ATTRIBUTE_NAMES =
			new com.belvovio.signature.internal.c.a.s.i.util.NameTable(
				new String[] {"dr3d:min-edge", "dr3d:max-edge", "draw:z-index", "draw:id", "draw:layer",
					"draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names",
					"dr3d:transform"});

	@Override
	protected void readXml(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader)
	{
		boolean continueFlag = false;
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// After skip() the reader is already on the next node; continueFlag keeps read() from
		// stepping past it.
		while ((continueFlag && !reader.isEOF()) || reader.read())
		{
			continueFlag = false;
			// node type 1 is an element start, 15 an element end
			if (reader.getNodeType() == 1)
			{
				// The switch has only a default, so every child element, whatever its name, is
				// skipped along with its content.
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
			// The written name is tried first, then the name from resolveQualifiedName, with the
			// same field assignments in both switches.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
					minEdge = reader.getValue();
					break;
				case 1:
					maxEdge = reader.getValue();
					break;
				case 2:
					// The mask keeps the low 32 bits as a non-negative long; for example "12"
					// gives 12, and a result with all 32 bits set gives 4294967295, the unset
					// value.
					zIndex =
							(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.ToUInt32(reader.getValue()) &
								4294967295L);
					break;
				case 3:
					id = reader.getValue();
					break;
				case 4:
					layer = reader.getValue();
					break;
				case 5:
					styleName = reader.getValue();
					break;
				case 6:
					classNames = reader.getValue();
					break;
				case 7:
					presentationStyleName = reader.getValue();
					break;
				case 8:
					presentationClassNames = reader.getValue();
					break;
				case 9:
					transform = reader.getValue();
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
						minEdge = reader.getValue();
						break;
					case 1:
						maxEdge = reader.getValue();
						break;
					case 2:
						zIndex =
								(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.ToUInt32(reader.getValue()) &
									4294967295L);
						break;
					case 3:
						id = reader.getValue();
						break;
					case 4:
						layer = reader.getValue();
						break;
					case 5:
						styleName = reader.getValue();
						break;
					case 6:
						classNames = reader.getValue();
						break;
					case 7:
						presentationStyleName = reader.getValue();
						break;
					case 8:
						presentationClassNames = reader.getValue();
						break;
					case 9:
						transform = reader.getValue();
						break;
				}
			}
		}
		// Puts the reader back on the element so readXml's isEmptyElement and end-tag checks see
		// the element, not an attribute.
		reader.moveToElement();
	}

	public DrawShapeElement(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	public DrawShapeElement()
	{
		resetState();
	}

	@Override
	protected void initializeFields()
	{
		// 4294967295 marks an unset z-index
		zIndex = 4294967295L;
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
		if (minEdge != null)
			writer.writeAttributeString("dr3d:min-edge", minEdge);
		if (maxEdge != null)
			writer.writeAttributeString("dr3d:max-edge", maxEdge);
		// Only the low 32 bits are compared, so a stored 4294967295, whether left unset or read
		// from the input, is omitted from the output.
		if ((zIndex & 4294967295L) != 4294967295L)
			writer.writeAttributeString("draw:z-index",
					com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert.ToString(zIndex));
		if (id != null)
			writer.writeAttributeString("draw:id", id);
		if (layer != null)
			writer.writeAttributeString("draw:layer", layer);
		if (styleName != null)
			writer.writeAttributeString("draw:style-name", styleName);
		if (classNames != null)
			writer.writeAttributeString("draw:class-names", classNames);
		if (presentationStyleName != null)
			writer.writeAttributeString("presentation:style-name", presentationStyleName);
		if (presentationClassNames != null)
			writer.writeAttributeString("presentation:class-names", presentationClassNames);
		if (transform != null)
			writer.writeAttributeString("dr3d:transform", transform);
		writer.writeEndElement();
	}
}
