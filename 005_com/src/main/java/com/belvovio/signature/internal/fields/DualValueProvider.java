/*
 * Declares a provider of two CompositeGlyph values, a first and a second.
 */
package com.belvovio.signature.internal.fields;

interface DualValueProvider
{
	CompositeGlyph getFirstValue();
	CompositeGlyph getSecondValue();
}
