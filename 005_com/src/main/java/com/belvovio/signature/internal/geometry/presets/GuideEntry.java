package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

/**
 * Named entry holding a copy of its guide.
 */
public final class GuideEntry implements Copyable
{
    /**
     * A name is only ever taken from another entry, in the copy constructor.
     */
    private String name;
    private AssignmentList guide;

    public String getName()
    {
        return this.name;
    }

    public AssignmentList getGuide()
    {
        return this.guide;
    }

    /**
     * The entry keeps value.copy(), not value itself. Passing the current reference changes
     * nothing, and null clears the guide.
     */
    public void setGuide(AssignmentList value)
    {
        if (this.guide != value)
        {
            this.guide = null != value ? value.copy() : null;
        }
    }

    /**
     * Creates a copy of current object.
     *
     * @return copy of current object.
     */
    public GuideEntry copy()
    {
        return new GuideEntry(this);
    }

    private GuideEntry(final GuideEntry src)
    {
        if (null == src)
        {
            throw new ArgumentNullException2("src");
        }
        // The guide goes through setGuide, so the copy holds its own copy() of the source guide. A
        // null guide stays null.
        this.setGuide(src.getGuide());
        this.name = src.getName();
    }

    /**
     * Creates a copy of current object.
     *
     * @return copy of current object.
     */
    @Override
    public Object cloneT()
    {
        // This returns the same result as copy(), typed as Object for Copyable.
        return this.copy();
    }
}
