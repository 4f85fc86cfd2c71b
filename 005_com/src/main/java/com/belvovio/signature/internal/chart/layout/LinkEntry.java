/*
 * Immutable record pairing a font's TextMetrics with two names; getDisplayName prefers title and
 * falls back to name when title is null.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class LinkEntry
{
	private final TextMetrics shape;
	private final String name;
	private final String title;

	public LinkEntry(TextMetrics shape, String name, String title)
	{
		this.shape = shape;
		this.name = name;
		this.title = title;
	}

	public final TextMetrics getShape()
	{
		return shape;
	}

	public final String getName()
	{
		return name;
	}

	public final String getTitle()
	{
		return title;
	}

	public final String getDisplayName()
	{
		return getTitle() == null ? getName() : getTitle();
	}

	@java.lang.Override
	public String toString()
	{
		// Prints the name alone when both match null-safely, e.g. "Arial"; otherwise "name =>
		// title", e.g. "Foo => Bar".
		return StringUtils.equalsNullSafe(getName(), getTitle()) ? getName() : StringUtils.format("{0} => {1}", getName(), getTitle());
	}
}
