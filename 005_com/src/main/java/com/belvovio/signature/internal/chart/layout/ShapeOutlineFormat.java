/*
 * Holds a hide flag and a drawing reference for a chart element. It finds its document holder,
 * fill and chart by searching up from the parent and caches each one once found. The slide comes
 * from the ancestor Fill, and the presentation comes from the ancestor DocumentHolder.
 */
package com.belvovio.signature.internal.chart.layout;

public class ShapeOutlineFormat implements IChartElement, HiddenShape {
    @Override
    public final TextFormatHolder getShadowFormat() {
        if (effectContainer == null)
            effectContainer = new EffectContainer(this);

        return effectContainer;
    }

    public boolean getHide() {
        return hide;
    }

    @Override
    public void setHide(boolean value) {
        hide = value;
    }

    @Override
    public IChartElement getParent() {
        return parent;
    }

    DocumentHolder getOutlineLine() {
        if (documentHolder == null) {
            // findAncestorOfType leaves its result in the one-element array; only a non-null
            // result is kept, so if no ancestor is found, the search runs again on every call.
            DocumentHolder[] holder = {null};
            OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, parent, holder);
            documentHolder = holder[0];
        }
        return documentHolder;
    }

    Fill getOutlineFill() {
        if (fill == null) {
            Fill[] holder = {null};
            OdpAncestorFinder.findAncestorOfType(Fill.class, parent, holder);
            fill = holder[0];
        }
        return fill;
    }

    @Override
    public ChartModel getChartModel() {
        if (chart == null) {
            Chart[] holder = {null};
            OdpAncestorFinder.findAncestorOfType(Chart.class, parent, holder);
            chart = holder[0];
        }

        return chart;
    }

    @Override
    public ISlide getSlide() {
        // Returns null when no Fill ancestor exists.
        return getOutlineFill() != null ? getOutlineFill().getSlide() : null;
    }

    @Override
    public Presentation getPresentation() {
        return getOutlineLine() != null ? getOutlineLine().getPresentation() : null;
    }

    ShapeReference2 getOutlineText() {
        return drawingRef;
    }

    private boolean hide;
    private IChartElement parent;
    private EffectContainer effectContainer;
    private DocumentHolder documentHolder;
    private Fill fill;
    private Chart chart;

    /**
     * Created with the object and never reassigned here, so getOutlineText returns the same
     * instance each time.
     */
    private ShapeReference2 drawingRef = new ShapeReference2();

    ShapeOutlineFormat(IChartElement parent) {
        this.parent = parent;
    }
}
