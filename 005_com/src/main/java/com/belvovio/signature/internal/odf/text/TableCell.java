/*
 * Models a table cell that can carry a typed value and paragraph content. Reading parses the
 * attributes into fields (address, matrix flags, formula, spans, value type, and the numeric,
 * currency, date, time, boolean and string values), then collects p children as paragraph
 * elements; writing reverses this. setDefaults gives each optional field a sentinel: false, null,
 * NaN, an all-ones span, an empty date or time, or -1 for the boolean. writeXml writes an
 * attribute only when its field differs from that sentinel, so an attribute that was absent on
 * input stays absent on output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.format.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.format.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.ms.System.DateTime;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.TimeSpan;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.text.collation.Culture;
import java.util.Iterator;

public class TableCell extends ShapeElementBase
{
	public TableCell(XmlReader reader)
	{
		readFrom(reader);
	}

	public TableCell()
	{
		resetState();
	}

	private String cellAddress;
	private boolean matrixCovered;
	private String formula;
	private long columnsSpanned;
	private long rowsSpanned;
	private int valueType;
	private double value;
	private String currency;
	/**
	 * These are mutable holders: parsing and setDefaults copy values into them with copyTo instead
	 * of replacing the objects.
	 */
	private DateTime dateValue = new DateTime();
	private TimeSpan timeValue = new TimeSpan();
	/**
	 * Three states: -1 means not set, 1 is written as true, and any other value is written as
	 * false.
	 */
	private byte booleanValue;
	private String stringValue;
	private GenericList<ParagraphElement> paragraphs;
	private ParagraphElement.ParagraphBase addParagraphDelegate;
	private ParagraphElement.FrameBase appendParagraphDelegate;
	/**
	 * Sentinels that writeXml compares dateValue and timeValue against to decide whether to write
	 * them.
	 */
	public static final DateTime emptyDate = DateTime.empty.getValue();
	public static final TimeSpan emptyTime = TimeSpan.empty.getValue();

	public abstract static class AppendParagraphDelegate extends Delegate
	{
	}

	public abstract static class AddParagraphDelegate extends Delegate
	{
	}

	@Override
	protected void setDefaults()
	{
		matrixCovered = false;
		// 4294967295 is the largest unsigned 32-bit value and serves as "not set"; writeXml leaves
		// out a span equal to it.
		columnsSpanned = 4294967295L;
		rowsSpanned = 4294967295L;
		valueType = 0;
		// NaN marks "no numeric value"; writeXml tests it with isNaN because NaN never equals
		// itself.
		value = Double.NaN;
		emptyDate.copyTo(dateValue);
		emptyTime.copyTo(timeValue);
		booleanValue = (byte) -1;
		paragraphs = new GenericList<ParagraphElement>();
	}

	@Override
	protected void initDelegates()
	{
		addParagraphDelegate = new ParagraphElement.ParagraphBase(){@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ChangeTrackTableCellElementData.AddPInternal()";
			}};
		appendParagraphDelegate = new ParagraphElement.FrameBase(){@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ChangeTrackTableCellElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
			}};
	}

	@Override
	protected void initRequiredElements()
	{
	}

	/**
	 * Index 0 is the p child element, matched by local name; indexes 1 to 12 are attribute names
	 * with their prefix.
	 */
	private static final NameTable attributeIndex = new NameTable("p", "table:cell-address", "table:matrix-covered", "table:formula", "table:number-matrix-columns-spanned", "table:number-matrix-rows-spanned", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value");

	@Override
	protected void readXml(XmlReader reader)
	{
		String startName = reader.getName();
		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// node type 1 is an element, 15 an end element
		boolean skip = false;
		while ((skip && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), startName)))
		{
			skip = false;
			if (reader.getNodeType() == 1)
			{
				// Matching on the local name alone means any element whose local name is p becomes
				// a paragraph, appended in document order.
				switch (attributeIndex.indexOf(reader.getLocalName()))
				{
				case 0:
				{
					ParagraphElement p = new ParagraphElement(reader);
					paragraphs.addItem(p);
					break;
				}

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
			case 1:
			{
				cellAddress = reader.getAttributeValue();
				break;
			}

			case 2:
			{
				matrixCovered = XmlConvert.parseBoolean(reader.getAttributeValue());
				break;
			}

			case 3:
			{
				formula = reader.getAttributeValue();
				break;
			}

			case 4:
			{
				// The mask keeps only the low 32 bits, so the stored span is always an unsigned
				// value from 0 to 4294967295.
				columnsSpanned = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 4294967295L;
				break;
			}

			case 5:
			{
				rowsSpanned = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 4294967295L;
				break;
			}

			case 6:
			{
				valueType = ValueTypeCodec.parseValueType(reader.getAttributeValue());
				break;
			}

			case 7:
			{
				value = parseDoubleValue(reader.getAttributeValue());
				break;
			}

			case 8:
			{
				currency = reader.getAttributeValue();
				break;
			}

			case 9:
			{
				// Parsed with the invariant culture; the result is copied into the existing
				// dateValue holder.
				DateTime.parseExact(reader.getAttributeValue(), Culture.getInvariantCulture(), 16).copyTo(dateValue);
				break;
			}

			case 10:
			{
				// The parsed duration is copied into timeValue instead of replacing it, like the
				// date.
				parseDuration(reader.getAttributeValue()).copyTo(timeValue);
				break;
			}

			case 11:
			{
				booleanValue = parseBooleanValue(reader.getAttributeValue());
				break;
			}

			case 12:
			{
				stringValue = reader.getAttributeValue();
				break;
			}

			default:
				isKnown = false;
				break;
			}

			// Retries with the qualified name; an attribute that matches neither lookup is
			// ignored.
			if (!isKnown)
			{
				switch (attributeIndex.indexOf(resolveQualifiedName(reader)))
				{
				case 1:
				{
					cellAddress = reader.getAttributeValue();
					break;
				}

				case 2:
				{
					matrixCovered = XmlConvert.parseBoolean(reader.getAttributeValue());
					break;
				}

				case 3:
				{
					formula = reader.getAttributeValue();
					break;
				}

				case 4:
				{
					columnsSpanned = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 4294967295L;
					break;
				}

				case 5:
				{
					rowsSpanned = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 4294967295L;
					break;
				}

				case 6:
				{
					valueType = ValueTypeCodec.parseValueType(reader.getAttributeValue());
					break;
				}

				case 7:
				{
					value = parseDoubleValue(reader.getAttributeValue());
					break;
				}

				case 8:
				{
					currency = reader.getAttributeValue();
					break;
				}

				case 9:
				{
					DateTime.parseExact(reader.getAttributeValue(), Culture.getInvariantCulture(), 16).copyTo(dateValue);
					break;
				}

				case 10:
				{
					parseDuration(reader.getAttributeValue()).copyTo(timeValue);
					break;
				}

				case 11:
				{
					booleanValue = parseBooleanValue(reader.getAttributeValue());
					break;
				}

				case 12:
				{
					stringValue = reader.getAttributeValue();
					break;
				}

				}
			}
		}

		// Returns the reader to the element, so isEmptyElement and read in readXml see the element
		// and not an attribute.
		reader.moveToElement();
	}

	@Override
	public void writeXml(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		if (cellAddress != null)
		{
			writer.writeAttributeString("table:cell-address", cellAddress);
		}

		if (matrixCovered)
		{
			writer.writeAttributeString("table:matrix-covered", matrixCovered ? "true" : "false");
		}

		if (formula != null)
		{
			writer.writeAttributeString("table:formula", formula);
		}

		// The span is masked before the comparison so that only the low 32 bits count: the default
		// 4294967295 writes nothing, while a span of 2 writes "2".
		if ((columnsSpanned & 4294967295L) != 4294967295L)
		{
			writer.writeAttributeString("table:number-matrix-columns-spanned", XmlConvert.formatUnsignedInt(columnsSpanned));
		}

		if ((rowsSpanned & 4294967295L) != 4294967295L)
		{
			writer.writeAttributeString("table:number-matrix-rows-spanned", XmlConvert.formatUnsignedInt(rowsSpanned));
		}

		if (valueType != 0)
		{
			writer.writeAttributeString("office:value-type", ValueTypeCodec.formatValueType(valueType));
		}

		if (!DoubleUtil.isNaN(value))
		{
			writer.writeAttributeString("office:value", XmlConvert.formatDouble(value));
		}

		if (currency != null)
		{
			writer.writeAttributeString("office:currency", currency);
		}

		if (DateTime.isDifferent(dateValue, emptyDate))
		{
			// Written with a seven-digit fraction of a second and a zone designator.
			writer.writeAttributeString("office:date-value", XmlConvert.formatDateTime(dateValue.getValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}

		if (TimeSpan.isDifferent(timeValue, emptyTime))
		{
			writer.writeAttributeString("office:time-value", formatDuration(timeValue.getValue()));
		}

		if (booleanValue != (byte) -1)
		{
			// A stored 1 writes "true" and a stored 0 writes "false"; -1 never reaches this line.
			writer.writeAttributeString("office:boolean-value", booleanValue == 1 ? "true" : "false");
		}

		if (stringValue != null)
		{
			writer.writeAttributeString("office:string-value", stringValue);
		}

		// Paragraphs are written as text:p in list order, and the iterator is disposed in the
		// finally block if it is Disposable.
		Iterator iterator = paragraphs.getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				((ParagraphElement) iterator.next()).writeXml("text", writer, "p");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}
}
