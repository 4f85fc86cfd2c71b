/*
 * Carries an error message as a value node whose getValueString returns the message as given and
 * whose getType is 8. The two factories build the syntax error text and an undefined-bookmark text
 * with the bookmark upper-cased, so a null bookmark throws.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class ErrorValue extends ValueNode
{
	private String message;

	ErrorValue(String value)
	{
		message = value;
	}

	static ErrorValue syntaxError()
	{
		return new ErrorValue("!Syntax Error");
	}

	static ErrorValue undefinedBookmark(String bookmark)
	{
		return new ErrorValue(StringHelper.format("!Undefined Bookmark, {0}", bookmark.toUpperCase()));
	}

	@Override
	final String getValueString()
	{
		return message;
	}

	@Override
	final int getType()
	{
		return 8;
	}
}
