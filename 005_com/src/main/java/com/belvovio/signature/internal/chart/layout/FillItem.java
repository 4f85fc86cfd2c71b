/*
 * Pairs an EffectStyle with a DataSeriesInfo as one theme style entry and keeps the two in step.
 * Copying, loading from a ThemeEffectStyle, readChildWith and equality each handle both parts in
 * turn. The PropertyBase overrides cast their argument to FillItem or ThemeEffectStyle and forward
 * to the typed methods.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;

class FillItem extends PropertyBase implements ShapeHolder {
    EffectStyle fillFormat;
    DataSeriesInfo lineFormat;

    FillItem()
    {
        initFormats();
    }

    private void initFormats()
    {
        fillFormat = new EffectStyle((EffectFormat)null);
        lineFormat = new DataSeriesInfo((ThreeDFormatImpl)null);
    }

    void copyFrom(FillItem source)
    {
        if (source == null)
            return;

        fillFormat.copyFrom(source.fillFormat);
        lineFormat.copyFrom(source.lineFormat);
    }

    void loadFrom(ThemeEffectStyle source)
    {
        // The base load runs even for a null source, before the null check; the direct super call
        // avoids this class's loadFromObject override, which would call loadFrom again.
        super.loadFromObject(source);
        if (source == null)
            return;

        fillFormat.readFrom((EffectFormat) source.getShapeEffects());
        lineFormat.readFrom((ThreeDFormatImpl) source.getShapeProperties());
    }

    @Override
    void readChildWith(ISlide z, RenderOptions2 renderOptions)
    {
        fillFormat.readChildWith(z, renderOptions);
        lineFormat.readChildWith(z, renderOptions);
    }

    @Override
    void readChild(ISlide z)
    {
        // Only the readChildWith overload with render options is supported; this one always
        // throws.
        throw new NotImplementedException();
    }

    boolean isEqualTo(FillItem other)
    {
        if (other == null)
            return false;

        return fillFormat.isSameAs(other.fillFormat)
                && lineFormat.isEqualTo(other.lineFormat);
    }

    public final EffectFormats getEffectFormats()
    {
        return fillFormat;
    }

    public final Tagged getShapeFormats()
    {
        return lineFormat;
    }

    @Override
    boolean isEqual(PropertyBase other) {
        return isEqualTo((FillItem)other);
    }

    @Override
    void loadFromObject(Object source) {
        loadFrom((ThemeEffectStyle)source);
    }

    @Override
    void copyFrom(PropertyBase source) {
        copyFrom((FillItem)source);
    }
}
