/*
 * Copies effect settings into a ShapeContainer from either a ready EffectStyleItem or a Creator
 * whose created item supplies an "effectLst" value. Both paths first load the effect list into the
 * container's ShapeEffects, then hand scene and 3D settings to ThreeDFormatCopier with a null last
 * argument.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.EffectList;
import com.belvovio.signature.internal.odf.text.EffectStyleItem;

class EffectApplier {
    public static void applyEffects(final ShapeContainer shapeContainer,
                                    EffectStyleItem effects, ResourceCache resourceCahe) {
        // A null effect item leaves the shape untouched.
        if (effects == null) {
            return;
        }
        // add effects to shape's style
        EffectListLoader.applyEffectSource(new EffectListLoader.EffectSource() {
            @Override
            public ShapeEffects getEffect() {
                return shapeContainer.getShapeEffects();
            }
        }, effects.getEffect(), resourceCahe);
        // add scene and 3d properties

        ThreeDFormatCopier.applyToSource(shapeContainer.getShapeProperties(),
                effects.getScene3d(), effects.getSp3d(), null);
    }

    public static void applyEffectsFromBuilder(final ShapeContainer shapeContainer,
                                               EffectStyleItem.Creator styleBuilder, PresentationExportContext exportContext) {
        // A null container returns before the builder is asked to create anything.
        if (shapeContainer == null) {
            return;
        }

        EffectStyleItem effects = styleBuilder.create();

        // The cast requires the "effectLst" value to be an EffectList; any other type throws
        // ClassCastException.
        EffectList effectList = (EffectList)
                effects.getEffectAdder().addEffectProperties("effectLst")
                        .getValue();

        EffectListLoader.applyEffectData(shapeContainer.getShapeEffects(), effectList, exportContext);

        // add scene and 3d properties
        ThreeDFormatCopier.applyToSource(shapeContainer.getShapeProperties(),
                effects.getScene3dAdder(), effects.getSp3dAdder(), null);
    }
}
