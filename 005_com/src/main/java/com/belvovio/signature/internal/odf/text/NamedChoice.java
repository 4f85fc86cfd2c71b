package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;

/// <summary>
/// Helper class for elements with "choice" tag
/// </summary>
public class NamedChoice
{
    private String name = StringExtensions.Empty;
    private Object value = null;
    
    /**
     * name is the key that owners look up in their choice tables. value must be of the type the
     * owner casts to for that name.
     */
    public NamedChoice(String name, Object value)
    {
        this.name = name;
        this.value = value;
    }
    
    public final String getName()
    {
        return name;
    }
    
    /**
     * Throws ClassCastException when value is not an ElementBase. A null value returns null.
     */
    public final ElementBase asElement()
    {
        return (ElementBase) value;
    }
    
    public final Object getValue()
    {
        return value;
    }
    
    public final void setValue(Object value)
    {
        this.value = value;
    }
    
    /// <summary>
    /// Delegate that adds position
    /// </summary>
    /// <param name="positionName">New position's name</param>
    /// <returns>Value of position</returns>
    public static abstract class CreatorDelegate extends Delegate
    {
        public abstract NamedChoice createPosition(String positionName);
    }
}
