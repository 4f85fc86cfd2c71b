/*
 * Combinator for the general sibling relation; both its selector string and its key are " ~ "
 * followed by the inner selector's own form.
 */
package com.belvovio.signature.internal.fields;

final class SiblingSelector extends Combinator
{
	public SiblingSelector(Selector2 selector)
	{
		super(selector);
	}

	@Override
	final String toSelectorString(boolean formatted)
	{
		return " ~ " + getSelector().toSelectorString(formatted);
	}

	@Override
	final String buildKey()
	{
		return " ~ " + getSelector().buildKey();
	}
}
