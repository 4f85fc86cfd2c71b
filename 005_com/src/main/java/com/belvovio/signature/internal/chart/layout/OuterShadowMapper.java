/*
 * Copies every outer shadow field, colour included, between the effect model and an XML shadow
 * element, in either direction. Each method does nothing when its source is null.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.presentation.shapes.impl.xml.OuterShadowElement;

/**
 * Maps outer shadow effects.
 */
class OuterShadowMapper {
    
    /**
     * Blur, direction, distance, skew, scale and rotate-with-shape are copied unchanged, alignment
     * is narrowed to a byte, and colour is applied from the element's colour choice.
     */
    public static void readShadowModel(OuterShadowEffect2 e1, OuterShadowElement e2) {
        if (e2 == null) {
            return;
        }
        e1.setBlurRadius(e2.getBlurRadius());
        e1.setDirection(e2.getDirection());
        e1.setDistance(e2.getDistance());
        ColorApplier.applyColorFromFill(e1.getShadowColor(), e2.getColorChoice());
        e1.setRectangleAlign((byte)e2.getAlignment());
        e1.setSkewHorizontal(e2.getSkewX());
        e1.setSkewVertical(e2.getSkewY());
        e1.setRotateShadowWithShape(e2.isRotWithShape());
        e1.setScaleHorizontal(e2.getScaleX());
        e1.setScaleVertical(e2.getScaleY());
    }

    /**
     * The element is created only when there is an effect to write, and skew and scale are
     * narrowed from double to float.
     */
    public static void writeShadowModel(OuterShadowEffect2 e1, OuterShadowElement.Creator makeNode) {
        if (e1 == null) {
            return;
        }
        OuterShadowElement e2 = makeNode.createEffect();        
        e2.setBlurRadius(e1.getBlurRadius());
        e2.setDirection(e1.getDirection());
        e2.setDistance(e1.getDistance());
        ColorApplier.applyColorFromWrapper(e1.getShadowColor(), e2.getColorResolver());
        e2.setAlignment((byte)e1.getRectangleAlign());
        e2.setSkewX((float)e1.getSkewHorizontal());
        e2.setSkewY((float)e1.getSkewVertical());
        e2.setRotWithShape(e1.getRotateShadowWithShape());
        e2.setScaleX((float)e1.getScaleHorizontal());
        e2.setScaleY((float)e1.getScaleVertical());
    }

}
