/*
 * Exposes an axis's display-unit label as a chart element with its own bounds, style, text and
 * effects. Position and size come from a ShapeBounds, and the chart is found by searching the
 * axis's ancestors for a Chart and caching the result. The text frame and effect container are
 * created on first use, and the applied flag records whether label data was read, which
 * ShapeDataApplier checks before writing.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeAdapter implements IChartElement, Bounds, NamedShapes
{
	private Axis shape;
	private Chart slideShape;
	private ShapeBounds bounds;
	private TextShape textBody;
	private TextFormat styleApplier;
	private boolean applied;
	private EffectContainer fill;

	ShapeAdapter(Axis shape)
	{
		this.shape = shape;
		// Calling getChartModel here runs the ancestor search during construction.
		this.bounds = new ShapeBounds(getChartModel());
		this.styleApplier = new StyleContext(this);
	}

	ShapeBounds getBounds()
	{
		return this.bounds;
	}

	@Override
	public IChartElement getParent()
	{
		return this.shape;
	}

	@Override
	public ChartModel getChartModel()
	{
		// A failed search leaves the field null, so the search is repeated on the next call.
		if (this.slideShape == null)
		{
			// The one-element array acts as an out parameter for the finder.
			final Chart[] result = {null};
			OdpAncestorFinder.findAncestorOfType(Chart.class, shape, result);
			
			this.slideShape = result[0];
		}

		return this.slideShape;
	}

	@Override
	public ISlide getFillFormat()
	{
		return getChartModel() != null ? getChartModel().getFillFormat() : null;
	}

	@Override
	public Presentation getPresentation()
	{
		return getChartModel() != null ? getChartModel().getPresentation() : null;
	}

	@Override
	public float getX()
	{
		return getBounds().getX();
	}

	@Override
	public float getY()
	{
		return getBounds().getY();
	}

	@Override
	public float getWidth()
	{
		return getBounds().getWidth();
	}

	@Override
	public float getHeight()
	{
		return getBounds().getHeight();
	}

	@Override
	public TextFrame2 findChildShape(String text)
	{
		if (this.textBody == null)
		{
			this.textBody = new TextShape(this);
		}
		((ParagraphCollection2)((TextShape)this.textBody).getParagraphs()).setText(text);
		return this.textBody;
	}

	@Override
	public TextFrame2 getChildShape()
	{
		// Returns null until findChildShape has been called once.
		return this.textBody;
	}

	@Override
	public final TextFormatHolder getShadowFormat()
	{
		if (this.fill == null)
		{
			this.fill = new EffectContainer(this);
		}

		return this.fill;
	}

	TextFormat getStyleApplier()
	{
		return this.styleApplier;
	}

	boolean isApplied()
	{
		return this.applied;
	}

	void setApplied(boolean value) {
	    this.applied = value;
	}

	Axis getShape()
	{
		return this.shape;
	}
}
