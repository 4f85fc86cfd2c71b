/*
 * Token rule of type 23 that recognises a function name: an identifier starting exactly at the
 * given position and followed directly by '('. The token's text includes the parenthesis, while
 * its value is the unescaped identifier.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;

final class FunctionNameRule extends TokenMatcher
{
	private RegexReplacer pattern;

	FunctionNameRule()
	{
		super(23);
		// The \G prefix anchors the match at the position passed to match rather than anywhere
		// later in the text.
		pattern = new RegexReplacer("\\G" + CssTokenPatterns.identPattern, 66);
	}

	@Override
	final Token match(String text, int position)
	{
		RegexMatch match;

		// an identifier only names a function when '(' follows it directly
		boolean found = (match = pattern.match(text, position)).isSuccess() && position + match.getValue().length() < text.length() && text.charAt(position + match.getValue().length()) == '(';

		if (!found) return null;

		String name = match.getValue();
		String ident = ShapeUtils.unescape(name, false);
		// For "rgb(1,2,3)" at position 0, the token text is "rgb(" and its value is "rgb".
		return new SubstitutedToken(name + "(", ident, getType());
	}
}
