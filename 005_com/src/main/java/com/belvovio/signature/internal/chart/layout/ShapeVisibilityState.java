/*
 * Holds a visible flag and a fill-properties extension list for a style, which ShapeStateHelper
 * reads and writes.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeVisibilityState extends ObservableBase
{
    private boolean visible;
    /**
     * Stays null until it is set; the setter stores whatever reference it is given, including
     * null.
     */
    private com.belvovio.signature.internal.odf.text.ExtensionListBase fillProperties;

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public com.belvovio.signature.internal.odf.text.ExtensionListBase getFillProperties()
    {
        return fillProperties;
    }

    public void setFillProperties(com.belvovio.signature.internal.odf.text.ExtensionListBase fillProperties)
    {
        this.fillProperties = fillProperties;
    }
}
