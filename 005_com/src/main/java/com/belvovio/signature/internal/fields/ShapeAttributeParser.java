/*
 * Turns VML attribute strings into typed shape attributes on a CmapEntry through setShapeAttr.
 * Distance-like text is parsed into a VmlDistance and stored only when it is of the expected kind
 * (fixed, percent or absolute). Unsuitable input therefore leaves the attribute untouched instead
 * of failing; true/false text is the one case that throws.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

class ShapeAttributeParser {
	/**
	 * Indexes 0 and 1 are the true spellings and 2 and 3 the false ones; parseTrueFalse depends on
	 * this order.
	 */
	private static final ElementNameTable trueFalseValues = new ElementNameTable("t",
			"true", "f", "false");

	static void parseFixed(CmapEntry shape, int attribute, String value) {
		setFixed(shape, attribute, new VmlDistance(value));
	}

	static void setFixed(CmapEntry shape, int attribute, VmlDistance vmlDistance) {
		if (vmlDistance.isFixedPoint()) {
			shape.setShapeAttr(attribute, vmlDistance.toFixed());
		}
	}

	static void parsePercent(CmapEntry shape, int attribute, String value) {
		VmlDistance vmlDistance = new VmlDistance(value);
		if (vmlDistance.isPercent()) {
			shape.setShapeAttr(attribute, vmlDistance.toPercent());
		}
	}

	/**
	 * For "a,b" the first part goes to attribute and the second to secondAttribute. Parts past the
	 * second are ignored, and each half is dropped on its own if it is not fixed-point.
	 */
	static void parseFixedPair(CmapEntry shape, int attribute, int secondAttribute, String value) {
		VmlDistance[] splitOptions = splitOptions(value);
		setFixed(shape, attribute, splitOptions[0]);
		if (splitOptions.length > 1) {
			setFixed(shape, secondAttribute, splitOptions[1]);
		}
	}

	static void parseTrueFalse(CmapEntry shape, int attribute, String value) {
		switch (trueFalseValues.indexOf(value)) {
		case 0:
		case 1:
			shape.setShapeAttr(attribute, true);
			return;
		case 2:
		case 3:
			shape.setShapeAttr(attribute, false);
			return;
		// A string outside the four spellings ends in IllegalStateException rather than leaving
		// the attribute unset.
		default:
			throw new IllegalStateException("Unexpected ST_TrueFalse value.");
		}
	}

	/**
	 * Matches only the exact spellings the caller passes in; any other value sets nothing.
	 */
	static void parseBoolean(CmapEntry shape, int attribute, String trueValue, String falseValue, String value) {
		if (StringHelper.equals(value, trueValue)) {
			shape.setShapeAttr(attribute, true);
		} else if (StringHelper.equals(value, falseValue)) {
			shape.setShapeAttr(attribute, false);
		}
	}

	static void parseAbsolute(CmapEntry shape, int attribute, String value) {
		setAbsolute(shape, attribute, new VmlDistance(value));
	}

	static void setAbsolute(CmapEntry shape, int attribute, VmlDistance vmlDistance) {
		if (vmlDistance.isAbsolute()) {
			shape.setShapeAttr(attribute, vmlDistance.toEmu());
		}
	}

	static void parseInteger(CmapEntry shape, int attribute, String value) {
		// Empty input is skipped, and any other text goes straight to NumberFormatter.parseInt.
		if (StringHelper2.isNotEmpty(value)) {
			shape.setShapeAttr(attribute, NumberFormatter.parseInt(value));
		}
	}

	static VmlDistance[] splitOptions(String value) {
		String[] parts = StringHelper.split(value, ',');
		VmlDistance[] vmlDistanceArr = new VmlDistance[parts.length];
		for (int i = 0; i < parts.length; i++) {
			vmlDistanceArr[i] = new VmlDistance(parts[i]);
		}
		return vmlDistanceArr;
	}
}
