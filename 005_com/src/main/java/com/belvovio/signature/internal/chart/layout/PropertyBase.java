package com.belvovio.signature.internal.chart.layout;

abstract class PropertyBase<TValue, TSelf extends PropertyBase<TValue, TSelf>> implements Marker {
    /**
     * The element argument is not used. Both variants apply the value only when flag is true.
     */
    final void applyIfFlagged(boolean flag, IChartElement element, TValue value) {
        if (flag)
            apply(value);
    }

    final void applyIfFlaggedValue(boolean flag, TValue value) {
        if (flag)
            apply(value);
    }
    
    abstract void applyTo(TSelf owner);
    
    void apply(TValue format) { }
    
    protected final void markDirty(TValue format) {
    }
    
    boolean isApplicable(TValue format) { return false; }
    
	boolean isExcluded(TValue format) { return false; }

    abstract void readChildWith(ISlide renderer, RenderOptions2 options);
    
    abstract void readChild(ISlide renderer);
    
    /**
     * Every instance returns the same hash code, so equal objects always hash alike whatever
     * isEqualTo compares.
     */
    @Override
    public final int hashCode()
    {
        return 23454;
    }

    @Override
    public final boolean equals(Object value)
    {
        // With erasure this cast checks only for PropertyBase. Another value type is caught and
        // returns false, as null does, while any PropertyBase subclass reaches isEqualTo, where a
        // mismatched subclass also returns false.
        TSelf param = null;
        try { param = (TSelf)value; }
        catch (ClassCastException e) {com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.ignoreException(e);}
        
        if (param == null)
        {
            return false;
        }

        try { return isEqualTo((TSelf)param); }
        catch (ClassCastException e) { return false; }
    }

    abstract boolean isEqualTo(@SuppressWarnings("unchecked") TSelf other);    
}
