/*
 * A mutable holder for a shape's formatting values. The default constructor installs NoEffect,
 * SimpleGeometry and NoFill, so effect, preset and fill start non-null, while the other fields
 * start null, zero or at their field defaults. copy builds a new instance field by field through
 * the setters. It calls copy, or copyStyle for the text style, on every non-null reference value.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

public final class ShapeProperties implements com.belvovio.signature.internal.chart.layout.Copyable
{
    private Paint fillPaint;
    private Paint linePaint;
    private Paint textPaint;
    private ShapeFill geometry;
    private ShapeEffect effect;
    private LengthValue preset;
    private FillKind fill;
    private TabStopList glow;
    private TextFormat textStyle;
    private int shapeIndex = 0;
    private double lineWidth;
    private boolean visible = true;
    /**
     * zOrder starts at 4, and visible and locked start true. The copy constructor carries all
     * three across.
     */
    private int zOrder = 4;
    private boolean hidden;
    private SignedRange shadow;
    private boolean locked = true;
    private BoundedIndex reflection;
    private UnsignedLimit outline;
    private UnsignedLimit altOutline;
    private boolean flipped;
    public ShapeProperties()
    {
        setEffect(new NoEffect());
        setPreset(new SimpleGeometry());
        setFill(new NoFill());
    }
    public void setFillPaint(Paint value)
    {
        this.fillPaint = value;
    }
    public void setLinePaint(Paint value)
    {
        this.linePaint = value;
    }
    public Paint getTextPaint()
    {
        return this.textPaint;
    }
    public void setTextPaint(Paint value)
    {
        this.textPaint = value;
    }
    public ShapeFill getGeometry()
    {
        return this.geometry;
    }
    public void setGeometry(ShapeFill value)
    {
        this.geometry = value;
    }
    public ShapeEffect getEffect()
    {
        return this.effect;
    }
    public void setEffect(ShapeEffect value)
    {
        this.effect = value;
    }
    public LengthValue getPreset()
    {
        return this.preset;
    }
    public void setPreset(LengthValue value)
    {
        this.preset = value;
    }
    public FillKind getFill()
    {
        return this.fill;
    }
    public void setFill(FillKind value)
    {
        // Storing the instance that is already held does nothing, and null clears the fill. Any
        // other value is stored as the result of its copy, unlike the other setters, which keep
        // the reference they are given.
        if (this.fill == value)
        {
            return;
        }
        this.fill = null != value ? value.copy() : null;
    }
    public void setGlow(TabStopList value)
    {
        this.glow = value;
    }
    public void setTextStyle(TextFormat value)
    {
        this.textStyle = value;
    }
    public int getShapeIndex()
    {
        return this.shapeIndex;
    }
    public void setShapeIndex(int value)
    {
        this.shapeIndex = value;
    }
    public void setLineWidth(double value)
    {
        // Zero is accepted, and only negative values throw, naming "value". NaN also passes, since
        // it is not less than zero.
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException2("value");
        }
        this.lineWidth = value;
    }
    public void setVisible(boolean value)
    {
        this.visible = value;
    }
    public void setZOrder(int value)
    {
        this.zOrder = value;
    }
    public void setHidden(boolean value)
    {
        this.hidden = value;
    }
    public SignedRange getShadow()
    {
        return this.shadow;
    }
    public void setShadow(SignedRange value)
    {
        this.shadow = value;
    }
    public void setLocked(boolean value)
    {
        this.locked = value;
    }
    public BoundedIndex getReflection()
    {
        return this.reflection;
    }
    public void setReflection(BoundedIndex value)
    {
        this.reflection = value;
    }
    public UnsignedLimit getOutline()
    {
        return this.outline;
    }
    public void setOutline(UnsignedLimit value)
    {
        this.outline = value;
    }
    public UnsignedLimit getAltOutline()
    {
        return this.altOutline;
    }
    public void setAltOutline(UnsignedLimit value)
    {
        this.altOutline = value;
    }
    public boolean isFlipped()
    {
        return this.flipped;
    }
    public void setFlipped(boolean value)
    {
        this.flipped = value;
    }
    public ShapeProperties copy()
    {
        return new ShapeProperties(this);
    }
    private ShapeProperties(ShapeProperties src)
    {
        // Each reference field is copied only when it is non-null. The values pass through the
        // setters, so the rules in setFill and setLineWidth also apply to the copy.
        this.setFillPaint(src.fillPaint != null ? src.fillPaint.copy() : null);
        this.setLinePaint(src.linePaint != null ? src.linePaint.copy() : null);
        this.setTextPaint(src.textPaint != null ? src.getTextPaint().copy() : null);
        this.setGeometry(src.geometry != null ? src.geometry.copy() : null);
        this.setEffect(src.effect != null ? src.effect.copy() : null);
        this.setPreset(src.preset != null ? src.getPreset().copy() : null);
        this.setFill(src.fill != null ? src.fill.copy() : null);
        this.setGlow(src.glow != null ? src.glow.copy() : null);
        this.setTextStyle(src.textStyle != null ? src.textStyle.copyStyle() : null);
        this.setShapeIndex(src.shapeIndex);
        this.setLineWidth(src.lineWidth);
        this.setVisible(src.visible);
        this.setZOrder(src.zOrder);
        this.setHidden(src.hidden);
        this.setShadow(src.shadow != null ? src.shadow.copy() : null);
        this.setLocked(src.locked);
        this.setReflection(src.reflection != null ? src.reflection.copy() : null);
        this.setOutline(src.outline != null ? src.outline.copy() : null);
        this.setAltOutline(src.altOutline != null ? src.altOutline.copy() : null);
        this.setFlipped(src.flipped);
    }
    @Override
    public Object cloneT()
    {
        return this.copy();
    }
}
