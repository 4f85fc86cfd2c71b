/*
 * Adds a visibility flag, true until set otherwise, to the inherited fill context.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeState extends ShapeFillContext
{
    private boolean visible = true;

    public boolean getVisible()
    {
        return this.visible;
    }

    public void setVisible(boolean value)
    {
        this.visible = value;
    }
}
