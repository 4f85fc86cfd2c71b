package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AutoFilter;
import com.belvovio.signature.internal.odf.text.ExtensionList3;
import com.belvovio.signature.internal.odf.text.SortState;
import com.belvovio.signature.internal.odf.text.TableColumns;
import com.belvovio.signature.internal.odf.text.TableElement3;
import com.belvovio.signature.internal.odf.text.TableStyleInfo;

/**
 * The Class FormatSettings.
 */
class FormatSettings  extends AbstractShapeGeometry
{
    /** The size. */
    private long size;
   
    /** The font name. */
    private String fontName;
   
    /** The color. */
    private String color;
   
    /** The label. */
    private String label;
   
    /** The kind. */
    private int kind = TableElement3.worksheetTypeId;
   
    /** The weight. */
    private long weight = 1;
   
    /** The bold. */
    private boolean bold = false;
   
    /** The italic. */
    private boolean italic = false;
   
    /** The spacing. */
    private long spacing = 0;
   
    /** The visible. */
    private boolean visible = true;
   
    /** The underlined. */
    private boolean underlined = false;
   
    /** The left margin. */
    private long leftMargin = 4294967295L;
   
    /** The right margin. */
    private long rightMargin = 4294967295L;
   
    /** The top margin. */
    private long topMargin = 4294967295L;
   
    /** The bottom margin. */
    private long bottomMargin = 4294967295L;
   
    /** The max value. */
    private long maxValue = 4294967295L;
   
    /** The min value. */
    private long minValue = 4294967295L;
   
    /** The title. */
    private String title;
   
    /** The format. */
    private String format;
   
    /** The unit. */
    private String unit;
   
    /** The step. */
    private long step = 4294967295L;
   
    /** The fill format. */
    private AutoFilter fillFormat;
   
    /** The line format. */
    private SortState lineFormat;
   
    /** The effect format. */
    private TableColumns effectFormat;
   
    /** The shadow format. */
    private TableStyleInfo shadowFormat;
   
    /**
     * This field and the other four format fields start null and are stored by reference, so
     * changing the passed object later also changes these settings.
     */
    private ExtensionList3 glowFormat;

    /**
     * Gets the size.
     *
     * @return the size
     */
    public final long getSize()
    {
        // Size has no initializer, so it reads 0 until set.
        return size;
    }

    /**
     * Sets the size.
     *
     * @param value the new size
     */
    public final void setSize(long value)
    {
        size = value;
    }

    /**
     * Gets the font name.
     *
     * @return the font name
     */
    public final String getFontName()
    {
        // Font name, color, label, title, format and unit all start null, and callers must handle
        // null.
        return fontName;
    }

    /**
     * Sets the font name.
     *
     * @param value the new font name
     */
    public final void setFontName(String value)
    {
        fontName = value;
    }

    /**
     * Gets the color.
     *
     * @return the color
     */
    public final String getColor()
    {
        return color;
    }

    /**
     * Sets the color.
     *
     * @param value the new color
     */
    public final void setColor(String value)
    {
        color = value;
    }

    /**
     * Gets the label.
     *
     * @return the label
     */
    public final String getLabel()
    {
        return label;
    }

    /**
     * Sets the label.
     *
     * @param value the new label
     */
    public final void setLabel(String value)
    {
        label = value;
    }

    /**
     * Gets the kind.
     *
     * @return the kind
     */
    public final int getKind()
    {
        // This starts as TableElement3.worksheetTypeId, not 0.
        return kind;
    }

    /**
     * Sets the kind.
     *
     * @param value the new kind
     */
    public final void setKind(int value)
    {
        kind = value;
    }

    /**
     * Gets the weight.
     *
     * @return the weight
     */
    public final long getWeight()
    {
        // Weight starts at 1, so an unset weight reads as one rather than zero.
        return weight;
    }

    /**
     * Sets the weight.
     *
     * @param value the new weight
     */
    public final void setWeight(long value)
    {
        // There is no range check, so zero or negative weights are stored as given.
        weight = value;
    }

    /**
     * Checks if is bold.
     *
     * @return true, if is bold
     */
    public final boolean isBold()
    {
        return bold;
    }

    /**
     * Sets the bold.
     *
     * @param value the new bold
     */
    public final void setBold(boolean value)
    {
        bold = value;
    }

    /**
     * Checks if is italic.
     *
     * @return true, if is italic
     */
    public final boolean isItalic()
    {
        return italic;
    }

    /**
     * Sets the italic.
     *
     * @param value the new italic
     */
    public final void setItalic(boolean value)
    {
        italic = value;
    }

    /**
     * Gets the spacing.
     *
     * @return the spacing
     */
    public final long getSpacing()
    {
        return spacing;
    }

    /**
     * Sets the spacing.
     *
     * @param value the new spacing
     */
    public final void setSpacing(long value)
    {
        spacing = value;
    }

    /**
     * Checks if is visible.
     *
     * @return true, if is visible
     */
    public final boolean isVisible()
    {
        // Visible starts true, while bold, italic and underlined start false.
        return visible;
    }

    /**
     * Sets the visible.
     *
     * @param value the new visible
     */
    public final void setVisible(boolean value)
    {
        visible = value;
    }

