/*
 * Shared fill effect whose filter returns the source grid unchanged and whose factory builds a new
 * Border for the given parent.
 */
package com.belvovio.signature.internal.chart.layout;

class SingletonMapper extends FillBase implements IFillEffect {

    static SingletonMapper INSTANCE = new SingletonMapper();

    private SingletonMapper() {
    }

    @Override
    PixelGrid applyFilter(PixelGrid source) {
        return source;
    }

    @Override
    Provider createEffect(IChartElement parent) {
        return new Border(parent);
    }

}
