/*
 * Reads and writes a glow-style radius effect, made of a color and a radius, from and to a
 * GlowEffectElement.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.core.odf.GlowEffectElement;

class RadiusEffectSerializer {
    public static void readRadiusEffect(RadiusEffect d, GlowEffectElement e) {
        // A null element leaves d unchanged.
        if (e == null) {
            return;
        }

        ColorApplier.apply(d.getColorFormat(), e.getColor());
        d.setRadius(e.getRadius());
    }

    public static void writeRadiusEffect(RadiusEffect d, GlowEffectElement.GlowEffectFactory e) {
        // A null effect means that no element is created through the factory.
        if (d == null) {
            return;
        }

        GlowEffectElement effect = e.createGlowEffect();
        ColorApplier.apply(d.getColorFormat(), effect.getColorAdder());
        effect.setRadius(d.getRadius());
    }
}
