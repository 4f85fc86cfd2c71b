package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.c.a.s.i.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

/**
 * Graphics state values.
 */
public class GraphicsState extends ArrayEnumeratorBase {
    public boolean enabled;

    public int width;

    public String fontName;

    /**
     * Copies to.
     *
     * @param obj the obj
     */
    public void copyTo(GraphicsState obj) {
        // Overwrites all three fields of obj; fontName is shared by reference, which is harmless
        // for an immutable String.
        obj.enabled = this.enabled;
        obj.width = this.width;
        obj.fontName = this.fontName;
    }

    /**
     * Copies this instance.
     *
     * @return GraphicsState
     */
    public GraphicsState copy() {
        GraphicsState obj = new GraphicsState();
        this.copyTo(obj);
        return obj;
    }

    /**
     * Clones this instance.
     *
     * @return Object
     */
    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Matches the state.
     *
     * @param constant the constant
     * @return true if matches; otherwise, false.
     */
    private boolean matchesState(GraphicsState constant) {
        // Equality covers exactly enabled, width and fontName, and hashCode must use the same
        // fields.
        return constant.enabled == this.enabled && constant.width == this.width && ObjectHelper
                .objectEquals(constant.fontName, this.fontName);
    }

    /**
     * Indicates whether this instance and a specified object are equal.

     * @return true if obj and this instance are the same type and
     *         represent the same value; otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        // With assertions enabled, a null argument fails here with AssertionError before the false
        // return below is reached.
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof GraphicsState)) {
            return false;
        }

        return this.matchesState((GraphicsState) obj);
    }

    /**
     * Returns a hash code for this instance.

     * @return A 32-bit signed integer hash code.
     */
    @Override
    public int hashCode() {
        // Example: enabled true, width 2, fontName null gives 1, then 31 + 2 = 33, then 31 * 33 =
        // 1023.
        int result = (this.enabled ? 1 : 0);
        result = 31 * result + this.width;
        result = 31 * result + (fontName != null ? fontName.hashCode() : 0);
        return result;
    }

    /**
     * Clones this instance.
     *
     * @return Object
     */
    @Override
    public Object Clone() {
        // Clone and clone both return copy(); keep the two in step.
        return this.copy();
    }
}
