/*
 * Copies inner-shadow blur radius, direction, distance and color between a ShadowEffect2 model and
 * an InnerShadowElement. readShadow fills the model from an element, and writeShadow builds a new
 * element through the creator.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.core.text.InnerShadowElement;

class ShadowEffectConverter {

    public static void readShadow(ShadowEffect2 obj, InnerShadowElement el) {
        // A missing element leaves the model unchanged.
        if (el == null) {
            return;
        }
        obj.setBlurRadius(el.getBlurRadius());
        obj.setDirection(el.getDirection());
        obj.setDistance(el.getDistance());
        ColorApplier.applyColorFromFill(obj.getColorFormat(), el.getColor());
    }

    public static void writeShadow(ShadowEffect2 obj, InnerShadowElement.InnerShadowCreator creator) {
        // The creator is called only for a non-null shadow, so no element is created when there is
        // none.
        if (obj == null) {
            return;
        }
        InnerShadowElement effect = creator.create();
        effect.setBlurRadius(obj.getBlurRadius());
        effect.setDirection(obj.getDirection());
        effect.setDistance(obj.getDistance());
        ColorApplier.applyColorFromWrapper(obj.getColorFormat(), effect.getColorAdder());
    }
}
