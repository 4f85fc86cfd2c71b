/*
 * Token rule of type 0 that matches an identifier and yields a token whose text is the raw match
 * and whose value is that match unescaped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.RegexMatch;

final class IdentTokenRule extends RegexSelectorMatcher
{
	IdentTokenRule()
	{
		super(0, CssTokenPatterns.identPattern);
	}

	@Override
	protected final Token toToken(RegexMatch match)
	{
		String s = ShapeUtils.unescape(match.getValue(), false);
		return new SubstitutedToken(match.getValue(), s, getType());
	}
}
