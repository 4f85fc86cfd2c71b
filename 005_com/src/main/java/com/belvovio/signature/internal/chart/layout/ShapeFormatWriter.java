/*
 * Copies shape formatting between a target shape and a filled document object in two directions:
 * writeShapeFormat fills the target and its FormatSettings from the object, and readShapeFormat
 * copies them back. Each method first handles fields that depend on the object's runtime type,
 * then runs shared steps for text styles, non-visual properties, locks, style references, body
 * properties and effects. Both cast the target to AutofitShape, so a target of any other type
 * fails with a ClassCastException.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.DiagramShape;
import com.belvovio.signature.internal.odf.text.FillPropertiesBase;
import com.belvovio.signature.internal.odf.text.NonVisualDrawingShapeProps;
import com.belvovio.signature.internal.odf.text.NonVisualPropsBase;
import com.belvovio.signature.internal.odf.text.ShapeElement2;
import com.belvovio.signature.internal.odf.text.ShapeElement3;

class ShapeFormatWriter
{
    public static void writeShapeFormat(final BackgroundFormat target, final FillPropertiesBase filledObject, final SerializationContext context) {
        if (filledObject == null) {
            return;
        }
        // The FormatSettings holds the values that readShapeFormat later copies back, such as
        // name, visibility, type, line, extension list and the text-box flag.
        final FormatSettings shapeFormat = ((AutofitShape)target).getShapeFormat();
        if (filledObject instanceof ShapeElement2) {
            target.setUseBackgroundFill(filledObject.isFilled());
        }
        else if (filledObject instanceof ShapeElement3) {
            // Only ShapeElement3 objects have their non-visual shape id zeroed here;
            // readShapeFormat gives such shapes a fresh id from the part instead.
            filledObject.getFill().getNonVisualShapeProps().setId(0L);
            shapeFormat.setName(filledObject.getName());
            shapeFormat.setDescription(filledObject.getDescription());
            shapeFormat.setVisible(filledObject.isVisible());
            shapeFormat.setHidden(filledObject.isHidden());
        }
        else if (filledObject instanceof DiagramShape) {
            shapeFormat.setType(filledObject.getType());
            shapeFormat.setLine(filledObject.getLine());
        }
        // Objects of any other runtime type skip the branches above and receive only the shared
        // steps from here on.
        ShapeEffectWriter.writeEffects(target, filledObject.getPattern(), context.getContext());
        final NonVisualPropsBase fill = filledObject.getFill();
        ShapeMapper.writeTextStyles(target, fill.getDefaultTextStyles(), context);
        ShapeMapper.writeNonVisualProps(target, fill.getNonVisualShapeProps(), context);
        final NonVisualDrawingShapeProps nonVisualDrawingShapeProps = fill.getNonVisualDrawingShapeProps();
        StyleApplier.applyStyleVariant(target.getStyleTarget(), nonVisualDrawingShapeProps.getSpLocks());
        StyleRefMapper.applyStyleRefs(target, filledObject.getGradient());
        shapeFormat.setExtLst(nonVisualDrawingShapeProps.getExtLst());
        target.setDisplayName("");
        BodyPropertiesSerializer.readBodyProperties(target.getTextFrame(), filledObject.getBlip(), context.getContext());
        shapeFormat.setTextBox(nonVisualDrawingShapeProps.isTextBox());
        shapeFormat.setEffectList(filledObject.getEffectList());
        ((AutofitShape)target).refreshStateKey();
    }
    
    /**
     * Expects a non-null filledObject: unlike writeShapeFormat there is no early return, and
     * getFill is called unconditionally.
     */
    public static void readShapeFormat(final BackgroundFormat target, final FillPropertiesBase filledObject, final PartContext context, final ChartWriteContext part) {
        final FormatSettings shapeFormat = ((AutofitShape)target).getShapeFormat();
        final PresentationExportContext idGenerator = context.getIdGenerator();
        if (filledObject instanceof ShapeElement2) {
            filledObject.setFilled(target.getUseBackgroundFill());
            filledObject.getEffectListBuilder().setEffectList(shapeFormat.getEffectListData());
        }
        else if (filledObject instanceof ShapeElement3) {
            // The new id from part.nextId() is stored in the FormatSettings, not on the document
            // object itself.
            shapeFormat.setId(part.nextId());
            filledObject.setName(shapeFormat.getName());
            filledObject.setDescription(shapeFormat.getDescription());
            filledObject.setVisible(shapeFormat.isVisible());
            filledObject.setHidden(shapeFormat.isHidden());
        }
        else if (filledObject instanceof DiagramShape) {
            filledObject.setType(shapeFormat.getType());
            filledObject.getLineBuilder().setLine(shapeFormat.getLine());
            filledObject.getEffectListBuilder().setEffectList(shapeFormat.getEffectListData());
        }
        // Text is measured only for an autofit type of 1, and before the text styles and body
        // properties below are written.
        if (target.getTextFrame() != null && target.getTextFrame().getFormat().getAutofitType() == 1) {
            ((TextShape)target.getTextFrame()).measureText();
        }
        final NonVisualPropsBase fill = filledObject.getFill();
        ShapeMapper.readTextStyles(target, fill.getDefaultTextStyles(), idGenerator);
        ShapeMapper.readNonVisualProps(target, fill.getNonVisualShapeProps(), idGenerator);
        final NonVisualDrawingShapeProps nonVisualDrawingShapeProps = fill.getNonVisualDrawingShapeProps();
        StyleApplier.applyStyle(target.getStyleTarget(), nonVisualDrawingShapeProps.getSpLocksFactory());
        nonVisualDrawingShapeProps.getExtLstSetter().setExtLst(shapeFormat.getExtLst());
        StyleRefMapper.readStyleRefs(target.getTextBody(), filledObject.getGradientStopsBuilder());
        // Body properties are written when there is no placeholder or when its type is anything
        // but 14.
        if (target.getPlaceholder() == null || target.getPlaceholder().getType() != 14) {
            BodyPropertiesSerializer.writeBodyProperties(target.getTextFrame(), filledObject.getTextBody(), idGenerator);
        }
        // Effects and geometry come near the end here, whereas writeShapeFormat handles them
        // before text styles.
        ShapeEffectWriter.readEffects(target, filledObject.getPattern(), idGenerator);
        nonVisualDrawingShapeProps.setTextBox(shapeFormat.isTextBox());
    }
}
