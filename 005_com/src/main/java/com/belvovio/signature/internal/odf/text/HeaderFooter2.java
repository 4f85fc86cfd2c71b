/*
 * Holds a header and footer element: four boolean flags travel as attributes and six header or
 * footer texts as child elements. readAttributes fills the flags, then readXml reads each known
 * text child into its string, joining text split across several nodes, and skips any other child.
 * writeXml writes a flag only when it differs from the value setDefaults gives it. It then writes
 * each text that is not null, in the fixed order odd, even, first. Texts never read stay null and
 * are omitted on write.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.embedded.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlWriter;

/** 
 Represents the headerFooter element.
*/
public class HeaderFooter2 extends ElementBase
{
	/** 
	 Callback that receives a header and footer element.
	*/
	public abstract static class HeaderFooterCallback extends Delegate
	{
		/** 
		 Invokes the callback.
		 
		 @param args the header and footer element
		*/
		public abstract void apply(HeaderFooter2 args);
	}

	/** 
	 Delegate type of the header and footer element.
	*/
	public abstract static class HeaderFooterDelegate extends Delegate
	{
	}

	/** 
	 Different odd and even page header and footer indicator
	*/
	private boolean differentOddEven;
	/** 
	 Different first page header and footer indicator
	*/
	private boolean differentFirst;
	/** 
	 Scale with document flag
	*/
	private boolean scaleWithDoc;
	/** 
	 Align with margin flag
	*/
	private boolean alignWithMargins;
	/** 
	 OddHeader text.
	*/
	private String oddHeader;
	/** 
	 OddFooter text.
	*/
	private String oddFooter;
	/** 
	 EvenHeader text.
	*/
	private String evenHeader;
	/** 
	 EvenFooter text.
	*/
	private String evenFooter;
	/** 
	 FirstHeader text.
	*/
	private String firstHeader;
	/** 
	 FirstFooter text.
	*/
	private String firstFooter;

