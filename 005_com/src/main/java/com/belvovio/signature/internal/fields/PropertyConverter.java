/*
 * Base for converters that turn a source CSS value into another, built with a glyph-range context,
 * a source value, a fallback value, and leading and nested flags. Subclasses supply convert and
 * convertValue. apply returns the element unchanged when leading, and applyDefault combines a
 * value with the fallback through CssValue.add.
 */
package com.belvovio.signature.internal.fields;

abstract class PropertyConverter {
	protected PropertyConverter(GlyphRange context, CssValue source, CssValue fallback, boolean leading,
			boolean nested) {
		this.document = context;
		this.source = source;
		this.leading = leading;
		this.nested = nested;
		this.fallback = fallback;
	}

	final GlyphRange getDocument() {
		return this.document;
	}

	protected final boolean isLeading() {
		return this.leading;
	}

	protected final CssValue getFallback() {
		return this.fallback;
	}

	final boolean isNested() {
		return this.nested;
	}

	final CssValue getSource() {
		return this.source;
	}

	final CssValue apply(CssValue value, CssValue element) {
		// When leading, the element is returned as is and value is ignored; otherwise only value
		// is converted and element is unused.
		return this.leading ? element : convertValue(value);
	}

	CssValue applyDefault(CssValue value, CssValue element) {
		// The element argument is not used here; the result is CssValue.add of the value and the
		// fallback.
		return CssValue.add(value, this.fallback);
	}

	abstract CssValue convert(CssValue value, CssValue element, ListItemFormat listItem);

	protected abstract CssValue convertValue(CssValue element);

	private GlyphRange document;
	private CssValue source;
	private CssValue fallback;
	private boolean leading;
	private boolean nested;
}
