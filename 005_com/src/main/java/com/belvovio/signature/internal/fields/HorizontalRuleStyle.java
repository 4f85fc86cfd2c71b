/*
 * Builds the base style for a rule element: a gray block with one-unit inset borders on all four
 * sides and auto side margins. It then adjusts the margins from align, the border style and color
 * from color and noshade, and the height from size, and ends with the common attributes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class HorizontalRuleStyle extends StyleRule {
	private static final ElementNameTable ALIGN_VALUES = new ElementNameTable("center", "left", "right");

	@Override
	protected final void applyBase(FeatureFlags ele, CssStyleBuilder2 xcb) {
		ColorValue grayValue = new ColorValue(Brush2.GRAY);

		xcb.add(new NamedPart("display", CssKeyword.block));
		xcb.add(new NamedPart("color", grayValue));

		CssLength borderLen = new CssLength(1.0, 6);

		xcb.add(new NamedPart("border-top-width", borderLen));
		xcb.add(new NamedPart("border-right-width", borderLen));
		xcb.add(new NamedPart("border-bottom-width", borderLen));
		xcb.add(new NamedPart("border-left-width", borderLen));

		xcb.add(new NamedPart("border-top-style", CssKeyword.inset));
		xcb.add(new NamedPart("border-right-style", CssKeyword.inset));
		xcb.add(new NamedPart("border-bottom-style", CssKeyword.inset));
		xcb.add(new NamedPart("border-left-style", CssKeyword.inset));

		xcb.add(new NamedPart("margin-right", CssKeyword.auto));
		xcb.add(new NamedPart("margin-left", CssKeyword.auto));

		String align = StringHelper.toLower(ele.getAttributeValue("align", ""));

		// align is lowercased before the table lookup, so "LEFT" matches index 1 and places the
		// rule at the left margin. A value not in the table adds nothing, and the auto margins
		// stay.
		switch (ALIGN_VALUES.indexOf(align)) {

		case 1:
			xcb.add(new NamedPart("margin-left", CssKeyword.zeroNumber));
			xcb.add(new NamedPart("margin-right", CssKeyword.auto));
			break;
		case 2:
			xcb.add(new NamedPart("margin-left", CssKeyword.auto));
			xcb.add(new NamedPart("margin-right", CssKeyword.zeroNumber));
			break;
		case 0:
			xcb.add(new NamedPart("margin-left", CssKeyword.auto));
			xcb.add(new NamedPart("margin-right", CssKeyword.auto));
			break;
		}

		// Either attribute switches the borders to solid. A color that fails to parse, with no
		// noshade present, leaves only this switch.
		if (ele.getAttribute("color") != null || ele.getAttribute("noshade") != null) {
			xcb.add(new NamedPart("border-top-style", CssKeyword.solid));
			xcb.add(new NamedPart("border-right-style", CssKeyword.solid));
			xcb.add(new NamedPart("border-bottom-style", CssKeyword.solid));
			xcb.add(new NamedPart("border-left-style", CssKeyword.solid));

			CssKeyword color = null;

			// A parsed color paints the borders and the background alike; noshade on its own uses
			// the same gray as the text color.
			if ((color = CssValueParser.parseColor(ele.getAttribute("color"))) != null) {
				xcb.add(new NamedPart("border-top-color", color));
				xcb.add(new NamedPart("border-right-color", color));
				xcb.add(new NamedPart("border-bottom-color", color));
				xcb.add(new NamedPart("border-left-color", color));
				xcb.add(new NamedPart("background-color", color));
			} else if (ele.getAttribute("noshade") != null) {
				xcb.add(new NamedPart("border-top-color", grayValue));
				xcb.add(new NamedPart("border-right-color", grayValue));
				xcb.add(new NamedPart("border-bottom-color", grayValue));
				xcb.add(new NamedPart("border-left-color", grayValue));
				xcb.add(new NamedPart("background-color", grayValue));
			}

		}

		String size = ele.getAttribute("size");

		if (size == null) {
			xcb.add(new NamedPart("height", new CssLength(0.0, 6)));
		} else {
			// The height leaves room for the top and bottom borders: size 5 gives height 3, and 3
			// plus the two one-unit borders makes 5. A size of 1 or less drops the bottom border
			// and keeps the height at 0.
			int height = CssValues.parseIntSafe(size);

			if (height <= 1) {
				xcb.add(new NamedPart("border-bottom-width", new CssLength(0.0, 6)));
				xcb.add(new NamedPart("height", new CssLength(0.0, 6)));
			} else {
				xcb.add(new NamedPart("height", new CssLength(height - 2, 6)));
			}
		}

		applyCommonAttributes(ele, xcb);
	}
}
