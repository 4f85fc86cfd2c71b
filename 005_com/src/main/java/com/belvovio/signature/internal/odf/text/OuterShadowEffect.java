/*
 * Models an outer shadow effect made of numeric attributes, converted between file units and
 * working units, plus at most one color child held as a named choice. readXml fills the
 * attributes, then builds a color object for each of six known color element names and skips any
 * other child. writeXml reverses the unit conversions and leaves out any attribute equal to the
 * defaults set in initAttributes. A color can also be created empty through the delegate from
 * initDelegates, which calls resolveColor and refuses a second color. One name table serves both
 * the color element names and the attribute names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.MathExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class OuterShadowEffect extends ElementBase {
	/**
	 * Blur radius and distance are kept in points: on read the file's English Metric Units are
	 * divided by 12700, so blurRad="50800" becomes 4.0.
	 */
	private double blurRadius;
	private double distance;
	/**
	 * Angles are kept in degrees, read as 60000ths of a degree, so dir="5400000" becomes 90.0.
	 */
	private float direction;
	private float scaleX;
	private float scaleY;
	private float skewX;
	private float skewY;
	private byte alignment;
	private boolean rotWithShape;
	/**
	 * Keeps the element name beside the color object so that writeXml can cast to the right type
	 * and reuse the name as the tag.
	 */
	private NamedChoice colorChoice;
	private NamedChoice.CreatorDelegate colorResolver;
	public static final byte defaultAlignment = PositionCodes.parsePosition("b");

	/**
	 * Indexes 0 to 5 are the color child elements and 6 to 14 are the attributes. Every switch in
	 * this class depends on this order.
	 */
	private static final NameTable elementIndex = new NameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "blurRad",
			"dist", "dir", "sx", "sy", "kx", "ky", "algn", "rotWithShape");

	@Override
	protected void readXml(XmlReader reader) {
		// The start tag's name is kept because the loop ends on the end tag with the same name.
		String nodeName = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node; 15 is the end element node type, 1 the element node type
		boolean skipping = false;
		while ((skipping && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.equalsNullSafe(reader.getName(), nodeName))) {
			skipping = false;

			if (reader.getNodeType() != 1) {
				continue;
			}
			// Each known color element replaces any color read before it, so the last one in the
			// file wins.
			switch (elementIndex.indexOf(reader.getName())) {
			case 0:
				this.colorChoice = new NamedChoice("scrgbClr", new ScRgbColor(reader));
				break;
			case 1:
				this.colorChoice = new NamedChoice("srgbClr", new ColorTransformList(reader));
				break;
			case 2:
				this.colorChoice = new NamedChoice("hslClr", new HslColorElement2(reader));
				break;
			case 3:
				this.colorChoice = new NamedChoice("sysClr", new SystemColorElement(reader));
				break;
			case 4:
				this.colorChoice = new NamedChoice("schemeClr", new ColorTransformList2(reader));
				break;
			case 5:
				this.colorChoice = new NamedChoice("prstClr", new PresetColor(reader));
				break;
			default:
				reader.skip();
				skipping = true;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			boolean readBase = true;
			switch (elementIndex.indexOf(reader.getAttributeLocalName())) {
			case 6:
				this.blurRadius = (XmlConvert.toDouble(reader.getValue()) / 12700.0D);
				break;
			case 7:
				this.distance = (XmlConvert.toDouble(reader.getValue()) / 12700.0D);
				break;
			case 8:
				this.direction = (XmlConvert.toInt32(reader.getValue()) / 60000.0F);
				break;
			case 9:
				// The last character decides the format, and an empty value makes charAt throw
				// StringIndexOutOfBoundsException.
				this.scaleX = (reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) XmlConvert
						.toDoublePercent(
								StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: XmlConvert.toInt32(reader.getValue()) / 1000.0F);
				break;
			case 10:
				this.scaleY = (reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) XmlConvert
						.toDoublePercent(
								StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: XmlConvert.toInt32(reader.getValue()) / 1000.0F);
				break;
			case 11:
				this.skewX = (XmlConvert.toInt32(reader.getValue()) / 60000.0F);
				break;
			case 12:
				this.skewY = (XmlConvert.toInt32(reader.getValue()) / 60000.0F);
				break;
			case 13:
				this.alignment = PositionCodes.parsePosition(reader.getValue());
				break;
			case 14:
				this.rotWithShape = XmlConvert.toBoolean(reader.getValue());
				break;
			default:
				readBase = false;
			}

			if (readBase) {
				continue;
			}
			// This switch is reached only when the local name matched nothing, and it tries the
			// prefixed name against the same cases.
			switch (elementIndex.indexOf(getPrefixedName(reader))) {
			case 6:
				this.blurRadius = (XmlConvert.toDouble(reader.getValue()) / 12700.0D);
				break;
			case 7:
				this.distance = (XmlConvert.toDouble(reader.getValue()) / 12700.0D);
				break;
			case 8:
				this.direction = (XmlConvert.toInt32(reader.getValue()) / 60000.0F);
				break;
			case 9:
				this.scaleX = (reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) XmlConvert
						.toDoublePercent(
								StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: XmlConvert.toInt32(reader.getValue()) / 1000.0F);
				break;
			case 10:
				this.scaleY = (reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) XmlConvert
						.toDoublePercent(
								StringExtensions.substring(reader.getValue(), 0, reader.getValue().length() - 1))
						: XmlConvert.toInt32(reader.getValue()) / 1000.0F);
				break;
			case 11:
				this.skewX = (XmlConvert.toInt32(reader.getValue()) / 60000.0F);
				break;
			case 12:
				this.skewY = (XmlConvert.toInt32(reader.getValue()) / 60000.0F);
				break;
			case 13:
				this.alignment = PositionCodes.parsePosition(reader.getValue());
				break;
			case 14:
				this.rotWithShape = XmlConvert.toBoolean(reader.getValue());
			}
		}

		// Moves the reader back to the element, so the isEmptyElement check in readXml tests the
		// element rather than an attribute.
		reader.moveToElement();
	}

	public OuterShadowEffect(XmlReader reader) {
		super();
		readFrom(reader);
	}

	public OuterShadowEffect() {
		super();
		resetState();
	}

	@Override
	protected void initAttributes() {
		this.blurRadius = 0.0D;
		this.distance = 0.0D;
		this.direction = 0.0F;
		// writeXml compares against these defaults before writing, so any attribute left at its
		// default is omitted. Scales default to 100 and rotWithShape to true.
		this.scaleX = 100.0F;
		this.scaleY = 100.0F;
		this.skewX = 0.0F;
		this.skewY = 0.0F;
		this.alignment = defaultAlignment;
		this.rotWithShape = true;
	}

	@Override
	protected void initDelegates() {
		this.colorResolver = new NamedChoice.CreatorDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_OuterShadowEffectElementData.AddColorInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String nodeName) {
				// Forwards to resolveColor, so whoever holds the delegate can create this effect's
				// color by element name.
				return OuterShadowEffect.this.resolveColor(nodeName);
			}
		};
	}

	@Override
	protected void initElements() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String nodeName) {
		writer.writeStartElement(prefix, nodeName, null);

		if (this.blurRadius != 0.0D) {
			// The point value is multiplied back by 12700 and passed through roundToEven before
			// conversion, so 4.0 gives 50800.
			writer.writeAttributeString("blurRad", XmlConvert.toLongString(TypeHelper
					.toScaledLong(MathExtensions.roundToEven(this.blurRadius * 12700.0D), 14)));
		}
		if (this.distance != 0.0D) {
			writer.writeAttributeString("dist", XmlConvert.toLongString(
					TypeHelper.toScaledLong(MathExtensions.roundToEven(this.distance * 12700.0D), 14)));
		}
		if (this.direction != 0.0F) {
			// Degrees go back to 60000ths, so 90.0 gives 5400000.
			writer.writeAttributeString("dir", XmlConvert.toIntString(
					TypeHelper.toScaledInt(MathExtensions.roundToEven(this.direction * 60000.0F), 14)));
		}
		// Scales are always written as integers in thousandths, even when they were read in
		// percent form, so 50.0 gives 50000.
		if (this.scaleX != 100.0F) {
			writer.writeAttributeString("sx", XmlConvert.toIntString(
					TypeHelper.toScaledInt(MathExtensions.roundToEven(this.scaleX * 1000.0F), 14)));
		}
		if (this.scaleY != 100.0F) {
			writer.writeAttributeString("sy", XmlConvert.toIntString(
					TypeHelper.toScaledInt(MathExtensions.roundToEven(this.scaleY * 1000.0F), 14)));
		}
		if (this.skewX != 0.0F) {
			writer.writeAttributeString("kx",
					XmlConvert.toIntString(
							TypeHelper.toScaledInt(MathExtensions.roundToEven(this.skewX * 60000.0F), 14)));
		}
		if (this.skewY != 0.0F) {
			writer.writeAttributeString("ky",
					XmlConvert.toIntString(
							TypeHelper.toScaledInt(MathExtensions.roundToEven(this.skewY * 60000.0F), 14)));
		}
		if (this.alignment != defaultAlignment) {
			writer.writeAttributeString("algn", PositionCodes.formatPosition(this.alignment));
		}
		// Written only when false, so the value is always "0".
		if (!this.rotWithShape)
			writer.writeAttributeString("rotWithShape", this.rotWithShape ? "1" : "0");

		if (this.colorChoice != null)
			switch (elementIndex.indexOf(this.colorChoice.getName())) {
			case 0:
				((ScRgbColor) this.colorChoice.getValue()).writeXml("a", writer, this.colorChoice.getName());
				break;
			case 1:
				((ColorTransformList) this.colorChoice.getValue()).writeXml("a", writer, this.colorChoice.getName());
				break;
			case 2:
				((HslColorElement2) this.colorChoice.getValue()).writeXml("a", writer, this.colorChoice.getName());
				break;
			case 3:
				((SystemColorElement) this.colorChoice.getValue()).writeXml("a", writer, this.colorChoice.getName());
				break;
			case 4:
				((ColorTransformList2) this.colorChoice.getValue()).writeXml("a", writer, this.colorChoice.getName());
				break;
			case 5:
				((PresetColor) this.colorChoice.getValue()).writeXml("a", writer, this.colorChoice.getName());
			}

		writer.writeEndElement();
	}

	public final NamedChoice.CreatorDelegate getColorResolver() {
		return this.colorResolver;
	}

	private NamedChoice resolveColor(String nodeName) {
		if (this.colorChoice != null) {
			// Only one color is allowed, so a second request throws instead of replacing the
			// first.
			throw new BaseException("Color already is initialized.");
		}
		// Creates an empty color object of the type that matches the element name. Any name
		// outside the six color names throws.
		switch (elementIndex.indexOf(nodeName)) {
		case 0:
			this.colorChoice = new NamedChoice("scrgbClr", new ScRgbColor());
			break;
		case 1:
			this.colorChoice = new NamedChoice("srgbClr", new ColorTransformList());
			break;
		case 2:
			this.colorChoice = new NamedChoice("hslClr", new HslColorElement2());
			break;
		case 3:
			this.colorChoice = new NamedChoice("sysClr", new SystemColorElement());
			break;
		case 4:
			this.colorChoice = new NamedChoice("schemeClr", new ColorTransformList2());
			break;
		case 5:
			this.colorChoice = new NamedChoice("prstClr", new PresetColor());
			break;
		default:
			throw new BaseException(StringExtensions.concatAll("Wrong element: ", nodeName));
		}

		return this.colorChoice;
	}

	public final double getBlurRadius() {
		return this.blurRadius;
	}

	public final void setBlurRadius(double value) {
		this.blurRadius = value;
	}

	public final double getDistance() {
		return this.distance;
	}

	public final void setDistance(double value) {
		this.distance = value;
	}

	public final float getDirection() {
		return this.direction;
	}

	public final void setDirection(float value) {
		this.direction = value;
	}

	public final float getScaleX() {
		return this.scaleX;
	}

	public final void setScaleX(float value) {
		this.scaleX = value;
	}

	public final float getScaleY() {
		return this.scaleY;
	}

	public final void setScaleY(float value) {
		this.scaleY = value;
	}

	public final float getSkewX() {
		return this.skewX;
	}

	public final void setSkewX(float value) {
		this.skewX = value;
	}

	public final float getSkewY() {
		return this.skewY;
	}

	public final void setSkewY(float value) {
		this.skewY = value;
	}

	public final byte getAlignment() {
		return this.alignment;
	}

	public final void setAlignment(byte value) {
		this.alignment = value;
	}

	public final boolean isRotWithShape() {
		return this.rotWithShape;
	}

	public final void setRotWithShape(boolean value) {
		this.rotWithShape = value;
	}

	public final NamedChoice getColorChoice() {
		return this.colorChoice;
	}

	/**
	 * Delegate type whose createEffect supplies a new OuterShadowEffect.
	 */
	public static abstract class OuterShadowFactory extends Delegate {
		public abstract OuterShadowEffect createEffect();
	}

	public static abstract class OuterShadowBase extends Delegate {
	}
}
