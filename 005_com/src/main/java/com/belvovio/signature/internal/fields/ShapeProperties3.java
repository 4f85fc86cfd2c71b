package com.belvovio.signature.internal.fields;

/// <summary>
/// Base class for shapes that carry fill and outline properties.
/// </summary>
abstract class ShapeProperties3 extends AbstractShape implements FallbackSource
{
	private FillBase fill;

	/// <summary>
	/// Outline style.
	/// </summary>
	protected EffectCollection outline;

	@Override
	AbstractShape copyShape(boolean duplicateId, CloneOptions options)
	{
		// Fill and outline are duplicated so that edits to the copy don't reach the source; a null
		// fill or outline is left as the base copy produced it.
		ShapeProperties3 obj = (ShapeProperties3)super.copyShape(duplicateId, options);
		
		if (fill != null)
			obj.fill = fill.duplicate();
		if (outline != null)
			obj.outline = outline.copy();
		return obj;		
	}

	/// <summary>
	/// Gets the fill, creating a default one when none is set.
	/// </summary>
	/// <value> Fill. </value>
	public final FillBase getFill2()
	{
		// Lazily stores a default fill, so this getter never returns null and calling it can
		// change the object.
		if (fill == null)
			fill = new SeriesValueHandler();
		return fill;
	}

	/// <summary>
	/// Sets the fill.
	/// </summary>
	/// <value> Fill. </value>
	public final void setFill(FillBase value)
	{
		// Null is accepted here; the next getFill2 call replaces it with a new default fill.
		fill = value;
	}

	/// <summary>
	/// Gets or sets the outline.
	/// </summary>
	/// <value> Outline. </value>
	public EffectCollection getOutline()
	{
		return outline;
	}

	public void setOutline(EffectCollection value)
	{
		outline = value;
	}

	/// <summary>
	/// Returns true if the fill is not fully opaque.
	/// </summary>
	public boolean hasTransparency() throws Exception
	{
		// The fill counts as transparent if either opacity is below 1.0; for example, opacity 1.0
		// with color opacity 0.5 is transparent.
		return getFill2() != null && (getFill2().getOpacity() < 1.0 || getFill2().getColorOpacity() < 1.0);
	}

	/// <summary>
	/// Resolves the effective fill; a <see cref="ReferenceFill"/> is resolved through the parent.
	/// </summary>
	/// <returns> FillBase. </returns>
	@Override
	public final FillBase resolveFill()
	{
		// A fill that is not a ReferenceFill is returned as is; a ReferenceFill defers to the
		// parent.
		if (!(getFill2() instanceof ReferenceFill))
			return getFill2();
		ShapeBase parent;
		// Only a ShapeBase parent whose link is a FallbackSource can supply the fill; every other
		// case returns null.
		if ((parent = com.belvovio.signature.internal.pdf.Adapters.asType(getParentElement(), ShapeBase.class)) != null)
		{
			// Fill is taken from the parent.
			if (parent.getParentLink() instanceof FallbackSource)
				return ((FallbackSource)((parent.getParentLink() instanceof FallbackSource) ? parent.getParentLink() : null)).resolveFill();
		}
		return null;
	}
}
