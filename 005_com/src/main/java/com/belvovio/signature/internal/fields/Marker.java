package com.belvovio.signature.internal.fields;

/**
 * Represents a marker with a symbol and a size.
 */
public class Marker implements Cloneable
{
    private ItemCollection3 store = new ItemCollection3();
    
    /**
     * memberwiseClone is a shallow copy that would share the store, so the copy gets a deep copy
     * of it; setters on the copy then leave the original unchanged.
     */
    final Marker copy()
    {
        Marker result = (Marker)memberwiseClone();
        result.store = store.copyDeep();
        return result;
    }
    
    /**
     * Gets the symbol of the marker.
     */
    public int getSymbol()
    {
        return (int)store.getItem(0);
    }
    
    /**
     * Sets the symbol of the marker.
     */
    public void setSymbol(int value)
    {
        store.put(0, value);
    }
    
    /**
     * Gets the size of the marker.
     */
    public int getSize()
    {
        return (int)store.getItem(1);
    }
    
    /**
     * Sets the size of the marker, from 2 to 72.
     */
    public void setSize(int value)
    {
        // An out-of-range value throws before anything is stored, so the previous size is kept.
        if (value < 2 || value > 72)
            throw new IllegalArgumentException("Marker size has to be in range from 2 to 72.");
        store.put(1, value);
    }
    
    final StyleSet2 getLayoutInfo()
    {
        return (StyleSet2)(store.getItem(2));
    }
    
    final ItemCollection3 getStore()
    {
        return store;
    }
    
    /**
     * Wraps the checked CloneNotSupportedException in an unchecked exception, so copy() can use
     * this without a throws clause.
     */
    protected Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException ex)
        {
            throw new IllegalStateException(ex);
        }
    }
}
