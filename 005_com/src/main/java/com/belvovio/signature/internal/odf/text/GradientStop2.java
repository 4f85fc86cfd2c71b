package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.embedded.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlWriter;

/** 
 Represents the sml_CT_GradientStop element.
*/
public class GradientStop2 extends ElementBase
{
	/** 
	 Delegate type of the gradient stop element.
	*/
	public abstract static class GradientStopDelegate extends Delegate
	{
	}

	/** 
	 Callback type of the gradient stop element.
	*/
	public abstract static class GradientStopCallback extends Delegate
	{
	}

	/** 
	 Intended Position of Gradient Stop
	*/
	private double position;
	/** 
	 Color reference
	*/
	private Color2 color;

	/**
	 * Index 0 is the color child element and index 1 is the position attribute.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable(
		"color", 
		"position");

	/** 
	 Reads data from the specified reader.
	 
	 @param reader the reader positioned on the element
	*/
	@Override
	protected void readXml(XmlReader reader)
	{
		String parentElement = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// Set after skip(), which already moved the reader on; the next pass tests that node
		// without reading.
		boolean flag = false;
		// after a skip the reader has already advanced, so it is only read again at the end of input
		while (flag && !reader.isEof() || reader.read())
		{
			flag = false;
			// node type 15 is an end element
			if (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), parentElement))
			{
				flag = false;
			}
			else
			{
				break;
			}

			// node type 1 is an element
			if (reader.getNodeType() == 1)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
				{
					case 0:
					{
						// A repeated color element replaces the earlier one.
						color = new Color2(reader);
					}
					break;
					default:
					{
						reader.skip();
						flag = true;
					}
					break;
				}

			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean flag = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				case 1:
				{
					position = parseDoubleValue(reader.getValue());
				}
				break;
				default:
				{
					flag = false;
				}
				break;
			}

			if (!flag)
			{
				switch (ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(reader)))
				{
					case 1:
					{
						position = parseDoubleValue(reader.getValue());
					}
					break;
					default:
					{
					}
					break;
				}

			}
		}

		reader.moveToElement();
	}

	public GradientStop2(XmlReader reader)
	{
		readFrom(reader);
	}

	public GradientStop2()
	{
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		// NaN marks a position that was never read. writeXml writes position unconditionally, so
		// it still writes this value.
		position = Double.NaN;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void initRequiredElements()
	{
		// The color is required and created up front, so writeXml can write it without a null
		// check.
		color = new Color2();
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String tag)
	{
		writer.writeStartElement(prefix, tag, null);

		writer.writeAttributeString("position", XmlConvert.doubleToString(position));
		color.writeXml("ssml", writer, "color");

		writer.writeEndElement();		
	}
}
