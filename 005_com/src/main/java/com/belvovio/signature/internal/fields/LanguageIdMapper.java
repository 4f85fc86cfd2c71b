package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.foundation.IntBiMap;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Two-way integer tables between small indexes and stored language ids or charset codes, plus
 * fixed subdocument and sprm lookups.
 */
final class LanguageIdMapper
{
	private static IntBiMap langIdMap = new IntBiMap();
	private static IntBiMap charsetMap = new IntBiMap();

	static
	{
		langIdMap.add(0, 0);
		langIdMap.add(1, 1041);
		langIdMap.add(2, 2052);
		langIdMap.add(3, 1042);
		langIdMap.add(4, 1028);


		charsetMap.add(0, 6);
		charsetMap.add(65279, 1);
		charsetMap.add(65023, 2);
		charsetMap.add(64255, 3);
		charsetMap.add(64511, 4);
		charsetMap.add(65535, 5);
		charsetMap.add(64767, 7);
	}

	/** 
	 Translates a subdocument type to its text box subdocument type.
	 
	 @param subdocType The subdoc type.
	*/
	final static int getTextBoxSubdocType(int subdocType)
	{
		// Only subdocument types 0 and 2 have a text box counterpart; any other value throws.
		switch (subdocType)
		{
			case 0:
				return 5;

			case 2:
				return 6;
		}

		throw new IllegalStateException("Requested text box subdocument type for invalid current subdocument type.");
	}

	final static int getSubdocIndex(int subdocType)
	{
		// Type 0 maps to slot 0 and type 2 to slot 1; any other type throws.
		switch (subdocType)
		{
			case 0:
				return 0;

			case 2:
				return 1;
		}

		throw new IllegalStateException("Unexpected subdocument type.");
	}

	/** 
	 Maps the language index to the relevant LCID.
	 
	 @param langId The language index.
	 @return The LCID for the given index, or 0.
	*/
	final static int mapLangId(int langId)
	{
		// Unknown indexes give 0, which is also the id stored for index 0.
		return langIdMap.getValueOrDefault(langId, 0);
	}

	/** 
	 Maps the LCID to the language index; 17 and 18 are treated as 1041 and 1042.
	 
	 @param langId The language id.
	 @return The language index, or 0.
	*/
	final static int normalizeLangId(int langId)
	{
		// Folds 17 and 18 into 1041 and 1042 before the reverse lookup, so 17 yields index 1. Ids
		// missing from the table give 0.
		switch (langId)
		{
			case 17:
			case 1041:
				langId = 1041;
				break;

			case 18:
			case 1042:
				langId = 1042;
				break;
		}

		return langIdMap.getKeyOrDefault(langId, 0);
	}

	/** 
	 Maps the charset to the relevant charset code.
	 
	 @param charset The charset.
	 @return A value representing the charset code for the given supplied charset.
	*/
	final static int mapCharset(int charset)
	{
		// Unlike the language lookups, no default is passed here.
		return charsetMap.getValue(charset);
	}

	/** 
	 Maps the charset code back to the charset.
	 
	 @param charset The charset code.
	 @return A value representing the charset for the given supplied charset code.
	*/
	final static int mapCharsetCode(int charset)
	{
		return charsetMap.getKey(charset);
	}

	final static int getSprmIndex(int sprmCode)
	{
		// Several codes share one index; any code not listed throws.
		switch (sprmCode)
		{
			case 54793:
			case 54802:
			case 54896:
				return 0;

			case 54796:
			case 54898:
				return 2;

			case 54806:
			case 54897:
				return 1;
		}

		throw new IllegalStateException(StringHelper.format("Invalid SprmCode value {0}.", Integer.valueOf(sprmCode)));
	}
}
