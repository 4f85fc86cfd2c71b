/*
 * Pairs a ColorAttribute pixel with a FontAttribute color on top of ExtRecord's fields, prints
 * both in toString, and gives the record value equality. stateEquals compares the base fields
 * through equalsRecord and each reference field through ObjectHelper.objectEquals. hashCode builds
 * on the base hash and uses each field's own hashCode, with 0 standing in when a field is null.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.StringUtils;

public class PixelColorAttribute extends ExtRecord
{
    
    public PixelColorAttribute(final MetaRecord record) {
        super(record);
    }
    
    private ColorAttribute pixel;
    
    public final ColorAttribute getPixel() {
        return pixel;
    }
    
    public final void setPixel(ColorAttribute value) {
        pixel = value;
    }
    
    private FontAttribute color;
    
    public final FontAttribute getColor() {
        return color;
    }
    
    public final void setColor(FontAttribute value) {
        color = value;
    }
    
    @Override
    public String toString() {
        // Each placeholder takes the argument at its index: {0} is the base text, {1} the pixel
        // and {2} the color.
        return StringUtils.format("{0}, Pixel: {1}, Color: {2}", super.toString(), getPixel(), getColor());
    }
    
    protected final boolean stateEquals(final PixelColorAttribute w) {
        // Both fields are compared through ObjectHelper.objectEquals, so consistency with hashCode
        // relies on ColorAttribute and FontAttribute keeping equals and hashCode in step.
        return super.equalsRecord(w) 
                && ObjectHelper.objectEquals(pixel, w.pixel) 
                && ObjectHelper.objectEquals(color, w.color);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (ObjectHelper.<Object>getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }

        return stateEquals((PixelColorAttribute) obj);
    }
    
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // The null checks avoid calling hashCode on a null reference; a null field contributes 0.
        hashCode = (hashCode * 397) ^ ((pixel != null) ? pixel.hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((color != null) ? color.hashCode() : 0);
        return hashCode;
    }
    
}
