/*
 * Reads and writes an element that holds one integer in value, taken from a "val" attribute, with
 * 100 as the default. readFrom from ElementBase leads to readXml, which reads the attributes first
 * and then walks the children. Every child is skipped, because the child switch has only a default
 * case. writeXml emits the element and adds "val" only when the low 16 bits of value differ from
 * 100.
 */
package com.belvovio.signature.internal.odf.text;

public class IntValueElement7 extends ElementBase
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
		// The loop goes on without read() only right after skip() and while the reader is not at
		// EOF; otherwise read() advances the reader, and a false return ends the loop.
		while ((double_break && !reader.isEof()) || reader.read())
		{
			double_break = false;
			switch (reader.getNodeType())
			{
				// For node type 15, a local name equal to the name captured on entry ends the
				// reading of this element.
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
			// The raw attribute name is tried first; if it is not "val", the name from
			// resolveQualifiedName gets a second lookup, and an attribute that matches neither is
			// ignored.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					// XmlConvert.toInt32 parses the text, so val="250" sets value to 250.
					value = com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
					continue;
			}
			switch (attributeNames.indexOf(resolveQualifiedName(reader)))
			{
				case 0:
					value = com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
					continue;
			}
		}
		// Puts the reader back on the element after the attribute walk, so the isEmptyElement
		// check in readXml applies to the element.
		reader.moveToElement();
	}
	
	public IntValueElement7(com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}
	public IntValueElement7()
	{
		resetState();
	}
	
	@Override
	protected void initializeDefaults()
	{
		value = 100;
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
		// Only the low 16 bits are compared with 100: a value of 250 writes val="250", while 100
		// leaves the attribute out.
		if ((value & 0xFFFF) != 100)
		{
			writer.writeAttributeString("val", com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert.toString(value));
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
	private static final com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable attributeNames = new com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable("val");
	
	public static abstract class IntValueElementBase extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate
	{
	}
	
	public static abstract class IntValueElementFactory extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate
	{
		public abstract IntValueElement7 create();
	}
}
