/*
 * Mutable bundle of line index, keep-with-next, indent level, hidden, font handler, scale, italic
 * and underline settings. copy() returns a shallow field-by-field clone through Object.clone, so
 * the copy shares the same fontInfo reference.
 */
package com.belvovio.signature.internal.fields;

final class FormatState
     implements Cloneable
{
    int lineIndex;
    
    boolean keepWithNext;
    
    int indentLevel;
    
    boolean isHidden;
    
    TemplateHandler fontInfo;
    
    float scale; 
    
    boolean isItalic;
    
    boolean isUnderlined;

    final FormatState copy()
    {
        return (FormatState)memberwiseClone();
    }

    private Object memberwiseClone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
