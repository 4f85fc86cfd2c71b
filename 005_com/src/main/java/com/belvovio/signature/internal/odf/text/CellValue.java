/*
 * Maps one XML element onto typed fields and writes it back, keeping its formula, value type,
 * number, currency, date, duration, boolean, string value, display mode, data style name and text
 * content. readXml has parseAttributes fill the fields, then walks the children: it skips every
 * nested element and joins text and whitespace nodes into text. initializeAttributes gives the
 * value fields sentinel defaults (0, NaN, the shared default date and time, byte 255). writeXml
 * leaves out any attribute still holding its sentinel, and any reference field that is null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.support.ms.System.DateTime;
import com.belvovio.signature.internal.core.api.support.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.text.collation.Culture;

/** <summary>
 Represents an element with a formula, a typed value and display settings.
 </summary>*/
public class CellValue extends ElementBase
{
	private String formula;
	/**
	 * Coded by ValueTypeCodec; 0 means no office:value-type attribute.
	 */
	private int valueType;
	/**
	 * NaN means the office:value attribute is absent; writeXml tests this with isNaN.
	 */
	private double numberValue;
	private String currency;
	/**
	 * The parser copies results into this instance with copyTo instead of replacing it. A value
	 * equal to defaultDate counts as absent.
	 */
	private com.belvovio.signature.internal.core.api.support.ms.System.DateTime dateValue = new com.belvovio.signature.internal.core.api.support.ms.System.DateTime();
	private com.belvovio.signature.internal.core.api.support.ms.System.TimeSpan timeValue = new com.belvovio.signature.internal.core.api.support.ms.System.TimeSpan();
	/**
	 * Three states: 255 means unset, 1 is written as "true", and any other value is written as
	 * "false".
	 */
	private byte booleanValue;
	private String stringValue;
	private int display;
	private String dataStyleName;
	/**
	 * Joined text of the element's text and whitespace child nodes, in document order; null until
	 * the first such node.
	 */
	private String text;
	/** <summary>
	 The default date.
	 </summary>*/
	public static final com.belvovio.signature.internal.core.api.support.ms.System.DateTime defaultDate = com.belvovio.signature.internal.core.api.support.ms.System.DateTime.MIN_VALUE.copy();
	/** <summary>
	 The default time.
	 </summary>*/
	public static final com.belvovio.signature.internal.core.api.support.ms.System.TimeSpan defaultTime = com.belvovio.signature.internal.core.api.support.ms.System.TimeSpan.ZERO.copy();
	/**
	 * The case labels in parseAttributes are positions in this list, so reordering the names
	 * breaks the mapping. readXml also looks child names up here, but it has no case for them, so
	 * every child element is skipped.
	 */
	private static final com.belvovio.signature.internal.core.api.support.odf.names.NameTable ATTRIBUTES = new com.belvovio.signature.internal.core.api.support.odf.names.NameTable("text:formula", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value", "text:display", "style:data-style-name");
	/** <summary>
	 Reads the XML.
	 </summary>
	 <param name="reader">The reader.</param>*/
	@Override
	protected void readXml(com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlReader reader)
	{
		// Saved before parseAttributes moves the reader onto the attributes, so the loop can stop
		// at this element's own end tag.
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		// An empty element has no end tag, so the loop would otherwise read into the following
		// siblings.
		if (reader.isEmptyElement())	{
				return;	}
		boolean bDontRead = false;
		// after a skipped element the reader already stands on the next node
		while ((bDontRead && !reader.isEof()) || reader.read())	{
			bDontRead = false;
			if (reader.getNodeType() == 1)	{
				int ics = ATTRIBUTES.indexOf(reader.getLocalName());
				switch (ics)	{
					// skip() leaves the reader on the node after the child. bDontRead then stops
					// the loop from calling read() and losing that node.
					default:						reader.skip();
						bDontRead = true;
						break;					}			}
			else if (reader.getNodeType() == 15 && com.belvovio.signature.internal.core.api.support.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName))	{
					break;	}
			else if (reader.getNodeType()==3 || reader.getNodeType()==13 || reader.getNodeType()==14)	{
					// Node types 3, 13 and 14 are text, whitespace and significant whitespace.
					// Each value is appended, so split text is joined back together.
					this.text = com.belvovio.signature.internal.core.api.support.ms.System.StringUtils.concat(this.text, reader.getValue());	}		}	}

