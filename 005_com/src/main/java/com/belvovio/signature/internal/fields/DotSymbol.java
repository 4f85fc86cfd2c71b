/*
 * Letter numbering scheme that uses '.' as its symbol, set entirely through the base constructor.
 */
package com.belvovio.signature.internal.fields;

final class DotSymbol extends LetterPrefixScheme
{
	// Constructor
	DotSymbol()
	{

		super(ListStyles.LETTER, '.', 3);
	}
}
