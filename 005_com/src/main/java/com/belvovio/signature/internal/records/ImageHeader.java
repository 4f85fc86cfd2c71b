/*
 * Cloneable header record whose setters validate two fields: the signature must equal a fixed
 * constant and the reserved field must be zero, each throwing ArgumentException2 otherwise.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.imaging.structures.DirectoryHeader;

public class ImageHeader extends CloneableObject
{
    private long signature;
    private short flags;
    private DirectoryHeader colorSpace;
    private int length;
    private int reserved;
    private short type;

    /**
     * Only the low 32 bits are compared, through the mask 4294967295L. A long with extra high bits
     * still passes if its lower half matches, and the stored value keeps those bits.
     */
    public final void setSignature(long value)
    {
        if ((value & 4294967295L) != (2596720087L & 4294967295L))
        {
            throw new ArgumentException2("This value MUST be 0x9AC6CDD7");
        }

        this.signature = value;
    }

    public final void setFlags(short value)
    {
        this.flags = value;
    }

    public final DirectoryHeader getColorSpace()
    {
        return colorSpace;
    }
    public final void setColorSpace(DirectoryHeader value)
    {
        this.colorSpace = value;
    }

    public final void setLength(int value)
    {
        this.length = value;
    }

    public final void setReserved(int value)
    {
        if (value != 0)
        {
            throw new ArgumentException2("MUST be 0x00000000");
        }

        this.reserved = value;
    }

    public final void setType(short value)
    {
        this.type = value;
    }

    /**
     * Reports a constant 22 whatever the field values are.
     */
    public final int getHeaderSize()
    {
        return 22;
    }
}
