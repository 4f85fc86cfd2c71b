/*
 * Copies shape fill, line and effect formatting between ShapeProperties2 and an AxisTextFormats in
 * both directions. The extension list is carried across through the DrawingContext pending state:
 * applyShapeStyle stores it there and applyShapeStyleAttributes writes it back. Both paths
 * therefore need formats to be a DrawingContext.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.text.ShapeProperties2;

class ShapeStyleApplier2 {
    public static void applyShapeStyle(AxisTextFormats formats, ShapeProperties2 shapeProps,
            ResourceCache cache) {
        // A null input returns at once and leaves formats unchanged.
        if (shapeProps == null) {
            return;
        }

        // Unsupported properties check
        if (shapeProps.getXfrm() != null || shapeProps.getGeometry() != null
                || shapeProps.getScene3d() != null || shapeProps.getSp3d() != null) {
            // Thrown before any fill, line or effect is applied, so a rejected input never partly
            // updates formats.
            throw new BaseException();
        }

        // Apply supported visual properties
        ColorMapper.applyFill(formats.getShapeStyle(), shapeProps.getFill(), cache);
        LineFormatHelper.applyLineFormat(formats.getTextStyle(), shapeProps.getLn());
        EffectListLoader.applyEffects(formats.getPictureStyle(), shapeProps.getEffect(), cache);

        applyEffectList(formats, shapeProps);
    }

    private static void applyEffectList(AxisTextFormats formats, ShapeProperties2 shapeProps) {
        // Keep the extension list for later writing
        DrawingContext context = (DrawingContext) formats;
        TargetHolder pendingState = context.getPendingState();
        pendingState.setTarget(shapeProps.getExtLst());
    }

    public static void applyShapeStyleAttributes(AxisTextFormats formats, ShapeProperties2.ShapePropertiesFactory factory,
                                                PresentationExportContext exportContext) {
        // Nothing is written, not even the kept extension list, unless hasFormatting finds a fill
        // type other than -1, a defined line format or at least one effect.
        if (!hasFormatting(formats)) {
            return;
        }

        ShapeProperties2 shapeProps = factory.getShapeProperties();

        ColorMapper.applyFill(formats.getShapeStyle(), shapeProps.getFillFactory(), exportContext);
        LineFormatHelper.applyLineFormat(formats.getTextStyle(), shapeProps.getLnFactory());
        EffectListLoader.applyEffects(formats.getPictureStyle(), shapeProps.getEffectFactory(), exportContext);

        applyTextEffects(formats, shapeProps);
    }

    private static void applyTextEffects(AxisTextFormats formats, ShapeProperties2 shapeProps) {
        // Copy the kept extension list
        TargetHolder pendingState = ((DrawingContext) formats).getPendingState();
        // Sets whatever applyShapeStyle stored, which may be null, so an extension list read in
        // through this formats object is written back out with it.
        shapeProps.getExtLstSetter().setTarget(pendingState.getTarget());
    }

    static boolean hasFormatting(AxisTextFormats formats) {
        return formats.getShapeStyle().getFillType() != -1
                || !formats.getTextStyle().isFormatNotDefined()
                || !formats.getPictureStyle().isNoEffects();
    }
}
