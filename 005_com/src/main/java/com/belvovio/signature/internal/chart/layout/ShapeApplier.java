/*
 * Transfers shape formatting between a ShapeProperties2 source and a TextFormat target. applyShape
 * copies fill, line, effect, 3D and extension-list data onto the target's sub-objects, but only
 * when the source has neither a transform nor a geometry; otherwise it throws BaseException.
 * applyShapeWithStyle proceeds only when the caller's flag or isStyled reports defined formatting.
 * It creates a source from the factory and passes factories to the same helpers. Its final step
 * writes the target's extension list into the source, the reverse of applyShape's last step.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeApplier {
    public static void applyShape(TextFormat target, com.belvovio.signature.internal.odf.text.ShapeProperties2 source, ResourceCache resourceContext) {
        // A null source leaves the target untouched and raises nothing.
        if (source == null) {
            return;
        }

        // This path requires both the transform and the geometry to be null; any other source
        // falls through to the throw below.
        if (source.getXfrm() == null && source.getGeometry() == null) {
            ColorMapper.applyFill(
                    target.getLatinFont(),
                    source.getFill(),
                    resourceContext);

            LineFormatHelper.applyLineFormat(target.getFill(), source.getLn());

            EffectListLoader.applyEffects(
                    target.getEffects(),
                    source.getEffect(),
                    resourceContext);

            // The trailing null is passed straight to the copier, which receives no extra
            // argument.
            ThreeDFormatCopier.applyToTarget(target.getHighlight(), source.getScene3d(), source.getSp3d(), null);

            // The target must also implement StyleContext, or this cast throws ClassCastException.
            // Setting the fill triggers the holder's version refresh.
            ShapeFillHolder shapeContext = ((StyleContext) target).getBorderStyles();
            shapeContext.setShapeFill(source.getExtLst());
            return;
        }

        // This is reached whenever the source has a transform or a geometry.
        throw new com.belvovio.signature.internal.animation.exceptions.BaseException();
    }

    public static void applyShapeWithStyle(TextFormat target, com.belvovio.signature.internal.odf.text.ShapeProperties2.Factory sourceFactory, PresentationExportContext context, Object style, boolean isStylePresented) {
        /* check if anything is defined */
        if (isStylePresented || isStyled(target, style)) {
            com.belvovio.signature.internal.odf.text.ShapeProperties2 source = sourceFactory.create();


            ColorMapper.applyFillFactory(
                    target.getLatinFont(),
                    source.getFillFactory(),
                    context);

            LineFormatHelper.applyLineFormatFactory(target.getFill(), source.getLnFactory());

            EffectListLoader.applyEffectElement(target.getEffects(), source.getEffectFactory(), context);

            ThreeDFormatCopier.applyFactoriesToTarget(target.getHighlight(), source.getScene3dFactory(), source.getSp3dFactory(), null);

            ShapeFillHolder shapeContext = ((StyleContext) target).getBorderStyles();

            // Data flows from the target's holder into the new source here, not the other way
            // round.
            source.getExtLstSetter().setExtLst(shapeContext.getShapeFill());
        }
    }

    static boolean isStyled(TextFormat target, Object style) {
        // Any one of these is enough: a fill type other than -1, a defined line format, at least
        // one effect, or a changed 3D state.
        boolean isStyle = (target.getLatinFont().getFillType() != -1)
                || !target.getFill().isFormatNotDefined()
                || !target.getEffects().isNoEffects()
                || ThreeDFormatCopier.isChanged(target.getHighlight(), true);

        if (style instanceof CmapBase) {
            CmapBase shape = (CmapBase) style;
            // This returns true only for a child shape that has paragraphs and a nonzero rotation
            // angle that is also not finite. For example, NaN or infinity returns true even when
            // isStyle is false, while an angle of 45 falls through to isStyle. The child shape
            // must be a TextBody for the cast to work.
            if (shape.getChildShape() != null && shape.getChildShape().getParagraphs().getCount() != 0
                    && ((TextBody) shape.getChildShape()).textFrame.getRotationAngle() != 0.0F
                    && !com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtils.isFinite(((TextBody) shape.getChildShape()).textFrame.getRotationAngle())) {
                return true;
            }
        }
        return isStyle;
    }
}
