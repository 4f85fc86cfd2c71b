/*
 * Models a table data-pilot element that is described only by attributes: a function name, source
 * range addresses, a target cell address, a use-labels setting and a link-to-source-data flag.
 * readXml parses those attributes and skips every child element, so nested content is not kept.
 * writeXml writes the first three attributes without checks and the last two only when they differ
 * from their defaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.format.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class TableDataPilot extends ShapeElementBase
{
	public TableDataPilot(XmlReader reader)
	{
		readFrom(reader);
	}

	public TableDataPilot()
	{
		resetState();
	}

	private String functionName;
	private String sourceCellRangeAddresses;
	private String targetCellAddress;
	private int useLabels;
	private boolean linkToSourceData;
	/**
	 * Mapped from "none"; writeXml leaves out table:use-labels while useLabels still equals it.
	 */
	public static final int defaultUseLabels = GrandTotalMapper.parseGrandTotal("none");

	@Override
	protected void setDefaults()
	{
		// These defaults stand whenever an attribute is missing, and writeXml then omits that
		// attribute.
		useLabels = defaultUseLabels;
		linkToSourceData = false;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void initRequiredElements()
	{
	}

	/**
	 * All five entries are table-prefixed attribute names, so no child element can match.
	 */
	private static final NameTable attributeIndex = new NameTable("table:function", "table:source-cell-range-addresses", "table:target-cell-address", "table:use-labels", "table:link-to-source-data");

	@Override
	protected void readXml(XmlReader reader)
	{
		String startName = reader.getName();
		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			// An empty element has no end tag, so the child loop must not run.
			return;
		}

		// node type 1 is an element, 15 an end element
		boolean skip = false;
		// The skip flag stops an extra read() after reader.skip(), which has already advanced past
		// the skipped subtree.
		while ((skip && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), startName)))
		{
			skip = false;
			if (reader.getNodeType() == 1)
			{
				// The switch has only a default case, so each child is skipped together with its
				// subtree.
				switch (attributeIndex.indexOf(reader.getName()))
				{
				default:
					reader.skip();
					skip = true;
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean isKnown = true;
			// The local name is tried first; when it is not in the table, the qualified retry
			// below decides.
			switch (attributeIndex.indexOf(reader.getAttributeLocalName()))
			{
			case 0:
			{
				functionName = reader.getAttributeValue();
				break;
			}

			case 1:
			{
				sourceCellRangeAddresses = reader.getAttributeValue();
				break;
			}

			case 2:
			{
				targetCellAddress = reader.getAttributeValue();
				break;
			}

			case 3:
			{
				useLabels = GrandTotalMapper.parseGrandTotal(reader.getAttributeValue());
				break;
			}

			case 4:
			{
				linkToSourceData = XmlConvert.parseBoolean(reader.getAttributeValue());
				break;
			}

			default:
				isKnown = false;
				break;
			}

			if (!isKnown)
			{
				// Retries with the qualified name; an attribute that matches neither lookup is
				// ignored.
				switch (attributeIndex.indexOf(resolveQualifiedName(reader)))
				{
				case 0:
				{
					functionName = reader.getAttributeValue();
					break;
				}

				case 1:
				{
					sourceCellRangeAddresses = reader.getAttributeValue();
					break;
				}

				case 2:
				{
					targetCellAddress = reader.getAttributeValue();
					break;
				}

				case 3:
				{
					useLabels = GrandTotalMapper.parseGrandTotal(reader.getAttributeValue());
					break;
				}

				case 4:
				{
					linkToSourceData = XmlConvert.parseBoolean(reader.getAttributeValue());
					break;
				}

				}
			}
		}

		// Returns the reader to the element before readXml checks isEmptyElement.
		reader.moveToElement();
	}

	@Override
	public void writeXml(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// These three attributes are written without a null check, whether or not they were
		// present on input.
		writer.writeAttributeString("table:function", functionName);
		writer.writeAttributeString("table:source-cell-range-addresses", sourceCellRangeAddresses);
		writer.writeAttributeString("table:target-cell-address", targetCellAddress);
		// Example: a parsed "none" equals defaultUseLabels and writes nothing, while any other
		// mapped value is formatted back out.
		if (useLabels != defaultUseLabels)
		{
			writer.writeAttributeString("table:use-labels", GrandTotalMapper.formatGrandTotal(useLabels));
		}

		// Since the default is false, only a true value writes this attribute.
		if (linkToSourceData)
		{
			writer.writeAttributeString("table:link-to-source-data", linkToSourceData ? "true" : "false");
		}

		writer.writeEndElement();
	}

	public abstract static class AppendDelegate extends Delegate
	{
	}

	public abstract static class AddDelegate extends Delegate
	{
	}
}
