/*
 * Copies picture-frame styling between a frame and an element factory in both directions. The
 * SerializationContext overload moves data from the factory into the frame: effects, fill, group
 * and path data, locks, style references, extensions and visibility. The PresentationExportContext
 * overload moves the same parts from the frame back into the factory. In both, the frame's
 * ShapeState is mirrored by the guide list: the visible flag follows preferRelativeResize, and the
 * fill format follows the extension list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.NonVisualPictureProperties;
import com.belvovio.signature.internal.odf.text.ShapeElementFactory;
import com.belvovio.signature.internal.odf.text.ShapeGeometryData;

class ShapeStyleApplier3 {
    public static void applyShapeStyle(ShapeFrameWrapper xmlFrameContext, ShapeElementFactory shapeFactory, SerializationContext context) {
        // Only this overload returns early on a null factory; the other overload dereferences it
        // right away.
        if (shapeFactory == null) {
            return;
        }

        // The cast requires the frame to be a PictureFrame, otherwise a ClassCastException is
        // thrown.
        ShapeState state = ((PictureFrame) xmlFrameContext).getFrameSettings();
        ShapeEffectWriter.writeEffects(xmlFrameContext, shapeFactory.getShapeStyleData(), context.getContext());
        PictureFillSerializer.readPictureFill(xmlFrameContext.getShapeProperties(), shapeFactory.getShapeText(), context.getContext());

        ShapeGeometryData pictureFormat = shapeFactory.getShapeProperties();
        ShapeMapper.applyGroupData(xmlFrameContext, pictureFormat.getConnectionSites(), context);
        ShapeMapper.applyPictureData(xmlFrameContext, pictureFormat.getPathList(), context);
        NonVisualPictureProperties nonVisualProperties = pictureFormat.getGuideList();
        FillApplier2.apply(xmlFrameContext.getPictureLocks(), nonVisualProperties.getPicLocks());
        StyleRefMapper.applyStyleRefs(xmlFrameContext, shapeFactory.getShapeScene());
        // Extensions are read into the same ShapeState whose visibility is set by the next call.
        state.readExtensions(nonVisualProperties.getExtLst());
        applyVisibility(xmlFrameContext, shapeFactory);
    }

    /**
     * The visible flag takes the guide list's preferRelativeResize value, and restoreVisibility
     * writes it back, so the value survives a round trip.
     */
    private static void applyVisibility(ShapeFrameWrapper xmlFrameContext, ShapeElementFactory shapeFactory) {
        ((PictureFrame) xmlFrameContext).getFrameSettings()
                .setVisible(shapeFactory.getShapeProperties().getGuideList().getPreferRelativeResize());
    }

    public static void applyShapeStyle(ShapeFrameWrapper xmlShapeContext, ShapeElementFactory shapeFactory, PresentationExportContext context) {
        ShapeState state = ((PictureFrame) xmlShapeContext).getFrameSettings();
        ShapeEffectWriter.readEffects(xmlShapeContext, shapeFactory.getShapeStyleData(), context);
        PictureFillSerializer.writePictureFill(xmlShapeContext.getShapeProperties(), shapeFactory.getShapeText(), context);
        StyleRefMapper.readStyleRefs(xmlShapeContext.getShapeStyle(), shapeFactory.getShapeSceneFactory());

        ShapeGeometryData pictureFormat = shapeFactory.getShapeProperties();
        ShapeMapper.saveGroupData(xmlShapeContext, pictureFormat.getConnectionSites(), context);
        ShapeMapper.savePictureData(xmlShapeContext, pictureFormat.getPathList(), context);
        NonVisualPictureProperties shapeGuideList = pictureFormat.getGuideList();
        FillApplier2.apply(xmlShapeContext.getPictureLocks(), shapeGuideList.getPicLocksAdder());
        // The state's fill format becomes the guide list's extension list, as the counterpart of
        // readExtensions in the other overload.
        shapeGuideList.getExtLstSetter().set(state.getFillFormat());
        restoreVisibility(xmlShapeContext, shapeFactory);
    }

    /**
     * Copies the visible flag into preferRelativeResize, the reverse of applyVisibility.
     */
    private static void restoreVisibility(ShapeFrameWrapper xmlShapeContext, ShapeElementFactory shapeFactory) {
        ShapeState state = ((PictureFrame) xmlShapeContext).getFrameSettings();
        shapeFactory.getShapeProperties().getGuideList().setPreferRelativeResize(state.getVisible());
    }
}
