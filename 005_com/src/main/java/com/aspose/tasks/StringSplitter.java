/*
 * Splits a string at each semicolon that QuoteScanner reports as unescaped, and keeps escaped
 * semicolons as text in the current token.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.runtime.Ref;
import com.aspose.tasks.private_.decimal.StringHelper;

class StringSplitter
{
	
	
	static ObjectList<String> splitEscaped(String value)
	{
		final ObjectList<String> result = new ObjectList<String>();
		final Ref<String> currentToken = new Ref<String>(StringHelper.empty);
		new QuoteScanner(new QuoteScanner.CharHandler()
		{
			@Override
			public boolean handle(char character, boolean shouldEscape)
			{
				if (!shouldEscape && character == ';')
				{
					result.append(currentToken.value);
					currentToken.value = StringHelper.empty;
				}
				else
				{
					currentToken.value = StringHelper.concat(currentToken.value, ArrayConverter.box(character));
				}
				return true;
			}
		}).scan(value);
		// The last token is added even when empty, so a trailing unescaped ';' leaves a final
		// empty token and "a;;b" gives three tokens.
		result.append(currentToken.value);
		return result;
	}
	
	
}
