/*
 * Holds one color as four signed byte channels, each set through its own setter, and gives it
 * value semantics. Equality compares all four channels, the hash mixes them as unsigned values,
 * and toString lists them in alpha, blue, green, red order.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ByteHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public final class ArgbColor extends FormatElement {
    private byte alpha;
    private byte blue;
    private byte green;
    private byte red;
    
    public final void setAlpha(byte value)
    {
        alpha = value;
    }
    public final void setBlue(byte value)
    {
        blue = value;
    }

    public final void setGreen(byte value)
    {
        green = value;
    }

    public final void setRed(byte value)
    {
        red = value;
    }
    
    @Override 
    public String toString()
    {
        return StringUtils.format("Alpha: {0}, Blue: {1}, Green: {2}, Red: {3}", (alpha), (blue), (green), (red));
    }

    /**
     * Only equals calls this, after it has ruled out null and checked the type, so other is never
     * null here.
     */
    private boolean fieldsEqual(ArgbColor other)
    {
        return this.alpha == other.alpha && this.blue == other.blue && this.green == other.green && this.red == other.red;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;

        return TypeHelper.isInstanceOf(obj, ArgbColor.class) && fieldsEqual((ArgbColor) obj);
    }

    @Override
    public int hashCode()
    {
            // Channels are widened as unsigned, so a byte of -1 counts as 255; with alpha 1 and
            // the rest 0 the steps give 1, 397, 157609 and 62570773.
            int hashCode = ByteHelper.toUnsignedInt(this.alpha);

            hashCode = (hashCode * 397) ^ ByteHelper.toUnsignedInt(this.blue);

            hashCode = (hashCode * 397) ^ ByteHelper.toUnsignedInt(this.green);

            hashCode = (hashCode * 397) ^ ByteHelper.toUnsignedInt(this.red);

        return hashCode;

    }
}
