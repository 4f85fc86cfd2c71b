/*
 * Style state holding a tracked name, two font-slot sets and an extension-list holder. It is
 * filled from a FontScheme by readFrom and copied between instances by copyFrom. The minor font
 * goes into fillFormat and the major font into lineFormat, which getMinor and getMajor return in
 * that same pairing. The base-class hooks cast their argument to FontScheme or ShapeStyle2 and
 * delegate, while both readChild hooks throw NotImplementedException.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class ShapeStyle2 extends CameraStateBase implements FontPair
{
    StyleSet fillFormat;
    StyleSet lineFormat;
    TrackedValue2<String> names;
    ShapeReference geometry;

    /**
     * initFormats replaces names with a TrackedValue2 built from null, so every field is set once
     * the constructor returns.
     */
    ShapeStyle2() {
        this.names = new TrackedValue2<>();
        this.initFormats();
    }

    private void initFormats() {
        this.fillFormat = new StyleSet();
        this.lineFormat = new StyleSet();
        this.names = new TrackedValue2<>(null);
        this.geometry = new ShapeReference();
    }

    /**
     * A null source leaves every field unchanged.
     */
    void copyFrom(ShapeStyle2 source) {
        if (source != null) {
            this.fillFormat.copyFrom(source.fillFormat);
            this.lineFormat.copyFrom(source.lineFormat);
            this.names.copyFrom(source.names.copy());
            this.geometry.copyFrom(source.geometry);
        }
    }

    void readFrom(FontScheme scheme) {
        // Calls the base implementation directly; the override below would call back into
        // readFrom.
        super.readFromObject(scheme);
        // The name is passed with a condition that is false for a null or empty scheme name.
        this.names.setValueConditionally(!StringUtils.isNullOrEmpty(scheme.getName()), scheme, scheme.getName());
        this.fillFormat.copyFrom((FontSettings)scheme.getMinorFont());
        this.lineFormat.copyFrom((FontSettings)scheme.getMajorFont());
        this.geometry.copyFrom(scheme.getEntries());
    }

    @Override
    void readChildWith(ISlide fillStyle, RenderOptions2 mapper) {
        throw new NotImplementedException();
    }

    @Override
    void readChild(ISlide source) {
        throw new NotImplementedException();
    }

    /**
     * Compares the two font-slot sets and the name only; geometry is not part of equality, and a
     * null other gives false.
     */
    boolean equalsStyle(ShapeStyle2 other) {
        if (other == null) {
            return false;
        } else {
            return this.fillFormat.equalsStyle(other.fillFormat) && this.lineFormat.equalsStyle(other.lineFormat) && TrackedValue2.areEqual(this.names, other.names);
        }
    }

    @Override
    public final FontSlotsView getMajor() {
        return this.lineFormat;
    }

    @Override
    public final FontSlotsView getMinor() {
        return this.fillFormat;
    }

    /**
     * A non-null argument of another CameraStateBase subtype fails the cast with
     * ClassCastException; null passes the cast and yields false.
     */
    @Override
    boolean equalsBase(CameraStateBase other) {
        return this.equalsStyle((ShapeStyle2)other);
    }

    @Override
    void readFromObject(Object style) {
        this.readFrom((FontScheme)style);
    }

    @Override
    void copyFromBase(CameraStateBase source) {
        this.copyFrom((ShapeStyle2)source);
    }
}
