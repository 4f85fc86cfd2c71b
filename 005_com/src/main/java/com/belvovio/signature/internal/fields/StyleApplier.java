/*
 * Copies CSS character properties onto a CharacterFormat. Both entry points run the same three
 * shared steps in a fixed order (character properties, vertical alignment, then shading) and
 * finish with a subclass hook that can override what they set. applyParagraphStyle reads its
 * inputs from the builder's current style, font metrics and list shading and also copies three
 * locale ids; applyStyleAt works from a single declaration.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;

abstract class StyleApplier
{
	final void applyParagraphStyle(CharacterFormat format, HtmlDocumentBuilder builder)
	{
		applyCharacterStyle(format, builder.getCurrentStyle());
		applyVerticalAlign(format, builder.getCurrentFontMetrics());
		applyShading(format, new BackgroundColorHelper(builder.getCurrentList().getListShading()));

		format.setLocaleId(builder.getLocaleId());
		format.setLocaleIdBi(builder.getLocaleIdBi());
		format.setLocaleIdFarEast(builder.getLocaleIdFarEast());

		applyParagraphExtras(format, builder);
	}

	final void applyStyleAt(CharacterFormat format, int sourceIndex, CssStyleDeclaration style)
	{
		applyCharacterStyle(format, style);

		applyVerticalAlign(format, new VerticalAlignHolder(style));
		applyShading(format, new BackgroundColorHelper(style));

		applyStyleExtras(format, sourceIndex, style);
	}

	protected abstract void applyStyleExtras(CharacterFormat format, int sourceIndex, CssStyleDeclaration cssDecl);

	protected abstract void applyParagraphExtras(CharacterFormat format, HtmlDocumentBuilder builder);

	private static void applyCharacterStyle(CharacterFormat format, CssStyleDeclaration style)
	{
		{
			// Borders change only when all four sides are specified: equal line styles copy the
			// bottom side into the format's border, differing ones reset line style and width to
			// 0, and any unspecified side leaves the border untouched.
			BorderLine2 borderTop = BorderLine2.forSide(style, 1);
			BorderLine2 borderRight = BorderLine2.forSide(style, 2);
			BorderLine2 borderBottom = BorderLine2.forSide(style, 3);
			BorderLine2 borderLeft = BorderLine2.forSide(style, 0);

			boolean allBorderSpecified = !borderTop.isUnspecified()
					&& !borderRight.isUnspecified()
					&& !borderBottom.isUnspecified()
					&& !borderLeft.isUnspecified();

			if (allBorderSpecified)
			{
				int style2 = borderBottom.getLineStyle();
				boolean allBorderStylesEqual = borderTop.getLineStyle() == style2
						&& borderRight.getLineStyle() == style2
						&& borderBottom.getLineStyle() == style2
						&& borderLeft.getLineStyle() == style2;

				if (allBorderStylesEqual)
					borderBottom.writeTo(format.getBorder());
				else
				{
					format.getBorder().setLineStyle(0);
					format.getBorder().setLineWidth(0.0);
				}
			}
		}

		CssProperty color = style.get("color");
		if (color != null)
		{
			color.getValue().getCount();
			CssKeyword keyword = color.getValue().getKeyword();
			// Only a keyword of kind 2 carries a color here; other kinds leave the color as it
			// was.
			if (keyword.getKind() == 2)
				format.setColorAttr(((ColorValue) keyword).getColor());
		}

		CssProperty display = style.get("display");
		if (display != null)
		{
			display.getValue().getCount();
			// A display of none, like a hidden or collapse visibility, only ever sets hidden to
			// true and never clears it.
			if (display.getValue().getKeyword().matchesValue(CssKeyword.none))
				format.setHidden(true);
		}

		CssProperty fontStyle = style.get("font-style");
		if (fontStyle != null)
		{
			fontStyle.getValue().getCount();
			// Any keyword other than italic turns italic off, and the bidi flag copies the result.
			format.setItalic(fontStyle.getValue().getKeyword().matchesValue(CssKeyword.italic));
			format.setItalicBi(format.getItalic());
		}

		CssProperty fontVariant = style.get("font-variant");
		if (fontVariant != null)
		{
			fontVariant.getValue().getCount();
			format.setSmallCaps(fontVariant.getValue().getKeyword().matchesValue(CssKeyword.smallCaps));
		}

		CssProperty fontWeight = style.get("font-weight");
		if (fontWeight != null)
		{
			fontWeight.getValue().getCount();
			CssKeyword keyword = fontWeight.getValue().getKeyword();
			boolean toBold = false;
			// Named kind-0 values count bold or bolder as bold; numeric kind-3 values are bold
			// from 600, so 600 sets bold and 500 clears it; other kinds leave bold unchanged.
			switch (keyword.getKind())
			{
				case 0:

					toBold = keyword.matchesValue(CssKeyword.bold) || keyword.matchesValue(CssKeyword.bolder);

					format.setBold(toBold);
					format.setBoldBi(toBold);
					break;

				case 3:

					toBold = (keyword.getNumber() >= 600d);
					format.setBold(toBold);
					format.setBoldBi(toBold);
					break;

			}
		}

		CssProperty letterSpacing = style.get("letter-spacing");
		if (letterSpacing != null)
		{
			letterSpacing.getValue().getCount();
			CssKeyword keyword = letterSpacing.getValue().getKeyword();
			if (keyword.matchesValue(CssKeyword.normal))
				format.setSpacing(0.0d);
			else
			{
				double letterSpacingInPixels = CssLayoutHelper.toPixels(keyword);
				// Negative pixel values, such as -2, are ignored and keep the previous spacing.
				if (letterSpacingInPixels >= 0d)
					format.setSpacing(letterSpacingInPixels);
			}
		}

		CssProperty textTransform = style.get("text-transform");
		if (textTransform != null)
		{
			textTransform.getValue().getCount();
			// Any value but uppercase clears all caps.
			format.setAllCaps(textTransform.getValue().getKeyword().matchesValue(CssKeyword.uppercase));
		}

		CssProperty visibility = style.get("visibility");
		if (visibility != null)
		{
			visibility.getValue().getCount();
			CssKeyword keyword = visibility.getValue().getKeyword();
			// A visibility of hidden or collapse hides the text.
			if (keyword.matchesValue(CssKeyword.hidden) || keyword.matchesValue(CssKeyword.collapse))
				format.setHidden(true);
		}
	}

	private static void applyVerticalAlign(CharacterFormat format, VerticalAlignHolder holder)
	{
		// Named values map sub to 2, super to 1 and baseline to 0, while other names change
		// nothing; any other kind is converted to pixels and stored as the position unless the
		// result equals -Double.MAX_VALUE.
		if (holder.getVerticalAlign() == null)
			return;
		holder.getVerticalAlign().getCount();
		CssKeyword keyword = holder.getVerticalAlign().getKeyword();
		switch (keyword.getKind())
		{
			case 0:

				if (keyword.matchesValue(CssKeyword.sub))
				{
					format.setVerticalAlignment(2);
					return;
				}
				if (keyword.matchesValue(CssKeyword.superScript))
				{
					format.setVerticalAlignment(1);
					return;
				}
				if (keyword.matchesValue(CssKeyword.baseline))
				{
					format.setVerticalAlignment(0);
					return;
				}

				break;

			default:

				double pixels = CssLayoutHelper.toPixels(keyword);
				if (!MathHelper.equals(pixels, -1.7976931348623157E308))
					format.setPosition(pixels);
				break;

		}
	}

	private static void applyShading(CharacterFormat format, BackgroundColorHelper holder)
	{
		holder.applyTo(format.getShading());
	}
}
