/*
 * Checks a backdrop plane's orientation and reports it through the render context. The
 * four-argument overload reads the anchor point, normal vector and up vector. It adds a fixed text
 * run, with 2 as the second argument, only when either vector has a non-zero component.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.UserDefinedProperties;

class BackdropSerializer {

    static void writeBackdrop(PlaneOrientation backdrop, OfficeArtPropertyTable shape, UserDefinedProperties spContainer) {

    }

    static void writeBackdrop(PlaneOrientation backdrop, OfficeArtPropertyTable shape, UserDefinedProperties spContainer, SlideRenderContext context) {
        backdrop.getAnchorPoint();
        float[] normal = backdrop.getNormalVector();
        float[] up = backdrop.getUpVector();
        if ((normal[0] != 0.0f || normal[1] != 0.0f || normal[2] != 0.0f)
                || (up[0] != 0.0f || up[1] != 0.0f || up[2] != 0.0f)) {
            context.addTextRun("Serialization of the Backdrop3DScene is not imlemented yet.", 2);
        }
    }
}
