package com.belvovio.signature.internal.fields;

/**
 * Holds one alignment value, kept within 0 to 255, as an attribute that reports it is not complex
 * and answers a parent request with a shallow copy of itself.
 */
final class StyleTarget implements InheritableAttribute,  Cloneable
{
	private int alignment;
	
    @Override
    public final boolean isInheritedComplexAttr()
    {
        return false;
    }
    
    @Override
    public final InheritableAttribute getParent()
    {
        InheritableAttribute self;
		return (self = (InheritableAttribute)memberwiseClone());
    }
    
    final int getAlignment()
    {
        return this.alignment;
    }
    
    final void setAlignment(int value)
    {
        // Out-of-range values are clamped rather than rejected: 300 becomes 255 and -5 becomes 0.
        this.alignment = value > 0xff ? 0xff : ((value < 0) ? 0 : value);
    }
    
    final boolean isDefaultAlignment()
    {
        return this.alignment == 0;
    }
    
    private Object memberwiseClone()
    {
        try
        {
            // The class implements Cloneable, so Object.clone succeeds and the catch only wraps
            // the checked exception.
            return super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            throw new IllegalStateException(ex);
        }
    }
}
