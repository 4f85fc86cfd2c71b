/*
 * Holds the VML style attributes of a shape element and moves them between XML and typed fields.
 * Reading runs readXml, which calls readElements to match each attribute against attributeNames
 * and store either the raw text or a code from a converter such as LineJoin or ArrowheadType, then
 * skips any child elements up to the matching end tag. writeXml emits one attribute per field that
 * differs from its unset marker, spelling names exactly as attributeNames does. setDefaults
 * defines the markers for the coded fields: 0 for int codes and -1 for byte codes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.converted.api.shared.impl.names.NameTable;
import com.belvovio.signature.internal.converted.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.converted.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.converted.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.converted.api.shared.ms.System.Xml.XmlWriter;

/**
 * Style attributes for Shape that are stored in the VML.
 * 
 */
public class ShapeStyle extends ElementBase
{
	/**
	 * One field per attributeNames entry; enumerated values are kept as parsed codes, and
	 * free-form values such as weight or color keep the raw attribute text.
	 */
	private int extMode;
	private int on;
	private String weight;
	private String color;
	private String color2;
	private String opacity;
	/**
	 * lineStyle, joinStyle and endCap are bytes whose unset marker is -1 rather than 0, so a
	 * parsed code of 0 is still written back.
	 */
	private byte lineStyle;
	private String miterLimit;
	private byte joinStyle;
	private byte endCap;
	private String dashStyle;
	private int insetPen;
	private int fillType;
	private String src;
	private int imageAspect;
	private String imageSize;
	private int imageAlignShape;
	private int startArrow;
	private int startArrowWidth;
	private int startArrowLength;
	private int endArrow;
	private int endArrowWidth;
	private int endArrowLength;
	private String href;
	private String altHref;
	private String title;
	private int forceDash;

	public abstract static class AbstractStyleReader extends Delegate
	{
	}

	public abstract static class AbstractStyleWriter extends Delegate
	{
	}

	/**
	 * A name's position in this table is the index both switches in readElements use, so inserting
	 * or reordering names shifts every case and stores values in the wrong fields.
	 */
	private static final NameTable attributeNames;

	static
	{
		attributeNames = new NameTable("v:ext", "on", "weight", "color", "color2", "opacity", "linestyle", "miterlimit", "joinstyle", "endcap", "dashstyle", "insetpen", "filltype", "src", "imageaspect", "imagesize", "imagealignshape", "startarrow", "startarrowwidth", "startarrowlength", "endarrow", "endarrowwidth", "endarrowlength", "o:href", "o:althref", "o:title", "o:forcedash");
	}

