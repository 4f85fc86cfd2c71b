package com.belvovio.signature.internal.fields;

/**
 * Style and border state holder for root table context.
 */
final class StyleHolder
{
	private BorderSet state;
	private CssStyleDeclaration scope;

	/**
	 * Creates a style holder with empty border state and empty style.
	 */
	StyleHolder()
	{
		// Starts from an empty border set, not one derived from the Empty style.
		this.state = BorderSet.empty();
		this.scope = CssStyleDeclaration.Empty;
	}

	/**
	 * Creates a style holder with the specified style, whose border state is initialized accordingly.
	 */
	StyleHolder(CssStyleDeclaration scope)
	{
		this.scope = scope;
		// The border state is computed once, here; a later change to scope is not reflected in it.
		this.state = BorderSet.fromStyle(this.scope);
	}

	/**
	 * Returns the current border set.
	 */
	final BorderSet getState()
	{
		return state;
	}

	/**
	 * Returns the style declaration context.
	 */
	final CssStyleDeclaration getScope()
	{
		return scope;
	}
}
