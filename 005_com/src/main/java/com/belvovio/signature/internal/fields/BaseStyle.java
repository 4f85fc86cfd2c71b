/*
 * Resolves line, fill and effect styling for a series at a given position from an ElementLayout
 * set through setStyle and from the engine's axis info tables reached through the owner. Each
 * per-position lookup takes the position modulo the length of the frame's or data point's index or
 * format array, so positions cycle through those arrays. createPen and createBrush fetch a base
 * pen or fill by index, recolor it for the position, then resolve it through a shared
 * SeriesContext after setting its next series stop. The SeriesContext and its ShapeStyles are
 * built once, from whichever layout parts exist at the first getRenderer call, so setStyle must
 * run before any rendering method.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.OffsetCalculator;
import com.belvovio.signature.internal.pdf.Page;

abstract class BaseStyle implements FallbackSource
{
    /**
     * Supplies the engine whose axis info holds the pens, fills and colors, plus the max index and
     * the drawing id.
     */
    private RenderContext5 owner;
    /**
     * Cache filled by getFormat; once non-null it is never fetched again.
     */
    private StyleSet textFormat;
    private SeriesContext renderer;
    /**
     * Built once in getRenderer and kept, so later setStyle calls do not change the references it
     * holds.
     */
    private ShapeStyles effectBuilder;
    private ElementLayout styleData;
    /**
     * Created on the first createBrush call and then reused for every page.
     */
    private OffsetCalculator hashHelper;

    protected BaseStyle(RenderContext5 owner) {
    	this.owner = owner;
	}

	/**
     * @return Fallback fill.
     */
    @Override
    public final FillBase getFallbackFill()
    {
        // Always null.
        return null;
    }
    
	final void applyStyle(Annotation2 annotation, int pos) throws Exception
	{
	    // The instanceof test fails only for a null argument, so null does nothing.
	    if (annotation instanceof Annotation2)
	    {
	        Annotation2 annot = annotation;
	        Annotation2 pen = this.createPen(pos);
	        // The pen's stroke style is copied only when the annotation lacks property 9, so a
	        // stroke it already has is kept.
	        if (!annot.hasProperty(9) && pen != null)
	        {
	            annot.setStrokeStyle(pen.getStrokeStyle());
	        }
	        // The width is copied only when the annotation's width counts as zero, so a width that
	        // was set explicitly wins.
	        if (pen != null && MathHelper.isZero(annot.getWidth()))
	        {
	            annot.setWidth(pen.getWidth());
	        }
	    }
	}

	/**
	 * Returns null when the layout has no frame or no pen is found; otherwise it resolves the
	 * position's pen through the shared renderer.
	 */
	final EmfPlusImageInfo createStyledPen(int pos) throws Exception
	{
	    if (this.styleData.getFrame() == null)
	    {
	        return null;
	    }
	    Annotation2 pen;
	    if ((pen = this.createPen(pos)) == null)
	    {
	        return null;
	    }
	    // The renderer is shared with createBrush, so the stop must be set right before resolving,
	    // or the stop from the previous call would leak in.
	    this.getRenderer().setNextSeries(this.getLineStop(pos));
	    return pen.resolvePen(this.getRenderer());
	}
  
	private Annotation2 createPen(int pos) throws Exception
	{
	    if (this.styleData.getFrame() == null)
	    {
	        return null;
	    }
	    Annotation2 pen = this.owner.getEngine().getAxisInfo().getFontItalic(this.styleData.getFrame().getIndex());
	    // A line width of zero or less keeps the width the fetched pen already has.
	    if (this.styleData.getFrame().getLineWidth() > 0.0)
	    {
	        pen.setWidth(this.styleData.getFrame().getLineWidth());
	    }
	    pen.setColor(this.getLineColor(pos));
	    return pen;
	}

	final Candidate createBrush(int pos, Page page) throws Exception
	{
	    if (this.styleData.getDataPoint() == null)
	    {
	        return null;
	    }
	    FillBase fill = this.owner.getEngine().getAxisInfo().getFontBold(this.styleData.getDataPoint().getIndex());
	    FillBase fillCopy = fill;
	    int nPosition = pos;
		// Wraps the position over the color indexes, for example pos 8 with 6 indexes picks index
		// 2.
		int position = nPosition % this.styleData.getDataPoint().getIndexes().length;
		ColorSpec color = this.owner.getEngine().getAxisInfo().getFontFamily(this.styleData.getDataPoint().getIndexes()[position]);
	    // fillCopy refers to the same object as fill, so this recolor affects the fill resolved
	    // below.
	    fillCopy.onChanged(color);
	    if (this.hashHelper == null)
	    {
	        this.hashHelper = new OffsetCalculator();
	    }
	    // The offset is recomputed from the page on every call, while the calculator is reused.
	    this.getRenderer().setOffset(this.hashHelper.calculate(page));
	    this.getRenderer().setNextSeries(this.getFillStop(pos));
	    return fill.resolveFill(this.getRenderer());
	}

	/**
	 * Expects a frame to be present, because only its index array is checked for null.
	 */
	final ColorSpec getLineColor(int pos) throws Exception
	{
	    if (this.styleData.getFrame().getIndexes() == null)
	    {
	        return null;
	    }
		int position = pos % this.styleData.getFrame().getIndexes().length;
		return this.owner.getEngine().getAxisInfo().getFontFamily(this.styleData.getFrame().getIndexes()[position]);
	}

	RenderContext getLineStop(int pos)
	{
	    if (this.styleData.getFrame().getFormats() == null)
	    {
	        return null;
	    }
	    int position = pos % this.styleData.getFrame().getFormats().length;
	    return this.styleData.getFrame().getFormats()[position];
	}
	
	/**
	 * Has no null check, so the data point and its formats must exist and be non-empty; a zero
	 * length makes the modulo throw.
	 */
	RenderContext getFillStop(int pos)
	{
	    int position = pos % this.styleData.getDataPoint().getFormats().length;
	    return this.styleData.getDataPoint().getFormats()[position];
	}

	/**
	 * Returns null while the layout has no marker and nothing has been cached yet.
	 */
	final StyleSet getFormat() throws Exception
	{
	    if (this.textFormat == null && this.styleData.getMarker() != null)
	    {
	        this.textFormat = this.owner.getEngine().getAxisInfo().getFontSpacing(this.styleData.getMarker().getIndex());
	    }
	    return this.textFormat;
	}

	// With fewer stops than indices, a shade or tint is derived from the position.
	final RenderContext interpolateStop(int pos, RenderContext[] gs)
	{
	    // With at least max-index stops, the stops just cycle and no shade or tint is added.
	    if (gs != null && gs.length >= this.owner.getMaxIndex())
	    {
	        return gs[pos % gs.length];
	    }
	    RenderContext gradientStop = null;
	    if (gs != null)
	    {
	        gradientStop = gs[pos % gs.length];
	    }
	    int maxIndex = this.owner.getMaxIndex();
	    int index = pos;
	    if (gs != null && gs.length < maxIndex)
	    {
	        // Groups positions per stop, for example 2 stops and max index 5 give maxIndex 3, and
	        // pos 4 gives index 2.
	        maxIndex = (maxIndex + 1) / gs.length;
	        index = index / gs.length;
	    }
	    // Spreads positions from -70 to 70. With no stops and max index 4, pos 0 gives -46.67, a
	    // ratio of 53.33, and pos 3 gives 23.33, a fraction of 76.67. A result of exactly 0, as
	    // for max index 0 and pos 0, leaves the builder null.
	    double position = -70.0 + (double)140.0 * ((double)(index + 1) / (double)(maxIndex + 2));
	    ValueEffect builder = null;
	    if (position > 0.0)
	    {
	        builder = StyleDefaults.createFraction(Math.abs(100.0 - position));
	    }
	    if (position < 0.0)
	    {
	        builder = StyleDefaults.createRatio(Math.abs(position + (double)100.0));
	    }
	    // The cycled stop is applied first and the derived shade or tint second; if either is
	    // missing, only the builder, which may be null, is returned.
	    if (gradientStop != null && builder != null)
	    {
	        ColorModifierList cmb;
	        (cmb = new ColorModifierList()).addModifier(gradientStop);
	        cmb.addModifier(builder);
	        return cmb;
	    }
	    return builder;
	}

	/**
	 * On the first call, builds one ShapeStyles with a line, fill and effect reference for each of
	 * frame, data point and marker that is present, and wraps it in the cached SeriesContext.
	 */
	final SeriesContext getRenderer()
	{
	    if (this.renderer == null)
	    {
	        RenderSettings2 settings = this.owner.getEngine();
	        if (this.effectBuilder == null)
	        {
	            ShapeStyles str = new ShapeStyles();
	            if (this.styleData.getFrame() != null)
	            {
	                str.setLnRef(new ArrowReference());
	                str.getLnRef().setIndex(this.styleData.getFrame().getIndex());
	            }
	            if (this.styleData.getDataPoint() != null)
	            {
	                str.setFillRef(new SchemeIndex());
	                str.getFillRef().setIndex(this.styleData.getDataPoint().getIndex());
	            }
	            if (this.styleData.getMarker() != null)
	            {
	                str.setEffectRef(new IndexedResolver());
	                str.getEffectRef().setIndex(this.styleData.getMarker().getIndex());
	            }
	            this.effectBuilder = str;
	        }
	        this.renderer = new SeriesContext(this, settings, this.effectBuilder);
	        this.renderer.setValueY(1.0);
	        this.renderer.setValueZ(1.0);
	    }
	    return this.renderer;
	}
	
	final ElementLayout getStyle()
	{
	    return styleData;
	}

	final void setStyle(ElementLayout value)
	{
	    styleData = value;
	}
	
	final RenderContext5 getOwner()
	{
	    return owner;
	}
	
	protected final boolean hasDrawing()
	{
	    // True only for a drawing id above zero.
	    return owner.getOwner().getDrawingId() > 0;
	}
}
