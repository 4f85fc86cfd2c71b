/*
 * Moves a transition state to and from preset geometry. loadTransitions reads the adjust values
 * into state.effects and updates the name lookup through a one-element array, then sets the type
 * from the preset, which notifies the owner. saveTransitions writes only when a type is set, which
 * means not -1. Type 41 is reported through a progress message instead of being stored as a
 * preset.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.odf.text.PresetGeometry2;

class TransitionSerializer2 {
    public static void loadTransitions(TransitionState state, PresetGeometry2 geometry) {
        if (geometry != null) {
            // The one-element array acts as an out parameter: readAdjustValues may replace the
            // dictionary, and the result is copied back into state.nameLookup on the next line.
            Dictionary2[] lookups = new Dictionary2[]{state.nameLookup};
            state.effects = ShapeGeometry2.readAdjustValues(geometry.getAvLst(), null, lookups);
            state.nameLookup = lookups[0];
            state.setTransitionType(geometry.getPreset());
        }
    }

    public static void saveTransitions(TransitionState state, PresetGeometry2.PresetGeometryFactory factory, PresentationExportContext context) {
        if (state.getTransitionType() != -1) {
            PresetGeometry2 geometry = factory.create();
            ShapeGeometry2.writeAdjustValues(state.effects, geometry.getAvLstDelegate().getItems());
            // For type 41 the adjust values are still written but no preset is set, and a progress
            // message with level 2 is sent instead.
            if (state.getTransitionType() == 41) {
                context.sendProgress("PPT serialization of the presetTextShape of type TextShapeType.Custom is not implemented yet.", 2);
            } else {
                geometry.setPreset(state.getTransitionType());
            }

        }
    }
}
