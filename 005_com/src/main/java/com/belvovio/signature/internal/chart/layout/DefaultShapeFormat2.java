/*
 * Supplies a fixed default format: getDefaultFormat and getProvider both return the shared
 * SingletonMapper.INSTANCE, and transform returns the grid it is given unchanged, ignoring the
 * slide and the color.
 */
package com.belvovio.signature.internal.chart.layout;

public class DefaultShapeFormat2 extends VersionedElement
        implements ColorTransformSource<SingletonMapper>, Provider, LineContainer {
    DefaultShapeFormat2(IChartElement parent) {
        super(parent);
    }

    public SingletonMapper getDefaultFormat() {
        return SingletonMapper.INSTANCE;
    }

    @Override
    PixelGrid transform(PixelGrid resultObj, ISlide slide, FloatColor color) {
        return resultObj;
    }

    @Override
    public FillBase getProvider() {
        return getDefaultFormat();
    }
}
