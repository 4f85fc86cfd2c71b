/*
 * Base for effect fills: visit and render do nothing by default, subclasses supply the effect and
 * pixel filter, and describe gives the runtime class name.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

abstract class FillBase implements Marker, EffectMarker {
    void visit(DocumentHolder holder) {
    }
    
    void render(ISlide slide, RenderOptions2 options) {
    }
    
    abstract Provider createEffect(IChartElement element);
    
    abstract PixelGrid applyFilter(PixelGrid grid);
    
    String describe() {
        return ObjectHelper.getType(this).getName();
    }
}
