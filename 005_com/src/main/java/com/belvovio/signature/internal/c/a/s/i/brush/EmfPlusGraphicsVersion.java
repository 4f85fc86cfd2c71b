/*
 * Models a version word whose upper 20 bits must hold the fixed signature 900097 and whose lower
 * 12 bits hold a graphics version. The constructor starts from that signature and version 2, and
 * handle splits a raw value into the two fields. toString shows the version through the
 * GraphicsVersions enum names.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.drawing.constants.GraphicsVersions;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public final class EmfPlusGraphicsVersion extends FormatElement {

    private int graphicsVersion;
    private int metafileSignature;

    
    
    public EmfPlusGraphicsVersion()
    {
        this.setMetafileSignature(900097);
        this.setGraphicsVersion(2);
    }

    public final int getMetafileSignature() {
        return metafileSignature;
    }

    /**
     * The only accepted signature is 900097; any other value throws ArgumentOutOfRangeException2
     * and leaves the field unchanged.
     */
    private void setMetafileSignature(int value)
    {
        if (value != 900097)
            throw new ArgumentOutOfRangeException2("value");
        
        metafileSignature = value;
    }

    private void setGraphicsVersion(int value)
    {
        graphicsVersion = value;
    }


    
    @Override
    public void handle(Object value)
    {
        // Masking with a long constant keeps the int from sign-extending, so a value with its top
        // bit set still yields a positive 20-bit signature after the shift.
        int apnodeValue = TypeHelper.castTo(value, int.class);

        // upper 20 bits (unsigned) hold the signature, lower 12 bits the graphics version
        setMetafileSignature((int)((apnodeValue & 0xFFFFF000L) >> 12));
        // This runs after the signature check, so a value with a wrong signature throws before
        // graphicsVersion changes; lower bits 0x002 give version 2.
        setGraphicsVersion(apnodeValue & 0x00000FFF);
    }

    @Override
    public String toString()
    {
        return StringUtils.format("GraphicsVersion: {0}, MetafileSignature: {1:X5}", (EnumUtils.formatEnum(GraphicsVersions.class, graphicsVersion)), (metafileSignature));
    }

    private boolean valueEquals(EmfPlusGraphicsVersion other)
    {
        return graphicsVersion == other.graphicsVersion && metafileSignature == other.metafileSignature;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        return TypeHelper.isInstanceOf(obj, EmfPlusGraphicsVersion.class) && valueEquals((EmfPlusGraphicsVersion) obj);
    }

    @Override
    public int hashCode()
    {
            return (graphicsVersion * 397) ^ metafileSignature; 

    }
}
