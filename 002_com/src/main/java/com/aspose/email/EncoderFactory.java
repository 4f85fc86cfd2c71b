/*
 * Maps integer encoding type codes to new content decoder or encoder instances, returning null for
 * any code not listed, and joins the dictionary values whose keys match a pattern.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.regex.Base64Encoder;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.io.Stream;

class EncoderFactory
{
	private static final char[] emptyChars = { };

	static ContentDecoder createEncoder(int encodingType)
	{
		switch (encodingType)
		{
		case 5:
			return new UuDecoder();
		case 6:
			return new Base64Decoder2(true);
		case 1:
			return new QuotedPrintableEncoder();
		case 0:
			return new AltTransferEncodingDecoder();
		}

		return null;
	}

	/**
	 * Codes 6 and 1 share the same stream encoder, and an unlisted code such as 2 yields null.
	 */
	static ContentDecoder createEncoderFromStream(Stream stream, int type)
	{
		switch (type)
		{
		case 6:
		case 1:
			return new QuotedPrintableStreamEncoder();
		case 5:
			return new UuEncoder();
				
		case 0:
			return new IdentityStreamEncoder();
		}

		return null;
	}

	static String getMatchingValues(String key,
			TrackingStringDictionary bindings)
	{
		// The key is extended with a decoded constant, and each dictionary key is then tested
		// against it with isMatch.
		key = StringHelper.concat(new String[] { key, StringDecoder.decode(new byte[]{}) });
		TextBuilder fmt = new TextBuilder();

		// Values of matching keys are concatenated in key-list order with no separator between
		// them.
		for (String k : bindings.keyList())
		{
			if (Base64Encoder.isMatch(k, key))
			{
				fmt.append(bindings.get_Item(k));
			}
		}

		return fmt.toString();
	}
}
