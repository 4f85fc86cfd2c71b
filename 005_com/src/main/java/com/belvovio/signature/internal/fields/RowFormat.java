/*
 * Exposes a row's formatting over a RowAttributeHolder. Height, height rule and two boolean flags
 * are read and written as row attributes. A lazily built BorderCollection reads and writes borders
 * through the AttributeOwner methods, which forward to the same holder.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.AttributeDefaults;

public class RowFormat implements AttributeOwner
{
    private RowAttributeHolder row;
    private BorderCollection borders;
    
    RowFormat(final RowAttributeHolder row) {
        super();
        this.row = row;
    }
    
    public void clearFormatting() throws Exception {
        this.row.resetToDefaultAttrs();
    }
    
    public BorderCollection getBorders() {
        if (this.borders == null) {
            this.borders = new BorderCollection(this);
        }
        return this.borders;
    }
    
    public double getHeight() {
        final int value;
        // Reads the effective attribute, which is inherited when the row has none, and divides by
        // 20: a stored value of 300 gives 15.0.
        return (value = ((RuleValuePair)this.row.fetchRowAttr(4120)).getValue()) / 20.0;
    }
    
    public void setHeight(final double n) {
        ((RuleValuePair)this.getOrCreateRowAttr(4120)).setValue(Adapters.toInt(n * 20.0));
    }
    
    public int getHeightRule() {
        return ((RuleValuePair)this.row.fetchRowAttr(4120)).getRule();
    }
    
    public void setHeightRule(final int rule) {
        ((RuleValuePair)this.getOrCreateRowAttr(4120)).setRule(rule);
    }
    
    public void setAllowBreakAcrossPages(final boolean rowAttr) {
        this.row.setRowAttr(4360, rowAttr);
    }
    
    public void setHeadingFormat(final boolean rowAttr) {
        this.row.setRowAttr(4040, rowAttr);
    }
    
    @Override
    @Deprecated
    public Object getDirectBorderAttr(final int n) {
        return this.row.getDirectRowAttr(n);
    }
    
    @Override
    @Deprecated
    public Object fetchInheritedBorderAttr(final int n) {
        return this.row.fetchInheritedRowAttr(n);
    }
    
    @Override
    @Deprecated
    public void setBorderAttr(final int n, final Object rowAttr) {
        this.row.setRowAttr(n, rowAttr);
    }
    
    @Override
    @Deprecated
    public AttributeDefaults getBorderDefaults() {
        return AttributeMap.rowDefaults;
    }
    
    // Returns the row's own height attribute, creating it from the default when absent.
    private Object getOrCreateRowAttr(final int n) {
        final Object directRowAttr;
        if ((directRowAttr = this.row.getDirectRowAttr(4120)) != null) {
            return directRowAttr;
        }
        // With no direct value, the default's parent object is placed on the row and returned, so
        // the caller's change becomes the row's own value.
        final InheritableAttribute parent = ((InheritableAttribute)AttributeMap.getDefault(4120)).getParent();
        this.row.setRowAttr(4120, parent);
        return parent;
    }
}
