/*
 * Letter numbering scheme that uses ')' as its symbol, set entirely through the base constructor.
 */
package com.belvovio.signature.internal.fields;

final class CloseParenSymbol extends LetterPrefixScheme
{
	// Constructor
	CloseParenSymbol()
	{

		super(ListStyles.LETTER, ')', 3);
	}
}
