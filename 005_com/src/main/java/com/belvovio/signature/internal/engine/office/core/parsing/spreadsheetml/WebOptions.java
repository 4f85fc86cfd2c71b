/*
 * Holds the web-publishing options of a spreadsheet element (five flags, a target screen size, a
 * dpi and a code page) and moves them between XML attributes and fields. A constructor given a
 * reader passes it to readFrom, and readXml loads the attributes through readAttributes and then
 * skips every child element. initDefaults sets the starting values, and writeXml writes an
 * attribute only when its field differs from those values, so an object still holding its defaults
 * writes a bare element.
 */
package com.belvovio.signature.internal.engine.office.core.parsing.spreadsheetml;

import com.belvovio.signature.internal.engine.office.core.ms.System.Delegate;
import com.belvovio.signature.internal.engine.office.core.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.office.core.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.engine.office.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.engine.office.core.parsing.util.NameTable;

public class WebOptions extends ElementBase
{
	private boolean css;
	private boolean thicket;
	private boolean longFileNames;
	private boolean vml;
	private boolean allowPng;
	private int targetScreenSize;
	/**
	 * dpi and codePage are kept as long so the full unsigned 32-bit range fits without turning
	 * negative.
	 */
	private long dpi;
	private long codePage;
	/**
	 * Parsed once from the text "800x600"; initDefaults assigns this same int and writeXml
	 * compares against it, so the default screen size is never written out.
	 */
	public static final int DEFAULT_TARGET_SCREEN_SIZE = ScreenResolution.parse("800x600");
	/**
	 * A name's position in this table is its case label in readAttributes (css is 0 through
	 * codePage at 7), so reordering the names would send values into the wrong fields.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("css", "thicket", "longFileNames", "vml", "allowPng", "targetScreenSize", "dpi", "codePage");

	@Override
	protected void readXml(XmlReader reader)
	{
		// The element name is captured before the attributes are read so the loop can stop at the
		// end tag with the same name.
		String name = reader.getName();
		readAttributes(reader);
		// An empty element has no content and no end tag, so reading stops after the attributes.
		if (reader.isEmptyElement())
		{
			return ;
		}

		boolean skipRead = false;
		// After skip() the reader already sits on the next node, so skipRead makes the next pass
		// test atEndOfContent instead of calling hasMoreContent.
		while ((skipRead && !reader.atEndOfContent()) || reader.hasMoreContent())
		{
			skipRead = false;
			// 15 is the end-element node type
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name))
			{
				break;
			}

			// Only nodes of type 1 reach the switch; every other node type is passed over.
			if (reader.getNodeType() != 1)
			{
				continue;
			}

			// No case matches a child here, so each child element is skipped together with its
			// subtree.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				
				default:
				{
					reader.skip();
					skipRead = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are passed over so they never reach the name table.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean hit = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					css = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 1:
				{
					thicket = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 2:
				{
					longFileNames = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 3:
				{
					vml = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 4:
				{
					allowPng = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				case 5:
				{
					targetScreenSize = ScreenResolution.parse(reader.getValue());
					break;
				}
				case 6:
				{
					// The mask keeps only the low 32 bits, so a value that comes back as the int
					// -1 is stored as 4294967295 rather than a negative long.
					dpi = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}
				case 7:
				{
					codePage = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}
				default:
				{
					hit = false;
					break;
				}
			}

			// When the local name finds no match, the name from resolveQualifiedName is tried
			// against the same table; a name that misses both lookups is ignored.
			if (!hit)
			{
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
					{
						css = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case 1:
					{
						thicket = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case 2:
					{
						longFileNames = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case 3:
					{
						vml = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case 4:
					{
						allowPng = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case 5:
					{
						targetScreenSize = ScreenResolution.parse(reader.getValue());
						break;
					}
					case 6:
					{
						dpi = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					}
					case 7:
					{
						codePage = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					}
				}
			}
		}
		// Moves the reader back from the last attribute to the element, so the isEmptyElement
		// check in readXml looks at the element itself.
		reader.moveToElement();
	}

	public WebOptions(XmlReader reader)
	{
		super();
		readFrom(reader);
	}

	public WebOptions()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		css = true;
		thicket = true;
		longFileNames = true;
		vml = false;
		allowPng = false;
		targetScreenSize = DEFAULT_TARGET_SCREEN_SIZE;
		dpi = 96L;
		// 4294967295 is the largest unsigned 32-bit value; while codePage holds it, writeXml
		// leaves the codePage attribute out.
		codePage = 4294967295L;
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
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// attributes are only written when they differ from their defaults
		if (!css)
		{
			// Since each flag is written only in its non-default state, this ternary always yields
			// "0" here and for thicket and longFileNames, and "1" for vml and allowPng.
			writer.writeAttributeString("css", (css ? "1" : "0"));
		}
		if (!thicket)
		{
			writer.writeAttributeString("thicket", (thicket ? "1" : "0"));
		}
		if (!longFileNames)
		{
			writer.writeAttributeString("longFileNames", (longFileNames ? "1" : "0"));
		}
		if (vml)
		{
			writer.writeAttributeString("vml", (vml ? "1" : "0"));
		}
		if (allowPng)
		{
			writer.writeAttributeString("allowPng", (allowPng ? "1" : "0"));
		}
		if (targetScreenSize != DEFAULT_TARGET_SCREEN_SIZE)
		{
			writer.writeAttributeString("targetScreenSize", ScreenResolution.toName(targetScreenSize));
		}
		// The masked comparison matches the unsigned reading, so only a dpi other than 96 is
		// written.
		if ((dpi & 0xffffffffL) != 96L)
		{
			writer.writeAttributeString("dpi", XmlConvert.toString(dpi));
		}
		if ((codePage & 0xffffffffL) != 4294967295L)
		{
			writer.writeAttributeString("codePage", XmlConvert.toString(codePage));
		}
		writer.writeEndElement();
	}

	/**
	 * Callback type whose invoke receives the WebOptions instance it acts on.
	 */
	public static abstract class WriteHandler extends Delegate
	{
		public abstract void invoke(WebOptions webOptions);
	}

	public static abstract class ReadHandler extends Delegate
	{
	}
}
