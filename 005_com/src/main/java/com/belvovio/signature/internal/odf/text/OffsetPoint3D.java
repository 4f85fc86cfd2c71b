/*
 * Holds a three-dimensional offset in points and moves it to and from an XML element whose x, y
 * and z attributes are whole EMU values. readXml calls parseAttributes, which divides each matched
 * value by 12700 and puts the reader back on the element. readXml then skips every child up to the
 * element's own end tag. writeXml multiplies each offset by 12700, rounds it and always writes all
 * three attributes. resetAttributes sets all three offsets to NaN.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.impl.common.NameTable;
import com.belvovio.signature.internal.core.engine.slides.impl.common.TypeHelper;
import com.belvovio.signature.internal.core.engine.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class OffsetPoint3D extends ElementBase
{


	private double offsetX;
	private double offsetY;
	/**
	 * Depth offset in points. A z attribute of 25400 EMU becomes 2.0 here.
	 */
	private double offsetZ;

	/**
	 * Positions 0, 1 and 2 map to x, y and z in both switch statements of parseAttributes.
	 */
	private final static NameTable attributeNames = new NameTable("x", "y", "z");

	@Override
	protected void readXml(XmlReader xmlReader)
	{

		String xmlElementName = xmlReader.getName();

		parseAttributes(xmlReader);

		if (xmlReader.isEmptyElement())
		{
			return;
		}

		boolean wasChildElementWithUnknownName = false;

		// The flag stops read() from being called right after skip(), because skip() has already
		// moved the reader onto the next node. Calling read() there would pass over that node
		// without inspecting it, which could include the closing tag the loop is looking for.
		while ((wasChildElementWithUnknownName && !xmlReader.isEOF()) || (xmlReader.read()))
		{
			wasChildElementWithUnknownName = false;

			// node type 15 is an end element, 1 is an element
			if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getName(),xmlElementName))
			{
				break;
			}
			else if (xmlReader.getNodeType() == 1)
			{
				wasChildElementWithUnknownName = true;

				// Every child element is unknown to this type and is discarded with its subtree.
				xmlReader.skip();
			}
		}
	}

	private void parseAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			boolean xmlns = "xmlns".equals(xmlReader.getPrefix());

			if (xmlns)
			{
				continue;
			}

			boolean wasAttributeParsed = true;

			// The local name is tried first, then the name that resolveQualifiedName returns. An
			// attribute that fits neither lookup changes no field.
			switch (attributeNames.indexOf(xmlReader.getLocalName()))
			{

			case 0:
				// 1 point = 1/72 inch = 12700 EMU
				offsetX = (double) XmlConvert.toInt64(xmlReader.getValue()) / 12700;
				break;
			case 1:
				// 1 point = 1/72 inch = 12700 EMU
				offsetY = (double) XmlConvert.toInt64(xmlReader.getValue()) / 12700;
				break;
			case 2:
				// 1 point = 1/72 inch = 12700 EMU
				offsetZ = (double) XmlConvert.toInt64(xmlReader.getValue()) / 12700;
				break;
			default:
				wasAttributeParsed = false;
				break;
			}

			if (!wasAttributeParsed)

			{
				// This second lookup runs only when the local name matched none of x, y or z.
				int attributeType = attributeNames.indexOf(resolveQualifiedName(xmlReader));

				switch (attributeType)
				{
				case 0:
					// 1 point = 1/72 inch = 12700 EMU
					offsetX = (double) XmlConvert.toInt64(xmlReader.getValue()) / 12700;
					break;
				case 1:
					// 1 point = 1/72 inch = 12700 EMU
					offsetY = (double) XmlConvert.toInt64(xmlReader.getValue()) / 12700;
					break;
				case 2:
					// 1 point = 1/72 inch = 12700 EMU
					offsetZ = (double) XmlConvert.toInt64(xmlReader.getValue()) / 12700;
					break;
				}
			}

		}

		// Restores the reader to the element node so that the isEmptyElement check and the child
		// loop in readXml work from the element, not from an attribute.
		xmlReader.moveToElement();
	}

	public OffsetPoint3D(XmlReader reader)
	{
		readFrom(reader);
	}


	public OffsetPoint3D()
	{
		resetState();

	}
	@Override
	protected void resetAttributes()
	{
		// NaN marks each of the three offsets as holding no value until one is read or set.
		this.offsetX = Double.NaN;
		this.offsetY = Double.NaN;
		this.offsetZ = Double.NaN;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter XmlWriter, String xmlElementName)
	{
		XmlWriter.writeStartElement(prefix, xmlElementName, null);
		// 1 point = 1/72 inch = 12700 EMU
		XmlWriter.writeAttributeString("x", XmlConvert.toString(TypeHelper.convert(MathUtils.roundToEven(this.offsetX * 12700), 14)));
		// 1 point = 1/72 inch = 12700 EMU
		XmlWriter.writeAttributeString("y", XmlConvert.toString(TypeHelper.convert(MathUtils.roundToEven(this.offsetY * 12700), 14)));
		// 1 point = 1/72 inch = 12700 EMU
		XmlWriter.writeAttributeString("z", XmlConvert.toString(TypeHelper.convert(MathUtils.roundToEven(this.offsetZ * 12700), 14)));

		XmlWriter.writeEndElement();
	}

	public final double getOffsetX()
	{
		return offsetX;
	}

	public final void setOffsetX(double value)
	{
		offsetX = value;
	}

	public final double getOffsetY()
	{
		return offsetY;
	}

	public final void setOffsetY(double value)
	{
		offsetY = value;
	}

	/**
	 * Returns the depth offset in points, which is NaN if it has never been read or set.
	 */
	public final double getOffsetZ()
	{
		return offsetZ;
	}

	public final void setOffsetZ(double value)
	{
		offsetZ = value;
	}
}
