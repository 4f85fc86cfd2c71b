package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.engine.graphics.ms.System.ObjectHelper;

//
// <summary>
//Arc Record</summary>
//
public class ArcRecord extends ExtRecord {
    //
    // Box which bounds elliptical curve from which arc is derived.
    //
    private Rectangle2 bounds;
    //
    // Specifies starting point of the arc.
    //
    private ColorAttribute startColor;
    //
    // Specifies end point of the arc.
    //
    private ColorAttribute endColor;

    //
    // Initializes a new instance of the ArcRecord class.
    //
    public ArcRecord(MetaRecord record) {
        // The base record is built from the given record; bounds and both colors stay null until
        // their setters run.
        super(record);
    }

    //
    // Sets the box which bounds elliptical curve from which arc is derived.
    //
    public final void setBounds(Rectangle2 value) {
        bounds = value;
    }

    //
    // Sets the starting point of the arc.
    //
    public final void setStartColor(ColorAttribute value) {
        startColor = value;
    }

    //
    // Sets the end point of the arc.
    //
    public final void setEndColor(ColorAttribute value) {
        endColor = value;
    }

    /**
     * Base fields are compared first, and the && chain stops at the first mismatch. Any field
     * added here must also be folded into hashCode so that equal records hash alike.
     */
    protected final boolean equalsFields(ArcRecord other) {
        return super.equalsFields(other)
                && ObjectHelper.objectEquals(bounds, other.bounds)
                && ObjectHelper.objectEquals(startColor, other.startColor)
                && ObjectHelper.objectEquals(endColor, other.endColor);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Runtime types must match exactly, so a subclass instance never equals an ArcRecord and
        // the cast below cannot fail.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return equalsFields((ArcRecord) obj);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The product binds before ^, so each step is (result * 397) ^ fieldHash. For example, 1 *
        // 397 ^ 2 = 399. A null field contributes 0, and int overflow wraps silently.
        result = result * 397 ^ (this.bounds != null ? this.bounds.hashCode() : 0);
        result = result * 397 ^ (this.startColor != null ? this.startColor.hashCode() : 0);
        return result * 397 ^ (this.endColor != null ? this.endColor.hashCode() : 0);
    }
}
