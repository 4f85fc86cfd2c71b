/*
 * Reference that pairs a Graphics sheet with a KeyLabel built from an int key. Equality needs
 * Graphics.areEqual on the sheets and an equal key, while hashing uses the key alone. Because of
 * this, setSheet can change equality but never the hash code.
 */
package com.belvovio.signature.internal.visio.model;

public class SheetRef
{
    private Graphics sheet;
    private KeyLabel key;

    public SheetRef(Graphics sheet, int key)
    {
        this.sheet = sheet;
        // Only the int varies; the label's other two arguments are always empty strings.
        this.key = new KeyLabel(key, "", "");
    }

    public void setSheet(Graphics value)
    {
        sheet = value;
    }

    public KeyLabel getKey()
    {
        return key;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean result = false;
        if (obj instanceof SheetRef)
        {
            SheetRef sheetRef = (SheetRef) obj;
            result = Graphics.areEqual(sheet, sheetRef.sheet) && key.equals(sheetRef.key);
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        // Equal references always have equal keys, so hashing only the key agrees with equals.
        return key.hashCode();
    }
}
