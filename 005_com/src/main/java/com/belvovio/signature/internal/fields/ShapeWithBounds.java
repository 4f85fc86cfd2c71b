/*
 * Element context that carries separate left and right styles beside the main style given to the
 * base class, with a span of 0 and no content list.
 */
package com.belvovio.signature.internal.fields;

final class ShapeWithBounds extends ElementContext2
{
	private CssStyleDeclaration left;
	private CssStyleDeclaration right;

	ShapeWithBounds(FeatureFlags flags, CssStyleDeclaration style, CssStyleDeclaration left, CssStyleDeclaration right)
	{
		super(flags, style);
		CssStyleDeclaration.noop();
		CssStyleDeclaration.noop();
		this.left = left;
		this.right = right;
	}

	@Override
	final int getSpan()
	{
		return 0;
	}

	@Override
	final ContentList getContent()
	{
		return null;
	}

	@Override
	final CssStyleDeclaration getLeftStyle()
	{
		return this.left;
	}

	@Override
	final CssStyleDeclaration getRightStyle()
	{
		return this.right;
	}
}
