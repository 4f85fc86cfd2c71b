/*
 * Reads and writes one published-object entry: a numeric id, a div id, a source object, a
 * destination file, a title and an auto-republish flag. A constructor given a reader passes it to
 * readFrom, and readXml takes the attributes through readAttributes and skips any child elements.
 * initDefaults sets only autoRepublish, and writeXml always writes id, divId and destinationFile,
 * while sourceObject, title and autoRepublish are written only when set.
 */
package com.belvovio.signature.internal.engine.office.core.parsing.spreadsheetml;

import com.belvovio.signature.internal.engine.office.core.ms.System.Delegate;
import com.belvovio.signature.internal.engine.office.core.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.office.core.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.engine.office.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.engine.office.core.parsing.util.NameTable;

public class WebPublishObject extends ElementBase
{
	private long id;
	private String divId;
	private String sourceObject;
	private String destinationFile;
	private String title;
	private boolean autoRepublish;
	/**
	 * Positions here are the case labels in readAttributes: id is 0 through autoRepublish at 5.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("id", "divId", "sourceObject", "destinationFile", "title", "autoRepublish");

	@Override
	protected void readXml(XmlReader reader)
	{
		// Captured before the attributes so the loop can recognise the matching end tag.
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return ;
		}

		boolean skipRead = false;
		// skipRead is set after skip() has already advanced the reader, so the next pass checks
		// atEndOfContent instead of calling hasMoreContent.
		while ((skipRead && !reader.atEndOfContent()) || reader.hasMoreContent())
		{
			skipRead = false;
			// 15 is the end-element node type
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name))
			{
				break;
			}

			if (reader.getNodeType() != 1)
			{
				continue;
			}

			// With only a default case, every child element is skipped whole.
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
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean hit = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// Masking to the low 32 bits stores the id as an unsigned value; an int of -1
					// becomes 4294967295.
					id = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				}
				case 1:
				{
					divId = reader.getValue();
					break;
				}
				case 2:
				{
					sourceObject = reader.getValue();
					break;
				}
				case 3:
				{
					destinationFile = reader.getValue();
					break;
				}
				case 4:
				{
					title = reader.getValue();
					break;
				}
				case 5:
				{
					autoRepublish = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				default:
				{
					hit = false;
					break;
				}
			}

			if (!hit)
			{
				// Fallback lookup by the name resolveQualifiedName returns; attributes that match
				// neither lookup are dropped.
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
					{
						id = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					}
					case 1:
					{
						divId = reader.getValue();
						break;
					}
					case 2:
					{
						sourceObject = reader.getValue();
						break;
					}
					case 3:
					{
						destinationFile = reader.getValue();
						break;
					}
					case 4:
					{
						title = reader.getValue();
						break;
					}
					case 5:
					{
						autoRepublish = XmlConvert.toBoolean(reader.getValue());
						break;
					}
				}
			}
		}
		// Returns the reader to the element after the attribute walk, so isEmptyElement applies to
		// the element.
		reader.moveToElement();
	}

	public WebPublishObject(XmlReader reader)
	{
		super();
		readFrom(reader);
	}

	public WebPublishObject()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// autoRepublish is the one field given a default here, and writeXml omits it while it is
		// false.
		autoRepublish = false;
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
		// id, divId and destinationFile are written on every call, unlike sourceObject and title,
		// which are left out while null.
		writer.writeAttributeString("id", XmlConvert.toString(id));
		writer.writeAttributeString("divId", divId);
		if (sourceObject != null)
		{
			writer.writeAttributeString("sourceObject", sourceObject);
		}
		writer.writeAttributeString("destinationFile", destinationFile);
		if (title != null)
		{
			writer.writeAttributeString("title", title);
		}
		if (autoRepublish)
		{
			// Reached only when autoRepublish is true, so the value written is always "1".
			writer.writeAttributeString("autoRepublish", (autoRepublish ? "1" : "0"));
		}
		writer.writeEndElement();
	}

	public static abstract class AppendDelegate extends Delegate
	{
	}

	public static abstract class AddDelegate extends Delegate
	{
	}
}
