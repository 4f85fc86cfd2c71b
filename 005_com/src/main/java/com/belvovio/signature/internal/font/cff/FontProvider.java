/*
 * Abstract lookup of a font face by family name and index, or of a whole family.
 */
package com.belvovio.signature.internal.font.cff;

public abstract class FontProvider 
{
    public abstract FontInfo findFace(String familyName, int index);
    public abstract CmapTable2 findFamily(String name);
    
}
