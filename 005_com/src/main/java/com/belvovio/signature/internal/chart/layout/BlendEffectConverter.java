/*
 * Copies a blend value and its color between a FillBlend and a FillOverlayEffect. readBlend fills
 * the blend from the source, and writeBlend adds a new effect to the adder and fills it from the
 * blend; each does nothing when its source is null.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.FillOverlayEffect;

class BlendEffectConverter {
    public static void readBlend(FillBlend blend, FillOverlayEffect src, ResourceCache converter) {
        if (src == null) return;
        blend.setBlend(src.getBlend());
        ColorMapper.readColor(blend.getFillFormat4(), src.getColor(), converter);
    }

    public static void writeBlend(FillBlend blend, FillOverlayEffect.Adder dest, PresentationExportContext context) {
        if (blend == null) return;
        FillOverlayEffect fillOverlayEffect = dest.add();
        fillOverlayEffect.setBlend(blend.getBlend());
        ColorMapper.writeColor(blend.getFillFormat4(), fillOverlayEffect.createColor(), context);
    }
}
