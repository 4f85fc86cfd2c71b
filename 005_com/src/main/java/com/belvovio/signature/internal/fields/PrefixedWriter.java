package com.belvovio.signature.internal.fields;

/**
 * Markup node created from a string.
 */
final class PrefixedWriter extends MarkupNode
{
	/**
	 * Creates a markup node of kind 1; the content is not stored.
	 */
	PrefixedWriter(String content)
	{
		// The string is accepted but never read; every instance is kind 1.
		super(1);
	}
}
