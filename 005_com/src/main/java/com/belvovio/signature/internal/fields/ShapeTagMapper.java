/*
 * Helpers for reading shape markup. Two of them report an unsupported or unexpected tag through
 * the reader and skip it, one reports without skipping, and mapShapeTagName turns a known shape
 * tag name into an integer code.
 */
package com.belvovio.signature.internal.fields;

class ShapeTagMapper {

	private static final com.belvovio.signature.internal.pdf.ElementNameTable knownShapeTagNames = new com.belvovio.signature.internal.pdf.ElementNameTable("sp", "wsp", "cxnSp",
			"lockedCanvas", "wpc", "grpSp", "wgp", "spTree", "chart", "relIds", "pic", "graphicFrame");

	protected static void reportUnsupportedTag(WmlElementReader reader) {
		reader.emitError(1, 2,
				com.belvovio.signature.internal.pdf.StringHelper.format("Tag with name '{0}' is not supported.",
						reader.getLocalName()));
		reader.skip();
	}

	protected static void skipUnknownTag(WmlElementReader reader) {
		reportUnexpectedTag(reader);
		reader.skip();
	}

	/**
	 * Only reports the tag; unlike the other two helpers it does not call skip, so the caller
	 * decides how to move on.
	 */
	protected static void reportUnexpectedTag(WmlElementReader reader) {
		reader.emitError(16777216, 2,
				com.belvovio.signature.internal.pdf.StringHelper.format("Tag or attribute with name '{0}' is unexpected.",
						reader.getLocalName()));
	}

	protected static int mapShapeTagName(String tagName) {
		// The code depends on the name's position in the table, not on table order; for example,
		// "grpSp" sits at 5 and maps to 3. Any index outside 0–11 throws IllegalArgumentException.
		switch (knownShapeTagNames.indexOf(tagName)) {
		case 0:
			return 0;
		case 1:
			return 8;
		case 2:
			return 1;
		case 3:
			return 5;
		case 4:
			return 10;
		case 5:
			return 3;
		case 6:
			return 9;
		case 7:
			return 4;
		case 8:
			return 6;
		case 9:
			return 7;
		case 10:
			return 2;
		case 11:
			return 12;
		default:
			throw new IllegalArgumentException("Unexpected tag name");
		}
	}
}
