/*
 * Reads and writes a pattern fill element, which holds a pattern type attribute and optional
 * foreground and background color children. Loading goes through readXml. It first hands the
 * attributes to readAttributes, then walks the child nodes until its own closing tag, building a
 * Color2 for each recognised color child and skipping any other element. Both steps look names up
 * in the single attributeNames table, so a name's position in that table decides which switch case
 * handles it. writeXml emits the same shape back, leaving out a pattern type of 0 and any color
 * child that was never set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.sheets.io.util.NameTable;
import com.belvovio.signature.internal.common.api.sheets.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.sheets.ms.System.Xml.XmlWriter;

public class PatternFill extends ElementBase
{

	/**
	 * Pattern kind as an int code from PatternType. initDefaults sets it to 0, and writeXml treats
	 * 0 as absent.
	 */
	private int patternType;
	/**
	 * Parsed fgColor child, or null when none was read; a second fgColor child replaces the first
	 * one.
	 */
	private Color2 fgColorElement;
	/**
	 * Parsed bgColor child, or null when none was read; a repeated bgColor child also replaces the
	 * earlier one.
	 */
	private Color2 bgColorElement;

	private Color2.AddColorCallback addFgColorHandler;
	private Color2.ColorCallback setFgColorHandler;
	private Color2.AddColorCallback addBgColorHandler;
	private Color2.ColorCallback setBgColorHandler;

	/**
	 * The element's local name is captured before the attributes are read so the loop can
	 * recognise the matching closing tag. An empty element ends right after its attributes.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		String nodeName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean endElementRead = false;
		for (;;)
		{
			// After a skip the reader already stands on the next node
			if (!(endElementRead && !reader.isEOF() || reader.read()))
			{
				break;
			}

			int nodeType = reader.getNodeType();
			// Node type 15 with this element's own local name is its closing tag. A closing tag
			// with a different name does not end the loop.
			if (nodeType == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), nodeName))
			{
				break;
			}

			endElementRead = false;
			switch (nodeType)
			{
				case 1:
				{
					// Child names are looked up in the same table as attributes: index 0 is
					// fgColor and 1 is bgColor. Anything else, including a child named patternType
					// at index 2, is skipped whole.
					final int VALUE_ELEMENT_ID = attributeNames.indexOf(reader.getLocalName());
					switch (VALUE_ELEMENT_ID)
					{
						case 0:
						{
							this.fgColorElement = new Color2(reader);
							break;
						}
						case 1:
						{
							this.bgColorElement = new Color2(reader);
							break;
						}
						default:
							reader.skip();
							// skip leaves the reader on the node after the skipped subtree, so
							// this flag stops the next pass from calling read and losing that
							// node.
							endElementRead = true;
							break;
					}

					break;
				}
			}
		}
	}

	/**
	 * Each attribute is matched first by its name as written and, if that misses, by the name
	 * resolveQualifiedName returns. Attributes with the xmlns prefix are passed over.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean valueAssigned = true;

			final int ATTRIBUTE_ID = attributeNames.indexOf(reader.getName());
			switch (ATTRIBUTE_ID)
			{
				case 2:
				{
					this.patternType = PatternType.fromName(reader.getValue());
					break;
				}
				default:
					valueAssigned = false;
					break;
			}

			if (!valueAssigned)
			{
				final String ATTRIBUTE_FULL_NAME = resolveQualifiedName(reader);
				switch (attributeNames.indexOf(ATTRIBUTE_FULL_NAME))
				{
					case 2:
					{
						this.patternType = PatternType.fromName(reader.getValue());
						break;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element itself, which readXml relies
		// on before asking isEmptyElement.
		reader.moveToElement();
	}

	public PatternFill(XmlReader reader)
	{
		load(reader);
	}

	public PatternFill()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		this.patternType = 0;
	}

	@Override
	protected void initDelegates()
	{
		// Each of these four handlers supplies only an identifier string through getDelegateId and
		// overrides nothing else.
		this.addFgColorHandler =
		new Color2.AddColorCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PatternFillElementData.AddFgColorInternal()";
			}
		};
		this.setFgColorHandler =
		new Color2.ColorCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PatternFillElementData.SetFgColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
			}
		};
		this.addBgColorHandler =
		new Color2.AddColorCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PatternFillElementData.AddBgColorInternal()";
			}
		};
		this.setBgColorHandler =
		new Color2.ColorCallback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PatternFillElementData.SetBgColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
			}
		};
	}

	@Override
	protected void initCollections()
	{
	}


	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// A pattern type of 0 is omitted, so a fill read without the attribute is written back
		// without it too.
		if (patternType != 0)
		{
			writer.writeAttributeString("patternType", PatternType.toName(patternType));
		}
		if (fgColorElement != null)
		{
			// Children are always written under the ssml prefix, whatever prefix this element
			// itself was given.
			fgColorElement.writeXml("ssml", writer, "fgColor");
		}
		if (bgColorElement != null)
		{
			bgColorElement.writeXml("ssml", writer, "bgColor");
		}
		writer.writeEndElement();
	}

	private static final NameTable attributeNames = new NameTable(
		"fgColor",
		"bgColor",
		"patternType");
}
