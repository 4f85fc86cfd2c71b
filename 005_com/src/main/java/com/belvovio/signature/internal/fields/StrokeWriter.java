/*
 * Collects line properties by attribute ID and splits them between two outputs. One is the
 * v:stroke child element written by write; the other is four attributes (stroked, strokecolor,
 * strokeweight, insetpen) written by writeInsetAttributes. attributeCount decides whether v:stroke
 * is needed: setProperty raises it for every call and lowers it again for IDs that go to the inset
 * attributes or are not stored at all. setJoinStyle and setValue let callers add stroke content
 * afterwards. getImageBytes returns the raw bytes from ID 4110, which are kept here but not
 * written.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class StrokeWriter {
	private byte[] imageBytes;

	private OoxmlWriter writer;
	private TextFormatter formatter;
	/**
	 * Counts properties that belong inside v:stroke; write emits nothing while it is zero or less.
	 */
	private int attributeCount = 0;
	private String value = null;
	private String strokeColor = null;
	private String opacity = null;
	private String color2 = null;
	private String filltype = null;
	private String title = null;
	private String strokeWeight = null;
	private String linestyle = null;
	private String dashstyle = null;
	private String startArrow = null;
	private String endArrow = null;
	private String startArrowWidth = null;
	private String startArrowLength = null;
	private String endArrowWidth = null;
	private String endArrowLength = null;
	private String joinStyle = null;
	private String endCap = null;
	private String insetPen = null;
	private String stroked = null;

	StrokeWriter(OoxmlWriter ooxmlWriter, TextFormatter textFormatter) {
		this.writer = ooxmlWriter;
		this.formatter = textFormatter;
	}

	final void setProperty(int attribute, Object value) {
		this.attributeCount++;
		// Attributes not written inside the v:stroke element do not count towards it
		switch (attribute) {
		// Stroke color is kept for writeInsetAttributes, so it is not counted toward v:stroke.
		case 448:
			this.strokeColor = ColorFormat.format((Brush2) value);
			this.attributeCount--;
			return;
		case 449:
			this.opacity = ShapeAttributeFormatter.intAttrToString(value);
			return;
		case 450:
			this.color2 = ColorFormat.format((Brush2) value);
			return;
		case 451:
		case 473:
		case 474:
		case 475:
		case 481:
			this.attributeCount--;
			return;
		case 452:
			this.filltype = AttributeValueMaps.fillTypeNameOf((Integer) value);
			return;
		case 454:
			this.title = (String) value;
			return;
		case 455:
		case 457:
		case 458:
		case 510:
		case 4121:
			this.attributeCount--;
			return;
		case 456:
		case 509:
			this.attributeCount--;
			return;
		case 459:
			// Only a positive weight is stored, converted from EMU to points; zero or a negative
			// value leaves strokeWeight unset. Either way it is not counted.
			if (((Integer) value).intValue() > 0) {
				this.strokeWeight = ShapeAttributeFormatter.emuToPointString((Integer) value);
			}
			this.attributeCount--;
			return;
		case 460:
		case 511:
			this.attributeCount--;
			return;
		case 461:
			this.linestyle = AttributeValueMaps.compoundLineName((Integer) value);
			return;
		case 462:
			this.dashstyle = AttributeValueMaps.dashStyleName((Integer) value);
			return;
		case 463:
			this.attributeCount--;
			return;
		case 464:
			this.startArrow = AttributeValueMaps.arrowTypeName((Integer) value);
			return;
		case 465:
			this.endArrow = AttributeValueMaps.arrowTypeName((Integer) value);
			return;
		case 466:
			this.startArrowWidth = AttributeValueMaps.lineWidthName((Integer) value);
			return;
		case 467:
			this.startArrowLength = AttributeValueMaps.arrowLengthName((Integer) value);
			return;
		case 468:
			this.endArrowWidth = AttributeValueMaps.lineWidthName((Integer) value);
			return;
		case 469:
			this.endArrowLength = AttributeValueMaps.arrowLengthName((Integer) value);
			return;
		case 470:
			this.joinStyle = AttributeValueMaps.lineJoinName((Integer) value);
			return;
		case 471:
			this.endCap = AttributeValueMaps.lineCapName((Integer) value);
			return;
		case 477:
		case 478:
		case 479:
		case 482:
			this.attributeCount--;
			return;
		case 503:
			this.attributeCount--;
			return;
		case 504:
		case 506:
			this.attributeCount--;
			return;
		case 505:
			this.insetPen = ShapeAttributeFormatter.booleanAttrToString(value);
			this.attributeCount--;
			return;
		case 507:
			this.attributeCount--;
			return;
		case 508:
			this.stroked = ShapeAttributeFormatter.booleanAttrToString(value);
			this.attributeCount--;
			return;
		// ID 4110 is not decremented, so it counts toward v:stroke even though write does not
		// output the bytes.
		case 4110:
			this.imageBytes = (byte[]) value;
			return;
		// Unknown IDs also stay counted.
		default:
			return;
		}
	}

	final void write() {
		if (this.attributeCount <= 0) {
			return;
		}
		this.writer.startElement("v:stroke");
		// The attribute name comes from formatter.getDateFormat(), and its value is whatever
		// setValue stored.
		this.writer.writeAttribute(this.formatter.getDateFormat(), this.value);
		// o:title goes through forceWriteAttribute whenever a title exists or value is non-empty,
		// so it is passed even when title itself is null.
		if (this.title != null || StringHelper2.isNotEmpty(this.value)) {
			this.writer.forceWriteAttribute("o:title", this.title);
		}
		this.writer.writeAttribute("joinstyle", this.joinStyle);
		this.writer.writeAttribute("dashstyle", this.dashstyle);
		this.writer.writeAttribute("linestyle", this.linestyle);
		this.writer.writeAttribute("endcap", this.endCap);
		this.writer.writeAttribute("startarrow", this.startArrow);
		this.writer.writeAttribute("startarrowwidth", this.startArrowWidth);
		this.writer.writeAttribute("startarrowlength", this.startArrowLength);
		this.writer.writeAttribute("endarrow", this.endArrow);
		this.writer.writeAttribute("endarrowwidth", this.endArrowWidth);
		this.writer.writeAttribute("endarrowlength", this.endArrowLength);
		this.writer.writeAttribute("opacity", this.opacity);
		this.writer.writeAttribute("color2", this.color2);
		this.writer.writeAttribute("filltype", this.filltype);
		this.writer.endElement();
	}

	final byte[] getImageBytes() {
		return this.imageBytes;
	}

	/**
	 * Does not touch attributeCount, so value is written only if some counted property also lets
	 * write proceed.
	 */
	final void setValue(String value) {
		this.value = value;
	}

	final String getJoinStyle() {
		return this.joinStyle;
	}

	/**
	 * Raises the count only when the join style changes from empty to non-empty, so repeated calls
	 * do not inflate it. Clearing it again does not lower the count.
	 */
	final void setJoinStyle(String joinstyle) {
		if (!StringHelper2.isNotEmpty(this.joinStyle) && StringHelper2.isNotEmpty(joinstyle)) {
			this.attributeCount++;
		}
		this.joinStyle = joinstyle;
	}

	/**
	 * Opens no element of its own. The four attributes land on whichever element the writer has
	 * open at the time, so the order of this call relative to write decides where they go.
	 */
	final void writeInsetAttributes() {
		this.writer.writeAttribute("stroked", this.stroked);
		this.writer.writeAttribute("strokecolor", this.strokeColor);
		this.writer.writeAttribute("strokeweight", this.strokeWeight);
		this.writer.writeAttribute("insetpen", this.insetPen);
	}
}
