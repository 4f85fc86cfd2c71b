/*
 * Holds the parameters of a reflection-style effect (alignment, blur, offsets, opacities, alphas,
 * size ratio, spacing) that ReflectionEffect reads while rendering. Values are plain fields with
 * getters and setters. equals compares every field, hashCode folds most of them with XOR, and copy
 * makes a shallow clone, so copies share the same PropertyKeys instances until a setter replaces
 * one. isEmpty checks the numeric values and the degrees of the PropertyKeys fields.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.HashUtils;
import com.belvovio.signature.internal.pdf.MathHelper;

class ShadowEffect extends Effect implements Cloneable {
    /**
     * ReflectionEffect renders only alignments 6, 7 and 8; with any other value it skips the
     * reflection and reports an error.
     */
    private int alignment = 7;
    private double blurRadius;
    private PropertyKeys blurOffset = new PropertyKeys();
    private double startOffset;
    private PropertyKeys innerOffset = new PropertyKeys();
    private PropertyKeys outerOffset = new PropertyKeys();
    /**
     * Because the opacities, start alpha, size ratio and blur size have non-zero defaults, a
     * freshly built instance carries values that isEmpty checks.
     */
    private double opacityStart = 1;
    private double opacityEnd = 1;
    private boolean enabled = true;
    private double endAlpha;
    private double startAlpha = 1;
    private double sizeRatio = 1;
    private double spacing;
    /**
     * PropertyKeys fields are compared with Adapters.equals, hashed by getValue, and checked by
     * isEmpty through getDegrees.
     */
    private PropertyKeys blurSize = new PropertyKeys(5400000.0);


    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        // The cast assumes super.equals has already returned false for objects that are not of
        // this type.
        ShadowEffect data = (ShadowEffect) obj;
        // Doubles are compared through MathHelper.equals rather than ==, and enabled and alignment
        // are the only fields compared exactly.
        return data.enabled == this.enabled && data.alignment == this.alignment && MathHelper.equals(data.blurRadius, this.blurRadius) && MathHelper.equals(data.startOffset, this.startOffset) && MathHelper.equals(data.opacityStart, this.opacityStart) && MathHelper.equals(data.opacityEnd, this.opacityEnd) && MathHelper.equals(data.endAlpha, this.endAlpha) && MathHelper.equals(data.startAlpha, this.startAlpha) && MathHelper.equals(data.sizeRatio, this.sizeRatio) && MathHelper.equals(data.spacing, this.spacing) && Adapters.equals(data.blurOffset, this.blurOffset)
                && Adapters.equals(data.blurSize, this.blurSize) && Adapters.equals(data.innerOffset, this.innerOffset) && Adapters.equals(data.outerOffset, this.outerOffset);
    }


    @Override
    public int hashCode() {
        // XOR is order-independent, so two fields holding the same value cancel each other out.
        // The result still agrees with equals because each hashed field is also compared there,
        // while enabled and alignment are left out of the hash.
        int hash = super.hashCode();
        hash ^= HashUtils.hashOf(this.blurRadius);
        hash ^= HashUtils.hashOf(this.blurOffset.getValue());
        hash ^= HashUtils.hashOf(this.startOffset);
        hash ^= HashUtils.hashOf(this.innerOffset.getValue());
        hash ^= HashUtils.hashOf(this.outerOffset.getValue());
        hash ^= HashUtils.hashOf(this.opacityStart);
        hash ^= HashUtils.hashOf(this.opacityEnd);
        hash ^= HashUtils.hashOf(this.endAlpha);
        hash ^= HashUtils.hashOf(this.startAlpha);
        hash ^= HashUtils.hashOf(this.sizeRatio);
        hash ^= HashUtils.hashOf(this.spacing);
        hash ^= HashUtils.hashOf(this.blurSize.getValue());

        return hash;
    }

    @Override
    final Effect copy() {
        // Object.clone copies references, so the PropertyKeys objects are shared with the
        // original, and mutating one through a getter affects both.
        return (ShadowEffect) this.memberwiseClone();
    }


    @Override
    final int typeId() {
        return 7;
    }


    @Override
    final boolean isEmpty() {
        // Only the numeric values and the degrees of the PropertyKeys fields take part; enabled
        // and alignment are ignored.
        return MathHelper.allZero(this.blurRadius, this.blurOffset.getDegrees(), this.startOffset,
                this.innerOffset.getDegrees(), this.outerOffset.getDegrees(),
                this.opacityStart, this.opacityEnd, this.endAlpha, this.startAlpha, this.sizeRatio,
                this.spacing, this.blurSize.getDegrees());
    }

    final int getAlignment() {
        return this.alignment;
    }

    final void setAlignment(int value) {
        this.alignment = value;
    }

    final double getBlurRadius() {
        return this.blurRadius;
    }

    final void setBlurRadius(double value) {
        this.blurRadius = value;
    }

    final PropertyKeys getBlurOffset() {
        return this.blurOffset;
    }

    final void setBlurOffset(PropertyKeys value) {
        this.blurOffset = value;
    }

    final double getStartOffset() {
        return this.startOffset;
    }

    final void setStartOffset(double value) {
        this.startOffset = value;
    }

    final PropertyKeys getInnerOffset() {
        return this.innerOffset;
    }

    final void setInnerOffset(PropertyKeys value) {
        this.innerOffset = value;
    }

    final PropertyKeys getOuterOffset() {
        return this.outerOffset;
    }

    final void setOuterOffset(PropertyKeys value) {
        this.outerOffset = value;
    }

    final double getOpacityStart() {
        return this.opacityStart;
    }

    final void setOpacityStart(double value) {
        this.opacityStart = value;
    }

    final double getOpacityEnd() {
        return this.opacityEnd;
    }

    final void setOpacityEnd(double value) {
        this.opacityEnd = value;
    }

    final boolean isEnabled() {
        return this.enabled;
    }

    final void setEnabled(boolean value) {
        this.enabled = value;
    }

    final double getEndAlpha() {
        return this.endAlpha;
    }

    final void setEndAlpha(double value) {
        this.endAlpha = value;
    }

    final double getStartAlpha() {
        return this.startAlpha;
    }

    final void setStartAlpha(double value) {
        this.startAlpha = value;
    }

    final double getSizeRatio() {
        return this.sizeRatio;
    }

    final void setSizeRatio(double value) {
        this.sizeRatio = value;
    }

    final double getSpacing() {
        return this.spacing;
    }

    final void setSpacing(double value) {
        this.spacing = value;
    }

    final PropertyKeys getBlurSize() {
        return this.blurSize;
    }

    final void setBlurSize(PropertyKeys value) {
        this.blurSize = value;
    }

    private Object memberwiseClone() {
        try {
            // Implementing Cloneable means Object.clone does not throw here, so the catch only
            // turns the checked exception into an unchecked one.
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
