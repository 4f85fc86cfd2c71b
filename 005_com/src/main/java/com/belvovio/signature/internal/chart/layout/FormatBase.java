/*
 * Gives a format object lazy access to the DocumentHolder and presentation that enclose its
 * FormatData owner, and to a reusable ThemeDefinition built over itself. The document comes from
 * an ancestor search starting at the owner, and the result is cached. Subclasses supply the
 * shapes, groups and connectors.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

public abstract class FormatBase implements ColorTransformSource<ThemeDefinition>, Token, SlideContainer
{
	private FormatData owner;

	private DocumentHolder document;

	private ThemeDefinition cachedSecondaryFormat;

	FormatBase(FormatData owner)
	{
		this.owner = owner;
	}

	@Override
	public abstract ColorScheme2 getShapes();

	@Override
	public abstract TypefaceSet getGroups();

	@Override
	public abstract TextStyles getConnectors();

	@Override
	public final Presentation getPresentation()
	{
		return (getDocument() != null) ? getDocument().getPresentation() : null;
	}

	/**
	 * ShapeTextBody is tested before ThemeHolder, so an object of both types yields its text body.
	 * Any other type yields null.
	 */
	static ColorHolder2 resolveFormat(ColorFormatExtended format)
	{
		if (TypeHelper.isInstance(format, ShapeTextBody.class))
		{
			return ((ShapeTextBody) format).getTextBody();
		}
		else
		{
			if (TypeHelper.isInstance(format, ThemeHolder.class))
			{
				return ((ThemeHolder) format).getThemeOverride();
			}
		}

		return null;
	}

	final ThemeDefinition getEffectiveFormat()
	{
		// Built once and then reused, but refreshed on every call so callers see current values.
		if (cachedSecondaryFormat == null)
		{
			cachedSecondaryFormat = new ThemeDefinition(this);
		}

		cachedSecondaryFormat.refresh();

		return cachedSecondaryFormat;
	}

	@Override
	public final FormatData getOwner()
	{
		return owner;
	}

	@Override
	public final DocumentHolder getDocument()
	{
		// A null result is not remembered, so the search runs again on each call until an ancestor
		// is found.
		if (document == null)
		{
			// the lookup hands its result back through a one-element array
			DocumentHolder[] found = new DocumentHolder[1];
			OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, owner, found);
			document = found[0];
		}

		return document;
	}
}
