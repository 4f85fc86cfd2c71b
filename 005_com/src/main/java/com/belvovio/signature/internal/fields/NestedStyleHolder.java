package com.belvovio.signature.internal.fields;

/**
 * Style and border state holder for a single table context in a nested table hierarchy.
 */
final class NestedStyleHolder
{
	private BorderSet state;
	private CssStyleDeclaration scope;
	/**
	 * The parent is always a root StyleHolder, so a chain is at most two levels deep.
	 */
	private StyleHolder parent;

	/**
	 * Creates a nested style holder with the specified style context and parent holder.
	 * Border state is initialized from the provided style.
	 */
	NestedStyleHolder(CssStyleDeclaration scope, StyleHolder parent)
	{
		this.scope = scope;
		this.parent = parent;

		// Computed once from the given scope, as in StyleHolder.
		this.state = BorderSet.fromStyle(this.scope);
	}

	/**
	 * Returns the style declaration context.
	 */
	final CssStyleDeclaration getScope()
	{
		return scope;
	}

	/**
	 * Returns the current border set.
	 */
	final BorderSet getState()
	{
		return state;
	}

	/**
	 * Returns the parent style holder.
	 */
	final StyleHolder getParent()
	{
		return parent;
	}
}
