/*
 * Holds an array of formula terms and keeps one shared instance whose array has no entries.
 */
package com.belvovio.signature.internal.fields;

/// 
/// Formula term modifiers.
/// 
final class EmptyModifiers extends LayoutItem3
{
	static
	{
		// The shared instance is built once when the class initializes; its modifiers are set
		// right after.
		EmptyModifiers empty = new EmptyModifiers();
		EMPTY = empty;
		/// Add no modifiers
		empty.modifiers = new FormulaTerm[0];
	}

	/// 
	/// Empty modifiers.
	/// 
	private static EmptyModifiers EMPTY;

	@Override
	final int getKind()
	{
		return 2;
	}

	/// 
	/// Modifiers array.
	/// 
	final FormulaTerm[] getModifiers()
	{
		return modifiers;
	}
	private FormulaTerm[] modifiers;

	final void setModifiers(FormulaTerm[] value)
	{
		modifiers = value;
	}
}
