/*
 * Serialization hooks for blur effects that write no data. The content writer does nothing, and
 * both shape writers skip a null value and otherwise report a warning through the root model's
 * warning handler.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.serialization.PropertyTable;

class EffectSerializer2 {

    static void writeBlurEffectContent(SoftEdgeSettings effect, PropertyTable tbl, SlideAtomProcessor stream) {
        // Nothing is written for this effect.
    }

    static void writeBlurEffect(SoftEdgeSettings value, PptShapeNode stream) {
        // A null value means there is no effect, so nothing is reported.
        if (value == null)
            return;

        stream.getContainer().getRootModel().getWarningHandler().warning("Serialization of the Blur effect is not imlemented yet.", 3);
    }

    static void writeBlurEffect(SoftEdgeData value, PptShapeNode stream) {
        if (value == null)
            return;

        stream.getContainer().getRootModel().getWarningHandler().warning("Serialization of the Blur effect is not imlemented yet.", 3);
    }
}
