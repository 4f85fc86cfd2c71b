/*
 * Reads and writes a tint effect given by a hue angle and an amount, both as attributes. readXml
 * takes the attributes through parseAttributes and skips any child element, and writeXml
 * multiplies the values back into integer attribute forms. Zero stands for absent in both
 * directions: initDefaults sets both values to zero, and writeXml leaves out any value that is
 * zero.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

public class TintEffect extends ElementBase
{
	/**
	 * Hue in degrees. The amount field below is in percent.
	 */
	private float hue;
	private float amount;

	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getLocalName();

		parseAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// After skip() the reader already stands on the next node, so read() is not called then.
		// Node type 15 is the end of an element, node type 1 the start of one.
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == 1)
			{
				// Only a default case exists, so every child element is skipped.
				switch (nameTable.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						skipped = true;
						continue;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		do
		{
			if (!reader.moveToNextAttribute())
				break;
			if ("xmlns".equals(reader.getPrefix()))
			{
			}
			else
			{
				boolean handled = true;

				// hue is given in 60000ths of a degree; a trailing '%' on the amount marks a plain percentage,
				// otherwise it is given in thousandths of a percent
				switch (nameTable.indexOf(reader.getName()))
				{
					// For example hue="1800000" gives 1800000 / 60000 = 30.0 degrees.
					case 0:
						hue = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
						continue;

					// The last character is checked, so the value needs at least one character.
					// amt="25%" and amt="25000" both give 25.0.
					case 1:
						amount = (reader.getValue().charAt(reader.getValue().length() - 1) == 0x25)
								? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
								reader.getValue().length() - 1))
								: XmlConvert.toInt32(reader.getValue()) / 1000.0F;
						continue;

					default:
						handled = false;
						break;
				}

				// A raw name with no match gets a second lookup by the name resolveQualifiedName
				// returns, and any other name is ignored.
				if (!handled)
					switch (nameTable.indexOf(resolveQualifiedName(reader)))
					{
						case 0:
							hue = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
							break;

						case 1:
							amount = (reader.getValue().charAt(reader.getValue().length() - 1) == 0x25)
									? (float) XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0,
									reader.getValue().length() - 1))
									: XmlConvert.toInt32(reader.getValue()) / 1000.0F;
							break;
					}
			}
		}
		while (true);

		// Returns to the element node so readXml's isEmptyElement check sees the element.
		reader.moveToElement();
	}

	public TintEffect(XmlReader reader)
	{
		readFrom(reader);
	}

	public TintEffect()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		hue = 0;
		amount = 0;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void finishInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// A hue of exactly 0 is not written, so an explicit hue="0" in the input vanishes on
		// output. A hue of 30.0 is written as 1800000.
		if (hue != 0)
			writer.writeAttributeString("hue",
					XmlConvert.int32ToString(TypeHelper.castToInt(MathUtils.roundToEven(hue * 60000.0F), 14)));
		// The amount is written in thousandths, so 25.0 becomes 25000 even if it was read as 25%.
		if (amount != 0)
			writer.writeAttributeString("amt",
					XmlConvert.int32ToString(TypeHelper.castToInt(MathUtils.roundToEven(amount * 1000.0F), 14)));

		writer.writeEndElement();
	}

	public final float getHue()
	{
		return hue;
	}

	public final void setHue(float value)
	{
		hue = value;
	}

	public final float getAmount()
	{
		return amount;
	}

	public final void setAmount(float value)
	{
		amount = value;
	}

	/**
	 * hue is index 0 and amt is index 1 in the switches above.
	 */
	private static final NameTable nameTable = new NameTable("hue", "amt");
}
