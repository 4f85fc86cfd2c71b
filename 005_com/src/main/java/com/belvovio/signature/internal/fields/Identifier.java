/*
 * CSS value of kind 0 that keeps the given text for output and a lower-cased copy for comparison
 * and hashing. Two identifiers that differ only in case are therefore equal and hash alike.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.BuilderHelper;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

class Identifier extends CssValue
{
	private String value;
	private String normalized;

	Identifier(String value)
	{
		super(0, value);
		StringHelper2.isDigit(value.charAt(0));
		RegexReplacer.isMatch(value, "[()'\" ]");
		this.value = value;
		normalized = StringHelper.toLower(value);
	}

	@Override
	final void appendTo(StringBuilder s)
	{
		// Output uses the original casing, escaped.
		BuilderHelper.append(s, ShapeUtils.escape(value));
	}

	@Override
	protected final boolean isSameValue(CssValue other)
	{
		// The cast assumes the caller has already checked that other is an Identifier.
		return StringHelper.equals(normalized, ((Identifier)other).normalized);
	}

	@Override
	public int hashCode()
	{
		int h;
		// The hash is built from the lower-cased text, times 397, XOR the kind, which agrees with
		// the case-insensitive isSameValue.
		h = normalized.hashCode();
		h = h * 397;
		h = h ^ getKind();
		return h;
	}

	final String getValue()
	{
		return value;
	}
}
