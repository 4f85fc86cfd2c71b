/*
 * Keeps a stack of enclosing fills while nested content is walked, and derives contrasting text
 * colors from it. Callers push with pushVisible on entry and pop on exit. A null or invisible fill
 * repeats the current top, so the top is the nearest visible fill or the initial null.
 * resolveColor and resolveWithFallback keep a non-empty color and otherwise choose black or white
 * against that top via colorOf. resolveFill turns a ShapeDefinition's fill format into such a
 * fill, following fill type 9 up to the container's root shape.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.common.NumberParser;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.common.ValueStack;

final class ParagraphElement {
	private ValueStack<CmapEntrySet> colorStack = new ValueStack<CmapEntrySet>();
	private static Brush2 defaultColor = Brush2.WHITE;
	private static final ElementNameTable knownAttributeNames = new ElementNameTable("dark downward diagonal", "dark upward diagonal", "wide downward diagonal", "wide upward diagonal", "light vertical", "light horizontal", "dark vertical", "dark horizontal", "trellis", "large grid", "small checker board", "outlined diamond");

	ParagraphElement() {
		super();
		// The null base keeps peek valid before any push and means there is no enclosing fill,
		// which resolveWithFallback answers with its fallback.
		colorStack.push(null);
	}

	final void pushVisible(CmapEntrySet entry) {
		colorStack.push(isVisibleFill(entry) ? entry : colorStack.peek());
	}

	final void pop() {
		colorStack.pop();
	}

	final Brush2 resolveColor(Brush2 color) {
		return resolveWithFallback(color, Brush2.BLACK);
	}

	final Brush2 resolveWithFallback(Brush2 color, Brush2 fallback) {
		if (!color.isEmpty()) {
			return color;
		}
		CmapEntrySet entry;
		if ((entry = colorStack.peek()) == null) {
			return fallback;
		}
		return colorOf(entry);
	}

	/**
	 * Any visible fill with a texture other than 0 or 65535 counts as effective. Other visible
	 * fills count only if the fill beneath is textured or has a different foreground color. When
	 * checkUnderlying is false the answer is always true.
	 */
	final boolean isEffective(CmapEntrySet fill, boolean checkUnderlying) {
		if (!checkUnderlying) {
			return true;
		}
		if (!isVisibleFill(fill)) {
			return false;
		}
		if ((fill.getTexture()) != 0) {
			if ((fill.getTexture()) != 65535) {
				return true;
			}
		}
		// Treats fill as the current top: it pops once to peek beneath, then pushes the saved top
		// back, so the stack is unchanged on return.
		CmapEntrySet top = this.colorStack.size() > 0 ? this.colorStack.peek() : null;
		this.pop();
		// Compare against the fill underneath the current one.
		CmapEntrySet below = this.colorStack.size() > 0 ? this.colorStack.peek() : null;
		// With nothing underneath, the foreground is compared against defaultColor, white.
		boolean differs = below != null && below.getTexture() != 0 && below.getTexture() != 65535 || !Brush2.areEqual(below != null ? below.getForegroundColor() : defaultColor, fill.getForegroundColor());
		this.colorStack.push(top);
		return differs;
	}

	static Brush2 withDefaultColor(Brush2 color) {
		if (color.isEmpty()) {
			return ParagraphElement.defaultColor;
		}
		return color;
	}

	static Brush2 withBlankColor(Brush2 color) {
		if (color.isEmpty()) {
			return Brush2.BLACK;
		}
		return color;
	}

	// Picks a contrasting color from the brightness of the fill.
	static Brush2 colorOf(CmapEntrySet fill) {
		// Textures 0 and 65535 skip the shading mix and use only the foreground test below.
		int texture;
		if ((texture = fill.getTexture()) != 0) {
			if (texture != 65535) {
				if (FieldCleaner.isPatternTexture(texture)) {
					return Brush2.BLACK;
				}
				// Brightness is a weighted mix of fraction f of the background (empty means black)
				// and 1-f of the foreground (empty means white). For example, f=0.25 with
				// background brightness 1 and foreground 0 gives 0.25, which is above 0.238, so
				// the result is black.
				float f = (float) FieldCleaner.getShadingFraction(texture);
				Brush2 b = withBlankColor(fill.getBackgroundColor());
				Brush2 c = withDefaultColor(fill.getForegroundColor());
				if ((b.getBrightness() * f + c.getBrightness() * (1 - f)) > 0.238f) {
					return Brush2.BLACK;
				} else {
					return Brush2.WHITE;
				}
			}
		}
		if (fill.getForegroundColor().isEmpty()) {
			return Brush2.BLACK;
		} else {
			if (fill.getForegroundColor().getBrightness() > 0.238f) {
				return Brush2.BLACK;
			} else {
				return Brush2.WHITE;
			}
		}
	}

	/**
	 * Loops only so that fill type 9 can move to the container's root shape. Returns null for a
	 * null shape or when type 1 has an empty attribute 391, and throws on unknown fill types.
	 */
	static CmapEntrySet resolveFill(ShapeDefinition shape) {
		do {
			if (shape == null) {
				return null;
			}

			switch (shape.getFillFormat().getFillType()) {
				case 1: {
					String s;
					if (StringHelper2.isNotEmpty(s = (String) shape.fetchShapeAttr(391))) {
						CmapEntrySet fill = new CmapEntrySet();
						// A value such as "25%" becomes a shading texture from fraction 0.25, with
						// the fore color as background.
						if (s.endsWith("%")) {
							fill.setTexture(FieldCleaner.fromShadingFraction(NumberParser.parseDouble(StringHelper.trimChars(s, "%".toCharArray())) / 100.0));
							fill.setBackgroundColor(shape.getFillFormat().getForeColor());
						} else {
							// Any of the twelve listed names returns the fill with nothing set.
							// Other names fall through, like percentages, and take the back color
							// as foreground.
							switch (knownAttributeNames.indexOf(s.toLowerCase())) {
								case 0:
								case 1:
								case 2:
								case 3:
								case 4:
								case 5:
								case 6:
								case 7:
								case 8:
								case 9:
								case 10:
								case 11: {
									return fill;
								}
								default: {
									break;
								}
							}
						}
						fill.setForegroundColor(shape.getFillFormat().getBackColor());
						return fill;
					}
					return null;
				}
				case 4:
				case 8:
				case 6:
				case 5:
				case 7:
				case 10: {
					ShapeDefinition source = shape;
					if (shape.getFillFormat().getImageData() == null) {
						return fillFromShape(source);
					}
					CmapEntrySet fill = new CmapEntrySet();
					// Fills with image data get texture 8, with the fore color as background and
					// the back color as foreground.
					fill.setTexture(8);
					fill.setBackgroundColor(source.getFillFormat().getForeColor());
					fill.setForegroundColor(source.getFillFormat().getBackColor());
					return fill;
				}
				case 0:
				case 2:
				case 3: {
					return fillFromShape(shape);
				}
				case 9: {
					// Take the fill from the root shape of the container.
					if (shape == shape.getOwnerContainer().getRootShape()) {
						return fillFromShape(shape);
					}
					// Breaking out of the switch makes the loop re-examine the root's fill type.
					// The identity check above stops a type-9 root from looping forever.
					shape = shape.getOwnerContainer().getRootShape();
					break;
				}
				default: {
					throw new IllegalStateException(StringHelper.format("Unexpected shape fill type '{0}.'", shape.getFillFormat().getFillType()));
				}
			}

		}
		while (true);
	}

	private static CmapEntrySet fillFromShape(ShapeDefinition shape) {
		CmapEntrySet fill = new CmapEntrySet();
		fill.setForegroundColor(shape.getFillFormat().getForeColor());
		return fill;
	}

	private static boolean isVisibleFill(CmapEntrySet fill) {
		if (fill != null && fill.isVisible()) {
			return true;
		} else {
			return false;
		}
	}
}
