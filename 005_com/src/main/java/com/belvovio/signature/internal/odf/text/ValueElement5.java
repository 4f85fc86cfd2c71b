/*
 * Reads and writes an element whose only data is a val attribute, kept as a string. readAttributes
 * stores val when it is found by local name or by the name resolveQualifiedName gives, and readXml
 * skips every child element, because its switch has no child cases. writeXml emits the element
 * with val and nothing else.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.presentation.parser.common.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;

public class ValueElement5 extends ShapeElementBase
{
	private String value;

	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getName();

		this.readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// The same skip-and-reuse loop as the other element readers, except that here every child
		// goes to default.
		boolean foundChild = false;

		// node type 15 is an end element, 1 is an element
		while ((foundChild && !reader.isEof() || reader.read()) &&
				(reader.getNodeType() != 15 || !StringUtils.equals(reader.getName(), elementName)))
		{
			foundChild = false;

			if (reader.getNodeType() != 1)
			{
				continue;
			}

			String localName = reader.getName();

			// Only default exists, so even a child element named val is skipped.
			switch (childKeys.indexOf(localName))
			{
				default:
				{
					reader.skip();
					foundChild = true;

					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributePrefix()))
			{
				continue;
			}

			boolean foundAttribute = true;

			// First lookup by local name; a miss sets foundAttribute to false and falls through to
			// the resolved-name lookup below.
			switch (childKeys.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
				{
					value = reader.getValue();

					break;
				}

				default:
				{
					foundAttribute = false;

					break;
				}
			}

			if (foundAttribute)
			{
				continue;
			}

			String attributeName = resolveQualifiedName(reader);

			switch (childKeys.indexOf(attributeName))
			{
				case 0:
				{
					value = reader.getValue();

					break;
				}

				default:
				{
					break;
				}
			}
		}

		// Returns to the element node so readXml's empty check and child loop apply to the element
		// itself.
		reader.moveToElement();
	}

	public ValueElement5(XmlReader reader)
	{
		this.readFrom(reader);
	}

	public ValueElement5()
	{
		this.resetState();
	}

	@Override
	protected void setDefaults()
	{

	}

	@Override
	protected void initDelegates()
	{

	}

	@Override
	protected void initRequiredElements()
	{

	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// val is written even when no value was read or set.
		writer.writeAttributeString("val", value);

		writer.writeEndElement();
	}

	private static final NameTable childKeys = new NameTable
			(
					"val"
			);

	public final String getValue()
	{
		return value;
	}

	/**
	 * Stores the string as given, with no check.
	 */
	public final void setValue(String value)
	{
		this.value = value;
	}

	public static abstract class ValueElementAdder extends Delegate
	{

		public abstract ValueElement5 createElement();
	}

	public static abstract class ValueElementBase extends Delegate
	{

	}
}
