/*
 * Token rule of type 7 that matches the id pattern and yields a token whose text is the raw match
 * and whose value drops the first character and is unescaped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.RegexMatch;

final class HashTokenRule extends RegexSelectorMatcher
{
	HashTokenRule()
	{
		super(7, CssTokenPatterns.idPattern);
	}

	@Override
	protected final Token toToken(RegexMatch match)
	{
		String s = match.getValue();
		// An empty match skips the substring, which keeps it in range.
		if (s.length() > 0)
		{
			s = s.substring(1);
		}
		s = ShapeUtils.unescape(s, false);
		return new SubstitutedToken(match.getValue(), s, getType());
	}
}
