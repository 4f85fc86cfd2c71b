/*
 * Handles soft-edge effects during binary shape writing. writeSoftEdge takes a RadiusHolder and
 * writeSoftEdgeInterface takes a RadiusReader. For a non-null effect, each logs a level-3 message
 * through the root model's logger, reached from the shape node's container, and a null effect is
 * ignored.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;

class SoftEdgeSerializer {
    static void writeSoftEdge(RadiusHolder reflection, PptShapeNode effects) {
        if (reflection != null) {
            effects.getContainer().getRootModel().getLogger().log("Serialization of the SoftEdge effect is not imlemented yet.", 3);
        }
    }

    static void writeSoftEdgeInterface(RadiusReader reflection, PptShapeNode effects) {
        if (reflection != null) {
            effects.getContainer().getRootModel().getLogger().log("Serialization of the SoftEdge effect is not imlemented yet.", 3);
        }
    }

    static void writeEffectContent(RadiusHolder softEdge, OfficeArtPropertyTable values, SlideAtomProcessor properties) {
    }
}
