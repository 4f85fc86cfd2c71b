/*
 * Holds a brush's foreground color, background color and integer texture as a value object whose
 * equality and hash cover exactly those three fields. A brush is built through the constructor or
 * copyOf, filled through setters that each call checkNotCached first, then passed to intern, which
 * swaps in the first equal brush already registered in the attached document's map, so equal
 * brushes share one object. The static block builds defaultBrush this way.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class Brush2 extends CachedHashObject
{
    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        else if (!this.isEquivalent(obj))
            return false;
        else
        {
            Brush2 alt = (Brush2)obj;
            return Adapters.equals(this.foreColor, alt.foreColor)
                    && Adapters.equals(this.backColor, alt.backColor)
                    && this.texture == alt.texture;
        }
    }

    @Override
    public final int hashCode()
    {
        return super.hashCode();
    }

    @Override
    protected final void addHashFields()
    {
        this.addHashEnum(this.foreColor);
        this.addHashEnum(this.backColor);
        this.addHashInt(this.texture);
    }

    final boolean isEmpty()
    {
        // The foreground color plays no part here: texture 0 or 0xFFFF with an empty background
        // counts as empty, so texture 0xFFFF with any foreground and a Color.EMPTY background
        // returns true.
        return (this.texture == 0 || this.texture == 0xFFFF)
                && this.backColor.isEmpty();
    }

    private int texture = 0;
    private com.belvovio.signature.internal.pdf.Color foreColor;
    private com.belvovio.signature.internal.pdf.Color backColor;

    final int getTexture()
    {
        return this.texture;
    }

    final void setTexture(int value)
    {
        this.checkNotCached();
        this.texture = value;
    }

    final com.belvovio.signature.internal.pdf.Color getForeColor()
    {
        return this.foreColor;
    }

    final void setForeColor(com.belvovio.signature.internal.pdf.Color value)
    {
        this.checkNotCached();
        this.foreColor = value;
    }

    final com.belvovio.signature.internal.pdf.Color getBackColor()
    {
        return this.backColor;
    }

    final void setBackColor(com.belvovio.signature.internal.pdf.Color value)
    {
        this.checkNotCached();
        this.backColor = value;
    }

    static Brush2 intern(Brush2 src)
    {
        if (src == null) throw new IllegalArgumentException("src");
        // A detached or already cached brush is returned as is; otherwise the map, keyed through
        // equals and hashCode, yields the first equal brush registered, and on a miss src itself
        // becomes that entry.
        if (src.document == null || src.isCached()) return src;
        Brush2 unique = (Brush2)src.document.ninthMap.get(src);
        if (unique == null)
            src.document.ninthMap.put(unique = src, unique);
        return unique;
    }

    static Brush2 copyOf(Brush2 src)
    {
        // A null source yields a fresh detached brush with the constructor's empty colors and
        // texture 0.
        if (src == null)
            return new Brush2((ShapeLookupTables)null, true);
        Brush2 copy = new Brush2(src.document, false);
        copy.setForeColor(src.foreColor);
        copy.setBackColor(src.backColor);
        copy.setTexture(src.texture);
        return copy;
    }

    static Brush2 defaultBrush;

    Brush2(ShapeLookupTables documentToAttach, boolean immediate)
    {
        super(documentToAttach);
        this.foreColor = com.belvovio.signature.internal.pdf.Color.EMPTY;
        this.backColor = com.belvovio.signature.internal.pdf.Color.EMPTY;
    }

    static
    {
        Brush2 mask = new Brush2((ShapeLookupTables)null, false);
        mask.setForeColor(com.belvovio.signature.internal.pdf.Color.EMPTY);
        mask.setBackColor(com.belvovio.signature.internal.pdf.Color.EMPTY);
        mask.setTexture(0);
        // mask has no document, so intern hands back mask itself.
        defaultBrush = intern(mask);
    }
}
