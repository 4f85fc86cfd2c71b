/*
 * Wraps a header text with the inherited text value, placing it after the header when startIndex
 * is 0 and before it when startIndex is 1, with emitTokens writing between the two parts.
 * nextToken returns the platform newline separator.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.Environment;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

class AffixedTextFormatter extends TokenGenerator
{

	//--------------------------------------------------------------------------------------------------------------------------------------------
	//
	// Extends text with given prefix or suffix.
	// headerText: The initial text.
	// Returns text extended with given prefix or suffix.
	//
	//--------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public String transform(String headerText)
	{
		// A null or empty affix returns the input as it came, including a null headerText.
		if (StringHelper.isNullOrEmpty(text))
		{
			return headerText;
		}

		TextBuilder result = new TextBuilder();

		switch (startIndex)
		{
			case 0:
				result.append(headerText);
				emitTokens(result);
				result.append(text);
				break;
			case 1:
				result.append(text);
				emitTokens(result);
				result.append(headerText);
				break;
			// Any other startIndex leaves the builder empty, so the result is an empty string
			// rather than the header.
			default:
				break;
		}

		return result.toString();
	}

	@Override
	protected String nextToken()
	{
		return Environment.getNewLine();
	}


}
