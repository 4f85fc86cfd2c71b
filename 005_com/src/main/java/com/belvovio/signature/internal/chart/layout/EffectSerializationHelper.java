/*
 * Handles shadow and reflection effects when shapes are written. writeShadowEffect leaves the
 * output untouched, and each warn method reports a level-3 warning through the warning callback of
 * the shape's root model.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;

class EffectSerializationHelper {

    // Nothing is written for this effect.
    static void writeShadowEffect(ShadowEffect5 shadowEffect,
                                          OfficeArtPropertyTable prevProps,
                                          SlideAtomProcessor processor) {

    }

    static void warnShadowNotImplemented(ShadowEffect5 reflectionEffect, PptShapeNode shape) {
        // A null effect means the shape has none, so nothing is reported.
        if (reflectionEffect == null)
            return;
        shape.getContainer().getRootModel().getWarningCallback().addWarning("Serialization of the Reflection effect is not imlemented yet.", 3);
    }

    static void warnReflectionNotImplemented(ShadowEffect3 reflectionEffect, PptShapeNode shape) {
        if (reflectionEffect == null)
            return;
        shape.getContainer().getRootModel().getWarningCallback().addWarning("Serialization of the Reflection effect is not imlemented yet.", 3);
    }
}
