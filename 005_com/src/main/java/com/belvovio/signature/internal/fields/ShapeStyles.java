/*
 * Holds up to four style references (effect, fill, font, line) and resolves line and fill through
 * them. Getters create an empty reference on first access, so after any getter call isEmpty is
 * false. copy returns a fresh empty object when nothing is set; otherwise it clones shallowly and
 * then deep-clones each reference that is present, so the copy shares none of them.
 */
package com.belvovio.signature.internal.fields;

final class ShapeStyles implements Cloneable
{
	/**
	 * Goes through getLnRef, so resolving on styles without a line reference first creates an
	 * empty one.
	 */
	final Annotation2 resolveLine(SeriesContext context) throws Exception
    {
		return getLnRef().resolve(context);
	}

    /**
     * Like resolveLine, this can create an empty fill reference before resolving.
     */
    final FillBase resolveFill(SeriesContext context) throws Exception
    {
		return getFillRef().resolveFill(context);
	}

	final ShapeStyles copy()
    {
		// An empty style set needs no cloning, so a new instance is returned.
		if (isEmpty())
		{
			return new ShapeStyles();
		}

		// The shallow clone shares references until each non-null one is replaced by a deep copy
		// below.
		ShapeStyles styles = (ShapeStyles)memberwiseClone();

		if (effectRef != null)
		{
			styles.effectRef = (IndexedResolver)effectRef.cloneDeep();
		}

		if (fillRef != null)
		{
			styles.fillRef = (SchemeIndex)fillRef.cloneDeep();
		}

		if (fontRef != null)
		{
			styles.fontRef = (SlotIndex)fontRef.cloneDeep();
		}

		if (lnRef != null)
		{
			styles.lnRef = (ArrowReference)lnRef.cloneDeep();
		}

		return styles;
	}

	final IndexedResolver getEffectRef()
    {
        // Lazy creation means this getter never returns null.
        if (effectRef == null)
        {
        	effectRef = new IndexedResolver();
        }

        return effectRef;
    }

    final void setEffectRef(IndexedResolver effectRef)
    {
        this.effectRef = effectRef;
    }

    final SchemeIndex getFillRef()
    {
        if (fillRef == null)
        {
        	fillRef = new SchemeIndex();
        }

        return fillRef;
    }

    final void setFillRef(SchemeIndex fillRef)
    {
        this.fillRef = fillRef;
    }

	final SlotIndex getFontRef()
	{
		if (fontRef == null)
		{
			fontRef = new SlotIndex();
		}

		return fontRef;
	}

	final void setFontRef(SlotIndex fontRef)
	{
		this.fontRef = fontRef;
	}

	final ArrowReference getLnRef()
    {
        if (lnRef == null)
        {
        	lnRef = new ArrowReference();
        }

        return lnRef;
    }

    final void setLnRef(ArrowReference lnRef)
    {
        this.lnRef = lnRef;
    }

    private IndexedResolver effectRef;

    private SchemeIndex fillRef;

	private SlotIndex fontRef;

	private ArrowReference lnRef;

    /**
     * True only while no reference has been set or created by a getter.
     */
    final boolean isEmpty()
	{
		return (effectRef == null) && (fillRef == null) && (fontRef == null) && (lnRef == null);
	}

	private Object memberwiseClone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
