package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.embedded.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.embedded.office.slides.ms.System.Xml.XmlWriter;

/** 
 Represents the Hyperlink element.
 Parent element for a hyperlink in a spreadsheet.
*/
public class Hyperlink3 extends ElementBase
{
	/** 
	 Callback type of the hyperlink element.
	*/
	public abstract static class HyperlinkCallback extends Delegate
	{
	}

	/** 
	 Delegate type of the hyperlink element.
	*/
	public abstract static class HyperlinkDelegate extends Delegate
	{
	}

	/** 
	 Cell Reference for hyperlink.
	*/
	private String ref;
	/** 
	 External Relationship Reference.
	*/
	private String rId;
	/** 
	 Location Within Target.
	*/
	private String location;
	/** 
	 Tooltip.
	*/
	private String tooltip;
	/** 
	 Display.
	*/
	private String display;

	/**
	 * This attribute is listed with its r prefix. Its local name is id, which is not in the table,
	 * so only the qualified-name lookup can match index 1.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable(
		"ref", 
		"r:id", 
		"location", 
		"tooltip", 
		"display");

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

		// Set after skip(), which already advanced the reader; the next pass tests that node
		// without reading again.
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
				// No child element is recognised. Every child is skipped with its subtree, so only
				// the attributes are kept.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
				{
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
			// Local-name matches come first. Misses, including r:id, fall through to the
			// qualified-name lookup below.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					ref = reader.getValue();
				}
				break;
				case 1:
				{
					rId = reader.getValue();
				}
				break;
				case 2:
				{
					location = reader.getValue();
				}
				break;
				case 3:
				{
					tooltip = reader.getValue();
				}
				break;
				case 4:
				{
					display = reader.getValue();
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
					case 0:
					{
						ref = reader.getValue();
					}
					break;
					case 1:
					{
						rId = reader.getValue();
					}
					break;
					case 2:
					{
						location = reader.getValue();
					}
					break;
					case 3:
					{
						tooltip = reader.getValue();
					}
					break;
					case 4:
					{
						display = reader.getValue();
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

	public Hyperlink3(XmlReader reader)
	{
		readFrom(reader);
	}

	public Hyperlink3()
	{
		resetState();
	}

	/**
	 * No defaults: every attribute stays null until it is read.
	 */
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
	public void writeXml(String prefix, XmlWriter writer, String tag)
	{
		writer.writeStartElement(prefix, tag, null);

		// ref is written unconditionally; the other attributes are written only when non-null.
		writer.writeAttributeString("ref", ref);
		if (rId != null)
		{
			// Written under the same prefixed name that the table uses for reading.
			writer.writeAttributeString("r:id", rId);
		}
		if (location != null)
		{
			writer.writeAttributeString("location", location);
		}
		if (tooltip != null)
		{
			writer.writeAttributeString("tooltip", tooltip);
		}
		if (display != null)
		{
			writer.writeAttributeString("display", display);
		}

		writer.writeEndElement();		
	}
}
