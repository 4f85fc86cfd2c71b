/*
 * Holds the attributes and text of a field-value element and converts them between XML and typed
 * fields. readXml reads the attributes through readAttributes, which looks each name up in
 * attributeNames and parses the value into its field. It then walks the children: elements are
 * skipped whole, and text and whitespace nodes are collected into textContent. resetFields sets
 * the sentinels (-1, NaN, default date and time) that writeXml checks so only attributes that were
 * set get written, and the collected text is written after them as the element's content.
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

public class FieldValueData extends ElementBase
{
	/**
	 * Value of the text:fixed attribute, -1 when absent
	 */
	private byte isFixed;

	/**
	 * Specifies the field name
	 */
	private String name;

	/**
	 * Specifies the data style name
	 *
	 */
	private String dataStyleName;

	/**
	 * Specifies numeric value of field
	 */
	private double numericValue;

	/**
	 * Specifies date value of field
	 */
	private DateTime dateValue = new DateTime();

	/**
	 * Specifies time value of field
	 */
	private TimeSpan timeValue = new TimeSpan();

	/**
	 * Specifies boolean value of field
	 */
	private byte booleanValue;

	/**
	 * Specifies string value of field
	 */
	private String stringValue;

	/**
	 * Text content value
	 */
	private String textContent;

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
	 *
	 */
	private static final NameTable attributeNames = new NameTable("text:fixed", "text:name", "style:data-style-name", "office:value", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value");

	/**
	 * Reads XML entry
	 *
	 * @param xmlReader
	 *            XML reader
	 */
	@Override
	protected void readXml(XmlReader xmlReader)
	{
		// Captured before the attributes are visited, because the loop ends on the end tag that
		// has this name.
		String expectedName = xmlReader.getLocalName();
		this.readAttributes(xmlReader);

		// A self-closing element has no content to collect and no end tag to wait for.
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// True right after skip(), which already moves past the skipped subtree; the next test
		// then only checks for end of file rather than reading again and losing a node.
		boolean isDirecltyAdvanced = false;

		while ((isDirecltyAdvanced && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), expectedName)))
		{
			isDirecltyAdvanced = false;
			if (xmlReader.getNodeType() == 1)
			{
				// With no case listed, every child element is skipped with its subtree, so text
				// inside nested elements never reaches textContent.
				switch (attributeNames.indexOf(xmlReader.getLocalName()))
				{
					default:
						xmlReader.skip();
						isDirecltyAdvanced = true;
						break;
				}
			}
			else if (xmlReader.getNodeType() == 3 || xmlReader.getNodeType() == 13 || xmlReader.getNodeType() == 14)
			{
				// Node types 3, 13 and 14 are text, whitespace and significant whitespace in the
				// System.Xml numbering; each value is appended in document order, so the spacing
				// between words is kept.
				this.textContent = StringUtils.concat(this.textContent, xmlReader.getValue());
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean recognized = true;

			// Cases follow positions in attributeNames, with text:fixed at 0 and
			// office:string-value at 7.
			switch (attributeNames.indexOf(xmlReader.getName()))
			{
				case 0:
					// text:fixed uses the same -1 / 1 / other encoding as booleanValue and is read
					// by the same parser.
					this.isFixed = parseBooleanValue(xmlReader.getValue());
					break;

				case 1:
					this.name = xmlReader.getValue();
					break;

				case 2:
					this.dataStyleName = xmlReader.getValue();
					break;

				case 3:
					this.numericValue = parseDoubleValue(xmlReader.getValue());
					break;

				case 4:
					DateTime.parse(xmlReader.getValue(), Culture.getInvariantCulture(), 16).copyTo(this.dateValue);
					break;

				case 5:
					parseDuration(xmlReader.getValue()).copyTo(this.timeValue);
					break;

				case 6:
					this.booleanValue = parseBooleanValue(xmlReader.getValue());
					break;

				case 7:
					this.stringValue = xmlReader.getValue();
					break;
				default:
					recognized = recognized && false;
					break;

			}

			if (!recognized)
			{
				// A fallback lookup for names that did not match as written; attributes that still
				// match nothing are dropped.
				switch (attributeNames.indexOf(resolveQualifiedName(xmlReader)))
				{
					case 0:
						this.isFixed = parseBooleanValue(xmlReader.getValue());
						break;
					case 1:
						this.name = xmlReader.getValue();
						break;
					case 2:
						this.dataStyleName = xmlReader.getValue();
						break;
					case 3:
						this.numericValue = parseDoubleValue(xmlReader.getValue());
						break;
					case 4:
						DateTime.parse(xmlReader.getValue(), Culture.getInvariantCulture(), 16).copyTo(this.dateValue);
						break;
					case 5:
						parseDuration(xmlReader.getValue()).copyTo(this.timeValue);
						break;
					case 6:
						this.booleanValue = parseBooleanValue(xmlReader.getValue());
						break;
					case 7:
						this.stringValue = xmlReader.getValue();
						break;
				}
			}
		}

		// Moves back to the element so readXml's isEmptyElement check and read() start from the
		// element, not from its last attribute.
		xmlReader.moveToElement();
	}

	/**
	 * Initializes a new instance of the {@link FieldValueData}class from an
	 * XML reader
	 *
	 * @param reader
	 *            An xml reader
	 */
	public FieldValueData(XmlReader reader)
	{
		readFrom(reader);
	}

	public FieldValueData()
	{
		resetState();
	}

	/**
	 * Resets data to initial state
	 */
	@Override
	protected void resetFields()
	{
		// These are the sentinels writeXml tests: -1 leaves text:fixed and office:boolean-value
		// out, and NaN leaves office:value out.
		this.isFixed = -1;
		this.numericValue = Double.NaN;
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

		// Only 1 is written as true; any other value except -1 is written as false.
		if (this.isFixed != -1)
		{
			xmlWriter.writeAttributeString("text:fixed", this.isFixed == 1 ? "true" : "false");
		}

		// Written on every call, unlike the optional attributes below.
		xmlWriter.writeAttributeString("text:name", this.name);

		if (this.dataStyleName != null)
		{
			xmlWriter.writeAttributeString("style:data-style-name", this.dataStyleName);
		}
		if (!DoubleUtil.isNaN(this.numericValue))
		{
			xmlWriter.writeAttributeString("office:value", XmlConvert.format(this.numericValue));
		}
		// A date at DateTime.MIN_VALUE or a time value of zero is treated as unset and is not
		// written.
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
			xmlWriter.writeAttributeString("office:boolean-value", this.booleanValue == 1 ? "true" : "false");
		}
		if (this.stringValue != null)
		{
			xmlWriter.writeAttributeString("office:string-value", this.stringValue);
		}
		// The text goes last because writing content closes the start tag, after which no more
		// attributes can be added to it.
		if (this.textContent != null)
		{
			xmlWriter.writeString(this.textContent);
		}
		xmlWriter.writeEndElement();
	}
}
