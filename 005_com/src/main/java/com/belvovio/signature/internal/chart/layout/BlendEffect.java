/*
 * Holds an overlay fill and a blend value as a FillBase effect. createEffect carries both into a
 * new BlendFill under the given parent, describe appends the blend's BlendMode name, render writes
 * only the overlay, and applyFilter returns the pixel grid unchanged.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class BlendEffect extends FillBase implements FillBlendHolder {
    private FillStyle overlay;
    /**
     * The initial 1 never survives construction, because the only constructor assigns blend.
     */
    private int blend = 1;
    
    BlendEffect(FillStyle overlay, int blend) {
        this.overlay = overlay;
        this.blend = blend;
    }
    
    @Override
    public final int getBlend() {
        return this.blend;
    }
    
    @Override
    public final SolidFill getFill() {
        return this.overlay;
    }
    
    @Override
    PixelGrid applyFilter(PixelGrid input) {
        return input;
    }
    
    @Override
    Provider createEffect(IChartElement parent) {
        BlendFill effect = new BlendFill(parent);
        effect.fillFormat.mergeFrom(this.overlay);
        effect.blend = this.blend;
        return effect;
    }
    
    @Override
    String describe() {
        return StringUtils.concat(super.describe(), EnumUtils.formatEnum(BlendMode.class, blend));
    }

    @Override
    void render(ISlide page, RenderOptions2 options) {
        this.overlay.writeTo(page, options);
    }
}
