package com.belvovio.signature.internal.fields;

/**
 * Object that provides a context.
 */
interface ContextProvider
{
	/**
	 * Gets the context.
	 */
	CssStyleDeclaration getContext();
}
