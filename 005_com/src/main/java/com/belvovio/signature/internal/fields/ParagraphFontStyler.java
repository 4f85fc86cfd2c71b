/*
 * Copies CSS font size, font names, border, background shading and text decoration onto a
 * CharacterFormat. Both entry points share applyCssFontStyle and differ in three switches. The
 * first is whether the element counts as a paragraph, the second is whether to set the
 * complex-script font attribute, and the third is whether a text-decoration of none clears earlier
 * effects.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class ParagraphFontStyler extends StyleApplier
{
	@Override
	protected final void applyParagraphStyle(final CharacterFormat cf, final HtmlDocumentBuilder b)
	{
		final ElementContext2 rec = b.getCurrentContext().parent;
		// The flag is true only when the parent element is a p; otherwise the far-east font name
		// is forced to Times New Roman.
		final boolean paragraph = rec != null && "p".equals(rec.element.getElementName());

		applyCssFontStyle(cf, b.getCurrentStyle(), paragraph, false, true);

		final TextDecorationState addins = b.getCurrentFloat();
		// A state of 2 sets single underline, any other non-zero value clears it, and 0 leaves the
		// format as it is. Strike-through follows the same rule.
		if (addins.getUnderline() != 0)
			cf.setUnderline(addins.getUnderline() == 2 ? 1 : 0);

		if (addins.getLineThroughStyle() != 0)
			cf.setStrikeThrough(addins.getLineThroughStyle() == 2);
	}

	@Override
	protected final void applyStyleAt(final CharacterFormat fmt, final int position, final CssStyleDeclaration decl)
	{
		// Here paragraph is fixed to true, so the far-east name is never forced, and effects are
		// reset only at position 2.
		applyCssFontStyle(fmt, decl, true, true, position == 2);
	}

	private static void applyCssFontStyle(final CharacterFormat fmt, final CssStyleDeclaration decl, final boolean paragraph, final boolean bi, final boolean resetTextEffects)
	{
		CssProperty p;
		double size;

		//font size : available for any element
		if ((p = decl.get("font-size")) != null && !MathHelper.isNegativeMax(size = CssLayoutHelper.numericOf(p.getValue())))
		{
			fmt.setSize(size);
			fmt.setSizeBi(size);
		}

		String name;

		//font name : available for any element
		if (!paragraph)
			fmt.setNameFarEast("Times New Roman");

		if (StringHelper2.isNotEmpty(name = decl.getFontName()))
		{
			fmt.setNameAscii(name);
			fmt.setNameOther(name);

			if (bi)
				fmt.getRunAttrs().setRunAttr(400, 3);
		}

		final BorderLine2 bd;

		//border : available for any element
		if (!(bd = BorderLine2.forSide(decl, 3)).isUnspecified())
            bd.writeTo(fmt.getBorder());

		//text background color : available for any element
		(new BackgroundColorHelper(decl)).applyTo(fmt.getShading());

		final CssProperty p2;
		final TextDecorationValue decor;

		//text decoration : available for any element
		if ((p2 = decl.get("text-decoration")) != null
			&& (decor = Adapters.castTo(p2.getValue(), TextDecorationValue.class)) != null)
		{
			//undo effects if supported and specified value is none
			if (decor.isNone())
			{
				// Without resetTextEffects a value of none changes nothing. Other values only add
				// strike-through or underline and never clear them.
				if (resetTextEffects)
				{
					fmt.setStrikeThrough(false);
					fmt.setUnderline(0);
					fmt.setDoubleStrikeThrough(false);
					fmt.setTextEffect(0);
				}
			}
			else
			{
                if (decor.has(CssKeyword.lineThrough)) {
                    fmt.setStrikeThrough(true);
                }

                if (decor.has(CssKeyword.underline)) {
                    fmt.setUnderline(1);
                }
			}
		}
	}
}
