/*
 * Represents a font reference that holds either a concrete font name or a theme font index, and
 * resolves it to a font name. A reference counts as a theme font only when its index is non-zero
 * and it has no name. getName and getThemeIndex throw when asked for the form the object does not
 * use. resolveFontName returns the name directly, or asks a ThemeOverride for the theme slot and
 * falls back to defaults it is given. Equality and hashing use both the name and the index.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.FontDetector;
import com.belvovio.signature.internal.pdf.Options2;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class NamedObject extends ComplexAttribute implements InheritableAttribute, Cloneable
{
    private String name;
    private int themeIndex = 0;
    
    /**
     * Blank names are rejected, so a named reference always carries text and isTheme is false for
     * it.
     */
    private NamedObject(String name)
    {
        if (!StringHelper2.hasText(name))
        {
            throw new IllegalStateException("Empty name.");
        }
        
        this.name = name;
    }
    
    /**
     * ofTheme(0) yields no name and index 0, so isTheme is false and getName returns null.
     */
    private NamedObject(int themeIndex)
    {
        this.themeIndex = themeIndex;
    }
    
    static NamedObject ofName(String name)
    {
        return new NamedObject(name);
    }
    
    static NamedObject ofTheme(int themeIndex)
    {
        return new NamedObject(themeIndex);
    }
    
    /**
     * The shorter overloads default both theme and fallback to RunProperties2's default ASCII font
     * name.
     */
    static String resolveFontName(Object o, ThemeOverride x)
    {
        return resolveFontName(o, x, RunProperties2.getDefaultAsciiFontName());
    }
    
    static String resolveFontName(Object o, ThemeOverride x, String theme)
    {
        return resolveFontName(o, x, theme, RunProperties2.getDefaultAsciiFontName());
    }
    
    /**
     * o must be null or a NamedObject. Null gives null, a named font gives its name, and a theme
     * font with no override gives fallback. Otherwise the override's name for the index is used,
     * or theme when that name is blank.
     */
    static String resolveFontName(Object o, ThemeOverride x, String theme, String fallback)
    {
        if (o == null)
        {
            return null;
        }
        
        NamedObject f = ((NamedObject)o);
        if (!f.isTheme())
        {
            return f.getName();
        }
        
        if (x == null)
        {
            return fallback;
        }
        
        String fontName = x.getFontName(f.getThemeIndex());
        if (StringHelper2.hasText(fontName))
        {
            return fontName;
        }
        else 
        {
            return theme;
        }
        
    }
    
    @Override
    public final boolean equals(Object o)
    {
        if (o instanceof NamedObject)
        {
            NamedObject f = ((NamedObject)o);
            // Two objects are equal when they are the same instance or have equal names and equal
            // indexes.
            return Adapters.refEquals(this, f) || !Adapters.refEquals(null, this) && !Adapters.refEquals(null, f) && StringHelper.equals(this.name, f.name) && this.themeIndex == f.themeIndex;
        }
        else 
        {
            return false;
        }
        
    }
    
    @Override
    public final int hashCode()
    {
        // Equal objects format to the same text, so hashCode stays consistent with equals.
        return StringHelper.format("{0}{1}", this.name, this.themeIndex).hashCode();
    }
    
    @Override
    public final String toString()
    {
        // Theme indexes print as their slot names; any index not listed throws
        // IllegalArgumentException instead of returning text.
        if (isTheme())
        {
            switch (themeIndex)
            {
                case 0: 
                    return "None";
                case 131073: 
                    return "MinorAscii";
                case 131075: 
                    return "MinorEastAsia";
                case 131074: 
                    return "MinorBidi";
                case 131076: 
                    return "MinorHAnsi";
                case 65537: 
                    return "MajorAscii";
                case 65539: 
                    return "MajorEastAsia";
                case 65538: 
                    return "MajorBidi";
                case 65540: 
                    return "MajorHAnsi";
                case 1: 
                    return "Ascii";
                case 4: 
                    return "HAnsi";
                case 3: 
                    return "EastAsia";
                case 2: 
                    return "Bidi";
                case 131072: 
                    return "Minor";
                case 65536: 
                    return "Major";
                case 16711680: 
                    return "GroupMask";
                case 65535: 
                    return "RegionMask";
                default: 
                    throw new IllegalArgumentException("Parameter name: Unknown ThemeFont value, please update ThemeFontHelper.ToString().");
            
            }
        }
        else 
        {
            return name;
        }
        
    }
    
    @Override
    public final InheritableAttribute getParent()
    {
        // Returns a copy obtained from super.clone() through memberwiseClone, not the object
        // itself.
        return ((NamedObject) memberwiseClone());
    }
    
    @Override
    public final boolean isInheritedComplexAttr()
    {
        return false;
    }
    
    final String getName()
    {
        if (isTheme())
        {
            throw new IllegalStateException("Inaccessible because font is defined by theme font.");
        }
        else 
        {
            return name;
        }
        
    }
    
    final int getThemeIndex()
    {
        if (!isTheme())
        {
            throw new IllegalStateException("Inaccessible because font is defined by font name.");
        }
        else 
        {
            return themeIndex;
        }
        
    }
    
    final boolean isTheme()
    {
        return themeIndex != 0 && !StringHelper2.hasText(name);
    }
    
    static boolean isEastAsia(Options2 na, NamedObject font)  throws Exception 
    {
        boolean flag = false;
        if (font != null)
        {
            if (font.isTheme())
            {
                // Only the low 16 bits are tested, so the Major and Minor East Asian slots match
                // as well: 65539 & 0xFFFF and 131075 & 0xFFFF both equal 3.
                flag = (font.getThemeIndex() & 0xFFFF) == 3;
            }
            else 
            {
                flag = FontDetector.isEastAsiaFont(na, font.getName());
            }
            
        }
        
        return flag;
    }
    
    private Object memberwiseClone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            // CloneNotSupportedException is rethrown unchecked, so getParent needs no throws
            // clause.
            throw new IllegalStateException(e);
        }
        
    }
}