	/**
	 * Attributes are read first, because readElements leaves the reader back on the element; then,
	 * for a non-empty element, nodes are consumed until the end tag whose name equals the start
	 * name.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		String startName = reader.getName();
		readElements(reader);
		// An empty element has no end tag, so running the loop would read past the element;
		// returning right after the attributes avoids that.
		if (reader.isEmptyElement() == true)
		{
			return;
		}
		// found records that skip() has already moved the reader to the next node, so the loop
		// condition must not call read() again or that node would be passed over; at end of file
		// it falls back to read().
		boolean found = false;
		// Node type 15 is an end element, 1 is an element; stop at the end of the start element.
		while ((found && reader.isEof() == false || reader.read()) && (reader.getNodeType() != 15 || StringUtils.equalsNullSafe(reader.getName(), startName) == false))
		{
			found = false;
			if (reader.getNodeType() == 1)
			{
				// The switch has only a default branch, so every child element is skipped as a
				// whole and its content is not kept.
				switch (attributeNames.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						found = true;
						break;
				}
			}
		}
	}


	/**
	 * Reads all supported attributes of the current element.
	 * 
	 * @param reader The XML element reader.
	 */
	private void readElements(XmlReader reader)
	{
		// Each attribute is tried first by local name and then by resolveQualifiedName, because
		// entries such as "o:href" or "v:ext" carry a prefix that the bare local name lacks.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations hold no style value and are never matched against the table.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// found tells whether the local-name lookup stored a field; only a miss goes on to the
			// qualified-name lookup below.
			boolean found = true;
		switch (attributeNames.indexOf(reader.getLocalName()))
		{
		case 0 : 
			{
				this.extMode = AccessMode.parse(reader.getValue());
				break;
			}
		case 1 : 
			{
				this.on = BooleanText.parse(reader.getValue());
				break;
			}
		case 2 : 
			{
				this.weight = reader.getValue();
				break;
			}
		case 3 : 
			{
				this.color = reader.getValue();
				break;
			}
		case 4 : 
			{
				this.color2 = reader.getValue();
				break;
			}
		case 5 : 
			{
				this.opacity = reader.getValue();
				break;
			}
		case 6 : 
			{
				this.lineStyle = BorderStyleConverter.parseBorderStyle(reader.getValue());
				break;
			}
		case 7 : 
			{
				this.miterLimit = reader.getValue();
				break;
			}
		case 8 : 
			{
				this.joinStyle = LineJoin.parse(reader.getValue());
				break;
			}
		case 9 : 
			{
				this.endCap = LineCap.parseLineCap(reader.getValue());
				break;
			}
		case 10 : 
			{
				this.dashStyle = reader.getValue();
				break;
			}
		case 11 : 
			{
				this.insetPen = BooleanText.parse(reader.getValue());
				break;
			}
		case 12 : 
			{
				this.fillType = FillType4.parse(reader.getValue());
				break;
			}
		case 13 : 
			{
				this.src = reader.getValue();
				break;
			}
		case 14 : 
			{
				this.imageAspect = ResolveMode.parse(reader.getValue());
				break;
			}
		case 15 : 
			{
				this.imageSize = reader.getValue();
				break;
			}
		case 16 : 
			{
				this.imageAlignShape = BooleanText.parse(reader.getValue());
				break;
			}
		case 17 : 
			{
				this.startArrow = ArrowheadType.parse(reader.getValue());
				break;
			}
		case 18 : 
			{
				this.startArrowWidth = LineWidth.parse(reader.getValue());
				break;
			}
		case 19 : 
			{
				this.startArrowLength = SizeType.parse(reader.getValue());
				break;
			}
		case 20 : 
			{
				this.endArrow = ArrowheadType.parse(reader.getValue());
				break;
			}
		case 21 : 
			{
				this.endArrowWidth = LineWidth.parse(reader.getValue());
				break;
			}
		case 22 : 
			{
				this.endArrowLength = SizeType.parse(reader.getValue());
				break;
			}
		case 23 : 
			{
				this.href = reader.getValue();
				break;
			}
		case 24 : 
			{
				this.altHref = reader.getValue();
				break;
			}
		case 25 : 
			{
				this.title = reader.getValue();
				break;
			}
		case 26 : 
			{
				this.forceDash = BooleanText.parse(reader.getValue());
				break;
			}
		default : 
		{
			found = false;
			break; 
		}
		}
			if (found)
			{
				continue;
			}

			// Same assignments as above, keyed on the qualified name; an attribute that hits no
			// case here either leaves every field unchanged.
			switch (attributeNames.indexOf(resolveQualifiedName(reader)))
			{
				case 0:
					this.extMode = AccessMode.parse(reader.getValue());
					break;

				case 1:
					this.on = BooleanText.parse(reader.getValue());
					break;

				case 2:
					this.weight = reader.getValue();
					break;

				case 3:
					this.color = reader.getValue();
					break;

				case 4:
					this.color2 = reader.getValue();
					break;

				case 5:
					this.opacity = reader.getValue();
					break;

				case 6:
					this.lineStyle = BorderStyleConverter.parseBorderStyle(reader.getValue());
					break;

				case 7:
					this.miterLimit = reader.getValue();
					break;

				case 8:
					this.joinStyle = LineJoin.parse(reader.getValue());
					break;

				case 9:
					this.endCap = LineCap.parseLineCap(reader.getValue());
					break;

				case 10:
					this.dashStyle = reader.getValue();
					break;

				case 11:
					this.insetPen = BooleanText.parse(reader.getValue());
					break;

				case 12:
					this.fillType = FillType4.parse(reader.getValue());
					break;

				case 13:
					this.src = reader.getValue();
					break;

				case 14:
					this.imageAspect = ResolveMode.parse(reader.getValue());
					break;

				case 15:
					this.imageSize = reader.getValue();
					break;

				case 16:
					this.imageAlignShape = BooleanText.parse(reader.getValue());
					break;

				case 17:
					this.startArrow = ArrowheadType.parse(reader.getValue());
					break;

				case 18:
					this.startArrowWidth = LineWidth.parse(reader.getValue());
					break;

				case 19:
					this.startArrowLength = SizeType.parse(reader.getValue());
					break;

				case 20:
					this.endArrow = ArrowheadType.parse(reader.getValue());
					break;

				case 21:
					this.endArrowWidth = LineWidth.parse(reader.getValue());
					break;

				case 22:
					this.endArrowLength = SizeType.parse(reader.getValue());
					break;

				case 23:
					this.href = reader.getValue();
					break;

				case 24:
					this.altHref = reader.getValue();
					break;

				case 25:
					this.title = reader.getValue();
					break;

				case 26:
					this.forceDash = BooleanText.parse(reader.getValue());
					break;

				default:
					break;
			}
		}
		// Returns the reader from the last attribute to the element node, which readXml needs for
		// its isEmptyElement check and the child loop.
		reader.moveToElement();
	}

	/**
	 * Create and read style attributes from the XML element.
	 * 
	 * @param reader The XML element reader.
	 */
	public ShapeStyle(XmlReader reader)
	{
		readFrom(reader);
	}

	public ShapeStyle()
	{
		resetState();
	}

	/**
	 * Resets state of the element to default values.
	 */
	@Override
	protected void setDefaults()
	{
		this.extMode = 0;
		this.on = 0;
		this.lineStyle = -1;
		this.joinStyle = -1;
		this.endCap = -1;
		this.insetPen = 0;
		this.fillType = 0;
		this.imageAspect = 0;
		this.imageAlignShape = 0;
		this.startArrow = 0;
		this.startArrowWidth = 0;
		this.startArrowLength = 0;
		this.endArrow = 0;
		this.endArrowWidth = 0;
		this.endArrowLength = 0;
		this.forceDash = 0;
	}

	@Override
	protected void collectProperties()
	{
	}

	@Override
	protected void applyProperties()
	{
	}

	/**
	 * Performs writing attributes to xml.
	 * 
	 * @param prefix The element prefix.
	 * @param writer Xml writer.
	 * @param localName The element local name.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// The start element gets a null namespace; attribute names are written as literal strings
		// that include their "v:" or "o:" prefix.
		writer.writeStartElement(prefix, localName, null);
		// Each attribute is written only when its field differs from its marker: null for strings,
		// 0 for int codes, -1 for byte codes. For example, if color is "red" and every other field
		// holds its marker, only color is written.
		if (this.extMode != 0)
		{
			writer.writeAttributeString("v:ext", AccessMode.format(this.extMode));
		}
		if (this.on != 0)
		{
			writer.writeAttributeString("on", BooleanText.format(this.on));
		}
		if (this.weight != null)
		{
			writer.writeAttributeString("weight", this.weight);
		}
		if (this.color != null)
		{
			writer.writeAttributeString("color", this.color);
		}
		if (this.color2 != null)
		{
			writer.writeAttributeString("color2", this.color2);
		}
		if (this.opacity != null)
		{
			writer.writeAttributeString("opacity", this.opacity);
		}
		// The byte codes compare against -1, not 0, so a stored code of 0 is still written.
		if (this.lineStyle != -1)
		{
			writer.writeAttributeString("linestyle", BorderStyleConverter.formatBorderStyle(this.lineStyle));
		}
		if (this.miterLimit != null)
		{
			writer.writeAttributeString("miterlimit", this.miterLimit);
		}
		if (this.joinStyle != -1)
		{
			writer.writeAttributeString("joinstyle", LineJoin.format(this.joinStyle));
		}
		if (this.endCap != -1)
		{
			writer.writeAttributeString("endcap", LineCap.formatLineCap(this.endCap));
		}
		if (this.dashStyle != null)
		{
			writer.writeAttributeString("dashstyle", this.dashStyle);
		}
		if (this.insetPen != 0)
		{
			writer.writeAttributeString("insetpen", BooleanText.format(this.insetPen));
		}
		if (this.fillType != 0)
		{
			writer.writeAttributeString("filltype", FillType4.nameOf(this.fillType));
		}
		if (this.src != null)
		{
			writer.writeAttributeString("src", this.src);
		}
		if (this.imageAspect != 0)
		{
			writer.writeAttributeString("imageaspect", ResolveMode.nameOf(this.imageAspect));
		}
		if (this.imageSize != null)
		{
			writer.writeAttributeString("imagesize", this.imageSize);
		}
		if (this.imageAlignShape != 0)
		{
			writer.writeAttributeString("imagealignshape", BooleanText.format(this.imageAlignShape));
		}
		if (this.startArrow != 0)
		{
			writer.writeAttributeString("startarrow", ArrowheadType.nameOf(this.startArrow));
		}
		if (this.startArrowWidth != 0)
		{
			writer.writeAttributeString("startarrowwidth", LineWidth.nameOf(this.startArrowWidth));
		}
		if (this.startArrowLength != 0)
		{
			writer.writeAttributeString("startarrowlength", SizeType.nameOf(this.startArrowLength));
		}
		if (this.endArrow != 0)
		{
			writer.writeAttributeString("endarrow", ArrowheadType.nameOf(this.endArrow));
		}
		if (this.endArrowWidth != 0)
		{
			writer.writeAttributeString("endarrowwidth", LineWidth.nameOf(this.endArrowWidth));
		}
		if (this.endArrowLength != 0)
		{
			writer.writeAttributeString("endarrowlength", SizeType.nameOf(this.endArrowLength));
		}
		if (this.href != null)
		{
			writer.writeAttributeString("o:href", this.href);
		}
		if (this.altHref != null)
		{
			writer.writeAttributeString("o:althref", this.altHref);
		}
		if (this.title != null)
		{
			writer.writeAttributeString("o:title", this.title);
		}
		if (this.forceDash != 0)
		{
			writer.writeAttributeString("o:forcedash", BooleanText.format(this.forceDash));
		}
		writer.writeEndElement();//End element
	}
}
