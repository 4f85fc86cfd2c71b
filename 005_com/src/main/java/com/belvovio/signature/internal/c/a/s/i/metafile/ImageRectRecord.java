/*
 * Holds an image attributes id, a RectData, a source rectangle and a source unit for an object
 * record. It also reads the compressed state (flag 14) and takes the object id from the flags
 * byte. Setters store values with no checks. equals needs the same ObjectHelper.getType and then
 * compares only these four fields, while hashCode mixes the same four with the multiplier 397.
 * toString adds them to the base text and prints the unit as a UnitTypes name.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.metafileobjects.RectData;
import com.belvovio.signature.internal.drawing.constants.UnitTypes;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Object record with image attributes id, rectangle data, source rectangle and source unit.
 */
public class ImageRectRecord extends ObjectRecord2 {
    private long lImageAttributesID;
    private RectData rectData;
    private FloatRectangle srcRect;
    private int nSrcUnit;

    /**
     * Hands an existing record to the base constructor; no constructor in this class sets a type
     * code.
     */
    public ImageRectRecord(MetafileRecord baseRecord)
{
    super(baseRecord);
}

    /**
     * Gets a value indicating whether this record is compressed.
     */
    public final boolean isCompressed()
    {
        return hasFlag(14);
    }

    /**
     * Gets the object id taken from the flags.
     */
    public final byte getObjectId()
    {
        // The object id comes from getFlagsByte, not from a field of this class.
        return getFlagsByte();
    }

    /**
     * Gets the image attributes id.
     */
    public final long getImageAttributesId()
    {
        return this.lImageAttributesID;
    }

    public final void setImageAttributesId(long value)
    {
        this.lImageAttributesID = value;
    }

    /**
     * Gets the RectData object.
     */
    public final RectData getRectData()
    {
        return rectData;
    }

    public final void setRectData(RectData value)
    {
        this.rectData = value;
    }

    /**
     * Gets the source rectangle.
     */
    public final FloatRectangle getSrcRect()
    {
        return this.srcRect;
    }

    public final void setSrcRect(FloatRectangle value)
    {
        this.srcRect = value;
    }

    /**
     * Gets the unit type value of the source rectangle.
     */
    public final int getSrcUnit()
    {
        return this.nSrcUnit;
    }

    public final void setSrcUnit(int value)
    {
        this.nSrcUnit = value;
    }

    public String toString()
    {
        return StringUtils.format("{0}, Compressed: {1}, ObjectId: {2}, ImageAttributesId: {3}, RectData: {4}, SrcRect: {5}, SrcUnit: {6}",
                super.toString(),
                isCompressed(),
                getObjectId(),
                getImageAttributesId(),
                getRectData(),
                getSrcRect(),
                EnumUtils.formatEnum(UnitTypes.class, getSrcUnit())
        );
    }

    protected final boolean fieldsEqual(ImageRectRecord other)
    {
        // Fields are read directly rather than through getters. Flags and base-record data play no
        // part, in step with hashCode.
        return lImageAttributesID == other.lImageAttributesID && ObjectHelper.objectEquals(rectData, other.rectData) && ObjectHelper.objectEquals(srcRect, other.srcRect) && nSrcUnit == other.nSrcUnit;
    }

    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        // Objects whose ObjectHelper.getType differs are never equal, whatever their fields hold.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return fieldsEqual((ImageRectRecord)obj);
    }

    public int hashCode()
    {
        final int prime = 397;
        // The long id is cut to its low 32 bits before the multiply. For example, id 1 with a null
        // rectData gives 1*397 = 397, then 397 ^ 0 = 397.
        int hashCode = (int)lImageAttributesID * prime ^ (rectData != null ? rectData.hashCode() : 0);
        hashCode = hashCode * prime ^ (srcRect != null ? srcRect.hashCode() : 0);
        hashCode = hashCode * prime ^ (nSrcUnit);
        return hashCode;
    }
}
