/*
 * Converts an element that describes a linked table source and keeps everything in attributes:
 * table name, last spanned column and row, link type, actuate mode, href, filter name and options,
 * and a refresh delay. readXml reads the attributes and skips every child. writeXml writes them
 * back, leaving out the link type and actuate mode when they equal their defaults and the filter
 * attributes when they are null. The span counts are unsigned 32-bit values held in longs.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.parsing.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.TimeSpan;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class TableSource extends ElementBase
{
	private String tableName;
	/**
	 * Holds an unsigned 32-bit count in a long, so values up to 4294967295 stay non-negative.
	 */
	private long lastColumnSpanned;
	private long lastRowSpanned;
	private int linkType;
	private int actuate;
	private String href;
	private String filterName;
	private String filterOptions;
	/**
	 * One instance is kept for the object's lifetime; parsing and defaults copy into it instead of
	 * replacing it.
	 */
	private TimeSpan refreshDelay = new TimeSpan();
	public static final int SIMPLE_TYPE = SimpleMode.parse("simple");
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("table:name", "table:last-column-spanned", "table:last-row-spanned", "xlink:type", "xlink:actuate", "xlink:href", "table:filter-name", "table:filter-options", "table:refresh-delay");
	@Override
	protected void readXml(XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node
		boolean skipped = false;
		while (skipped && !reader.isEOF() || reader.read())
		{
			// 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
			{
				break;
			}
			skipped = false;
			// 1: element
			if (reader.getNodeType() == 1)
			{
				// Only a default branch exists, so every child is skipped and no child content is
				// kept.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					default:
					{
						reader.skip();
						skipped = true;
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
			boolean used = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
				{
					this.tableName = reader.getValue();
					break;
				}
				case 1:
				{
					// Masking with 0xFFFFFFFFL widens the int without sign extension: "4294967295"
					// parses to int -1, which becomes 4294967295L.
					this.lastColumnSpanned = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				case 2:
				{
					this.lastRowSpanned = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				case 3:
				{
					this.linkType = SimpleMode.parse(reader.getValue());
					break;
				}
				case 4:
				{
					this.actuate = LoadMode.parse(reader.getValue());
					break;
				}
				case 5:
				{
					this.href = reader.getValue();
					break;
				}
				case 6:
				{
					this.filterName = reader.getValue();
					break;
				}
				case 7:
				{
					this.filterOptions = reader.getValue();
					break;
				}
				case 8:
				{
					// The parsed duration is copied into the existing refreshDelay object.
					parseDuration(reader.getValue()).copyTo(this.refreshDelay);
					break;
				}
				default:
				{
					used = false;
					break;
				}
			}
			// retry with the resolved qualified name
			if (!used)
			{
				// Fallback for attributes written under a different prefix; attributes that still
				// do not match are ignored.
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
					{
						this.tableName = reader.getValue();
						break;
					}
					case 1:
					{
						this.lastColumnSpanned = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 2:
					{
						this.lastRowSpanned = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					case 3:
					{
						this.linkType = SimpleMode.parse(reader.getValue());
						break;
					}
					case 4:
					{
						this.actuate = LoadMode.parse(reader.getValue());
						break;
					}
					case 5:
					{
						this.href = reader.getValue();
						break;
					}
					case 6:
					{
						this.filterName = reader.getValue();
						break;
					}
					case 7:
					{
						this.filterOptions = reader.getValue();
						break;
					}
					case 8:
					{
						parseDuration(reader.getValue()).copyTo(this.refreshDelay);
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}
	public TableSource(XmlReader reader)
	{
		this.readFrom(reader);
	}
	public TableSource()
	{
		this.resetState();
	}
	@Override
	protected void initDefaults()
	{
		// The defaults are a simple link type, actuate 0 and a zero refresh delay; writeXml leaves
		// out the first two while they are unchanged.
		this.linkType = SIMPLE_TYPE;
		this.actuate = 0;
		TimeSpan.ZERO.copyTo(this.refreshDelay);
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
	public void writeXml(String namespace, XmlWriter writer, String type)
	{
		writer.writeStartElement(namespace, type, null);
		// Name, both spans, href and refresh delay are written unconditionally, while the filter
		// attributes are written only when they are non-null.
		writer.writeAttributeString("table:name", this.tableName);
		// formatUnsignedLong writes the long back as the unsigned number it was read as.
		writer.writeAttributeString("table:last-column-spanned", XmlConvert.formatUnsignedLong(this.lastColumnSpanned));
		writer.writeAttributeString("table:last-row-spanned", XmlConvert.formatUnsignedLong(this.lastRowSpanned));
		if (this.linkType != SIMPLE_TYPE)
		{
			writer.writeAttributeString("xlink:type", SimpleMode.format(this.linkType));
		}
		if (this.actuate != 0)
		{
			writer.writeAttributeString("xlink:actuate", LoadMode.format(this.actuate));
		}
		writer.writeAttributeString("xlink:href", this.href);
		if (this.filterName != null)
		{
			writer.writeAttributeString("table:filter-name", this.filterName);
		}
		if (this.filterOptions != null)
		{
			writer.writeAttributeString("table:filter-options", this.filterOptions);
		}
		writer.writeAttributeString("table:refresh-delay", formatDuration(this.refreshDelay.copy()));
		writer.writeEndElement();
	}

	public abstract static class ReadCallback extends Delegate
	{
	}
	public abstract static class WriteCallback extends Delegate
	{
	}
}
