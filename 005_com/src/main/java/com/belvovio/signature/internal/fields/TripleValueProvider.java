/*
 * Extends the two-value provider with a third CompositeGlyph value.
 */
package com.belvovio.signature.internal.fields;

interface TripleValueProvider extends DualValueProvider
{
	CompositeGlyph getExtraValue();
}
