/*
 * Exposes a table cell's padding, vertical alignment, merge, width and shading settings over a
 * CellAttributeStore keyed by integer attribute keys. Each getter reads the value set directly on
 * the cell first and falls back to the inherited value, while each setter writes a direct value
 * only. Lengths are stored in twips and returned in points, twenty twips to the point. The border
 * collection and the shading object are given this instance as their owner, and the AttributeOwner
 * methods at the end forward to the same store.
 */
package com.belvovio.signature.internal.fields;

/**
 * Manages cell properties.
 */
public class CellFormat2 implements CellFormatContract, AttributeOwner
{
    /**
     * Every getter, setter and AttributeOwner method in this class reads or writes through this
     * one store.
     */
    private CellAttributeStore cellAttrs;
    /**
     * Built on the first call to getBorders and reused on every later call.
     */
    private BorderCollection borders;

    CellFormat2(CellAttributeStore cellAttrs)
    {
        this.cellAttrs = cellAttrs;
    }

    final void clearAttributes()
    {
        this.cellAttrs.clearCellAttrs();
    }

    /**
     * Gets left value of cell margins.
     */
    public double getLeftPadding()
    {
        int twips;
        // Divides the twips value by 20 to give points; for example 144 twips becomes 7.2 points.
        // The cast expects the resolved attribute to be an Integer.
        return (twips = (Integer) this.getAttribute(3090)) / 20.0D;
    }

    public void setLeftPadding(double value)
    {
        // Stores the padding in twips, the unit the getter divides by 20 to get points back.
        this.cellAttrs.setCellAttr(3090, com.belvovio.signature.internal.pdf.Adapters.pointsToTwips(value));
    }

    /**
     * Gets right value of cell margins.
     */
    public double getRightPadding()
    {
        int twips;
        return (twips = (Integer) this.getAttribute(3100)) / 20.0D;
    }

    public void setRightPadding(double value)
    {
        this.cellAttrs.setCellAttr(3100, com.belvovio.signature.internal.pdf.Adapters.pointsToTwips(value));
    }

    /**
     * Gets top value of cell margins.
     */
    public double getTopPadding()
    {
        int twips;
        return (twips = (Integer) this.getAttribute(3070)) / 20.0D;
    }

    public void setTopPadding(double value)
    {
        this.cellAttrs.setCellAttr(3070, com.belvovio.signature.internal.pdf.Adapters.pointsToTwips(value));
    }

    /**
     * Gets bottom value of cell margins.
     */
    public double getBottomPadding()
    {
        int twips;
        return (twips = (Integer) this.getAttribute(3080)) / 20.0D;
    }

    public void setBottomPadding(double value)
    {
        this.cellAttrs.setCellAttr(3080, com.belvovio.signature.internal.pdf.Adapters.pointsToTwips(value));
    }

    /**
     * Gets cell borders.
     */
    public BorderCollection getBorders()
    {
        // Created on first access with this instance as its attribute owner, then cached in the
        // field.
        if (this.borders == null)
            this.borders = new BorderCollection(this);

        return this.borders;
    }

    /**
     * Returns fill/shading format of the current object.
     */
    public RunAttributes getShading()
    {
        RunAttributes shading;
        // Only the direct attribute is checked, so an inherited shading is never returned here.
        // When none is stored, a new RunAttributes tied to this owner and key 3170 is created and
        // written as a direct attribute. The first call therefore adds that attribute to the
        // store, and later calls return the same object.
        if ((shading = (RunAttributes) this.cellAttrs.getDirectCellAttr(3170)) == null)
        {
            shading = new RunAttributes(this, 3170);
            this.cellAttrs.setCellAttr(3170, shading);
        }

        return shading;
    }

    /**
     * Gets the typesetting position of the text lines in the cell in relation to the top and bottom cell margins.
     */
    public int getVerticalAlignment()
    {
        return (Integer) this.getAttribute(3060);
    }

    public void setVerticalAlignment(int value)
    {
        this.cellAttrs.setCellAttr(3060, value);
    }

    /**
     * Gets the preferred width of the cell.
     */
    public double getWidth()
    {
        int twips;
        return (twips = (Integer) this.getAttribute(3010)) / 20.0D;
    }

    public PreferredWidth getBackground()
    {
        return (PreferredWidth) this.getAttribute(3020);
    }

    public void setBackground(PreferredWidth value)
    {
        this.cellAttrs.setCellAttr(3020, value);
    }

    public int getVerticalMerge()
    {
        return (Integer) this.getAttribute(3030);
    }

    public void setVerticalMerge(int value)
    {
        this.cellAttrs.setCellAttr(3030, value);
    }

    public int getHorizontalMerge()
    {
        return (Integer) this.getAttribute(3040);
    }

    public void setHorizontalMerge(int value)
    {
        this.cellAttrs.setCellAttr(3040, value);
    }

    public void setOrientation(int value)
    {
        this.cellAttrs.setCellAttr(3050, value);
    }

    public void setWrapText(boolean wrap)
    {
        this.cellAttrs.setCellAttr(3180, wrap);
    }

    /**
     * A non-null direct value masks any inherited one; the store is asked for the inherited value
     * only when the direct lookup gives null.
     */
    private Object getAttribute(int key)
    {
        Object value;
        if ((value = this.cellAttrs.getDirectCellAttr(key)) != null)
            return value;
        else
            return this.cellAttrs.fetchInheritedCellAttr(key);
    }

    /**
     * Each AttributeOwner method forwards to the cell store with the key unchanged, so anything
     * that uses this instance as its owner sees the same attributes as the getters above.
     */
    @Override
    @Deprecated
    public Object getDirectBorderAttr(int key)
    {
        return this.cellAttrs.getDirectCellAttr(key);
    }

    @Override
    @Deprecated
    public Object fetchInheritedBorderAttr(int key)
    {
        return this.cellAttrs.fetchInheritedCellAttr(key);
    }

    @Override
    @Deprecated
    public void setBorderAttr(int key, Object value)
    {
        this.cellAttrs.setCellAttr(key, value);
    }

    @Override
    @Deprecated
    public com.belvovio.signature.internal.fields.CellAttributes getBorderKeys()
    {
        // Supplies the cell key set from BorderKeys rather than a store lookup.
        return BorderKeys.CELL;
    }

    @Override
    @Deprecated
    public Object fetchInheritedShadingAttr(int key)
    {
        return this.cellAttrs.fetchInheritedCellAttr(key);
    }

}
