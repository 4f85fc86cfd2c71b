/*
 * Holds a two-dimensional offset in points and moves it to and from an XML element whose x and y
 * attributes carry whole EMU values. readXml passes attribute parsing to parseAttributes, which
 * divides each value by 12700 into the offset fields and then puts the reader back on the element.
 * readXml then skips every child element until it reaches the matching end tag. writeXml reverses
 * the conversion by multiplying by 12700 and rounding. After resetAttributes both offsets are NaN
 * until they are read or set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.impl.common.NameTable;
import com.belvovio.signature.internal.core.engine.slides.impl.common.TypeHelper;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class OffsetPoint extends ElementBase
{


	/**
	 * Offset along x in points. An x attribute of 914400 EMU is stored here as 914400 / 12700 =
	 * 72.0.
	 */
	private double offsetX;
	private double offsetY;

	/**
	 * Index 0 is x and index 1 is y, and the case labels in parseAttributes depend on this order.
	 */
	private final static NameTable attributeNames = new NameTable("x", "y");

	@Override
	protected void readXml(XmlReader XmlReader)
	{
		String xmlElementName = XmlReader.getName();
		parseAttributes(XmlReader);
		if (XmlReader.isEmptyElement())
		{
			return;
		}

		boolean wasChildElementWithUnknownName = false;

		// After skip() the reader already sits on the node that follows the skipped element. The
		// flag makes the loop inspect that node rather than call read() and step past it. When no
		// skip is pending, read() advances the reader and ends the loop when it returns false.
		while ((wasChildElementWithUnknownName && !XmlReader.isEOF()) || (XmlReader.read()))
		{
			wasChildElementWithUnknownName = false;

			// node type 15 is an end element, 1 is an element
			if (XmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(XmlReader.getName(),xmlElementName))
			{
				break;
			}
			else if (XmlReader.getNodeType() == 1)
			{
				wasChildElementWithUnknownName = true;
				// No child element is recognised here, so each one is skipped whole, along with
				// its content.
				XmlReader.skip();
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
			// The attribute is first matched by its local name. If that fails, it is looked up
			// again by the name that resolveQualifiedName returns, and an attribute that matches
			// neither is ignored.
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
			default:
				wasAttributeParsed = false;
				break;
			}

			if (!wasAttributeParsed)
			{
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
				}
			}
		}

		// Moves the reader from the last attribute back to the element, which readXml needs before
		// it checks isEmptyElement and reads on.
		xmlReader.moveToElement();
	}

	public OffsetPoint(XmlReader xmlReader)
	{
		readFrom(xmlReader);
	}


	public OffsetPoint()
	{
		resetState();

	}
	@Override
	protected void resetAttributes()
	{
		// An offset that has never been read or set holds NaN rather than 0.
		this.offsetX = Double.NaN;
		this.offsetY = Double.NaN;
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
	 * Abstract delegate whose create() supplies a new OffsetPoint.
	 */
	static public abstract class Factory extends Delegate
	{

		public abstract OffsetPoint create();
	}


	/**
	 * Delegate type that declares no members of its own.
	 */
	static public abstract class Binder extends Delegate
	{

	}

}
