/*
 * Adjusts a node's style builder. It rewrites the logical start margin and padding into a physical
 * side, forces start alignment and zero border spacing on tables, and centers header cells. It
 * also gives monospace text a fixed font size unless bit 0 of the options is set. The table,
 * header-cell and font rules mark what they write as important.
 */
package com.belvovio.signature.internal.fields;

final class AwCompatRules
{
	private int options;

	AwCompatRules(int options)
	{
		this.options = options;
	}

	final void applyRules(CssStyleBuilder2 style, XmlNode node)
	{
		rewriteLogical(style, "-aw-margin-start", "margin");
		rewriteLogical(style, "-aw-padding-start", "padding");

		if ("table".equals(node.getElementName()))
		{
			CssProperty h;

			// On a table, only left, center or right is replaced by start; other alignments stay.
			if ((h = style.get("text-align")) != null && (h.getValue().matchesValue(CssValue.awLeft) || h.getValue().matchesValue(CssValue.awCenter) || h.getValue().matchesValue(CssValue.awRight)))
			{
				style.remove(h.getName());
				style.add(new NamedPart("text-align", CssValue.awStart));
				style.setImportant("text-align");
			}

			if ((h = style.get("border-collapse")) != null && h.getValue().matchesValue(CssValue.collapse))
			{
				style.set(new NamedPart("border-spacing", CssValue.zeroNumber));
				style.setImportant("border-spacing");
			}
		}

		if ("th".equals(node.getElementName()))
		{
			CssProperty h;

			// A header cell with no alignment, or with start, is centered; explicit left or right
			// is kept.
			if ((h = style.get("text-align")) == null || h.getValue().matchesValue(CssValue.awStart))
			{
				style.set(new NamedPart("text-align", CssValue.center));
				style.setImportant("text-align");
			}
		}

		if ((options & 0x01) == 0)
		{
			// An explicit font-size always wins; the fixed length is added only when none is
			// present.
			if (style.get("font-size") == null)
			{
				CssProperty h;

				if ((h = style.get("font-family")) != null && h.getValue().matchesValue(CssValue.monospace))
				{
					style.add(new NamedPart("font-size", new CssLength(10.0, 4)));
					style.setImportant("font-size");
				}
			}
		}
	}

	/**
	 * Picks left, or right under rtl direction, and top or bottom instead when writing-mode is
	 * vertical. For example, -aw-padding-start with rtl in horizontal mode becomes padding-right.
	 */
	private static void rewriteLogical(CssStyleBuilder2 style, String source, String target)
	{
		CssProperty h;
		if ((h = style.get(source)) == null) return;

		CssProperty direction;
		boolean rtl = (direction = style.get("direction")) != null && direction.getValue().matchesValue(CssValue.rtl);
		boolean vert = false;
		CssProperty writingMode;
		if ((writingMode = style.get("writing-mode")) != null && (writingMode.getValue().matchesValue(CssValue.verticalLr) || writingMode.getValue().matchesValue(CssValue.verticalRl)))
		{
			vert = true;
		}

		String side;
		if (rtl)
		{
			side = vert ? "bottom" : "right";
		}
		else
		{
			side = vert ? "top" : "left";
		}

		String aw = target + "-" + side;
		// A physical property already present wins, and the logical one is removed either way.
		if (style.get(aw) == null)
		{
			style.add(new NamedPart(aw, h.getValue()));
			style.setFlags(aw, style.getFlags(source));
		}

		style.remove(h.getName());
	}
}
