/*
 * Collects shadow properties one attribute ID at a time and emits them as a single v:shadow
 * element through the shared OoxmlWriter. setProperty turns each raw value into its final
 * attribute text as it arrives and raises a counter. write checks that counter, opens the element,
 * writes the stored strings in a fixed order and closes it. All setProperty calls for a shape must
 * come before write, because write reads only what is stored at that moment.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class ShadowWriter {
	private OoxmlWriter writer;
	/**
	 * Number of setProperty calls that can make the element worth writing; write emits nothing
	 * while it is zero or less.
	 */
	private int attributeCount = 0;
	private String type = null;
	private String color = null;
	private String color2 = null;
	private String opacity = null;
	private String offsetX = null;
	private String offsetY = null;
	private String offset2X = null;
	private String offset2Y = null;
	private String matrix1 = null;
	private String matrix2 = null;
	private String matrix3 = null;
	private String matrix4 = null;
	private String matrix5 = null;
	private String matrix6 = null;
	private String originX = null;
	private String originY = null;
	private String shadowOn = null;
	private String obscured = null;

	ShadowWriter(OoxmlWriter ooxmlWriter) {
		this.writer = ooxmlWriter;
	}

	final void setProperty(int attribute, Object value) {
		// A false boolean value does not make the shadow element worth writing
		if (!(value instanceof Boolean) || ((Boolean) value).booleanValue()) {
			this.attributeCount++;
		}
		// Each ID stores finished text. Offsets go through EMU-to-point conversion, and the last
		// two matrix parts use alphaToString instead of intAttrToString.
		switch (attribute) {
		case 512:
			this.type = AttributeValueMaps.shadowTypeName((Integer) value);
			return;
		case 513:
			this.color = ColorFormat.format((Brush2) value);
			return;
		case 514:
			this.color2 = ColorFormat.format((Brush2) value);
			return;
		case 516:
			this.opacity = ShapeAttributeFormatter.intAttrToString(value);
			return;
		case 517:
			this.offsetX = ShapeAttributeFormatter.emuToPointString((Integer) value);
			return;
		case 518:
			this.offsetY = ShapeAttributeFormatter.emuToPointString((Integer) value);
			return;
		case 519:
			this.offset2X = ShapeAttributeFormatter.emuToPointString((Integer) value);
			return;
		case 520:
			this.offset2Y = ShapeAttributeFormatter.emuToPointString((Integer) value);
			return;
		case 521:
			this.matrix1 = ShapeAttributeFormatter.intAttrToString(value);
			return;
		case 522:
			this.matrix2 = ShapeAttributeFormatter.intAttrToString(value);
			return;
		case 523:
			this.matrix3 = ShapeAttributeFormatter.intAttrToString(value);
			return;
		case 524:
			this.matrix4 = ShapeAttributeFormatter.intAttrToString(value);
			return;
		case 525:
			this.matrix5 = ShapeAttributeFormatter.alphaToString((Integer) value);
			return;
		case 526:
			this.matrix6 = ShapeAttributeFormatter.alphaToString((Integer) value);
			return;
		case 528:
			this.originX = ShapeAttributeFormatter.intAttrToString(value);
			return;
		case 529:
			this.originY = ShapeAttributeFormatter.intAttrToString(value);
			return;
		// IDs 530 to 539 and unknown IDs store nothing, but they were already counted above, so on
		// their own they still let write open v:shadow.
		case 530:
			return;
		case 531:
			return;
		case 532:
			return;
		case 534:
			return;
		case 535:
			return;
		case 536:
			return;
		case 538:
			return;
		case 539:
			return;
		case 574:
			this.shadowOn = ShapeAttributeFormatter.booleanAttrIfChanged(value, false);
			return;
		case 575:
			this.obscured = ShapeAttributeFormatter.booleanAttrIfChanged(value, false);
			return;
		default:
			return;
		}
	}

	final void write() {
		if (this.attributeCount <= 0) {
			return;
		}
		this.writer.startElement("v:shadow");
		this.writer.writeAttribute("on", this.shadowOn);
		this.writer.writeAttribute("type", this.type);
		this.writer.writeAttribute("color", this.color);
		this.writer.writeAttribute("color2", this.color2);
		this.writer.writeAttribute("opacity", this.opacity);
		this.writer.writePairAttribute("origin", this.originX, this.originY);
		this.writer.writePairAttribute("offset", this.offsetX, this.offsetY);
		this.writer.writePairAttribute("offset2", this.offset2X, this.offset2Y);
		OoxmlWriter ooxmlWriter1 = this.writer;
		String string = "matrix";
		ShadowWriter shadow = this;
		// The matrix value has six comma-separated slots, matrix1 to matrix6. An unset slot stays
		// empty but keeps its comma, so later parts stay in their own positions.
		StringBuilder builder = new StringBuilder();
		// The non-short-circuit | makes every appendValue call run even after an earlier part was
		// found. With || the later parts would never be appended and the slots would shift.
		boolean a = appendValue(builder, shadow.matrix1) | false;
		builder.append(',');
		boolean a2 = a | appendValue(builder, shadow.matrix2);
		builder.append(',');
		boolean a3 = a2 | appendValue(builder, shadow.matrix3);
		builder.append(',');
		boolean a4 = a3 | appendValue(builder, shadow.matrix4);
		builder.append(',');
		boolean a5 = a4 | appendValue(builder, shadow.matrix5);
		// Example: with only matrix1 = 1 and matrix3 = 2 set, the builder holds 1,,2,,, and
		// StringHelper.trimEnd with ',' gives 1,,2. With no part set, the matrix attribute value
		// is null.
		builder.append(',');
		// The matrix is written only when at least one of its parts is set
		ooxmlWriter1.writeAttribute(string,
				(a5 | appendValue(builder, shadow.matrix6)) ? StringHelper.trimEnd(builder.toString(), ',') : null);
		this.writer.writeAttribute("obscured", this.obscured);
		this.writer.endElement();
	}

	/**
	 * Appends str only when StringHelper2.isNotEmpty accepts it, and reports whether anything was
	 * added; this is how write learns whether any matrix part exists.
	 */
	private static boolean appendValue(StringBuilder stringBuilder, String str) {
		if (StringHelper2.isNotEmpty(str)) {
			Adapters.append(stringBuilder, str);
			return true;
		}
		return false;
	}
}
