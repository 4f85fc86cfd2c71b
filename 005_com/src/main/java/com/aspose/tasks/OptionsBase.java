/*
 * Adds a level and header, footer and total flags to Task for subclasses. The three flags default
 * to true and the level defaults to 2.
 */
package com.aspose.tasks;

public abstract class OptionsBase extends Task
{
    public void setLevel(int level)
    {
        this.level = level;
    }
    private int level = 2;

    public void setShowHeader(boolean show)
    {
        this.showHeader = show;
    }
    private boolean showHeader = true;

    public void setShowFooter(boolean show)
    {
        this.showFooter = show;
    }
    private boolean showFooter = true;

    public void setShowTotal(boolean show)
    {
        this.showTotal = show;
    }
    private boolean showTotal = true;
}