    /**
     * Checks if is underlined.
     *
     * @return true, if is underlined
     */
    public final boolean isUnderlined()
    {
        return underlined;
    }

    /**
     * Sets the underlined.
     *
     * @param value the new underlined
     */
    public final void setUnderlined(boolean value)
    {
        underlined = value;
    }

    /**
     * Gets the left margin.
     *
     * @return the left margin
     */
    public final long getLeftMargin()
    {
        // The margins start at 4294967295, which is 2^32 − 1 and larger than Integer.MAX_VALUE.
        // That is why they, the bounds and the step are long rather than int.
        return leftMargin;
    }

    /**
     * Sets the left margin.
     *
     * @param value the new left margin
     */
    public final void setLeftMargin(long value)
    {
        // Any long is accepted, including negatives and values above 2^32 − 1. Nothing clamps them
        // to a 32-bit range.
        leftMargin = value;
    }

    /**
     * Gets the right margin.
     *
     * @return the right margin
     */
    public final long getRightMargin()
    {
        return rightMargin;
    }

    /**
     * Sets the right margin.
     *
     * @param value the new right margin
     */
    public final void setRightMargin(long value)
    {
        rightMargin = value;
    }

    /**
     * Gets the top margin.
     *
     * @return the top margin
     */
    public final long getTopMargin()
    {
        return topMargin;
    }

    /**
     * Sets the top margin.
     *
     * @param value the new top margin
     */
    public final void setTopMargin(long value)
    {
        topMargin = value;
    }

    /**
     * Gets the bottom margin.
     *
     * @return the bottom margin
     */
    public final long getBottomMargin()
    {
        return bottomMargin;
    }

    /**
     * Sets the bottom margin.
     *
     * @param value the new bottom margin
     */
    public final void setBottomMargin(long value)
    {
        bottomMargin = value;
    }

    /**
     * Gets the max value.
     *
     * @return the max value
     */
    public final long getMaxValue()
    {
        // Max and min share the same initial value, so before either is set, min equals max.
        return maxValue;
    }

    /**
     * Sets the max value.
     *
     * @param value the new max value
     */
    public final void setMaxValue(long value)
    {
        maxValue = value;
    }

    /**
     * Gets the min value.
     *
     * @return the min value
     */
    public final long getMinValue()
    {
        return minValue;
    }

    /**
     * Sets the min value.
     *
     * @param value the new min value
     */
    public final void setMinValue(long value)
    {
        // Min and max are set independently, and nothing keeps min at or below max.
        minValue = value;
    }

    /**
     * Gets the title.
     *
     * @return the title
     */
    public final String getTitle()
    {
        return title;
    }

    /**
     * Sets the title.
     *
     * @param value the new title
     */
    public final void setTitle(String value)
    {
        title = value;
    }

    /**
     * Gets the format.
     *
     * @return the format
     */
    public final String getFormat()
    {
        return format;
    }

    /**
     * Sets the format.
     *
     * @param value the new format
     */
    public final void setFormat(String value)
    {
        format = value;
    }

    /**
     * Gets the unit.
     *
     * @return the unit
     */
    public final String getUnit()
    {
        return unit;
    }

    /**
     * Sets the unit.
     *
     * @param value the new unit
     */
    public final void setUnit(String value)
    {
        unit = value;
    }

    /**
     * Gets the step.
     *
     * @return the step
     */
    public final long getStep()
    {
        // Step starts at 4294967295, like the margins.
        return step;
    }

    /**
     * Sets the step.
     *
     * @param value the new step
     */
    public final void setStep(long value)
    {
        step = value;
    }

    /**
     * Gets the fill format.
     *
     * @return the fill format
     */
    public final AutoFilter getFillFormat()
    {
        return fillFormat;
    }

    /**
     * Sets the fill format.
     *
     * @param value the new fill format
     */
    public final void setFillFormat(AutoFilter value)
    {
        fillFormat = value;
    }

    /**
     * Gets the line format.
     *
     * @return the line format
     */
    public final SortState getLineFormat()
    {
        return lineFormat;
    }

    /**
     * Sets the line format.
     *
     * @param value the new line format
     */
    public final void setLineFormat(SortState value)
    {
        lineFormat = value;
    }

    /**
     * Sets the effect format.
     *
     * @param value the new effect format
     */
    public final void setEffectFormat(TableColumns value)
    {
        effectFormat = value;
    }

    /**
     * Gets the shadow format.
     *
     * @return the shadow format
     */
    public final TableStyleInfo getShadowFormat()
    {
        return shadowFormat;
    }

    /**
     * Sets the shadow format.
     *
     * @param value the new shadow format
     */
    public final void setShadowFormat(TableStyleInfo value)
    {
        shadowFormat = value;
    }

    /**
     * Gets the glow format.
     *
     * @return the glow format
     */
    public final ExtensionList3 getGlowFormat()
    {
        return glowFormat;
    }

    /**
     * Sets the glow format.
     *
     * @param value the new glow format
     */
    public final void setGlowFormat(ExtensionList3 value)
    {
        glowFormat = value;
    }
}
