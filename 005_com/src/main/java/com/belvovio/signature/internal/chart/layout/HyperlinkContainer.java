/*
 * Creates and removes the click and mouse-over hyperlinks of one ShapeHyperlinks element. Each
 * create method builds an external Hyperlink from the URL, stores it through setClickHyperlink or
 * setMouseOverHyperlink, and returns it. Each remove method passes null to the matching setter.
 */
package com.belvovio.signature.internal.chart.layout;

public final class HyperlinkContainer implements IChartElement, HyperlinkManager
{
    private ShapeHyperlinks shape;

    /**
     * {@inheritDoc}
     */
    @Override
    public final HyperlinkAction createHyperlinkClick(String url)
    {
        Hyperlink hyperlink = new Hyperlink(url);
        getShape().setClickHyperlink(hyperlink);
        return hyperlink;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void removeHyperlinkClick()
    {
        getShape().setClickHyperlink(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final HyperlinkAction createHyperlinkMouseOver(String url)
    {
        Hyperlink hyperlink = new Hyperlink(url);
        getShape().setMouseOverHyperlink(hyperlink);
        return hyperlink;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void removeHyperlinkMouseOver()
    {
        getShape().setMouseOverHyperlink(null);
    }

    HyperlinkContainer(ShapeHyperlinks shape)
    {
        this.shape = shape;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final IChartElement getOwner()
    {
        // shape is cast, so the element passed to the constructor must also be an IChartElement
        // when this is called.
        return (IChartElement) shape;
    }

    final ShapeHyperlinks getShape()
    {
        return shape;
    }
}
