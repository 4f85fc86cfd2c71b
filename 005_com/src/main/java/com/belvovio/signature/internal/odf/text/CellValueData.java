/*
 * Holds the attributes of a cell-value element and converts them between XML and typed fields.
 * readXml first reads the attributes through readAttributes, which looks each name up in
 * attributeNames and parses the value into its field. It then skips every child element until the
 * matching end tag. resetFields sets each optional field to a sentinel value (0, NaN, the default
 * date and time, -1), and writeXml writes an attribute only when its field differs from that
 * sentinel, so attributes absent on read stay absent on write.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.port.lib.impl.util.NameTable;
import com.belvovio.signature.internal.core.port.lib.ms.System.DateTime;
import com.belvovio.signature.internal.core.port.lib.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.port.lib.ms.System.StringUtils;
import com.belvovio.signature.internal.core.port.lib.ms.System.TimeSpan;
import com.belvovio.signature.internal.core.port.lib.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.port.lib.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.port.lib.ms.System.Xml.XmlWriter;

/**
 * The set cell value
 */
public class CellValueData extends ElementBase
{
	/**
	 * Delegate type
	 */
	public abstract static class CellValueBaseA extends com.belvovio.signature.internal.core.port.lib.ms.System.Delegate
	{
	}

	/**
	 * Delegate type
	 */
	public abstract static class CellValueBaseB extends com.belvovio.signature.internal.core.port.lib.ms.System.Delegate
	{
	}

	/**
	 * Value of the text:name attribute
	 */
	private String name;

	/**
	 * Formula
	 *
	 */
	private String formula;

	/**
	 * Value Type
	 */
	private int valueType;

	/**
	 * Specifies numeric value of cell
	 */
	private double numericValue;

	/**
	 * Currency
	 *
	 */
	private String currency;

	/**
	 * Specifies date value of cell
	 */
	private DateTime dateValue = new DateTime();

	/**
	 * Specifies time value of cell
	 */
	private TimeSpan timeValue = new TimeSpan();

	/**
	 * Specifies boolean value of cell
	 */
	private byte booleanValue;

	/**
	 * Specifies string value of cell
	 */
	private String stringValue;

	/**
	 * Default date
	 */
	public static final DateTime defaultDate = DateTime.MIN_VALUE.copy();

	/**
	 * Default time
	 */
	public static final TimeSpan defaultTime = TimeSpan.ZERO.copy();

