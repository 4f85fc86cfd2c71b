/*
 * Holds display options: unit, alignment, grid visibility, a count, a spacing width and a
 * highlight flag, exposed only through setters. The default constructor starts with unit 2 and
 * width 119, with the grid shown and the count at 1.
 */
package com.aspose.tasks;

public class DisplaySettings
{
    public DisplaySettings()
    {
        this(2);
    }

    private DisplaySettings(int units)
    {
        this.units = units;
        this.width = 119;
    }

    public void setUnit(int units)
    {
        this.units = units;
    }
    private int units;

    public void setAlignment(int text)
    {
        this.alignment = text;
    }
    private int alignment;

    public void setShowGrid(boolean show)
    {
        this.showGrid = show;
    }
    private boolean showGrid = true;

    public void setCount(int ticks)
    {
        // The count is clamped to the range 1 to 50: 0 or -3 become 1, and 70 becomes 50.
        this.count = ticks > 0 ? ticks : 1;
        if (this.count > 50)
        {
            this.count = 50;
        }
    }
    private int count = 1;

    public void setSpacing(int width)
    {
        this.width = width;
    }
    private int width;

    public void setHighlighted(boolean good)
    {
        this.good = good;
    }
    private boolean good;
}
