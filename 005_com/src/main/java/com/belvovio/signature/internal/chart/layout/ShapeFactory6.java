/*
 * Creates a new slide in the presentation's layout slide collection. Its shape tree's visibility
 * follows whether the animation store is enabled, the slide is not hidden, its root shape has
 * zeroed placement and a fresh effect format, and its alternative text and name are empty.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;

class ShapeFactory6 {
    static PresentationSlide createShape(Presentation2 presentation) {
        PresentationSlide slide = new PresentationSlide(((SlideCollection2) presentation.getLayoutSlides()));
        slide.getShapeTree().setVisible(presentation.getAnimationStore().isEnabled());
        slide.setHidden(false);

        // Offsets and bounds are both set to zero so the new shape starts with no position or
        // size.
        slide.shape.getTransform().setOffsets(0d, 0d, 0d, 0d);
        slide.shape.getTransform().setBounds(new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F));
        slide.shape.setEffectFormat(new EffectFormat(slide.shape));

        slide.shape.setAlternativeText("");
        slide.shape.setName("");
        
        return slide;
    }
}
