/*
 * Copies an outer shadow's direction, distance, color and preset between ShadowEffect4 and
 * OuterShadowEffect2. applyShadow fills the effect from the structure. readShadow fills a
 * structure created by the given factory from the effect. Each method does nothing when its source
 * is null.
 */
package com.belvovio.signature.internal.chart.layout;

class ShadowEffectMapper {

    public static void applyShadow(ShadowEffect4 dest, com.belvovio.signature.internal.odf.text.OuterShadowEffect2 structure) {
        if (structure == null)
            return;

        dest.setDirection(structure.getDirection());
        dest.setDistance(structure.getDistance());

        ColorApplier.applyColorFromFill(dest.getShadowColor(), structure.getColor());

        dest.setPreset(structure.getPreset());
    }


    public static void readShadow(ShadowEffect4 source, com.belvovio.signature.internal.odf.text.OuterShadowEffect2.ShadowEffectFactory structure) {
        if (source == null)
            return;

        // The structure is created only after the null check and is not returned.
        com.belvovio.signature.internal.odf.text.OuterShadowEffect2 ownStructure = structure.create();

        ownStructure.setDirection(source.getDirection());
        ownStructure.setDistance(source.getDistance());

        ColorWrapper colorWrapper = source.getShadowColor();
        ColorApplier.applyColorFromWrapper(colorWrapper, ownStructure.getColorDelegate());

        ownStructure.setPreset(source.getPreset());
    }
}
