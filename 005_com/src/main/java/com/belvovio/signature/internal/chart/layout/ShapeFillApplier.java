/*
 * Moves shape properties between a parsed chart lines element and a ChartAxisPair. The value axis
 * takes the fill and line, the category axis takes the effects, and the geometry keeps the
 * extension list. applyShapeFill reads, and applyShapeFillDefault writes the line, effects and
 * extension list back.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.exceptions.UnsupportedFeatureException;
import com.belvovio.signature.internal.odf.text.ChartLinesElementData;
import com.belvovio.signature.internal.odf.text.ShapeProperties2;

class ShapeFillApplier {
    public static void applyShapeFill(ChartAxisPair targetObj, ChartLinesElementData sourceShape, ResourceCache context) {
        // The fill type is reset before anything else: 0 when there is no source shape, -1
        // otherwise, before readFill fills it in.
        targetObj.getValueAxis().getFillOptions().setFillType(sourceShape == null ? (byte) 0 : (byte) -1);
        if (sourceShape == null)
            return;

        ShapeProperties2 shapeProperties = sourceShape.getSpPr();
        if (shapeProperties != null) {
            FillFormatConverter2.readFill(targetObj.getValueAxis().getFillOptions(), shapeProperties.getFill());
            // The fill has already been read when transform, geometry or 3D properties cause
            // UnsupportedFeatureException.
            if (shapeProperties.getXfrm() != null || shapeProperties.getGeometry() != null || shapeProperties.getScene3d() != null || shapeProperties.getSp3d() != null) {
                throw new UnsupportedFeatureException();
            }

            LineFormatHelper.applyLineFormat(targetObj.getValueAxis(), shapeProperties.getLn());
            EffectListLoader.applyEffects(targetObj.getCategoryAxis(), shapeProperties.getEffect(), context);
            ((ChartAxisPairImpl) targetObj).getGeometry().setEffectList(shapeProperties.getExtLst());
        }
    }

    /**
     * Writing is skipped when the value axis has no format defined and the category axis has no
     * effects. sourceShape must be non-null here, because it is not checked before its properties
     * are created.
     */
    public static void applyShapeFillDefault(ChartAxisPair targetObj, ChartLinesElementData sourceShape, PresentationExportContext context) {
        if (targetObj == null || targetObj.getValueAxis().isFormatNotDefined() && targetObj.getCategoryAxis().isNoEffects())
            return;

        ShapeProperties2 shapeProperties = sourceShape.getSpPrAdder().create();

        LineFormatHelper.applyLineFormatOption(targetObj.getValueAxis(), shapeProperties.getLnFactory());

        EffectListLoader.applyEffectData(targetObj.getCategoryAxis(), shapeProperties.getEffectFactory(), context);
        // The extension list kept by applyShapeFill is written back unchanged.
        shapeProperties.getExtLstSetter().setExtLst(((ChartAxisPairImpl) targetObj).getGeometry().getEffectList());
    }
}
