/*
 * Holds a color style: an array of ColorSpec values, an array of ColorModifierList2 entries, a
 * method string, an id string and inherited extension data. Both arrays are null when absent. The
 * getters return the arrays themselves, which lets ColorStyleParser fill them in place after
 * calling setColors and setModifiers.
 */
package com.belvovio.signature.internal.fields;

final class ColorStyle3 extends ExtensionListHolder implements Cloneable {
	
	private ColorSpec[] colors;
    private ColorModifierList2[] modifiers;
	private String method;
	private String id;	

    /**
     * The clone shares both arrays, so each non-null array is replaced with a new one whose
     * elements are copied with duplicate or deepCopy. The strings are immutable and stay shared.
     */
    final ColorStyle3 deepCopy()
    {
    	ColorStyle3 copy = (ColorStyle3)memberwiseClone();
        if (colors != null)
        {
            copy.colors = new ColorSpec[colors.length];
            for (int i = 0; i < colors.length; i++)
            {
                copy.colors[i] = colors[i].duplicate();
            }
        }

        if (modifiers != null)
        {
            copy.modifiers = new ColorModifierList2[modifiers.length];
            for (int i = 0; i < modifiers.length; i++)
            {
                copy.modifiers[i] = modifiers[i].deepCopy();
            }
        }

        // Takes a separate copy of the extension data, since the clone would otherwise refer to
        // the same extensions.
        copy.setExtensions(getExtensionsCopy());

        return copy;
    }
    
	final ColorSpec[] getColors()
    {
        return colors;
    }

    final void setColors(ColorSpec[] value)
    {
        colors = value;
    }

    final ColorModifierList2[] getModifiers()
    {
        return modifiers;
    }

    final void setModifiers(ColorModifierList2[] value)
    {
        modifiers = value;
    }
    
    final String getMethod()
    {
        return method;
    }

    final void setMethod(String value)
    {
        method = value;
    }

    final String getId()
    {
        return id;
    }

    final void setId(String value)
    {
        id = value;
    }
    
    private Object memberwiseClone()
    {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

}
