/*
 * Maps presentational attributes of an element to style items pushed into a StyleSink: hidden
 * type, align, width and height, hspace and vspace margins, and border. Unlike ImageTagHandler2,
 * it does not check the type before aligning, and the border does not depend on the parent
 * element. In mode 2, a left or right float also adds a 3.0 margin on the side facing the text.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ObjectTagHandler extends StyleHandler {
	ObjectTagHandler(int mode) {
		this.mode = mode;
	}

	@Override
	protected final void applyAttributes(HtmlElement element, StyleSink style) {
		// Hides the element when its lower-cased type is hidden; the steps below still run.
		if ("hidden".equals(StringHelper.toLowerCase(element.getAttributeValue("type", ""))))
			style.add(new CategoryItem("display", CssKeyword.none));

		// The switch index is the align value's position in alignValues after lower-casing, so
		// "ABSCENTER" is position 8 and maps to middle.
		switch (alignValues.indexOf(StringHelper.toLowerCase(element.getAttributeValue("align", "")))) {
			case 0:
				style.add(new CategoryItem("float", CssKeyword.left));
				// In mode 2, floating left also adds a 3.0 right margin, and floating right, in
				// the next case, adds a 3.0 left margin.
				if (this.mode == 2) {
					CssLength borderLength = new CssLength(3.0D, 6);
					style.add(new CategoryItem("margin-right", borderLength));
				}
				break;
			case 1:
				style.add(new CategoryItem("float", CssKeyword.right));
				if (this.mode == 2) {
					CssLength borderLength = new CssLength(3.0D, 6);
					style.add(new CategoryItem("margin-left", borderLength));
				}
				break;
			case 2:
				style.add(new CategoryItem("vertical-align", CssKeyword.top));
				break;
			case 3:
				style.add(new CategoryItem("vertical-align", CssKeyword.baseline));
				break;
			case 4:
				style.add(new CategoryItem("vertical-align", CssKeyword.textTop));
				break;
			case 5:
			case 6:
			case 7:
			case 8:
				style.add(new CategoryItem("vertical-align", CssKeyword.middle));
				break;
			case 9:
				style.add(new CategoryItem("vertical-align", CssKeyword.bottom));
				break;
		}

		applyWidth(element, style);
		applyHeight(element, style);

		CssKeyword spaceX;
		// When parseNumber returns a value, the same value goes on both horizontal margins, and
		// vspace below does the same on both vertical margins.
		if ((spaceX = CssValueParser.parseNumber(element.getAttribute("hspace"))) != null) {
			style.add(new CategoryItem("margin-left", spaceX));
			style.add(new CategoryItem("margin-right", spaceX));
		}

		CssKeyword spaceY;
		if ((spaceY = CssValueParser.parseNumber(element.getAttribute("vspace"))) != null) {
			style.add(new CategoryItem("margin-top", spaceY));
			style.add(new CategoryItem("margin-bottom", spaceY));
		}

		int borderWidth;
		// Any positive border value applies to all four sides with solid style, whatever the
		// parent element; 0 or less adds nothing.
		if ((borderWidth = CssValues.parseIntSafe(element.getAttribute("border"))) > 0) {
			CssLength borderLength = new CssLength(borderWidth, 6);
			style.add(new CategoryItem("border-top-width", borderLength));
			style.add(new CategoryItem("border-right-width", borderLength));
			style.add(new CategoryItem("border-bottom-width", borderLength));
			style.add(new CategoryItem("border-left-width", borderLength));
			style.add(new CategoryItem("border-top-style", CssKeyword.solid));
			style.add(new CategoryItem("border-right-style", CssKeyword.solid));
			style.add(new CategoryItem("border-bottom-style", CssKeyword.solid));
			style.add(new CategoryItem("border-left-style", CssKeyword.solid));
		}
	}

	/**
	 * Only the value 2 changes behaviour, adding margins next to left and right floats.
	 */
	private int mode;

	private static final ElementNameTable alignValues = new ElementNameTable("left", "right", "top", "baseline",
			"texttop", "center", "middle", "absmiddle", "abscenter", "bottom");
}
