package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.chart.layout.Copyable;

// Represents the text style
public final class TextFormat implements Copyable
{
    /**
     * pattern
     */
    private PatternStyle pattern;
    /**
     * foreground
     */
    private ShapeTemplate foreground;
    /**
     * background
     */
    private ShapeTemplate background;
    /**
     * outline
     */
    private OutlineStyle outline;
    /**
     * shadow
     */
    private ExtendedStyle shadow;
    /**
     * glow
     */
    private BaseStyle glow;
    /**
     * Fill color
     */
    private TaggedBinaryData fillColor;
    /**
     * Stroke color
     */
    private TaggedBinaryData strokeColor;
    /**
     * Underline color
     */
    private TaggedBinaryData underlineColor;
    /**
     * shadow color
     */
    private TaggedBinaryData shadowColor;
    /**
     * Held angle
     */
    private int angle = 0;
    /**
     * Fonts name
     */
    private String fontName;
    /**
     * label
     */
    private String label;
    /**
     * non-bold / bold text
     */
    private boolean bold;
    /**
     * non-italic / italic text
     */
    private boolean italic;
    /**
     * underline style
     */
    private int underline = 0;
    /**
     * spacing
     */
    private int spacing = 0;
    /**
     * size, must be positive
     */
    private double size = 100;
    /**
     * weight
     */
    private int weight = 0;
    /**
     * margin, must not be negative
     */
    private double margin;
    /**
     * Is visible
     */
    private boolean visible;
    /**
     * Enabled
     */
    private boolean enabled;
    /**
     * Rotation value
     */
    private double rotation;
    /**
     * Held line width
     */
    private double lineWidth;

    // Gets the pattern
    public PatternStyle getPattern()
    {
        return pattern;
    }

    // Sets the pattern
    public void setPattern(PatternStyle value)
    {
        // The identity check skips a needless copy when the same reference is set again. The other
        // reference setters follow the same rule.
        if (pattern == value)
        {
            return;
        }

        pattern = (value != null) ? value.copy() : null;
    }

    // Gets the foreground
    public ShapeTemplate getForeground()
    {
        return foreground;
    }

    // Sets the foreground
    public void setForeground(ShapeTemplate value)
    {
        if (foreground == value)
        {
            return;
        }

        foreground = (value != null) ? value.copyShape() : null;
    }

    // Sets the background
    public void setBackground(ShapeTemplate value)
    {
        if (background == value)
        {
            return;
        }

        background = (value != null) ? value.copyShape() : null;
    }

    // Sets the outline
    public void setOutline(OutlineStyle value)
    {
        if (outline == value)
        {
            return;
        }

        outline = (null != value) ? value.copy() : null;
    }

    // Sets the shadow
    public void setShadow(ExtendedStyle value)
    {
        if (value == shadow)
        {
            return;
        }

        shadow = (null != value) ? value.copy() : null;
    }

    // Sets the glow
    public void setGlow(BaseStyle value)
    {
        if (value == glow)
        {
            return;
        }

        glow = (value != null) ? value.copy() : null;
    }

    // Gets the fillColor
    public TaggedBinaryData getFillColor()
    {
        // Returns the held instance, not a copy.
        return fillColor;
    }

    // Sets the fillColor
    public void setFillColor(TaggedBinaryData value)
    {
        if (value == fillColor)
        {
            return;
        }

        fillColor = (null != value) ? value.copy() : null;
    }

    // Sets the strokeColor
    public void setStrokeColor(TaggedBinaryData value)
    {
        if (value == strokeColor)
        {
            return;
        }

        strokeColor = (null != value) ? value.copy() : null;
    }

    // Sets the underlineColor
    public void setUnderlineColor(TaggedBinaryData value)
    {
        if (value == underlineColor)
        {
            return;
        }

        underlineColor = (null != value) ? value.copy() : null;
    }

    // Sets the shadowColor
    public void setShadowColor(TaggedBinaryData value)
    {
        if (value == shadowColor)
        {
            return;
        }

        shadowColor = (value != null) ? value.copy() : null;
    }

    // Sets the angle
    public void setAngle(int value)
    {
        angle = value;
    }

    // Sets the fontName
    public void setFontName(String value)
    {
        fontName = value;
    }

    // Sets the label
    public void setLabel(String value)
    {
        label = value;
    }

    // Gets the bold
    public boolean isBold()
    {
        return bold;
    }

    // Sets the bold
    public void setBold(boolean value)
    {
        bold = value;
    }

    // Gets the italic
    public boolean isItalic()
    {
        return italic;
    }

    // Sets the italic
    public void setItalic(boolean value)
    {
        italic = value;
    }

    // Sets the underline
    public void setUnderline(int value)
    {
        underline = value;
    }

    // Sets the spacing
    public void setSpacing(int value)
    {
        spacing = value;
    }

    // Sets the size
    public void setSize(double value)
    {
        // Zero and negative sizes are rejected. The default of 100 lets a default-built format
        // pass this check when it is copied.
        if (value <= 0)
        {
            throw new ArgumentOutOfRangeException("value");
        }

        size = value;
    }

    // Sets the weight
    public void setWeight(int value)
    {
        weight = value;
    }

    // Sets the margin
    public void setMargin(double value)
    {
        // Zero is allowed and negatives are rejected, so the default 0 passes when copied.
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException("value");
        }

        margin = value;
    }

    // Sets the visible
    public void setVisible(boolean value)
    {
        visible = value;
    }

    // Sets the enabled
    public void setEnabled(boolean value)
    {
        enabled = value;
    }

    // Gets the rotation
    public double getRotation()
    {
        return rotation;
    }

    // Sets the rotation value
    public void setRotation(double value)
    {
        rotation = value;
    }

    // Gets the line width
    public double getLineWidth()
    {
        return lineWidth;
    }

    // Sets the line width
    public void setLineWidth(double value)
    {
        // Zero is allowed and negatives are rejected. LabelBase passes its computed size through
        // here.
        if (value < 0)
        {
            throw new ArgumentOutOfRangeException("value");
        }

        lineWidth = value;
    }

    /**
     * Creates a new instance of the TextFormat class
     */
    public TextFormat()
    {
    }

    // Returns copy of instance
    public TextFormat copyStyle()
    {
        // A deep copy through the private constructor.
        return new TextFormat(this);
    }

    /**
     * Creates a new instance of the TextFormat class
     * @param source Text format style
     */
    private TextFormat(TextFormat source)
    {
        // Each value goes through its setter, so range checks apply again and reference fields get
        // fresh copies. In a new instance every reference field is null, so the identity check
        // skips only when the source field is null too.
        setPattern(source.pattern);
        setForeground(source.foreground);
        setBackground(source.background);
        setOutline(source.outline);
        setShadow(source.shadow);
        setGlow(source.glow);
        setFillColor(source.fillColor);
        setStrokeColor(source.strokeColor);
        setUnderlineColor(source.underlineColor);
        setShadowColor(source.shadowColor);
        setAngle(source.angle);
        setFontName(source.fontName);
        setLabel(source.label);
        setBold(source.bold);
        setItalic(source.italic);
        setUnderline(source.underline);
        setSpacing(source.spacing);
        // Passes for any source, because size only ever changes through this positive-only setter.
        setSize(source.size);
        setWeight(source.weight);
        setMargin(source.margin);
        setVisible(source.visible);
        setEnabled(source.enabled);
        setRotation(source.rotation);
        setLineWidth(source.lineWidth);
    }

    /**
     * Creates clone for this instance
     */
    @Override
    public Object cloneT()
    {
        return copyStyle();
    }
}
