/*
 * Resolves the owner's effect reference against ref on first use and caches the resulting
 * StyleSet. The three getters return its run, paragraph and cell properties, or null when nothing
 * resolves.
 */
package com.belvovio.signature.internal.fields;

final class LazyFillResolver
{
    private StyleSet resolved;
    private ShapeStyles owner;
    private FontResolver ref;

    LazyFillResolver(ShapeStyles owner, FontResolver ref)
    {
        this.owner = owner;
        this.ref = ref;
    }

    private StyleSet resolveFill()
    {
        // A null result is not cached, so resolution is retried on each later call. With no owner,
        // the result stays null.
        if (resolved == null && owner != null)
        {
            resolved = owner.getEffectRef().resolve(ref);
        }
        return resolved;
    }

    public final SeriesFormat getFillColor()
    {
        StyleSet style = resolveFill();
        if (style == null)
            return null;

        return style.getRunProps();
    }

    public final ShapeLineFormat2 getFillPattern()
    {
        StyleSet style = resolveFill();
        if (style == null)
            return null;

        return style.getParaProps();
    }

    public final EffectCollection getFillGradient()
    {
        StyleSet style = resolveFill();
        if (style == null)
            return null;

        return style.getCellProps();
    }
}
