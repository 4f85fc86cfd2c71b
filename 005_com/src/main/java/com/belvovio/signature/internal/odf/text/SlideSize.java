/*
 * Stores a slide's width cx and height cy as doubles plus a paper-size type code, and converts
 * them to and from the integer attributes of one XML element. Reading divides each size attribute
 * by 12700 and parses type through ShapeOrientation. Writing multiplies by 12700, rounds and casts
 * back to int, and writes type only when it differs from CUSTOM_TYPE. Child elements carry nothing
 * and are skipped.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.api.slides.pptx.xmlutil.NameTable;
import com.belvovio.signature.internal.common.api.slides.pptx.xmlutil.Operators;

public class SlideSize extends ElementBase {
	public static abstract class SlideSizeBase extends Delegate {

	}

	public static abstract class SlideSizeCreator extends Delegate {
		public abstract SlideSize create();

	}


	public SlideSize(XmlReader reader) {

		readFrom(reader);
	}

	public SlideSize() {

		resetState();
	}

	@Override
	protected void initDefaults() {

		// cx and cy start as NaN until they are read or set. type starts at CUSTOM_TYPE, which
		// writeXml leaves out.
		cx = Double.NaN;
		cy = Double.NaN;
				type = CUSTOM_TYPE;
	}

	@Override
	protected void initDelegates() {

	}

	@Override
	protected void finishInit() {

	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {

		writer.writeStartElement(prefix, localName, null);
		// the rounded double value is converted to int by the type-code aware cast helper
		writer.writeAttributeString("cx", XmlConvert.formatInt(Operators.castToInt32(MathUtils.roundToEven(cx * 12700.0), 14)));

		// For example, cy 540.0 gives 540.0 * 12700 = 6858000.0, which is rounded and cast to
		// 6858000.
		writer.writeAttributeString("cy", XmlConvert.formatInt(Operators.castToInt32(MathUtils.roundToEven(cy * 12700.0), 14)));

		// A type that was read as custom, or never set, is dropped on write, so custom never
		// appears in the output.
		if (type != CUSTOM_TYPE)
			writer.writeAttributeString("type", ShapeOrientation.formatPaperSize(type));

		writer.writeEndElement();
	}

	private double cx;

	public final double getCx() {
		return cx;
	}

	public final void setCx(double value) {
		cx = value;
	}

	private double cy;

	public final double getCy() {
		return cy;
	}

	public final void setCy(double value) {
		cy = value;
	}

	/**
	 * Computed once at class load from the name custom; initDefaults and writeXml compare type
	 * against it.
	 */
	public static final int CUSTOM_TYPE = ShapeOrientation.parsePaperSize("custom");

	private int type;

	public final int getType() {
		return type;
	}

	public final void setType(int value) {
		type = value;
	}

	@Override
	protected void readXml(XmlReader reader){
		final String elementName = reader.getName();
		readAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
		
		boolean skipRead = false;
		while ((skipRead && !reader.isSkipped()) || reader.read()) {
			// 15: end of this element
			if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), elementName))
				break;
			
			skipRead = false;
			// 1: child element
			if (reader.getNodeType() == 1)
			{
				switch (attributeNames.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			boolean processed = true;
			switch (attributeNames.indexOf(reader.getAttributeLocalName())) {
				case 0:
					// For example, cx="9144000" gives 9144000 / 12700.0 = 720.0. The .0 makes this
					// a double division so fractions survive: 12701 gives about 1.0000787.
					this.cx = XmlConvert.parseUnsignedInt(reader.getValue()) / 12700.0;
					break;
				case 1:
					this.cy = XmlConvert.parseUnsignedInt(reader.getValue()) / 12700.0;
					break;
				case 2:
					this.type = ShapeOrientation.parsePaperSize(reader.getValue());
					break;
				default:
					processed = false;
					break;
			}
			if (processed)
				continue;

			// This fallback is reached only when the local name matched none of cx, cy or type,
			// and it applies the same conversions.
			switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
				case 0:
					this.cx = XmlConvert.parseUnsignedInt(reader.getValue()) / 12700.0;
					break;
				case 1:
					this.cy = XmlConvert.parseUnsignedInt(reader.getValue()) / 12700.0;
					break;
				case 2:
					this.type = ShapeOrientation.parsePaperSize(reader.getValue());
					break;
				default:
					break;
			}
		}
		reader.moveToElement();
	}

	private static final NameTable attributeNames;

	static {
		// The index order cx, cy, type matches the case numbers in both attribute switches.
		attributeNames = new NameTable(new String[] {"cx", "cy", "type" });
	}


}
