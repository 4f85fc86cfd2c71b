/*
 * Colour specification that refers to an entry by integer index. It resolves through the
 * resolver's getFontFamily at that index, and its copy, equality and hash all include the index
 * alongside the base class items.
 */
package com.belvovio.signature.internal.fields;

final class ColorSchemeReference extends ColorSpec
{
    private int schemeIndex;

    @Override
    protected final com.belvovio.signature.internal.pdf.Brush2 computeBase( FontResolver state)
    {
        // With no resolver there is nothing to look the index up in, so the fixed default brush is
        // returned instead.
        if (state == null)
            return com.belvovio.signature.internal.pdf.Brush2.DEFAULT;
        else
            return state.getFontFamily( schemeIndex ).resolve(state, null);
    }

    @Override
    public final ColorSpec duplicate()
    {
        ColorSchemeReference clone = new ColorSchemeReference();
        clone.schemeIndex = schemeIndex;
        copyItemsTo(clone);
        return clone;
    }

    @Override
    public final boolean equals( final Object obj )
    {
        if (!super.equals(obj))
            return false;

        // The cast assumes super.equals has already rejected objects of another type.
        ColorSchemeReference reference = (ColorSchemeReference)obj;
        return com.belvovio.signature.internal.pdf.Adapters.equals(reference.schemeIndex, schemeIndex);
    }

    @Override
    public final int hashCode()
    {
        int hashCode = super.hashCode();
        hashCode ^= schemeIndex;
        return hashCode;
    }

    @Override
    public final int getKind()
    {
        return 5;
    }

    final int getValue()
    {
        return schemeIndex;
    }

    final void setValue( int value )
    {
        schemeIndex = value;
    }
}
