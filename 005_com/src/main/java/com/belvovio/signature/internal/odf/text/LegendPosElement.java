/*
 * Reads and writes an element whose single int value is a position code, converted from and to the
 * "val" text by LegendPosition.parse and format. While reading, attributes are taken first and
 * every child element is skipped. writeXml emits "val" only when value differs from defaultVal,
 * the code parsed from "r".
 */
package com.belvovio.signature.internal.odf.text;

public class LegendPosElement extends ElementBase
{
	@Override
	protected void readXml(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader reader)
	{
		final String endName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the next node, so it is not read again
		boolean double_break = false;
		while ((double_break && !reader.isEof()) || reader.read())
		{
			double_break = false;
			switch (reader.getNodeType())
			{
				case 15:
					if (com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), endName))
					{
						return;
					}
					break;
				case 1:
					switch (attributeNames.indexOf(reader.getLocalName()))
					{
						default:
							reader.skip();
							double_break = true;
							break;
					}
			}
		}
	}
	
	private void readAttributes(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns" .equals(reader.getPrefix()))
			{
				continue;
			}
			// The plain name is checked first and the resolveQualifiedName form second; attributes
			// with the xmlns prefix were already passed over.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					value = LegendPosition.parse(reader.getValue());
					continue;
			}
			switch (attributeNames.indexOf(resolveQualifiedName(reader)))
			{
				case 0:
					value = LegendPosition.parse(reader.getValue());
					continue;
			}
		}
		// Puts the reader back on the element before readXml checks isEmptyElement.
		reader.moveToElement();
	}
	
	public LegendPosElement(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}
	public LegendPosElement()
	{
		resetState();
	}
	
	@Override
	protected void initializeDefaults()
	{
		value = defaultVal;
	}
	
	@Override
	protected void initializeDelegates()
	{
	}
	
	@Override
	protected void initializeRequiredElements()
	{
	}
	
	@Override
	public void writeXml(java.lang.String prefix, com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter writer, java.lang.String name)
	{
		writer.writeStartElement(prefix, name, null);
		// The comparison is on the parsed int, so an input whose val parses to the same code as
		// "r" is written back with no attribute.
		if (value != defaultVal)
		{
			writer.writeAttributeString("val", LegendPosition.format(value));
		}
		writer.writeEndElement();
	}
	
	public final int getValue()
	{
		return value;
	}
	
	public final void setValue(int value)
	{
		this.value = value;
	}
	
	private int value;
	/**
	 * Static, so it is computed once when the class is initialized; initializeDefaults and
	 * writeXml both compare against it.
	 */
	public static final int defaultVal = com.belvovio.signature.internal.odf.text.LegendPosition.parse("r");
	private static final com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable attributeNames = new com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable("val");
	
	public static abstract class LegendPosElementBase extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate
	{
	}
	
	public static abstract class LegendPosElementFactory extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate
	{
		public abstract LegendPosElement create();
	}
}
