/*
 * Relation that carries only a display text: it matches no other relation and prints as that text.
 */
package com.belvovio.signature.internal.fields;

final class NamedRelation extends Relation
{
	private String text;

	// Constructor
	NamedRelation(String text)
	{
		this.text = text;
	}

	// Method section
	@Override
	final boolean matches(Relation other, int doc)
	{
		return false;
	}

	@Override
	public final String toString()
	{
		// Returns null when the relation was built with null text.
		return text;
	}
}
