/*
 * Copies settings from a named graphic style onto a PatternFormat2. It finds the style by name in
 * the context's style registry and sets the foreground colour. It then picks a pattern style code
 * from the style's kind, rotation and distance.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.odf.GraphicProperties;
import com.belvovio.signature.internal.odf.text.ShadowEffect;

class PatternFillApplier {
    /**
     * Only the two format arguments are null-checked; context is not. A missing style name, or one
     * absent from the registry, returns without changing patternFormat.
     */
    public static void applyPatternFill(PatternFormat2 patternFormat, GraphicProperties graphicProperties, PresentationContext context) {
        if (patternFormat == null)
            throw new ArgumentNullException2("patternFormat");
        if (graphicProperties == null)
            throw new ArgumentNullException2("graphicProperties");
        if (!DataUtils.hasText(graphicProperties.getStyleName()))
            return;
        if (!context.getStyleRegistry().getStyles().containsKey(graphicProperties.getStyleName()))
            return;
        // Both casts assume the concrete types: a registry entry that is not a ShadowEffect, or a
        // foreground that is not a SolidColorFormat, throws ClassCastException.
        ShadowEffect effect = (ShadowEffect) context.getStyleRegistry().getStyles().get_Item(graphicProperties.getStyleName());
        ((SolidColorFormat)patternFormat.getForeground()).setColor(DataUtils.parseColor(effect.getColor()).getColorValue());
        // Reset to 0 first, so any case the mapping below does not match leaves 0. In the style-1
        // branch, for example, a negative rotation or one above 3600 keeps 0.
        patternFormat.setPatternStyle((byte) 0);
        applyPatternStyle(patternFormat, effect);
    }

    /**
     * Style 1: rotation 0 or 3600 gives 19 if distance is under 25, else 49; rotation 900 gives 20
     * or 50 by the same test. Style 1 with rotation 1–899 gives 22 and 901–3599 gives 21. Any
     * other style gives 51 or 34 at rotation 900, else 54. Example: style 1, rotation 450 gives 22
     * whatever the distance.
     */
    private static void applyPatternStyle(PatternFormat2 patternFormat, ShadowEffect effect) {
        int rotation = effect.getRotation();
        double distance = DataUtils.parseLength(effect.getDistance());
        if (effect.getStyle() == 1) {
            if (rotation == 0 || rotation == 3600) {
                if (distance < 25.0) {
                    patternFormat.setPatternStyle((byte)19);
                    return;
                }
                patternFormat.setPatternStyle((byte)49);
                return;
            }
            if (rotation == 900) {
                if (distance < 25.0) {
                    patternFormat.setPatternStyle((byte)20);
                    return;
                }
                patternFormat.setPatternStyle((byte)50);
                return;
            }
            if (rotation > 0 && rotation < 900) {
                patternFormat.setPatternStyle((byte)22);
                return;
            }
            if (rotation > 900 && rotation < 3600) {
                patternFormat.setPatternStyle((byte)21);
            }
        } else {
            if (rotation == 900) {
                if (distance < 25.0) {
                    patternFormat.setPatternStyle((byte)51);
                } else {
                    patternFormat.setPatternStyle((byte)34);
                }
            } else {
                patternFormat.setPatternStyle((byte)54);
            }
        }
    }
}
