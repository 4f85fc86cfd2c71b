/*
 * Wraps an ExtendedFontDescriptor together with a VariationAxes design vector. The constructor
 * seeds the inherited values from an existing descriptor, and the vector is set afterwards. Two
 * records compare and hash equal only when the inherited descriptor fields and the vector both
 * match.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.vendor.shared.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.ObjectHelper;

/**
 * Font descriptor with a design vector
 */
public class DesignRecord extends ExtendedFontDescriptor {

    private VariationAxes designVector;

    /**
     * Copies full name, style, script and data from descriptor after super(descriptor) has run;
     * the design vector stays null until setDesignVector is called.
     */
    public DesignRecord(ExtendedFontDescriptor descriptor) {
        super(descriptor);

        setFullName(descriptor.getFullName());
        setStyle(descriptor.getStyle());
        setScript(descriptor.getScript());
        setData(descriptor.getData());
    }

    /**
     * Design vector
     */
    public final VariationAxes getDesignVector() {
        return designVector;
    }

    public final void setDesignVector(VariationAxes value) {
        designVector = value;
    }

    public String toString() {
        return StringUtils.format("{0}, DesignVector: {1}", super.toString(), getDesignVector());
    }

    protected final boolean isDesignEqual(DesignRecord rec) {
        return super.matchesFields(rec)
                && ObjectHelper.objectEquals(designVector, rec.designVector);
    }

    public boolean equals(Object designRecord) {
        if (ObjectHelper.referenceEquals(null, designRecord)) return false;
        if (ObjectHelper.referenceEquals(this, designRecord)) return true;
        // When the getType results differ, the check ends before any field is compared.
        if (ObjectHelper.getType(designRecord) != ObjectHelper.getType(this)) return false;
        return isDesignEqual((DesignRecord) designRecord);
    }

    public int hashCode() {
        int result = super.hashCode();

        // Folds the vector into the inherited hash with the multiply-by-397-and-XOR step used
        // across these records; a null vector adds 0.
        result = (result * 397) ^ (designVector != null ? designVector.hashCode() : 0);

        return result;
    }
}
