package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Options;

/**
 * Shape formatting values. Geometry, the second shadow and the outline fall back to defaults
 * resolved from the owner's sections root.
 */
final class ShapeProperties2 implements ShapeFormatProvider, ChartElementHolder
{
    private LazyFillResolver defaults;
    private DrawingDocument owner;

    private ShapeTransform3 lineFormat;

    private ShapeGeometry2 fillFormat;

    private FillBase effectFormat;

    private Annotation2 textFormat;

    private SeriesFormat geometry;

    private ShapeLineFormat2 shadow;

    /**
     * Starts at 255 rather than 0.
     */
    private int opacity = 255;

    private Options fillColor;

    private EffectCollection outline;
    
    ShapeProperties2(DrawingDocument owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final ShapeTransform3 getLineFormat()
    {
        return lineFormat;
    }
    
    @Override
    public final void setLineFormat(ShapeTransform3 value)
    {
        lineFormat = value;
    }
    
    @Override
    public final ShapeGeometry2 getFillFormat()
    {
        return fillFormat;
    }
    
    @Override
    public final void setFillFormat(ShapeGeometry2 value)
    {
        fillFormat = value;
    }
    
    @Override
    public final FillBase getFill2()
    {
        return effectFormat;
    }
    
    @Override
    public final void setFill(FillBase value)
    {
        effectFormat = value;
    }
    
    @Override
    public final Annotation2 getLine2()
    {
        return textFormat;
    }
    
    @Override
    public final void setLine(Annotation2 value)
    {
        textFormat = value;
    }
    
    @Override
    public final ShapeStyles getShadow()
    {
        return null;
    }
    
    @Override
    public final int getOpacity()
    {
        return opacity;
    }
    
    @Override
    public final void setOpacity(int value)
    {
        opacity = value;
    }
    
    /**
     * The default is looked up on every call and not stored, so setting null reverts to the
     * default.
     */
    @Override
    public final SeriesFormat getGeometry()
    {
        if (geometry != null)
            return geometry;
        return getDefaults().getFillColor();
    }
    
    @Override
    public final void setGeometry(SeriesFormat value)
    {
        geometry = value;
    }
    
    @Override
    public final ShapeLineFormat2 getShadow2()
    {
        // Same fallback rule as getGeometry: the default is not stored.
        if (shadow != null)
            return shadow;
        return getDefaults().getFillPattern();
    }
    
    @Override
    public final void setShadow(ShapeLineFormat2 value)
    {
        shadow = value;
    }
    
    @Override
    public final Options getFillColor()
    {
        return fillColor;
    }
    
    @Override
    public final void setFillColor(Options value)
    {
        fillColor = value;
    }
    
    @Override
    public final EffectCollection getOutline()
    {
        // Falls back to the defaults and keeps the found value.
        if (outline == null && getDefaults().getFillGradient() != null)
            outline = getDefaults().getFillGradient();
        return outline;
    }
    
    @Override
    public final void setOutline(EffectCollection value)
    {
        outline = value;
    }

    /**
     * Built on first use, so owner must be non-null by the time any fallback is needed.
     */
    private LazyFillResolver getDefaults()
    {
        if (defaults == null)
            defaults = new LazyFillResolver(null, owner.getSectionsRoot());
        return defaults;
    }
}
