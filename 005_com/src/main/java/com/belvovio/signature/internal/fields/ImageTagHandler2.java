/*
 * Turns presentational attributes of an element into style items pushed into the given StyleSink.
 * A type of hidden hides the element. A type of image gets float or vertical alignment, width and
 * height, hspace and vspace margins and, under a link, a solid border. The type test is
 * case-insensitive because the value is lower-cased first. Mode 2 adds border-box sizing for any
 * type, and applyDefaults separately supplies a sans-serif font family.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ImageTagHandler2 extends StyleHandler {
	ImageTagHandler2(int mode) {
		this.mode = mode;
	}

	@Override
	protected final void applyAttributes(HtmlElement element, StyleSink style) {
		// This hidden check stands outside the image branch, so it applies whatever else the
		// element is.
		if ("hidden".equals(StringHelper.toLowerCase(element.getAttributeValue("type", ""))))
			style.add(new CategoryItem("display", CssKeyword.none));

		if ("image".equals(StringHelper.toLowerCase(element.getAttributeValue("type", "")))) {
			// The switch index is the lower-cased align value's position in alignValues, so
			// align="Left" gives position 0 and floats left.
			switch (alignValues.indexOf(StringHelper.toLowerCase(element.getAttributeValue("align", "")))) {
				case 0:
					style.add(new CategoryItem("float", CssKeyword.left));
					break;
				case 1:
					style.add(new CategoryItem("float", CssKeyword.right));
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
				// Positions 5 to 8 (center, middle, absmiddle, abscenter) all map to middle; for
				// example align="absmiddle" is position 7.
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
			// hspace gives equal left and right margins from the same value; when parseNumber
			// returns null, no margin is added.
			if ((spaceX = CssValueParser.parseNumber(element.getAttribute("hspace"))) != null) {
				style.add(new CategoryItem("margin-left", spaceX));
				style.add(new CategoryItem("margin-right", spaceX));
			}

			CssKeyword spaceY;
			// vspace works like hspace, but on the top and bottom margins.
			if ((spaceY = CssValueParser.parseNumber(element.getAttribute("vspace"))) != null) {
				style.add(new CategoryItem("margin-top", spaceY));
				style.add(new CategoryItem("margin-bottom", spaceY));
			}

			// The border attribute only applies inside a link.
			XmlNode prev;
			int borderWidth;
			// The direct parent must be an a element and the parsed border must be positive:
			// border="2" gives width 2 on all four sides with solid style, and 0 or a negative
			// number adds nothing.
			if ((prev = element.getParentNode()) != null && "a".equals(prev.getElementName())
					&& (borderWidth = CssValues.parseIntSafe(element.getAttribute("border"))) > 0) {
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

		// This check sits outside the image branch, so mode 2 adds border-box sizing to every
		// element this handler styles.
		if (this.mode == 2)
			style.add(new CategoryItem("box-sizing", CssKeyword.borderBox));
	}

	@Override
	protected final void applyDefaults(HtmlElement element, StyleSink style) {
		// Supplies the generic sans-serif family as a default font, separate from the
		// attribute-driven items.
		style.add(new CategoryItem("font-family", new CssFontValue(new Identifier("sans-serif"))));
	}

	private int mode;

	/**
	 * Position in this table is the switch case in applyAttributes, so reordering the names
	 * changes which alignment each value gets.
	 */
	private static final ElementNameTable alignValues = new ElementNameTable("left", "right", "top", "baseline",
			"texttop", "center", "middle", "absmiddle", "abscenter", "bottom");
}
