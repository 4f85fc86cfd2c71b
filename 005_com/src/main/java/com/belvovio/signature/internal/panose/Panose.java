/*
 * Wraps the ten PANOSE classification bytes of a font and reads each one as an unsigned number
 * from 0 to 255. There is one getter per byte, in fixed order from family type at index 0 to
 * x-height at index 9. toString turns each number into a name through the matching Panose* class
 * registered with EnumBase.
 */
package com.belvovio.signature.internal.panose;

import com.belvovio.signature.internal.core.common.base.lib.Numbers.ArgumentNullException2;
import com.belvovio.signature.internal.core.common.base.lib.Numbers.InvalidOperationException2;
import com.belvovio.signature.internal.core.common.base.lib.arrays.EnumBase;
import com.belvovio.signature.internal.core.common.base.lib.arrays.Environment;

/**
  The ten PANOSE classification bytes of a font.
 */
public class Panose
{
    /**
     * This is the caller's array itself, not a copy, so later writes to it change what the getters
     * return.
     */
    private byte[] data;

    public Panose(byte[] data)
    {
        if (data == null)
        {
            throw new ArgumentNullException2("data");
        }

        // Any length other than exactly ten is rejected, since the getters read indexes 0 through
        // 9 without further checks.
        if (data.length != 10)
        {
            throw new InvalidOperationException2("data");
        }

        this.data = data;
    }

    public int getFamilyType()
    {
        // The mask turns Java's signed byte into its unsigned value, so a stored byte of -1 reads
        // as 255.
        return data[0] & 0xFF;
    }

    public int getSerifStyle()
    {
        return data[1] & 0xFF;
    }

    public int getWeight()
    {
        return data[2] & 0xFF;
    }

    public int getProportion()
    {
        return data[3] & 0xFF;
    }

    public int getContrast()
    {
        return data[4] & 0xFF;
    }

    public int getStrokeVariation()
    {
        return data[5] & 0xFF;
    }

    public int getArmStyle()
    {
        return data[6] & 0xFF;
    }

    public int getLetterform()
    {
        return data[7] & 0xFF;
    }

    public int getMidline()
    {
        return data[8] & 0xFF;
    }

    public int getXHeight()
    {
        return data[9] & 0xFF;
    }

    @Override
    public String toString()
    {
        // Builds one "Label: Name" line per byte in index order, each ending with
        // Environment.newLine, the last one included.
        return "FamilyType: " + EnumBase.getName(PanoseFamilyType.class, getFamilyType()) + Environment.newLine + "SerifStyle: " + EnumBase.getName(PanoseSerifStyle.class, getSerifStyle()) + Environment.newLine + "Weight: " + EnumBase.getName(PanoseWeight.class, getWeight()) + Environment.newLine + "Proportion: " + EnumBase.getName(PanoseProportion.class, getProportion()) + Environment.newLine + "Contrast: " + EnumBase.getName(PanoseContrast.class, getContrast()) + Environment.newLine + "StrokeVariation: " + EnumBase.getName(PanoseStrokeVariation.class, getStrokeVariation()) + Environment.newLine + "ArmStyle: " + EnumBase.getName(PanoseArmStyle.class, getArmStyle()) + Environment.newLine + "Letterform: " + EnumBase.getName(PanoseLetterform.class, getLetterform()) + Environment.newLine + "Midline: " + EnumBase.getName(PanoseMidline.class, getMidline()) + Environment.newLine + "XHeight: " + EnumBase.getName(PanoseXHeight.class, getXHeight()) + Environment.newLine;
    }
}
