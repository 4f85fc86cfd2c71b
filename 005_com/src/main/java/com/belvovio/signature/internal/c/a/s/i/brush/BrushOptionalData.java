/*
 * Groups three optional brush parts: a transform matrix, a blend pattern and focus scale data, any
 * of which may be null. equals demands the exact same runtime type. It then compares the three
 * parts one by one through ObjectHelper.objectEquals, and hashCode folds them in the same order.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class BrushOptionalData extends FormatElement {
    private TransformMatrix transformMatrix;
    private BlendPattern blendPattern;
    private FocusScaleData focusScaleData;

    public final void setTransformMatrix(TransformMatrix value) {
        this.transformMatrix = value;
    }

    public final void setBlendPattern(BlendPattern value) {
        this.blendPattern = value;
    }

    public final void setFocusScaleData(FocusScaleData value) {
        this.focusScaleData = value;
    }

    /**
     * Being protected and final, this comparison can be called by subclasses but not overridden.
     * The && chain stops at the first part that differs.
     */
    protected final boolean sameValuesAs(BrushOptionalData other) {
        return ObjectHelper.objectEquals(this.transformMatrix, other.transformMatrix) &&
                ObjectHelper.objectEquals(this.blendPattern, other.blendPattern) &&
                ObjectHelper.objectEquals(this.focusScaleData, other.focusScaleData);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return this.sameValuesAs((BrushOptionalData) obj);
    }

    @Override
    public int hashCode() {
        // Each null part contributes 0. For example, with only focusScaleData set and hashing to
        // h, the result is (0 * 397 ^ 0) * 397 ^ h = h.
        int hashCode = (this.transformMatrix != null) ? this.transformMatrix.hashCode() : 0;
        hashCode = (hashCode * 397) ^ ((this.blendPattern != null) ? this.blendPattern.hashCode() : 0);
        return (hashCode * 397) ^ ((this.focusScaleData != null) ? this.focusScaleData.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringUtils.format("TransformMatrix: {0}, BlendPattern: {1}, FocusScaleData: {2}", this.transformMatrix, this.blendPattern, this.focusScaleData);
    }
}
