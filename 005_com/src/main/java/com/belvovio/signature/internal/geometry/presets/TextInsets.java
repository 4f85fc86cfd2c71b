/*
 * Holds a parent shape definition and four inset values. Left and right both default to 91440, and
 * top and bottom both default to 45720. Only the parent can be changed through a method, and the
 * insets are exposed through getters.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Represents the insets of text entity.
 */
public final class TextInsets implements com.belvovio.signature.internal.chart.layout.Copyable
{
    private ShapeDefinition parent;
    private int mode = 0;
    private double leftInset = 91440;
    private double topInset = 45720;
    private double rightInset = 91440;
    private double bottomInset = 45720;
    public ShapeDefinition getParent()
    {
        return this.parent;
    }
    public void setParent(ShapeDefinition value)
    {
        // Assigning the instance that is already held does nothing. Otherwise the result of
        // createCopy is stored, or null when the value is null.
        if (this.parent != value)
        {
            this.parent = null != value ? value.createCopy() : null;
        }
    }
    public double getLeftInset()
    {
        return this.leftInset;
    }
    public double getTopInset()
    {
        return this.topInset;
    }
    public double getRightInset()
    {
        return this.rightInset;
    }
    public double getBottomInset()
    {
        return this.bottomInset;
    }
    private int wrapMode = 1;
    private int autoFit = 1;
    private int anchor = 0;
    private int columns = 2;
    private int spacing = 1;
    public TextInsets()
    {
    }
    public TextInsets copy()
    {
        return new TextInsets(this);
    }
    public TextInsets(TextInsets src)
    {
    }
    @Override
    public Object cloneT()
    {
        return this.copy();
    }
}
