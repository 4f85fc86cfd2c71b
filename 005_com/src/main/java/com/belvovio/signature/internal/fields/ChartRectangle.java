/*
 * Holds a chart element's position and size as four doubles, each with its own int unit code, plus
 * a height anchor code, on top of the inherited extension list. Instances are duplicated through
 * copy, and isEmpty reports whether any geometry has been set.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;

final class ChartRectangle extends ExtensionListHolder implements Cloneable
{
    private double height;
    private int heightUnit;
    private int heightAnchor;
    private double width;
    private int widthUnit;
    private double left;
    private int leftUnit;
    private double top;
    private int topUnit;

    /**
     * All unit codes and the height anchor start at 1, while the four measurements start at 0, so
     * a new rectangle is empty.
     */
    ChartRectangle()
    {
        heightUnit = 1;
        heightAnchor = 1;
        widthUnit = 1;
        leftUnit = 1;
        topUnit = 1;
    }

    /**
     * The field-by-field clone would share the extension list with this rectangle, so the clone is
     * given its own list from getExtensionsCopy.
     */
    final ChartRectangle copy()
    {
        ChartRectangle clone = (ChartRectangle)this.memberwiseClone();
        clone.setExtensions(getExtensionsCopy());
        return clone;
    }

    final double getHeight()
    {
        return this.height;
    }

    final void setHeight(double value)
    {
        this.height = value;
    }

    final int getHeightUnit()
    {
        return this.heightUnit;
    }

    final void setHeightUnit(int value)
    {
        this.heightUnit = value;
    }

    final int getHeightAnchor()
    {
        return this.heightAnchor;
    }

    final void setHeightAnchor(int value)
    {
        this.heightAnchor = value;
    }

    final double getWidth()
    {
        return this.width;
    }

    final void setWidth(double value)
    {
        this.width = value;
    }

    final int getWidthUnit()
    {
        return this.widthUnit;
    }

    final void setWidthUnit(int value)
    {
        this.widthUnit = value;
    }

    final double getLeft()
    {
        return this.left;
    }

    final void setLeft(double value)
    {
        this.left = value;
    }

    final int getLeftUnit()
    {
        return this.leftUnit;
    }

    final void setLeftUnit(int value)
    {
        this.leftUnit = value;
    }

    final double getTop()
    {
        return this.top;
    }

    final void setTop(double value)
    {
        this.top = value;
    }

    final int getTopUnit()
    {
        return this.topUnit;
    }

    final void setTopUnit(int value)
    {
        this.topUnit = value;
    }

    /**
     * Only the four measurements count, each tested with MathHelper.isZero; the unit and anchor
     * codes are ignored.
     */
    final boolean isEmpty()
    {
        return MathHelper.isZero(left) && MathHelper.isZero(top) && MathHelper.isZero(width) && MathHelper.isZero(height);
    }

    /**
     * The class implements Cloneable, so the checked exception cannot occur in practice; it is
     * rewrapped as an unchecked one.
     */
    private Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
