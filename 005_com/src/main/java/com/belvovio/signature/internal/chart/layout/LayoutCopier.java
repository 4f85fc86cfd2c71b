/*
 * Copies one layout slide from the node model into a SlideLayoutData: timing and build list, slide
 * shapes, colour-map override and transition, then the layout type, the master-shape flag and the
 * remaining attributes taken from the node's LayoutSettings.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.SlideLayoutData;

class LayoutCopier {
    public static void copyLayout(SmartArtNode master, SlideLayoutData data, PartContext context) {
        // The master must be a LayoutSlide, since any other node fails this cast before anything
        // is written.
        LayoutSettings sourceDefaults = ((LayoutSlide) master).getLayoutSettings();
        // Timing is created through its factory when it is absent, because the following steps
        // dereference data.getTiming() without a null check.
        if (data.getTiming() == null) {
            data.getTimingFactory().create();
        }
        // The build context shares the part context's id generator, the same generator that is
        // later passed to the transition writer.
        BuildContext buildContext = new BuildContext(context.getIdGenerator(), context.getPositions());
        TimeLineLoader.saveTimeLine(master.getTimeLine(), master.getShapeCollection(), data.getTiming(), buildContext);
        data.getTiming().getBuildList().assign(sourceDefaults.getLine());
        data.getTiming().getExtensionSetter().set(sourceDefaults.getGeometry());
        SlideShapeWriter.writeSlideShapes(master, data.getCSld(), context);
        ClrMapSerializer.storeClrMap(((NodeBase) master.getThemeManager()).getState(), data.getClrMapOvr().getOverrideClrMapping());
        SlideTransitions.applyTransition(master.getSlideShowTransition(), data.getTransitionFactory(), context.getIdGenerator());
        data.setType(master.getLayoutType());
        data.setShowMasterSp(master.getShowMasterShapes());
        FillPropertiesWriter.write(sourceDefaults.getFillProperties(), data.getHfFactory());
        data.getExtLstSetter().set(sourceDefaults.getColorScheme());
        data.setShowMasterPhAnim(sourceDefaults.getShowMasterShapes());
        data.setMatchingName(sourceDefaults.getLayoutName());
        data.setPreserve(sourceDefaults.isFollowMaster());
        data.setUserDrawn(sourceDefaults.isHidden());
    }
}
