/*
 * Maps an element's type attribute to list styling: it always sets display to list-item and
 * text-align to the awMatchParent keyword, then sets list-style-type. The five numbering types are
 * matched exactly, and the three bullet names are matched after lower-casing.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class OrderedListHandler extends StyleHandler {
	static {
		// Positions 0 to 4 are the numbering types read by the first switch, and positions 5 to 7
		// are the bullet names read by the second.
		typeValues = new ElementNameTable("1", "a", "A", "i", "I", "disc", "circle", "square");
	}

	@Override
	protected final void applyAttributes(HtmlElement element, StyleSink style) {
		style.add(new CategoryItem("display", CssKeyword.listItem));
		style.add(new CategoryItem("text-align", CssKeyword.awMatchParent));
		String type = element.getAttributeValue("type", "");
		// Numbering types are case-sensitive ("a" vs "A").
		switch (typeValues.indexOf(type)) {
			case 0:
				style.add(new CategoryItem("list-style-type", CssKeyword.decimal));
				break;
			case 1:
				style.add(new CategoryItem("list-style-type", CssKeyword.lowerAlpha));
				break;
			case 2:
				style.add(new CategoryItem("list-style-type", CssKeyword.upperAlpha));
				break;
			case 3:
				style.add(new CategoryItem("list-style-type", CssKeyword.lowerRoman));
				break;
			case 4:
				style.add(new CategoryItem("list-style-type", CssKeyword.upperRoman));
				break;
		}

		// Lower-casing lets "DISC" match position 5, but "A" becomes "a" (position 1), which this
		// switch ignores, so uppercase numbering types are handled only by the first switch.
		switch (typeValues.indexOf(StringHelper.toLowerCase(type))) {
			case 5:
				style.add(new CategoryItem("list-style-type", CssKeyword.disc));
				break;
			case 6:
				style.add(new CategoryItem("list-style-type", CssKeyword.circle));
				break;
			case 7:
				style.add(new CategoryItem("list-style-type", CssKeyword.square));
				break;
		}
	}

	private static final ElementNameTable typeValues;
}
