package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AnimateBehaviorElement;
import com.belvovio.signature.internal.odf.text.CommonBehaviorData;
import com.belvovio.signature.internal.odf.text.NamedChoice.CreatorDelegate;
import com.belvovio.signature.internal.odf.text.TimeAnimateValueList;

/**
 * Converts animation values to and from anim elements.
 *
 */
class AnimationConverter
{
    /**
     * Copies the properties of an anim element into the animation value.
     */
    public static void copyAnimation(AnimationValue2 value, AnimateBehaviorElement animation)
    {
        value.setFrom(animation.getFrom());
        value.setTo(animation.getTo());
        value.setBy(animation.getBy());
        value.setValueType(animation.getValueType());
        value.setCalcMode(animation.getCalcMode());
        // Fills the value's calc-mode list from the element's tav list.
        TimeAnimateValueConverter.populateEntries(value.getCalcModeValues(), animation.getTavLst());
    }

    /**
     * Creates an anim element, fills it from the animation value and
     * returns its common behavior in behaviors[0].
     */
    public static void applyAnimation(AnimationValue2 value, CreatorDelegate factory, CommonBehaviorData[] behaviors)
    {
        // behaviors must have at least one slot; it is filled before any property is set.
        AnimateBehaviorElement animate = (AnimateBehaviorElement)factory.createPosition("anim").asElement();
        behaviors[0] = animate.getBehavior();
        animate.setFrom(value.getFrom());
        animate.setTo(value.getTo());
        animate.setBy(value.getBy());
        // Value type and calc mode are narrowed to byte for the element.
        animate.setValueType((byte)value.getValueType());
        animate.setCalcMode((byte)value.getCalcMode());
        // The tav list is requested only when there are entries to write.
        if (value.getCalcModeValues().getCount() != 0)
        {
            TimeAnimateValueList list = animate.getTavLstAdder().getValueList();
            TimeAnimateValueConverter.writeEntries(value.getCalcModeValues(), list);
        }
    }
}
