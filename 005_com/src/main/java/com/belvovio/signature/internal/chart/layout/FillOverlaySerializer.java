/*
 * Handles fill overlay output without writing data: writeEffect has an empty body, and the two
 * serialize methods log a fixed message at level 3 through the shape's root model logger.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;

class FillOverlaySerializer {

    static void writeEffect(FillBlend overlay, OfficeArtPropertyTable opt, SlideAtomProcessor slideAtomProcessor) {
        // Intentionally writes nothing.
    }

    static void serializeFillEffect(FillBlend overlay, PptShapeNode shape) {
        // A null overlay returns silently, so only present effects are logged.
        if (overlay == null) return;
        shape.getContainer().getRootModel().getLogger().log("Serialization of the FillOverlay effect is not imlemented yet.", 3);
    }

    static void serializeFillOverlay(FillBlendHolder overlay, PptShapeNode shape) {
        if (overlay == null) return;
        shape.getContainer().getRootModel().getLogger().log("Serialization of the FillOverlay effect is not imlemented yet.", 3);
    }
}
