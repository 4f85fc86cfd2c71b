/*
 * Handles shadow output for a legacy property table and for a shape. The legacy method has an
 * empty body. Both writeShadow overloads return silently on null input; otherwise they only log a
 * message at level 3 through the shape's root model logger and write no shadow data.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;

class ShadowSerializer {

    static void writeShadowLegacy(ShadowEffect2 shadow, OfficeArtPropertyTable container,
                                  SlideAtomProcessor rootModel) {
    }

    static void writeShadow(ShadowEffect2 shadow, PptShapeNode shape2) {
        if (shadow == null) {
            return;
        }
        shape2.getContainer().getRootModel().getLogger().log("Serialization of the InnerShadow effect is not " +
                "imlemented yet.", 3);
    }

    static void writeShadow(ShadowFormat format, PptShapeNode shape2) {
        if (format == null) {
            return;
        }
        shape2.getContainer().getRootModel().getLogger().log("Serialization of the InnerShadow effect is not " +
                "imlemented yet.", 3);
    }
}
