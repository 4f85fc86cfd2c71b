/*
 * Holds a data-label position as an int that is read and written through a single val attribute.
 * readAttributes turns the attribute text into an int with Alignment2.indexOf, and writeXml turns
 * it back with Alignment2.nameOf; any child elements are skipped.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.xml.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class DataLabelPosition2 extends ElementBase
{

	/**
	 * Starts at 0, the int default, until val is read or setValue is called.
	 */
	private int value;
	private static final NameTable valueNames = new NameTable("val");

	@Override
	protected void readXml(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node, so no extra read is needed
		boolean skippedElement = false;
		while ((skippedElement && !reader.isEof()) ||
			reader.read())
		{
			skippedElement = false;
			// node type 15 is an end tag, 1 a start tag
			if (reader.getNodeType() == 15 &&
				StringUtils.equalsNullSafe(reader.getLocalName(), startName))
			{
				return;
			}
			if (reader.getNodeType() == 1)
			{
				// valueNames only names an attribute, so every child element falls to default and
				// is skipped.
				switch (valueNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						skippedElement = true;
						continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		String attributeUri;
		boolean wasAttr;
		while (reader.moveToNextAttribute())

		{
			// Namespace declarations carry no value for this element and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			wasAttr = false;
			switch (valueNames.indexOf(reader.getName()))
			{

				case 0:
					this.value = Alignment2.indexOf(reader.getValue());
                    wasAttr = true;
                    break;
			}
			// When the plain name did not match, the qualified name from resolveQualifiedName is
			// tried against the same table.
			if (!wasAttr)
			{
				attributeUri = resolveQualifiedName(reader);
				switch (valueNames.indexOf(attributeUri))
				{

					case 0:
						this.value = Alignment2.indexOf(reader.getValue());
						break;
				}
            }
        }
        // Moves the reader from the last attribute back to the element, so readXml can check
        // isEmptyElement and read on from there.
        reader.moveToElement();
	}

	public DataLabelPosition2(XmlReader reader)
	{
		this.readFrom(reader);
	}

	public DataLabelPosition2()
	{
		resetState();
	}

	@Override
	protected void initAttributes()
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
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// val is always written, so a position never read or set is written as
		// Alignment2.nameOf(0).
		writer.writeAttributeString("val", com.belvovio.signature.internal.odf.text.Alignment2.nameOf(value));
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

	public abstract static class Factory extends Delegate
	{
		public abstract DataLabelPosition2 createDLblPos();
	}

	public abstract static class Handler extends Delegate
	{
	}
}
