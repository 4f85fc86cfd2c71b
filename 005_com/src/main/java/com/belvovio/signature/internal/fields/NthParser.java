/*
 * Turns the tokens of an an+b argument into an NthExpr, or returns null when they form no valid
 * expression. It joins the text of permitted token types, writes one space for each whitespace
 * token, trims both ends and lower-cases the result. It then handles even and odd, the form split
 * at the first 'n', or a bare integer.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.BuilderHelper;
import com.belvovio.signature.internal.util.IntHelper;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class NthParser
{
	private TokenList tokens;

	NthParser(TokenList tokens)
	{
		this.tokens = tokens;
	}

	final NthExpr parseNth()
	{
		// A null or empty token list gives null.
		if (tokens == null || tokens.getCount() == 0) return null;

		StringBuilder expr = new StringBuilder();

		for (int i = 0; i < tokens.getCount(); i++)
		{
			switch (tokens.getToken(i).getType())
			{
			// whitespace
			case 18:
				expr.append(' ');
				break;

			// token types whose text makes up the expression
			case 0:
			case 2:
			case 4:
			case 28:
			case 29:
				BuilderHelper.append(expr, tokens.getToken(i).getText());
				break;

			// Any other token type makes the whole argument invalid.
			default:
				return null;
			}
		}

		// Counts the leading spaces and then deletes them in one step.
		int beginTrim = 0;
		for (int i = 0; i < expr.length() && expr.charAt(i) == ' '; i++)
		{
			beginTrim++;
		}
		if (beginTrim > 0)
		{
			expr.delete(0, 0 + beginTrim);
		}

		int endTrim = 0;
		for (int i = expr.length() - 1; i >= 0 && expr.charAt(i) == ' '; i--)
		{
			endTrim++;
		}
		if (endTrim > 0)
		{
			expr.delete(expr.length() - endTrim, (expr.length() - endTrim) + endTrim);
		}

		String s = StringHelper.toLower(expr.toString());
		if (s.length() == 0) return null;

		// even becomes step 2 with offset 0, and odd becomes step 2 with offset 1.
		if ("even".equals(s)) return new NthExpr(2, 0);
		if ("odd".equals(s)) return new NthExpr(2, 1);

		// Text before the first 'n' is the step and text after it is the offset. For example,
		// "-n+3" gives step -1 from the lone sign and offset 3, while "n" alone gives step 1 and
		// offset 0.
		int nPos = s.indexOf('n');
		if (nPos >= 0)
		{
			String step = s.substring(0, 0 + nPos);
			String offset = s.substring(nPos + 1);

			int n = 1;
			if (step.length() > 0)
			{
				if ((n = parseSignedInt(step, false, true)) == Integer.MIN_VALUE) return null;
			}

			int offs = 0;
			if (offset.length() > 0)
			{
				// Offsets may have spaces around the sign, so "2n + 1" parses as step 2 and offset
				// 1.
				if ((offs = parseSignedInt(offset, true, false)) == Integer.MIN_VALUE) return null;
			}

			return new NthExpr(n, offs);
		}

		int offset;
		// Without 'n' the text must be a plain signed integer, so "5" gives step 0 and offset 5.
		if ((offset = parseSignedInt(s, false, false)) == Integer.MIN_VALUE) return null;

		return new NthExpr(0, offset);
	}

	/**
	 * Returns Integer.MIN_VALUE to signal failure. The required flag skips spaces before and after
	 * the sign, and allowOmittedNumber lets a lone sign stand for 1 or -1.
	 */
	private static int parseSignedInt(String source, boolean required, boolean allowOmittedNumber)
	{
		int pos = 0;

		if (required)
		{
			while (pos < source.length() && source.charAt(pos) == ' ') pos++;
		}

		// Empty text, or text made only of skipped spaces, fails.
		if (pos >= source.length()) return Integer.MIN_VALUE;

		int sign = 1;
		if (source.charAt(pos) == '+')
		{
			pos++;
		}
		else if (source.charAt(pos) == '-')
		{
			sign = -1;
			pos++;
		}

		if (required)
		{
			while (pos < source.length() && source.charAt(pos) == ' ') pos++;
		}

		if (pos >= source.length()) return (allowOmittedNumber ? sign : Integer.MIN_VALUE);

		String s = source.substring(pos);
		// Anything left that is not all digits fails, so "3x" is rejected.
		if (!StringHelper2.isAllDigits(s)) return Integer.MIN_VALUE;

		int n = IntHelper.parseInt(s);
		if (n < 0) return Integer.MIN_VALUE;

		return sign * n;
	}
}
