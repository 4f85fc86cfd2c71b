/*
 * Reports through the root model's warning callback, at level 3, that a glow effect was met during
 * binary shape output. There are two overloads, one taking RadiusEffect and one taking
 * RadiusColor.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;

class GlowSerializer {
    static void writeGlowEffectStub(RadiusEffect effect, OfficeArtPropertyTable opt, SlideAtomProcessor srv) {
    }

    static void warnGlowNotImplemented(RadiusEffect effect, PptShapeNode node) {
        // A null effect produces no warning. Otherwise node must be able to reach its container's
        // root model and warning callback.
        if (effect == null) {
            return;
        }

        node.getContainer().getRootModel().getWarningCallback().warning("Serialization of the Glow effect is not imlemented yet.",
                3);
    }

    static void warnGlowNotImplemented(RadiusColor effect, PptShapeNode node) {
        if (effect == null) {
            return;
        }

        node.getContainer().getRootModel().getWarningCallback().warning("Serialization of the Glow effect is not imlemented yet.",
                3);
    }
}
