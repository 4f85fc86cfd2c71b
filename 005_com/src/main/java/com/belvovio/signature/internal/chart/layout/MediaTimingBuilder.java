/*
 * Copies effect audio and trigger settings into timing nodes. applyMediaTiming first applies the
 * effect's trigger source to the node's animation state, then takes one of two paths. When the
 * node already has a child list, it rewrites trigger values and the sound reference on the
 * existing children. Otherwise, for effects whose preset class type is 4, it appends a new "audio"
 * node to the parallel list and fills it through configureAudioPlayback. The point-data count on
 * SeriesDataPoints serves as the counter new node ids come from. TimingContext supplies the
 * package parts and relationships used to resolve sound references.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AudioNarrationNode;
import com.belvovio.signature.internal.odf.text.ExclusiveTimeNode;
import com.belvovio.signature.internal.odf.text.IntValueElement3;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ParallelTimeList;
import com.belvovio.signature.internal.odf.text.SetBehavior;
import com.belvovio.signature.internal.odf.text.ShapeTargetElement;
import com.belvovio.signature.internal.odf.text.SoundElement2;
import com.belvovio.signature.internal.odf.text.TimeCondition;
import com.belvovio.signature.internal.odf.text.TimeConditionList;
import com.belvovio.signature.internal.odf.text.TimeTargetElement;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.UnknownAudioPart;
import com.belvovio.signature.internal.chart.layout.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Xml.XmlConvert;

class MediaTimingBuilder
{
    public static void applyMediaTiming(final SeriesDataPoints seriesPoints, final ParagraphEffect effect, final ExclusiveTimeNode timeNode, final TimingContext context, final ParallelTimeList parallel) {
        // Runs before the branch, so the trigger source is applied on both paths and also when
        // neither branch runs.
        timeNode.getCommonTimeNode().getAnimationState().apply(effect.getEffectProperties().getTriggerSource());
        if (timeNode.getCommonTimeNode().getChildList() != null) {
            applyShapeTriggers(effect, timeNode, context);
        }
        else if (effect.getPresetClassType() == 4) {
            applyAudioPlayback(seriesPoints, effect, parallel);
        }
    }
    
    /**
     * Handles children in list order. AudioNarrationNode and SetBehavior children get their own
     * handling, and every other element kind is skipped.
     */
    private static void applyShapeTriggers(final ParagraphEffect effect, final ExclusiveTimeNode timeNode, final TimingContext context) {
        for (final NamedChoice child : timeNode.getCommonTimeNode().getChildList().getChildren()) {
            if (TypeHelper.isInstance(child.asElement(), AudioNarrationNode.class)) {
                applyAudioNode((AudioNarrationNode)child.asElement(), effect, timeNode, context);
            }
            else {
                if (!TypeHelper.isInstance(child.asElement(), SetBehavior.class)) {
                    continue;
                }
                applyAnimationTargets((SetBehavior)child.asElement(), timeNode);
            }
        }
    }
    
    /**
     * Copies the time node's value into the first qualifying trigger, then points the sound target
     * at the effect's audio. Returns without error when the narration or its condition list is
     * null, when there is no time target, or when that target is not a SoundElement2.
     */
    private static void applyAudioNode(final AudioNarrationNode narration, final ParagraphEffect effect, final ExclusiveTimeNode timeNode, final TimingContext context) {
        if (narration == null || narration.getMediaNode().getCommonNode().getConditionList() == null) {
            return;
        }
        for (final TimeCondition condition : narration.getMediaNode().getCommonNode().getConditionList().getConditions()) {
            // Only the first condition with event 2 and a trigger is updated; later matching
            // conditions keep their values. This happens even when the method later returns
            // because there is no sound target.
            if (condition.getEvent() == 2 && condition.getTrigger() != null) {
                TypeHelper.<IntValueElement3>cast(condition.getTrigger().asElement(), IntValueElement3.class).setValue(timeNode.getCommonTimeNode().getNodeValue());
                break;
            }
        }
        if (narration.getMediaNode().getTimeTarget() == null) {
            return;
        }
        final SoundElement2 sound = TypeHelper.<SoundElement2>cast(narration.getMediaNode().getTimeTarget().getTarget().asElement(), SoundElement2.class);
        if (sound == null) {
            return;
        }
        // A package part found by the context wins, and its relationship's target URI becomes the
        // embed id. Otherwise the source's index is written as a decimal string, so index 3 gives
        // "3". An index of 0 or below leaves the embed id unchanged.
        if (effect.getAudioSource() != null) {
            final PackagePart part = context.lookupPart(effect.getAudioSource());
            if (part != null) {
                sound.setEmbedId(context.getRelationship(part).getTargetUri());
            }
            else {
                final int idx = context.indexOfPart(effect.getAudioSource());
                if (idx > 0) {
                    sound.setEmbedId(StringUtils.concatAll("", Int32Helper.intToString(idx)));
                }
            }
        }
        else {
            // Without an audio source, the embed id comes from the relationship the context finds
            // for the unknown-audio relationship type. If none is found, the embed id stays as it
            // was.
            final Relationship audioRel = context.findRelationshipByType(UnknownAudioPart.INSTANCE.getRelationshipType());
            if (audioRel != null) {
                sound.setEmbedId(audioRel.getTargetUri());
            }
        }
    }
    
    /**
     * Unlike applyAudioNode, this updates every condition whose trigger is an IntValueElement3,
     * not just the first. Conditions with no trigger or another trigger type are skipped. Returns
     * at once if the behavior, its node or its condition list is missing.
     */
    private static void applyAnimationTargets(final SetBehavior behavior, final ExclusiveTimeNode timeNode) {
        if (behavior.getBehavior() == null || behavior.getBehavior().getBehaviorNode() == null || behavior.getBehavior().getBehaviorNode().getConditionList() == null) {
            return;
        }
        for (final TimeCondition condition : behavior.getBehavior().getBehaviorNode().getConditionList().getConditions()) {
            if (condition.getTrigger() == null) {
                continue;
            }
            final IntValueElement3 valueElement = TypeHelper.<IntValueElement3>cast(condition.getTrigger().asElement(), IntValueElement3.class);
            if (valueElement == null) {
                continue;
            }
            valueElement.setValue(timeNode.getCommonTimeNode().getNodeValue());
        }
    }
    
    /**
     * Does nothing unless the media options are AudioMediaOptions; otherwise no audio node is
     * created and the count is untouched.
     */
    private static void applyAudioPlayback(final SeriesDataPoints seriesPoints, final ParagraphEffect effect, final ParallelTimeList parallel) {
        if (!TypeHelper.isInstance(effect.getEffectProperties().getMediaOptions(), AudioMediaOptions.class)) {
            return;
        }
        final AudioMediaOptions options = (AudioMediaOptions)effect.getEffectProperties().getMediaOptions();
        final long shapeId = TimingUtils.getShapeId(options);
        final AudioNarrationNode narration = (AudioNarrationNode)parallel.getDelegate().createChild("audio").asElement();
        // Allocate the next node id for the new audio node
        final int newNodeId = seriesPoints.getPointData().getCount() + 1;
        // Storing the incremented count back gives the next new audio node a different id. For
        // example, a count of 7 yields id 8 and leaves the count at 8.
        seriesPoints.getPointData().setCount(newNodeId);
        configureAudioPlayback(narration, options, newNodeId, shapeId);
    }
    
    /**
     * Always overwrites the node id, easing, restart, visibility, volume, repeat count, fill mode
     * and narration flag. It adds a shape target, a start condition and end conditions only when
     * each is absent, so calling it again on the same node keeps those parts as they are.
     */
    public static void configureAudioPlayback(final AudioNarrationNode narration, final AudioMediaOptions options, final int newNodeId, final long shapeId) {
        narration.getMediaNode().getCommonNode().setNodeId(newNodeId);
        narration.getMediaNode().getCommonNode().setAccelerate(0.0f);
        narration.getMediaNode().getCommonNode().setDecelerate(0.0f);
        narration.getMediaNode().getCommonNode().setRestart((byte)2);
        narration.getMediaNode().setVisible(!options.getHideAtShowing());
        // Volume 0 sets muted and still indexes entry 0 of the volume table below. Muted is only
        // ever set to true here, never cleared.
        if (options.getVolume() == 0) {
            narration.getMediaNode().setMuted(true);
        }
        // A volume of -1 maps to index 2 of AudioShapeUtils.gradientStops; any other volume is
        // used directly as the index, so it must lie within that array.
        narration.getMediaNode().setVolume(AudioShapeUtils.gradientStops[(options.getVolume() == -1) ? 2 : options.getVolume()]);
        // Looping gives an infinite repeat count and no looping gives 1, both passed through
        // TimingUtils.formatTimeValue.
        narration.getMediaNode().getCommonNode().setRepeatCount(TimingUtils.formatTimeValue(options.getPlayLoopMode() ? Float.POSITIVE_INFINITY : 1.0f));
        narration.getMediaNode().getCommonNode().setFillMode((byte)0);
        // The narration flag comes from the audio owner reached by viewing the same options object
        // as a CompositeGlyph.
        narration.setNarration(TypeHelper.<CompositeGlyph>cast(options, CompositeGlyph.class).getAudioOwner().isNarration());
        // The new shape target holds shapeId converted by XmlConvert.toXmlString.
        if (narration.getMediaNode().getTimeTarget().getTarget() == null) {
            ((ShapeTargetElement)narration.getMediaNode().getTimeTarget().getAddTargetHandler().createChild("spTgt").asElement()).setShapeId(XmlConvert.toXmlString(shapeId));
        }
        // When the common node has no condition list, a single start condition with infinite delay
        // is added through the start node's list.
        if (narration.getMediaNode().getCommonNode().getConditionList() == null) {
            final TimeCondition condition = narration.getMediaNode().getCommonNode().getStartNode().getConditionList().getAddCondHandler().createCondition();
            condition.setDelay(TimingUtils.formatTimeValue(Float.POSITIVE_INFINITY));
        }
        // Two zero-delay end conditions, each aimed at the slide, are added with events 9 and 10.
        // They are created only when no exit conditions exist, so existing ones are never
        // duplicated.
        if (narration.getMediaNode().getCommonNode().getExitConditions() == null) {
            final TimeConditionList conditions = narration.getMediaNode().getCommonNode().getEndNode().getConditionList();
            final TimeCondition firstCondition = conditions.getAddCondHandler().createCondition();
            firstCondition.setDelay(TimingUtils.formatTimeValue(0.0f));
            ((TimeTargetElement)firstCondition.getTriggerHandler().createChild("tgtEl").asElement()).getAddTargetHandler().createChild("sldTgt");
            firstCondition.setEvent((byte)9);
            final TimeCondition secondCondition = conditions.getAddCondHandler().createCondition();
            secondCondition.setDelay(TimingUtils.formatTimeValue(0.0f));
            ((TimeTargetElement)secondCondition.getTriggerHandler().createChild("tgtEl").asElement()).getAddTargetHandler().createChild("sldTgt");
            secondCondition.setEvent((byte)10);
        }
    }
}