	/** <summary>
	 Reads the attributes, matching by qualified name first and by resolved name second.
	 </summary>*/
	private void parseAttributes(com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlReader reader)
	{
			while (reader.moveToNextAttribute())		{
				// Namespace declarations are not data attributes.
				if ("xmlns".equals(reader.getPrefix()))	{
						continue;	}
				boolean handled = true;

				// First lookup uses the name as written, for example "office:value" gives index 2.
				switch (ATTRIBUTES.indexOf(reader.getName()))				{
					case 0:						formula = reader.getValue();
						break;					case 1:						valueType = ValueTypeCodec.parseValueType(reader.getValue());
						break;					case 2:						numberValue = parseDoubleValue(reader.getValue());
						break;					case 3:						currency = reader.getValue();
						// Parsed with the invariant culture, so the result does not depend on the
						// machine's locale.
						break;					case 4:						DateTime.parse(reader.getValue(), Culture.getInvariant(), 16).copyTo(dateValue);
						break;					case 5:						parseDuration(reader.getValue()).copyTo(timeValue);
						break;					case 6:						booleanValue = parseBooleanValue(reader.getValue());
						break;					case 7:						stringValue = reader.getValue();
						break;					case 8:						display = FormulaOrValue.parse(reader.getValue());
						break;					case 9:						dataStyleName = reader.getValue();
						break;					default:						handled = false;
						break;				}

				// Only a name that matched nothing above gets a second lookup, using
				// resolveQualifiedName. The cases repeat the first switch, so any change must be
				// made in both. Names that match neither lookup are ignored.
				if (!handled)				{
					int ics = ATTRIBUTES.indexOf(resolveQualifiedName(reader));

					switch (ics)					{
						case 0:							formula = reader.getValue();
							break;						case 1:							valueType = ValueTypeCodec.parseValueType(reader.getValue());
							break;						case 2:							numberValue = parseDoubleValue(reader.getValue());
							break;						case 3:							currency = reader.getValue();
							break;						case 4:							DateTime.parse(reader.getValue(), Culture.getInvariant(), 16).copyTo(dateValue);
							break;						case 5:							parseDuration(reader.getValue()).copyTo(timeValue);
							break;						case 6:							booleanValue = parseBooleanValue(reader.getValue());
							break;						case 7:							stringValue = reader.getValue();
							break;						case 8:							display = FormulaOrValue.parse(reader.getValue());
							break;						case 9:							dataStyleName = reader.getValue();
							break;					}				}			}

			// Moves the reader back to the element node. readXml depends on this for
			// isEmptyElement and for its read loop.
			reader.moveToElement();		}
	/** <summary>
	 Initializes a new instance from the XML reader.
	 </summary>
	 <param name="reader"> Xml reader. </param>*/
	public CellValue(com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}
	/** <summary>
	 Initializes a new instance with default values.
	 </summary>*/
	public CellValue()
	{
		resetState();
	}
	/** <summary>
	 Sets the attribute defaults.
	 </summary>*/
	@Override
	protected void initializeAttributes()
	{
		// These sentinels are exactly the values writeXml checks to leave attributes out.
		valueType = 0;
		numberValue = Double.NaN;
		// copyTo keeps dateValue a separate instance, so later parsing never changes the shared
		// static default.
		defaultDate.copyTo(dateValue);
		defaultTime.copyTo(timeValue);
		booleanValue = (byte)255;
		display = 0;
	}
	/** <summary>
	 Makes the validation.
	 </summary>*/
	@Override
	protected void validate()
	{
	}
	/** <summary>
	 Creates the default child elements.
	 </summary>*/
	@Override
	protected void initializeChildren()
	{
	}
	/** <summary>
	 Writes the XML.
	 </summary>
	 <param name="prefix"> Prefix. </param>
	 <param name="writer"> Writer. </param>
	 <param name="localName"> Local name. </param>*/
	@Override
	public void writeXml(String prefix, com.belvovio.signature.internal.core.api.support.ms.System.Xml.XmlWriter writer, String localName)
	{
		// Attributes are written in a fixed order, whatever order they were read in.
		writer.writeStartElement(prefix, localName, null);
		if (this.formula != null)	{
				writer.writeAttributeString("text:formula", this.formula);	}
		if (this.valueType != 0)	{
				writer.writeAttributeString("office:value-type", ValueTypeCodec.formatValueType(this.valueType));	}
		if (!DoubleUtil.isNaN(this.numberValue))	{
				// A read value of 0 is written back, because only NaN is omitted.
				writer.writeAttributeString("office:value", XmlConvert.formatDouble(this.numberValue));	}
		if (this.currency != null)	{
				writer.writeAttributeString("office:currency", this.currency);	}
		// A date that was read but equals defaultDate is dropped on output, the same as an absent
		// one.
		if (com.belvovio.signature.internal.core.api.support.ms.System.DateTime.notEquals(this.dateValue, defaultDate))	{
				writer.writeAttributeString("office:date-value", XmlConvert.formatDateTime(this.dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));	}
		if (com.belvovio.signature.internal.core.api.support.ms.System.TimeSpan.notEquals(this.timeValue, defaultTime))	{
				writer.writeAttributeString("office:time-value", formatDuration(this.timeValue.copy()));	}
		if (this.booleanValue != (byte)255)	{
				writer.writeAttributeString("office:boolean-value", this.booleanValue == 1 ? "true" : "false");	}
		if (this.stringValue != null)	{
				writer.writeAttributeString("office:string-value", this.stringValue);	}
		if (this.display != 0)	{
				writer.writeAttributeString("text:display", FormulaOrValue.format(this.display));	}
		if (this.dataStyleName != null)	{
				writer.writeAttributeString("style:data-style-name", this.dataStyleName);	}
		if (this.text != null)	{
				// Content comes after all attributes, because attributes can no longer be added
				// once content has been written.
				writer.writeString(this.text);	}
		writer.writeEndElement();
	}
}
