/*
 * A chart element that sits in a Chart and exposes its position and size through a
 * TextBlockSettings built for that chart. Its data source is a StyleContext created around the
 * element itself. The coordinate getters read from those bounds, not from the locationX,
 * locationY, sizeWidth and sizeHeight fields that the package-private setters write. Fill format
 * and presentation come from the owning chart.
 */
package com.belvovio.signature.internal.chart.layout;

public class ShapeAnchor2 implements IChartElement, ChartDataHolder {

    private Chart owner;
    private TextBlockSettings bounds;
    private TextFormat transform;
    /**
     * 图表自适应模式
     */
    boolean locationAutocalculated;
    private float locationX;
    private float locationY;
    private float sizeWidth;
    private float sizeHeight;

    ShapeAnchor2(Chart owner) {
        // The owner must be stored first, because the bounds are built from getOwner(). In the
        // other order they would receive null.
        this.setOwner(owner);
        setBounds(new TextBlockSettings(this.getOwner()));
        setTransform(new StyleContext(this));
    }

    TextBlockSettings getBounds() {
        return bounds;
    }

    private void setBounds(TextBlockSettings value) {
        bounds = value;
    }

    @Override
    public TextFormat getDataSource() {
        return transform;
    }

    private void setTransform(TextFormat value) {
        transform = value;
    }

    @Override
    public float getX() {
        return getBounds().getX();
    }

    @Override
    public float getY() {
        return getBounds().getY();
    }

    @Override
    public float getWidth() {
        return getBounds().getWidth();
    }

    @Override
    public float getHeight() {
        return getBounds().getHeight();
    }

    @Override
    public IChartElement getParent() {
        return getOwner();
    }

    @Override
    public ChartModel getChartModel(){
        return getOwner();
    }

    private Chart getOwner() {
        return owner;
    }

    private void setOwner(Chart value) {
        owner = value;
    }

    public boolean isLocationAutocalculated() {
        return locationAutocalculated;
    }

    final void setLocationX(float value){
        locationX = value;
    }

    final void setLocationY(float value){
        locationY = value;
    }

    final void setSizeWidth(float value) {
        sizeWidth = value;
    }

    final void setSizeHeight(float value) {
        sizeHeight = value;
    }

    @Override
    public ISlide getFillFormat() {
        // getChartModel returns the owner, so with a null owner this method and getPresentation
        // return null instead of throwing.
        return getChartModel() != null ? getChartModel().getFillFormat() : null;
    }

    @Override
    public Presentation getPresentation() {
        return getChartModel() != null ? getChartModel().getPresentation() : null;
    }
}
