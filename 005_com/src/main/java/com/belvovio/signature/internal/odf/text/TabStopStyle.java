/*
 * Reads and writes a tab-stop element that carries only attributes: a position, an alignment type,
 * a fill character and a set of leader settings. readXml copies the attributes and passes over
 * every child element, since no child name is recognised. initializeFields sets the defaults.
 * writeXml writes each optional attribute only when its value differs from those defaults, so an
 * attribute read with a default value is not written back.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class TabStopStyle
	extends com.belvovio.signature.internal.c.a.s.i.odf.ElementBase
{
	/**
	 * Always written as it stands, even when null.
	 */
	private String position;
	private int type;
	/**
	 * '\0' means no fill character; writeXml writes only other values.
	 */
	private char fillChar;
	private int leaderType;
	private int leaderStyle;
	private String leaderWidth;
	private String leaderColor;
	/**
	 * Defaults to a single space, which writeXml treats as unset and omits.
	 */
	private String leaderText;
	private String leaderTextStyle;
	/// <summary>
	/// Elements indexer
	/// </summary>
	private static final NameTable styleKeys = new NameTable(
		new String[]{"style:position","style:type","style:char","style:leader-type","style:leader-style","style:leader-width","style:leader-color","style:leader-text","style:leader-text-style"});
	/**
	 * Uses the same content walk as the other elements, but the inner switch has only a default
	 * case. Every child element is therefore skipped whole, and only the attributes are kept.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		String value = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			// tab stop is empty
			return;
		}
		
		boolean fSkipRead = false;
		while (fSkipRead && !reader.isEof() || reader.moveNext())
		{
			fSkipRead = false;
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), value))
			{
				break;
			}

			switch (reader.getNodeType())
			{
				case 1:
					switch (styleKeys.indexOf(reader.getName()))
					{
						default:
							{
								
								reader.skip();
								fSkipRead = true;
								break;
							}
							
					};
					break;
			};
		};
	}

	/**
	 * Fills the nine fields from keys 0 to 8, trying the local name first and then the name from
	 * resolveQualifiedName. Enumerated values are converted as they are read: the type by
	 * TextAlignment4.parseValue, the leader type by LeaderTypeConverter.parse, the leader style by
	 * LineStyleConverter.parse, and the fill character by XmlConvert.toChar. A repeated attribute
	 * overwrites the earlier value.
	 */
	private void readAttributes(XmlReader reader)
	{
		
		while (reader.moveToNextAttribute())
		{
			boolean fRead = false;
			
			// currentnode is attribute
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			String tempVar = reader.getAttributeLocalName();
			fRead = true;
			switch (styleKeys.indexOf(tempVar))
			{
				case 0:
					position = reader.getAttributeValue();
					break;

				case 1:
					type = TextAlignment4.parseValue(reader.getAttributeValue());
					break;
				case 2:
					fillChar = XmlConvert.toChar(reader.getAttributeValue());
					break;
				case 3:
					leaderType = LeaderTypeConverter.parse(reader.getAttributeValue());
					break;
				case 4:
					leaderStyle = LineStyleConverter.parse(reader.getAttributeValue());
					break;
				case 5:
					leaderWidth = reader.getAttributeValue();
					break;
				case 6:
					leaderColor = reader.getAttributeValue();
					break;
				case 7:
					leaderText = reader.getAttributeValue();
					break;
				case 8:
					leaderTextStyle = reader.getAttributeValue();
					break;
				default:
					fRead = false;
					break;
			};

			if (!fRead)
			{
				switch (styleKeys.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						position = reader.getAttributeValue();
						break;

					case 1:
						type = TextAlignment4.parseValue(reader.getAttributeValue());
						break;
					case 2:
						fillChar = XmlConvert.toChar(reader.getAttributeValue());
						break;
					case 3:
						leaderType = LeaderTypeConverter.parse(reader.getAttributeValue());
						break;
					case 4:
						leaderStyle = LineStyleConverter.parse(reader.getAttributeValue());
						break;
					case 5:
						leaderWidth = reader.getAttributeValue();
						break;
					case 6:
						leaderColor = reader.getAttributeValue();
						break;
					case 7:
						leaderText = reader.getAttributeValue();
						break;
					case 8:
						leaderTextStyle = reader.getAttributeValue();
						break;
				};
			}
		}
		
		// currentnode is element or end of element, goes back to element
		reader.moveToElement();
	}
	
	public TabStopStyle(XmlReader reader)
	{
		super();
		readFrom(reader);
	}
	
	public TabStopStyle()
	{
		super();
		resetState();
	}
	
	
	/**
	 * These values drive the omission tests in writeXml: type, leader type and leader style are 0,
	 * the fill character is '\0', and the leader text is " ". The strings not set here start as
	 * null and are omitted while null.
	 */
	@Override
	protected void initializeFields()
	{
		type = 0;
		fillChar = (char)0;
		leaderType = 0;
		leaderStyle = 0;
		leaderText = " ";
	}
	@Override
	protected void initializeHandlers()
	{
		
	}
	@Override
	protected void completeInitialization()
	{
		;
		
	}
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{

		// start element
		writer.writeStartElement(prefix, localName, null);
		// Example: a stop read with only style:position and style:leader-text=" " writes back just
		// style:position, because the leader text equals the default.
		writer.writeAttributeString("style:position", position);
		if (type != 0)
		{
			writer.writeAttributeString("style:type", TextAlignment4.toXmlName(type));
		}
		if (fillChar != '\0')
		{
			writer.writeAttributeString("style:char", XmlConvert.toString(fillChar));
		}

		if (leaderType != 0)
		{
			writer.writeAttributeString("style:leader-type", LeaderTypeConverter.format(leaderType));
		}

		if (leaderStyle != 0)
		{
			writer.writeAttributeString("style:leader-style", LineStyleConverter.format(leaderStyle));
		}

		if (leaderWidth != null)
		{
			writer.writeAttributeString("style:leader-width", leaderWidth);
		}

		if (leaderColor != null)
		{
			writer.writeAttributeString("style:leader-color", leaderColor);
		}

		if (!" ".equals(leaderText))
		{
			writer.writeAttributeString("style:leader-text", leaderText);
		}

		if (leaderTextStyle != null)
		{
			writer.writeAttributeString("style:leader-text-style", leaderTextStyle);
		}

		
		// end element
		writer.writeEndElement();
		
	}
	
	public abstract static class TabStopDelegateA extends Delegate
	{
		
	}
	
	public abstract static class TabStopDelegateB extends Delegate
	{
		
	}
}
