/*
 * Describes a pen as a versioned record holding a type that must be 0, pen data and a brush
 * envelope. Text, equality and hash each start from the inherited version part and then add the
 * three fields in a fixed order.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class PenObject extends VersionedRecord {
    private int type;

    private PenData penData;
    
    private BrushEnvelope brushObject;

    
    public final void setType(int value)
    {
        // Any type other than 0 throws ArgumentOutOfRangeException2; the field defaults to 0, so
        // an unset pen already satisfies this rule.
        if (value != 0)
            throw new ArgumentOutOfRangeException2("value");
        
        type = value;
    }

    public final void setPenData(PenData value)
    {
        penData = value;
    }

    public final void setBrushObject(BrushEnvelope value)
    {
        brushObject = value;
    }


    @Override
    public String toString()
    {
        return StringUtils.format("{0}, Type: {1}, PenData: [{2}], BrushObject: [{3}]", (super.toString()), (type), (this.penData), (this.brushObject));
    }


    protected final boolean valueEquals(PenObject other)
    {
        return super.versionEquals(other) && type == other.type && ObjectHelper.objectEquals(this.penData, other.penData) && ObjectHelper.objectEquals(this.brushObject, other.brushObject);
    }

    @Override 
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        // This exact class match replaces the base check, and valueEquals then calls versionEquals
        // so the version is still compared.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) return false;
        return valueEquals((PenObject) obj);
    }

    @Override 
    public int hashCode()
    {
            // Seeds the hash with the version hash from VersionedRecord before folding in type,
            // pen data and brush.
            int hashCode = super.hashCode();
            hashCode = (hashCode * 397) ^ this.type;
            hashCode = (hashCode * 397) ^ ((this.penData != null) ? this.penData.hashCode() : 0);
            hashCode = (hashCode * 397) ^ ((this.brushObject != null) ? this.brushObject.hashCode() : 0);
            return hashCode;

    }
}
