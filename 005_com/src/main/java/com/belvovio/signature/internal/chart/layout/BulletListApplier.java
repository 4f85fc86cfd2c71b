/*
 * Connects chart animation targets to behavior elements in both directions by dispatching on the
 * target's runtime type. applyBulletItems reads: it casts the choice's element to the behavior
 * class paired with the target type, hands both to a type-specific mapper, then adds each
 * attribute name from the behavior's common data to the target's labels. applyBulletStyles writes:
 * it passes the target, creator and behaviors to the matching mapper, then appends the target's
 * labels as attribute names. Both methods test the types in the same order and throw BaseException
 * for a target that is none of the listed types.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.odf.text.AnimateBehaviorElement;
import com.belvovio.signature.internal.odf.text.AnimateColorBehaviorElement;
import com.belvovio.signature.internal.odf.text.AnimateCommand;
import com.belvovio.signature.internal.odf.text.AnimateEffectBehaviorElement;
import com.belvovio.signature.internal.odf.text.AnimateMotionBehavior;
import com.belvovio.signature.internal.odf.text.AnimateRotationBehavior;
import com.belvovio.signature.internal.odf.text.AnimateScaleBehavior;
import com.belvovio.signature.internal.odf.text.AttrNameList;
import com.belvovio.signature.internal.odf.text.CommonBehaviorData;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.SetBehavior;

import java.util.Iterator;

class BulletListApplier
{
    /**
     * The branch that matches also decides which behavior class the element is cast to, so choice
     * must hold the element type paired with the target's type. Every branch that does not throw
     * assigns commonData.
     */
    public static void applyBulletItems(final ChartDataBase target, final NamedChoice choice, final ImportContext context) {
        final CommonBehaviorData commonData;
        // Checks run in a fixed order and the first match wins, so a target that is an instance of
        // several listed types is handled by the earliest one. Keep this order in step with
        // applyBulletStyles.
        if (TypeHelper.isInstance(target, GradientDefinition.class)) {
            final AnimateColorBehaviorElement colorBehavior = TypeHelper.cast(choice.asElement(), AnimateColorBehaviorElement.class);
            commonData = colorBehavior.getBehavior();
            ColorEffectMapper.loadColorEffect((GradientDefinition)target, colorBehavior);
        }
        else if (TypeHelper.isInstance(target, ActionSettings.class)) {
            final AnimateCommand commandBehavior = TypeHelper.cast(choice.asElement(), AnimateCommand.class);
            commonData = commandBehavior.getBehavior();
            ChartCommandBinder.applyCommand((ActionSettings)target, commandBehavior, context);
        }
        else if (TypeHelper.isInstance(target, TransitionSettings.class)) {
            commonData = TypeHelper.cast(choice.asElement(), AnimateEffectBehaviorElement.class).getBehavior();
            TransitionSerializer.readTransition((TransitionSettings)target, TypeHelper.cast(choice.asElement(), AnimateEffectBehaviorElement.class));
        }
        else if (TypeHelper.isInstance(target, PathShape.class)) {
            final AnimateMotionBehavior motionBehavior = TypeHelper.cast(choice.asElement(), AnimateMotionBehavior.class);
            commonData = motionBehavior.getCommon();
            PathConverter.applyShapeAttributes((PathShape)target, motionBehavior);
        }
        else if (TypeHelper.isInstance(target, AnimationValue2.class)) {
            commonData = TypeHelper.cast(choice.asElement(), AnimateBehaviorElement.class).getBehavior();
            AnimationConverter.copyAnimation((AnimationValue2)target, TypeHelper.cast(choice.asElement(), AnimateBehaviorElement.class));
        }
        else if (TypeHelper.isInstance(target, AnimationValue.class)) {
            commonData = TypeHelper.cast(choice.asElement(), AnimateRotationBehavior.class).getCommon();
            AnimRotationMapper.writeAnimRotation((AnimationValue)target, TypeHelper.cast(choice.asElement(), AnimateRotationBehavior.class));
        }
        else if (TypeHelper.isInstance(target, ZoomSettings.class)) {
            commonData = TypeHelper.cast(choice.asElement(), AnimateScaleBehavior.class).getBehavior();
            AnimationSerializer.applyZoomAnimation((ZoomSettings)target, TypeHelper.cast(choice.asElement(), AnimateScaleBehavior.class));
        }
        else {
            // EffectTarget is the last accepted type; anything else has no mapper and is rejected
            // before any cast.
            if (!TypeHelper.isInstance(target, EffectTarget.class)) {
                throw new BaseException();
            }
            commonData = TypeHelper.cast(choice.asElement(), SetBehavior.class).getBehavior();
            PropertyMapper.copyTo((EffectTarget)target, TypeHelper.cast(choice.asElement(), SetBehavior.class));
        }
        // A null list or an empty name array adds nothing. Otherwise each name is converted with
        // ShapeProperty.fromString and passed to addItem in array order.
        if (commonData.getAttrNameList() != null && commonData.getAttrNameList().getNames().length > 0) {
            final String[] names = commonData.getAttrNameList().getNames();
            for (String s : names) {
                final ShapeProperty property = ShapeProperty.fromString(s);
                target.getLabels().addItem(property);
            }
        }
    }
    
    /**
     * Works as the output counterpart of applyBulletItems: the mapper writes the target through
     * creator into behaviors, and the labels are appended only after the mapper has run.
     */
    public static void applyBulletStyles(final ChartDataBase target, final NamedChoice.CreatorDelegate creator, final CommonBehaviorData[] behaviors) {
        if (TypeHelper.isInstance(target, GradientDefinition.class)) {
            ColorEffectMapper.saveColorEffect((GradientDefinition)target, creator, behaviors);
        }
        else if (TypeHelper.isInstance(target, ActionSettings.class)) {
            ChartCommandBinder.extractCommand((ActionSettings)target, creator, behaviors);
        }
        else if (TypeHelper.isInstance(target, TransitionSettings.class)) {
            TransitionSerializer.writeTransition((TransitionSettings)target, creator, behaviors);
        }
        else if (TypeHelper.isInstance(target, PathShape.class)) {
            PathConverter.applyAnimMotion((PathShape)target, creator, behaviors);
        }
        else if (TypeHelper.isInstance(target, AnimationValue2.class)) {
            AnimationConverter.applyAnimation((AnimationValue2)target, creator, behaviors);
        }
        else if (TypeHelper.isInstance(target, AnimationValue.class)) {
            AnimRotationMapper.readAnimRotation((AnimationValue)target, creator, behaviors);
        }
        else if (TypeHelper.isInstance(target, ZoomSettings.class)) {
            AnimationSerializer.readZoomAnimation((ZoomSettings)target, creator, behaviors);
        }
        else {
            if (!TypeHelper.isInstance(target, EffectTarget.class)) {
                throw new BaseException();
            }
            PropertyMapper.readSettings((EffectTarget)target, creator, behaviors);
        }
        addBulletItems(target, behaviors);
    }
    
    /**
     * Does nothing when there are no labels. Otherwise behaviors needs at least one entry, because
     * the attribute-name list is created from the first one, and an empty array throws
     * ArrayIndexOutOfBoundsException. Each label is cast to StringValue and its value added in
     * iteration order.
     */
    private static void addBulletItems(final ChartDataBase target, final CommonBehaviorData[] behaviors) {
        if (target.getLabels().size() > 0) {
            final AttrNameList attrNames = behaviors[0].getAttrNameListFactory().create();
            final Iterator iterator = target.getLabels().iterator();
            while (iterator.hasNext()) {
                final StringValue item = (StringValue)iterator.next();
                attrNames.addName(item.getValue());
            }
        }
    }
}