	/**
	 * Indices 0 to 5 name child elements and 6 to 9 name attributes. readXml and readAttributes
	 * switch on these positions, so a text name used as an attribute, or a flag name used as a
	 * child, is not stored.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable(
		"oddHeader", 
		"oddFooter", 
		"evenHeader", 
		"evenFooter", 
		"firstHeader", 
		"firstFooter", 
		"differentOddEven", 
		"differentFirst", 
		"scaleWithDoc", 
		"alignWithMargins");

	/** 
	 Reads data from the specified reader.
	 
	 @param reader the reader positioned on the element
	*/
	@Override
	protected void readXml(XmlReader reader)
	{
		// The outer loop ends only at an end tag with this name.
		String parentElement = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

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
						// readString gives the first run of text. While the reader is not yet on
						// an end tag, it advances and appends the next readString result, so text
						// broken up by other nodes ends up as one string. The loop exits on the
						// first end tag it sees; the outer loop then reads on, and stops there
						// only if that tag carries the parent's name.
						oddHeader = reader.readString();
						// The joining loop runs only when the reader, where readString left it, is
						// not on an empty element.
						if (!reader.isEmptyElement())
						{
							while (reader.getNodeType() != 15)
							{
								reader.read();
								oddHeader = StringUtils.concat(oddHeader, reader.readString());
							}
						}
					}
					break;
					case 1:
					{
						// Same pattern as oddHeader, repeated for each of the other five texts.
						oddFooter = reader.readString();
						if (!reader.isEmptyElement())
						{
							while (reader.getNodeType() != 15)
							{
								reader.read();
								oddFooter = StringUtils.concat(oddFooter, reader.readString());
							}
						}
					}
					break;
					case 2:
					{
						evenHeader = reader.readString();
						if (!reader.isEmptyElement())
						{
							while (reader.getNodeType() != 15)
							{
								reader.read();
								evenHeader = StringUtils.concat(evenHeader, reader.readString());
							}
						}
					}
					break;
					case 3:
					{
						evenFooter = reader.readString();
						if (!reader.isEmptyElement())
						{
							while (reader.getNodeType() != 15)
							{
								reader.read();
								evenFooter = StringUtils.concat(evenFooter, reader.readString());
							}
						}
					}
					break;
					case 4:
					{
						firstHeader = reader.readString();
						if (!reader.isEmptyElement())
						{
							while (reader.getNodeType() != 15)
							{
								reader.read();
								firstHeader = StringUtils.concat(firstHeader, reader.readString());
							}
						}
					}
					break;
					case 5:
					{
						firstFooter = reader.readString();
						if (!reader.isEmptyElement())
						{
							while (reader.getNodeType() != 15)
							{
								reader.read();
								firstFooter = StringUtils.concat(firstFooter, reader.readString());
							}
						}
					}
					break;
					default:
					{
						// Unknown children are skipped whole, and flag keeps the loop from reading
						// past the sibling that skip has already reached.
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
			// Flags are parsed with XmlConvert.toBoolean. A name not found by its local name is
			// retried below via resolveQualifiedName.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				case 6:
				{
					differentOddEven = XmlConvert.toBoolean(reader.getValue());
				}
				break;
				case 7:
				{
					differentFirst = XmlConvert.toBoolean(reader.getValue());
				}
				break;
				case 8:
				{
					scaleWithDoc = XmlConvert.toBoolean(reader.getValue());
				}
				break;
				case 9:
				{
					alignWithMargins = XmlConvert.toBoolean(reader.getValue());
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
					case 6:
					{
						differentOddEven = XmlConvert.toBoolean(reader.getValue());
					}
					break;
					case 7:
					{
						differentFirst = XmlConvert.toBoolean(reader.getValue());
					}
					break;
					case 8:
					{
						scaleWithDoc = XmlConvert.toBoolean(reader.getValue());
					}
					break;
					case 9:
					{
						alignWithMargins = XmlConvert.toBoolean(reader.getValue());
					}
					break;
					default:
					{
					}
					break;
				}

			}
		}

		// Moves back from the last attribute to the element before readXml checks isEmptyElement.
		reader.moveToElement();
	}

	public HeaderFooter2(XmlReader reader)
	{
		readFrom(reader);
	}

	public HeaderFooter2()
	{
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		// writeXml tests each flag against these defaults, so flags still at their defaults
		// produce no attribute.
		differentOddEven = false;
		differentFirst = false;
		scaleWithDoc = true;
		alignWithMargins = true;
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
	public void writeXml(String prefix, XmlWriter writer, String tag)
	{
		writer.writeStartElement(prefix, tag, null);

		// Each flag is written only when off its default, so each ternary can only yield one
		// value: differentOddEven and differentFirst are written only as "1", scaleWithDoc and
		// alignWithMargins only as "0". For example, scaleWithDoc false gives scaleWithDoc="0".
		if (differentOddEven)
		{
			writer.writeAttributeString("differentOddEven", (differentOddEven ? "1" : "0"));
		}
		if (differentFirst)
		{
			writer.writeAttributeString("differentFirst", (differentFirst ? "1" : "0"));
		}
		if (!scaleWithDoc)
		{
			writer.writeAttributeString("scaleWithDoc", (scaleWithDoc ? "1" : "0"));
		}
		if (!alignWithMargins)
		{
			writer.writeAttributeString("alignWithMargins", (alignWithMargins ? "1" : "0"));
		}
		// This is a null test, not an empty test: an empty string is still written through
		// writeText, while a null text is left out.
		if (oddHeader != null)
		{
			writeText("ssml", writer, "oddHeader", oddHeader, true);
		}
		if (oddFooter != null)
		{
			writeText("ssml", writer, "oddFooter", oddFooter, true);
		}
		if (evenHeader != null)
		{
			writeText("ssml", writer, "evenHeader", evenHeader, true);
		}
		if (evenFooter != null)
		{
			writeText("ssml", writer, "evenFooter", evenFooter, true);
		}
		if (firstHeader != null)
		{
			writeText("ssml", writer, "firstHeader", firstHeader, true);
		}
		if (firstFooter != null)
		{
			writeText("ssml", writer, "firstFooter", firstFooter, true);
		}

		writer.writeEndElement();		
	}
}