	/**
	 * Names of recognized attributes
	 */
	private static final NameTable attributeNames = new NameTable("text:name", "text:formula", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value");

	/**
	 * Reads XML entry
	 *
	 * @param xmlReader
	 *            XML reader
	 */
	@Override
	protected void readXml(XmlReader xmlReader)
	{
		// The local name is captured before the attributes are visited, because the loop below
		// ends on the end tag that carries this same name.
		String expectedName = xmlReader.getLocalName();
		this.readAttributes(xmlReader);

		// A self-closing element has no children and no end tag, so the loop would otherwise read
		// past it into the parent's content.
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// Set after skip(), which already leaves the reader on the following node; the loop
		// condition then only checks for end of file instead of calling read(), which would step
		// over that node unread.
		boolean isDirecltyAdvanced = false;

		// Runs until the input ends or the reader sits on a node of type 15 (end element in the
		// System.Xml numbering) with the captured local name; a nested element with the same name
		// is skipped whole, so its end tag never ends this loop.
		while ((isDirecltyAdvanced && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), expectedName)))
		{
			isDirecltyAdvanced = false;
			if (xmlReader.getNodeType() == 1)
			{
				// With no case listed, every child element is skipped with its whole subtree,
				// whether or not its name is in the table, and text nodes are ignored.
				switch (attributeNames.indexOf(xmlReader.getLocalName()))
				{
					default:
						xmlReader.skip();
						isDirecltyAdvanced = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		// Each attribute is tried first by its name as written; a repeated attribute overwrites
		// the earlier value.
		while (xmlReader.moveToNextAttribute())
		{
			// Namespace declarations are not cell data and would otherwise fall through to both
			// lookups.
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean recognized = true;

			// Case numbers are positions in attributeNames, so reordering that table would shift
			// every case.
			switch (attributeNames.indexOf(xmlReader.getName()))
			{

				case 0:
					this.name = xmlReader.getValue();
					break;

				case 1:
					this.formula = xmlReader.getValue();
					break;

				case 2:
					this.valueType = ValueTypeCodec.parseValueType(xmlReader.getValue());
					break;

				case 3:
					this.numericValue = parseDoubleValue(xmlReader.getValue());
					break;

				case 4:
					this.currency = xmlReader.getValue();
					break;

				case 5:
					// Parsed with the invariant culture so the stored date does not depend on the
					// host locale; the result is copied into the existing dateValue object.
					DateTime.parse(xmlReader.getValue(), Culture.getInvariantCulture(), 16).copyTo(this.dateValue);
					break;

				case 6:
					parseDuration(xmlReader.getValue()).copyTo(this.timeValue);
					break;

				case 7:
					this.booleanValue = parseBooleanValue(xmlReader.getValue());
					break;

				case 8:
					this.stringValue = xmlReader.getValue();
					break;
				default:
					recognized = recognized && false;
					break;

			}

			// Only when the written name matched nothing is a second lookup tried, with the name
			// from resolveQualifiedName; attributes that match neither lookup are ignored.
			if (!recognized)
			{
				switch (attributeNames.indexOf(resolveQualifiedName(xmlReader)))
				{
					case 0:
						this.name = xmlReader.getValue();
						break;
					case 1:
						this.formula = xmlReader.getValue();
						break;
					case 2:
						this.valueType = ValueTypeCodec.parseValueType(xmlReader.getValue());
						break;
					case 3:
						this.numericValue = parseDoubleValue(xmlReader.getValue());
						break;
					case 4:
						this.currency = xmlReader.getValue();
						break;
					case 5:
						DateTime.parse(xmlReader.getValue(), Culture.getInvariantCulture(), 16).copyTo(this.dateValue);
						break;
					case 6:
						parseDuration(xmlReader.getValue()).copyTo(this.timeValue);
						break;
					case 7:
						this.booleanValue = parseBooleanValue(xmlReader.getValue());
						break;
					case 8:
						this.stringValue = xmlReader.getValue();
						break;
				}
			}
		}

		// Returns from the last attribute to the element, so the isEmptyElement check and the next
		// read() in readXml act on the element itself.
		xmlReader.moveToElement();
	}

	/**
	 * Initializes a new instance of the {@link CellValueData}class from an
	 * XML reader
	 *
	 * @param reader
	 *            An xml reader
	 */
	public CellValueData(XmlReader reader)
	{
		readFrom(reader);
	}

	public CellValueData()
	{
		resetState();
	}

	/**
	 * Resets data to initial state
	 */
	@Override
	protected void resetFields()
	{
		// writeXml compares against these sentinels to leave attributes out; without them
		// numericValue would start at 0.0 and booleanValue at 0, and both would be written.
		this.valueType = 0;
		this.numericValue = Double.NaN;
		// The shared default is copied into this instance's own object, so later parses that copy
		// into dateValue never change defaultDate.
		defaultDate.copyTo(this.dateValue);
		defaultTime.copyTo(this.timeValue);
		this.booleanValue = -1;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void completeReset()
	{
	}

	@Override
	public void writeXml(String namespaceId, XmlWriter xmlWriter, String name)
	{
		xmlWriter.writeStartElement(namespaceId, name, null);
		// text:name is the only attribute written without any check on its value.
		xmlWriter.writeAttributeString("text:name", this.name);
		if (this.formula != null)
		{
			xmlWriter.writeAttributeString("text:formula", formula);
		}
		if (this.valueType != 0)
		{
			xmlWriter.writeAttributeString("office:value-type", ValueTypeCodec.formatValueType(this.valueType));
		}
		if (!DoubleUtil.isNaN(this.numericValue))
		{
			xmlWriter.writeAttributeString("office:value", XmlConvert.format(this.numericValue));
		}
		if (this.currency != null)
		{
			xmlWriter.writeAttributeString("office:currency", this.currency);
		}
		// A date equal to DateTime.MIN_VALUE, or a time value of exactly zero, cannot be told
		// apart from unset and is left out.
		if (DateTime.notEquals(this.dateValue, defaultDate))
		{
			xmlWriter.writeAttributeString("office:date-value", XmlConvert.format(this.dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}
		if (TimeSpan.notEquals(this.timeValue, defaultTime))
		{
			xmlWriter.writeAttributeString("office:time-value", formatDuration(this.timeValue.copy()));
		}
		if (this.booleanValue != -1)
		{
			// Any stored value other than -1 or 1 is written as false.
			xmlWriter.writeAttributeString("office:boolean-value", this.booleanValue == 1 ? "true" : "false");
		}
		if (this.stringValue != null)
		{
			xmlWriter.writeAttributeString("office:string-value", this.stringValue);
		}
		xmlWriter.writeEndElement();
	}
}
