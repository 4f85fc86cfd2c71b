/*
 * Base for style rules on FeatureFlags elements. The two ElementStyler hooks cast the node and
 * forward to applyStyles, which subclasses must implement, and to applyExtra, which does nothing
 * unless overridden. Static helpers turn align, height and width attributes into style entries.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

abstract class StyleRule extends ElementStyler {
	private static final ElementNameTable ALIGN_KEYWORDS = new ElementNameTable("middle", "center", "absmiddle", "left", "right", "justify");

	@Override
	protected final void applyElementStyle(XmlNode element, StyleSink elementStyle) {
		applyStyles((FeatureFlags) element, elementStyle);
	}

	@Override
	protected final void applyExtraStyle(XmlNode element, StyleSink elementStyle) {
		applyExtra((FeatureFlags) element, elementStyle);
	}

	protected abstract void applyStyles(FeatureFlags element, StyleSink elementStyle);

	protected void applyExtra(FeatureFlags element, StyleSink elementStyle) {
	}

	protected static void applyTextAlign(XmlNode element, StyleSink elementStyle, boolean mayCenter) {
		// The lowercased align value is matched against the table. middle and center set awCenter.
		// absmiddle sets plain center only when mayCenter is true. left and right set their aw
		// variants, and justify removes any text-align already set. Other values leave the style
		// untouched.
		int alignIndex = ALIGN_KEYWORDS.indexOf(StringHelper.toLowerCase(element.getAttributeValue("align", "")));
		switch(alignIndex) {
		case 0:
		case 1:
			elementStyle.set(new NamedPart("text-align", CssKeyword.awCenter));
			break;
		case 2:
			if (mayCenter) {
				elementStyle.set(new NamedPart("text-align", CssKeyword.center));
			}
			break;
		case 3:
			elementStyle.set(new NamedPart("text-align", CssKeyword.awLeft));
			break;
		case 4:
			elementStyle.set(new NamedPart("text-align", CssKeyword.awRight));
			break;
		case 5:
			elementStyle.remove("text-align");
		}

	}

	protected static void applyHeight(FeatureFlags element, StyleSink elementStyle) {
		CssKeyword value;
		// height is set only when parseNumber returns a value for the attribute, which is read
		// with a null default; applyWidth does the same for width.
		if ((value = CssValueParser.parseNumber(element.getPrefix("height"))) != null) {
			elementStyle.set(new NamedPart("height", value));
		}

	}

	protected static void applyWidth(FeatureFlags element, StyleSink elementStyle) {
		CssKeyword value;
		if ((value = CssValueParser.parseNumber(element.getPrefix("width"))) != null) {
			elementStyle.set(new NamedPart("width", value));
		}

	}
}
