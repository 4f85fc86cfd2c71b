/*
 * Holds the three parts of an SVG preserveAspectRatio value: a defer flag, an alignment code and a
 * meet-or-slice flag. The setters are private, so the constructors alone fix these values.
 * toString writes the parts in that order and takes the alignment name from
 * AspectRatioAlign.nameOf.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.datatypes;

import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.core.engine.svg.ms.System.StringUtils;

public class PreserveAspectRatio
{
    private boolean defer;
    
    private int align;
    
    private boolean slice;
    
    public final boolean getDefer()
    {
        return this.defer;
    }
    
    private void setDefer(boolean value)
    {
    	this.defer = value;
    }
    
    public final int getAlign()
    {
        return this.align;
    }
    
    private void setAlign(int value)
    {
    	this.align = value;
    }
    
    public final boolean isSlice()
    {
        return this.slice;
    }
    
    private void setSlice(boolean value)
    {
    	this.slice = value;
    }
    
    public PreserveAspectRatio()
    {
        this.setDefer(false);
        // 5 falls through to xMidYMid in AspectRatioAlign
        this.setAlign(5);
        this.setSlice(false);
    }
    
    /**
     * Only align is set here; defer and slice keep Java's false default, so the output never
     * starts with defer and always ends in meet.
     */
    public PreserveAspectRatio(int align)
    {
        this.setAlign(align);
    }
    
    @Override
    public String toString()
    {
        // Code 0 returns none at once, so defer and slice are never written in that case.
        if (this.getAlign() == 0)
        {
            return "none";
        }
        ManagedStringBuilder writer = new ManagedStringBuilder();
        if (this.getDefer())
        {
        	writer.appendString("defer ");
        }
        // With defer true, align 1 and slice true the result is defer xMinYMin slice; the default
        // constructor gives xMidYMid meet.
        writer.appendString(AspectRatioAlign.nameOf(this.getAlign()));
        writer.appendString(StringUtils.concatAll(" ", this.isSlice() ? "slice" : "meet"));
        return writer.toString();
    }
}
