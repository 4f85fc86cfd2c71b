/*
 * Styles a heading as a bold block that carries the element's attributes, with a font size that
 * falls as more sectioning ancestors enclose it.
 */
package com.belvovio.signature.internal.fields;

final class HeadingLevel1Style extends StyleRule {
	@Override
	protected final void applyBase(FeatureFlags ele, CssStyleBuilder2 xcb) {
		xcb.add(new NamedPart("display", CssKeyword.block));
		applyElementAttributes(ele, xcb, false);
	}

	@Override
	protected final void applyDefaults(FeatureFlags ele, CssStyleBuilder2 xcb) {
		int count = 0;
		CssLength val;

		// the font size shrinks with each enclosing sectioning element
		for (XmlNode p = ele.getParentElement(); p != null && count < 5; p = p.getParentElement()) {
			if ("article".equals(p.getElementName()) || "aside".equals(p.getElementName())
					|| "nav".equals(p.getElementName()) || "section".equals(p.getElementName())) {
				count++;
			}

		}

		// Counting stops at five, which takes the default 0.67. A heading inside a section inside
		// an article counts 2 and gets 1.17, while one with no such ancestor gets 2.0.
		switch (count) {
		case 4:
			val = new CssLength(0.83, 7);
			break;
		case 3:
			val = new CssLength(1.0, 7);
			break;
		case 2:
			val = new CssLength(1.17, 7);
			break;
		case 1:
			val = new CssLength(1.5, 7);
			break;
		case 0:
			val = new CssLength(2.0, 7);
			break;
		default:
			val = new CssLength(0.67, 7);
			break;
		}

		xcb.add(new NamedPart("font-size", val));
		xcb.add(new NamedPart("font-weight", CssKeyword.bold));
	}
}
