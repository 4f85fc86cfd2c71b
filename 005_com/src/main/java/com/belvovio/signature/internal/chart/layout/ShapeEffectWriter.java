/*
 * Moves shape data and geometry between a shape descriptor and shape properties in both
 * directions, always handling shape data before geometry; writeEffects does nothing when the
 * properties are null.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ShapeProperties2;

class ShapeEffectWriter
{
    public static void writeEffects(final ShapeDescriptor2 descriptor, final ShapeProperties2 shapePr, final ResourceCache clrMap) {
        if (shapePr == null) {
            return;
        }
        ShapeMapper.applyShapeData(descriptor, shapePr, clrMap);
        ShapeGeometry2.readGeometry(descriptor, shapePr);
    }
    
    public static void readEffects(final ShapeDescriptor2 descriptor, final ShapeProperties2 shapePr, final PresentationExportContext clrMap) {
        ShapeMapper.saveShapeData(descriptor, shapePr, clrMap);
        ShapeGeometry2.writeGeometry(descriptor, shapePr);
    }
}
