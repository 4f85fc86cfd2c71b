/*
 * Moves zoom settings between a ZoomSettings object and an animate-scale behavior, in both
 * directions. applyZoomAnimation reads the behavior's from, to and by points into the position,
 * scale and offset vectors. readZoomAnimation does the reverse: it creates a new "animScale" entry
 * in a behavior queue and writes those vectors to it. Both methods cast the settings to
 * ZoomSettingsImpl, so any other ZoomSettings implementation fails with a ClassCastException.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AnimateScaleBehavior;
import com.belvovio.signature.internal.chart.layout.model.impl.dom.BehaviorContainer;
import com.belvovio.signature.internal.odf.text.CommonBehaviorData;
import com.belvovio.signature.internal.chart.layout.model.impl.drawing.PointF;
import com.belvovio.signature.internal.chart.layout.model.ms.System.DoubleUtils;

class AnimationSerializer {
    public static void applyZoomAnimation(ZoomSettings zoom, AnimateScaleBehavior animate)
    {
        // A null from, to or by point leaves the matching vector as it was, so only the points
        // present on the behavior change the settings.
        if (animate.getFrom() != null)
            ((ZoomSettingsImpl) zoom).readPositionInto(new PointF(animate.getFrom().getX(), animate.getFrom().getY()));
        if (animate.getTo() != null)
            ((ZoomSettingsImpl) zoom).readScaleInto(new PointF(animate.getTo().getX(), animate.getTo().getY()));
        if (animate.getBy() != null)
            ((ZoomSettingsImpl) zoom).readOffsetInto(new PointF(animate.getBy().getX(), animate.getBy().getY()));
        zoom.setZoomContent(animate.getZoomContents());
    }

    public static void readZoomAnimation(ZoomSettings zoom, BehaviorContainer.AnimateBehaviorQueue animateContainer, CommonBehaviorData[] common)
    {
        AnimateScaleBehavior anmScale = (AnimateScaleBehavior)animateContainer.createPosition("animScale").asElement();
        // common is an out parameter that receives the new behavior's common data in its first
        // slot, so the caller must pass an array with at least one element.
        common[0] = anmScale.getBehavior();
        // A NaN in either coordinate marks the vector as unset. For example, a position of (NaN,
        // 0.5) writes no from point at all.
        if (!DoubleUtils.isNaN(((ZoomSettingsImpl) zoom).getPositionVector().getX()) && !DoubleUtils.isNaN(((ZoomSettingsImpl) zoom).getPositionVector().getY()))
        {
            TimeLineLoader.applyOffset(anmScale.getAddFromDelegate(), ((ZoomSettingsImpl) zoom).getPositionVector().copy());
        }
        if (!DoubleUtils.isNaN(((ZoomSettingsImpl) zoom).getScaleVector().getX()) && !DoubleUtils.isNaN(((ZoomSettingsImpl) zoom).getScaleVector().getY()))
        {
            TimeLineLoader.applyOffset(anmScale.getAddToDelegate(), ((ZoomSettingsImpl) zoom).getScaleVector().copy());
        }
        if (!DoubleUtils.isNaN(((ZoomSettingsImpl) zoom).getOffsetVector().getX()) && !DoubleUtils.isNaN(((ZoomSettingsImpl) zoom).getOffsetVector().getY()))
        {
            TimeLineLoader.applyOffset(anmScale.getAddByDelegate(), ((ZoomSettingsImpl) zoom).getOffsetVector().copy());
        }
        anmScale.setZoomContents(zoom.getZoomContent());
    }
}
