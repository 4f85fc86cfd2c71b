/*
 * Copies outer shadow settings between a ShadowEffect5 and an OuterShadow. loadShadowEffect reads
 * every shadow field into the effect. saveShadowEffect writes the same fields, paired the same
 * way, to the shadow obtained from the factory.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.OuterShadow;

class ShadowEffectConverter2 {

    public static void loadShadowEffect(ShadowEffect5 this_, OuterShadow outerShadow) {
        // A null shadow leaves the effect unchanged.
        if (outerShadow == null)
            return;
        this_.setBlurRadius(outerShadow.getBlurRadius());
        this_.setDirection(outerShadow.getDirection());
        this_.setDistance(outerShadow.getDistance());
        this_.setRectangleAlign(outerShadow.getAlign());
        // Field names differ between the two sides. Start and end alpha map to the reflection
        // opacities, while start and end position map to the position alphas.
        this_.setStartReflectionOpacity(outerShadow.getStartAlpha());
        this_.setEndReflectionOpacity(outerShadow.getEndAlpha());
        this_.setStartPosAlpha(outerShadow.getStartPos());
        this_.setEndPosAlpha(outerShadow.getEndPos());
        this_.setFadeDirection(outerShadow.getFadeDirection());
        this_.setSkewHorizontal(outerShadow.getSkewX());
        this_.setSkewVertical(outerShadow.getSkewY());
        this_.setRotateShadowWithShape(outerShadow.isRotateWithShape());

        this_.setScaleHorizontal(outerShadow.getScaleX());
        this_.setScaleVertical(outerShadow.getScaleY());
    }


    public static void saveShadowEffect(ShadowEffect5 this_, OuterShadow.OuterShadowFactory outerShadowFactory) {
        // With a null effect, the factory is never asked for a shadow.
        if (this_ == null)
            return;
        OuterShadow outerShadow = outerShadowFactory.getShadow();

        outerShadow.setBlurRadius(this_.getBlurRadius());
        outerShadow.setDirection(this_.getDirection());
        outerShadow.setDistance(this_.getDistance());
        outerShadow.setAlign(this_.getRectangleAlign());
        outerShadow.setStartAlpha(this_.getStartReflectionOpacity());
        outerShadow.setEndAlpha(this_.getEndReflectionOpacity());
        outerShadow.setStartPos(this_.getStartPosAlpha());
        outerShadow.setEndPos(this_.getEndPosAlpha());
        outerShadow.setFadeDirection(this_.getFadeDirection());
        // Skew and scale values are narrowed with a float cast before they are stored on the
        // shadow.
        outerShadow.setSkewX((float)this_.getSkewHorizontal());
        outerShadow.setSkewY((float)this_.getSkewVertical());
        outerShadow.setRotateWithShape(this_.getRotateShadowWithShape());

        outerShadow.setScaleX((float)this_.getScaleHorizontal());
        outerShadow.setScaleY((float)this_.getScaleVertical());

    }

}
